// Generated from res/layout/activity_self_repair_summary.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the views of activity_self_repair_summary that have ids. bind finds each of them once, and
 * every field is final and non-null, so callers never need to null-check them after construction.
 */
public final class ActivitySelfRepairSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppbarLineLightBinding appbar;

  @NonNull
  public final TextView tvDetailContent;

  @NonNull
  public final TextView tvOrderNoContent;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivitySelfRepairSummaryBinding(@NonNull LinearLayout rootView, @NonNull AppbarLineLightBinding appbar, @NonNull TextView tvDetailContent, @NonNull TextView tvOrderNoContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.tvDetailContent = tvDetailContent;
    this.tvOrderNoContent = tvOrderNoContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfRepairSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfRepairSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes the parent only so the root gets LayoutParams from it and never attaches.
    // Attaching is done below by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_self_repair_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfRepairSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the missing view's id.
    // Only the first missing view in this order is reported, and later views are not searched.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.tv_detail_content;
      TextView tvDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_order_no_content;
      TextView tvOrderNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoContent == null) {
        break missingId;
      }

      return new ActivitySelfRepairSummaryBinding((LinearLayout) rootView, binding_appbar, tvDetailContent, tvOrderNoContent);
    }
    // getResourceName turns the int id into its full name, in the form package:id/entry, for the
    // message. The exception is a NullPointerException carrying that name, not a null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
