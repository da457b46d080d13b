// Generated from res/layout/activity_collect_report_detail_v2.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
 * Holds the report detail screen's views: the included app bar wrapped in its own binding, the
 * submit button and the container for the groups. bind fills them in a fixed order and stops at
 * the first missing one.
 */
public final class ActivityCollectReportDetailV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppbarLineLightBinding appbar;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llGroups;

  private ActivityCollectReportDetailV2Binding(@NonNull LinearLayout rootView, @NonNull AppbarLineLightBinding appbar, @NonNull Button btnSubmit, @NonNull LinearLayout llGroups) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSubmit = btnSubmit;
    this.llGroups = llGroups;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectReportDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectReportDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when asked. With attachToParent true,
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_collect_report_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectReportDetailV2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run from appbar to ll_groups. The first view not found leaves the block with its id
    // still in id, and the views after it are never looked up.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar is an included layout, so its root is handed to AppbarLineLightBinding.bind.
      // That call checks the app bar's own children and can throw before btn_submit is looked up.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_groups;
      LinearLayout llGroups = ViewBindings.findChildViewById(rootView, id);
      if (llGroups == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCollectReportDetailV2Binding((LinearLayout) rootView, binding_appbar, btnSubmit, llGroups);
    }
    // Reached only through a break, so id is the view that was missing, and the message gives its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
