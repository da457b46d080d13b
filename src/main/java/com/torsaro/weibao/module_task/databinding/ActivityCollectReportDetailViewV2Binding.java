/*
 * Binds the three views of the report detail layout, a back icon, a more label and a title, to
 * typed fields. The inflate overloads inflate the layout and call bind, which looks up the ids in
 * a fixed order and throws a NullPointerException naming the first one missing, so a returned
 * binding always has all three fields set.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ActivityCollectReportDetailViewV2Binding implements ViewBinding {
  /**
   * The layout root, which bind casts to CoordinatorLayout, so the layout's top view must be that
   * type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, after all three lookups have passed.
   */
  private ActivityCollectReportDetailViewV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectReportDetailViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectReportDetailViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout root; the parent, if any, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_collect_report_detail_view_v2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectReportDetailViewV2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block, leaving id set for the error below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new ActivityCollectReportDetailViewV2Binding((CoordinatorLayout) rootView, ivBack,
          tvMore, tvTitle);
    }
    // If only tv_more is missing, iv_back passes and id holds R.id.tv_more when this runs, so that
    // name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
