// Generated from res/layout/fragment_s_v2_workbench.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the eleven required views of fragment_s_v2_workbench under a FrameLayout root: four
 * ConstraintLayout containers, a RecyclerView, a SmartRefreshLayout and five text views. All are
 * resolved in one pass in bind.
 */
public final class FragmentSV2WorkbenchBinding implements ViewBinding {
  /**
   * Root FrameLayout returned by getRoot. bind casts the given view to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clAreaFollow;

  @NonNull
  public final ConstraintLayout clHeadLiftInfo;

  @NonNull
  public final ConstraintLayout clOverdueCheckCount;

  @NonNull
  public final ConstraintLayout clOverdueMaintenanceCount;

  /**
   * RecyclerView found by id only. Its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView rvAction;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library, located the same way as the
   * plain views.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvAreaFollowCount;

  @NonNull
  public final TextView tvLiftCount;

  @NonNull
  public final TextView tvOverdueCheckCountContent;

  @NonNull
  public final TextView tvOverdueMaintenanceCount;

  @NonNull
  public final TextView tvUnitName;

  /**
   * Private. Only bind builds instances, and only once all eleven views are found.
   */
  private FragmentSV2WorkbenchBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clAreaFollow, @NonNull ConstraintLayout clHeadLiftInfo, @NonNull ConstraintLayout clOverdueCheckCount, @NonNull ConstraintLayout clOverdueMaintenanceCount, @NonNull RecyclerView rvAction, @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvAreaFollowCount, @NonNull TextView tvLiftCount, @NonNull TextView tvOverdueCheckCountContent, @NonNull TextView tvOverdueMaintenanceCount, @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.clAreaFollow = clAreaFollow;
    this.clHeadLiftInfo = clHeadLiftInfo;
    this.clOverdueCheckCount = clOverdueCheckCount;
    this.clOverdueMaintenanceCount = clOverdueMaintenanceCount;
    this.rvAction = rvAction;
    this.srlRefresh = srlRefresh;
    this.tvAreaFollowCount = tvAreaFollowCount;
    this.tvLiftCount = tvLiftCount;
    this.tvOverdueCheckCountContent = tvOverdueCheckCountContent;
    this.tvOverdueMaintenanceCount = tvOverdueMaintenanceCount;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSV2WorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching, so the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSV2WorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns this layout's root, which bind
    // requires. A given parent only helps build LayoutParams.
    View root = inflater.inflate(R.layout.fragment_s_v2_workbench, parent, false);
    // Attaching is manual. A null parent with true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eleven ids in alphabetical field order, cl_area_follow first and tv_unit_name last,
   * and stops at the first one not found under rootView.
   */
  @NonNull
  public static FragmentSV2WorkbenchBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so on a break it still holds the id that failed.
    int id;
    // Every null check breaks out of this block to the throw, so no binding with a missing view is
    // ever returned.
    missingId: {
      id = R.id.cl_area_follow;
      ConstraintLayout clAreaFollow = ViewBindings.findChildViewById(rootView, id);
      if (clAreaFollow == null) {
        break missingId;
      }

      id = R.id.cl_head_lift_info;
      ConstraintLayout clHeadLiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (clHeadLiftInfo == null) {
        break missingId;
      }

      id = R.id.cl_overdue_check_count;
      ConstraintLayout clOverdueCheckCount = ViewBindings.findChildViewById(rootView, id);
      if (clOverdueCheckCount == null) {
        break missingId;
      }

      id = R.id.cl_overdue_maintenance_count;
      ConstraintLayout clOverdueMaintenanceCount = ViewBindings.findChildViewById(rootView, id);
      if (clOverdueMaintenanceCount == null) {
        break missingId;
      }

      id = R.id.rv_action;
      RecyclerView rvAction = ViewBindings.findChildViewById(rootView, id);
      if (rvAction == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_area_follow_count;
      TextView tvAreaFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_lift_count;
      TextView tvLiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftCount == null) {
        break missingId;
      }

      id = R.id.tv_overdue_check_count_content;
      TextView tvOverdueCheckCountContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueCheckCountContent == null) {
        break missingId;
      }

      id = R.id.tv_overdue_maintenance_count;
      TextView tvOverdueMaintenanceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueMaintenanceCount == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new FragmentSV2WorkbenchBinding((FrameLayout) rootView, clAreaFollow, clHeadLiftInfo, clOverdueCheckCount, clOverdueMaintenanceCount, rvAction, srlRefresh, tvAreaFollowCount, tvLiftCount, tvOverdueCheckCountContent, tvOverdueMaintenanceCount, tvUnitName);
    }
    // Example: if rv_action and tv_unit_name are both missing, rv_action is reached first. The
    // message names rv_action, and tv_unit_name is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
