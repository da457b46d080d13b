// Generated from res/layout/activity_self_repair_start.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a LinearLayout root with an app bar wrapped in its own binding, two buttons, a
 * ConstraintLayout, an EditText, a RecyclerView and six TextViews. All twelve are required.
 */
public final class ActivitySelfRepairStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppbarLineLightBinding appbar;

  @NonNull
  public final Button btnHandle;

  @NonNull
  public final Button btnRequestHelp;

  @NonNull
  public final ConstraintLayout clRegisterCode;

  @NonNull
  public final EditText etProblemDetail;

  /**
   * No layout manager or adapter is set here; the caller must supply both before the list shows
   * anything.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvImagesContent;

  @NonNull
  public final TextView tvLiftNameContent;

  @NonNull
  public final TextView tvPlotNameContent;

  @NonNull
  public final TextView tvProblemDetailContent;

  @NonNull
  public final TextView tvRegisterCodeContent;

  @NonNull
  public final TextView tvUseUnitNameContent;

  /**
   * Private: only bind calls it, with the twelve views in field order and each already checked to
   * be non-null.
   */
  private ActivitySelfRepairStartBinding(@NonNull LinearLayout rootView, @NonNull AppbarLineLightBinding appbar, @NonNull Button btnHandle, @NonNull Button btnRequestHelp, @NonNull ConstraintLayout clRegisterCode, @NonNull EditText etProblemDetail, @NonNull RecyclerView rvImages, @NonNull TextView tvImagesContent, @NonNull TextView tvLiftNameContent, @NonNull TextView tvPlotNameContent, @NonNull TextView tvProblemDetailContent, @NonNull TextView tvRegisterCodeContent, @NonNull TextView tvUseUnitNameContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnHandle = btnHandle;
    this.btnRequestHelp = btnRequestHelp;
    this.clRegisterCode = clRegisterCode;
    this.etProblemDetail = etProblemDetail;
    this.rvImages = rvImages;
    this.tvImagesContent = tvImagesContent;
    this.tvLiftNameContent = tvLiftNameContent;
    this.tvPlotNameContent = tvPlotNameContent;
    this.tvProblemDetailContent = tvProblemDetailContent;
    this.tvRegisterCodeContent = tvRegisterCodeContent;
    this.tvUseUnitNameContent = tvUseUnitNameContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfRepairStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters on the root element are dropped until the
    // caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfRepairStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the view itself; only the addView below does, so the result is always
    // the inflated layout.
    View root = inflater.inflate(R.layout.activity_self_repair_start, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfRepairStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the ids, and the first missing one stops the
      // rest. Example: if both btn_handle and et_problem_detail are absent, only btn_handle is
      // reported.
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Wraps the app bar view in its own binding before any later lookup runs.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.btn_handle;
      Button btnHandle = ViewBindings.findChildViewById(rootView, id);
      if (btnHandle == null) {
        break missingId;
      }

      id = R.id.btn_request_help;
      Button btnRequestHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestHelp == null) {
        break missingId;
      }

      id = R.id.cl_register_code;
      ConstraintLayout clRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (clRegisterCode == null) {
        break missingId;
      }

      // The only editable field in this layout; every other text field here is a TextView.
      id = R.id.et_problem_detail;
      EditText etProblemDetail = ViewBindings.findChildViewById(rootView, id);
      if (etProblemDetail == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_images_content;
      TextView tvImagesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesContent == null) {
        break missingId;
      }

      id = R.id.tv_lift_name_content;
      TextView tvLiftNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftNameContent == null) {
        break missingId;
      }

      id = R.id.tv_plot_name_content;
      TextView tvPlotNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPlotNameContent == null) {
        break missingId;
      }

      id = R.id.tv_problem_detail_content;
      TextView tvProblemDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_register_code_content;
      TextView tvRegisterCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCodeContent == null) {
        break missingId;
      }

      // Last lookup; passing it means all twelve views exist.
      id = R.id.tv_use_unit_name_content;
      TextView tvUseUnitNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitNameContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, otherwise it throws ClassCastException.
      return new ActivitySelfRepairStartBinding((LinearLayout) rootView, binding_appbar, btnHandle, btnRequestHelp, clRegisterCode, etProblemDetail, rvImages, tvImagesContent, tvLiftNameContent, tvPlotNameContent, tvProblemDetailContent, tvRegisterCodeContent, tvUseUnitNameContent);
    }
    // id still holds the failing lookup's id, because each block assigns id before it searches;
    // getResourceName gives the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so inflate and bind fail at runtime unless the
    // caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
