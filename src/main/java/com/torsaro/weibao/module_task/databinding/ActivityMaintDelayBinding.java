// Generated from res/layout/activity_maint_delay.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the delay application screen's views: the app bar, the submit button, the reason input,
 * the image list and four text views. bind looks them up in a fixed order and throws at the first
 * missing one. Because the constructor is private, every field of a returned binding is non-null.
 */
public final class ActivityMaintDelayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppbarLineLightBinding appbar;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvFactPlanTime;

  @NonNull
  public final TextView tvLift;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this constructor, and only after all eight lookups succeed.
   */
  private ActivityMaintDelayBinding(@NonNull LinearLayout rootView, @NonNull AppbarLineLightBinding appbar, @NonNull MaterialButton btnSubmit, @NonNull EditText etReason, @NonNull RecyclerView rvImages, @NonNull TextView tvFactPlanTime, @NonNull TextView tvLift, @NonNull TextView tvPlanTime, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSubmit = btnSubmit;
    this.etReason = etReason;
    this.rvImages = rvImages;
    this.tvFactPlanTime = tvFactPlanTime;
    this.tvLift = tvLift;
    this.tvPlanTime = tvPlanTime;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintDelayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when attachToParent is true. That path needs a
    // non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_maint_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintDelayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor, with id still
    // naming the view that was missing.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The included app bar goes through AppbarLineLightBinding.bind, which runs its own lookups
      // and can throw before btn_submit is checked.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.btn_submit;
      // findChildViewById casts the found view to MaterialButton. If the layout puts another view
      // type under this id, a ClassCastException is thrown instead of the missing-view error.
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_fact_plan_time;
      TextView tvFactPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFactPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_lift;
      TextView tvLift = ViewBindings.findChildViewById(rootView, id);
      if (tvLift == null) {
        break missingId;
      }

      id = R.id.tv_plan_time;
      TextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMaintDelayBinding((LinearLayout) rootView, binding_appbar, btnSubmit, etReason, rvImages, tvFactPlanTime, tvLift, tvPlanTime, tvStatus);
    }
    // For example, if et_reason is absent, id still holds its id here, and the message carries
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
