// Generated from res/layout/activity_svlift_maintenance_record_detail.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the activity_svlift_maintenance_record_detail layout: the app bar, five ConstraintLayouts,
 * five ImageViews, one RecyclerView and thirteen TextViews, which is 25 required child lookups in
 * all. Instances come only from inflate or bind.
 */
public final class ActivitySvliftMaintenanceRecordDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppbarLineLightBinding appbar;

  /**
   * The four numbered ConstraintLayouts are separate fields with no array or list over them. Code
   * that treats numbers 1 to 4 alike must address each field by name, as it must for the matching
   * numbered ImageViews and TextViews.
   */
  @NonNull
  public final ConstraintLayout clMaintainer1;

  @NonNull
  public final ConstraintLayout clMaintainer2;

  @NonNull
  public final ConstraintLayout clMaintainer3;

  @NonNull
  public final ConstraintLayout clMaintainer4;

  @NonNull
  public final ConstraintLayout clMaintenanceItems;

  /**
   * The ImageViews are only located here. Loading an image into any of them is left to the caller.
   */
  @NonNull
  public final ImageView ivMaintainer1Sign;

  @NonNull
  public final ImageView ivMaintainer2Sign;

  @NonNull
  public final ImageView ivMaintainer3Sign;

  @NonNull
  public final ImageView ivMaintainer4Sign;

  @NonNull
  public final ImageView ivUseUnitSign;

  /**
   * The only RecyclerView in this layout. It needs a layout manager and an adapter from the caller
   * before it shows items.
   */
  @NonNull
  public final RecyclerView rvRemarkImages;

  @NonNull
  public final TextView tvClMaintainer1Name;

  @NonNull
  public final TextView tvClMaintainer2Name;

  @NonNull
  public final TextView tvClMaintainer3Name;

  @NonNull
  public final TextView tvClMaintainer4Name;

  /**
   * Every TextView from here down is non-null once bind returns, since a missing one makes bind
   * throw before the constructor runs.
   */
  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLiftEquipmentCode;

  @NonNull
  public final TextView tvLiftName;

  @NonNull
  public final TextView tvLiftRegisterCode;

  @NonNull
  public final TextView tvMaintenanceType;

  @NonNull
  public final TextView tvRemarkContent;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvUseUnitName;

  /**
   * Takes twenty-six parameters: the root plus 25 children, in the same order as the final call in
   * bind. Many share a type, so a reordering on either side would still compile and bind the wrong
   * views.
   */
  private ActivitySvliftMaintenanceRecordDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppbarLineLightBinding appbar, @NonNull ConstraintLayout clMaintainer1, @NonNull ConstraintLayout clMaintainer2, @NonNull ConstraintLayout clMaintainer3, @NonNull ConstraintLayout clMaintainer4, @NonNull ConstraintLayout clMaintenanceItems, @NonNull ImageView ivMaintainer1Sign, @NonNull ImageView ivMaintainer2Sign, @NonNull ImageView ivMaintainer3Sign, @NonNull ImageView ivMaintainer4Sign, @NonNull ImageView ivUseUnitSign, @NonNull RecyclerView rvRemarkImages, @NonNull TextView tvClMaintainer1Name, @NonNull TextView tvClMaintainer2Name, @NonNull TextView tvClMaintainer3Name, @NonNull TextView tvClMaintainer4Name, @NonNull TextView tvEndTime, @NonNull TextView tvLiftEquipmentCode, @NonNull TextView tvLiftName, @NonNull TextView tvLiftRegisterCode, @NonNull TextView tvMaintenanceType, @NonNull TextView tvRemarkContent, @NonNull TextView tvStartTime, @NonNull TextView tvSubmitTime, @NonNull TextView tvUseUnitName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clMaintainer1 = clMaintainer1;
    this.clMaintainer2 = clMaintainer2;
    this.clMaintainer3 = clMaintainer3;
    this.clMaintainer4 = clMaintainer4;
    this.clMaintenanceItems = clMaintenanceItems;
    this.ivMaintainer1Sign = ivMaintainer1Sign;
    this.ivMaintainer2Sign = ivMaintainer2Sign;
    this.ivMaintainer3Sign = ivMaintainer3Sign;
    this.ivMaintainer4Sign = ivMaintainer4Sign;
    this.ivUseUnitSign = ivUseUnitSign;
    this.rvRemarkImages = rvRemarkImages;
    this.tvClMaintainer1Name = tvClMaintainer1Name;
    this.tvClMaintainer2Name = tvClMaintainer2Name;
    this.tvClMaintainer3Name = tvClMaintainer3Name;
    this.tvClMaintainer4Name = tvClMaintainer4Name;
    this.tvEndTime = tvEndTime;
    this.tvLiftEquipmentCode = tvLiftEquipmentCode;
    this.tvLiftName = tvLiftName;
    this.tvLiftRegisterCode = tvLiftRegisterCode;
    this.tvMaintenanceType = tvMaintenanceType;
    this.tvRemarkContent = tvRemarkContent;
    this.tvStartTime = tvStartTime;
    this.tvSubmitTime = tvSubmitTime;
    this.tvUseUnitName = tvUseUnitName;
  }

  /**
   * Returns the CoordinatorLayout given to bind, unchanged on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the result is detached and has no parent layout
   * params.
   */
  @NonNull
  public static ActivitySvliftMaintenanceRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySvliftMaintenanceRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching is done below by addView, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_svlift_maintenance_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the 25 lookups in a fixed order and returns a binding only if all succeed. Otherwise it
   * throws NullPointerException naming the first absent ID.
   */
  @NonNull
  public static ActivitySvliftMaintenanceRecordDetailBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a check breaks out it holds exactly the ID that was not
    // found.
    int id;
    // Any null result breaks to the code after this block. Success leaves only through the return
    // at its end.
    missingId: {
      id = R.id.appbar;
      // findChildViewById looks through rootView's children, not rootView itself, and yields null
      // if rootView is not a ViewGroup.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar view is wrapped in its own binding only once it is known to be non-null.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.cl_maintainer1;
      // Assigned as a ConstraintLayout, so a view with this ID of another type throws
      // ClassCastException rather than being reported as missing.
      ConstraintLayout clMaintainer1 = ViewBindings.findChildViewById(rootView, id);
      if (clMaintainer1 == null) {
        break missingId;
      }

      id = R.id.cl_maintainer2;
      ConstraintLayout clMaintainer2 = ViewBindings.findChildViewById(rootView, id);
      if (clMaintainer2 == null) {
        break missingId;
      }

      id = R.id.cl_maintainer3;
      ConstraintLayout clMaintainer3 = ViewBindings.findChildViewById(rootView, id);
      if (clMaintainer3 == null) {
        break missingId;
      }

      id = R.id.cl_maintainer4;
      ConstraintLayout clMaintainer4 = ViewBindings.findChildViewById(rootView, id);
      if (clMaintainer4 == null) {
        break missingId;
      }

      id = R.id.cl_maintenance_items;
      ConstraintLayout clMaintenanceItems = ViewBindings.findChildViewById(rootView, id);
      if (clMaintenanceItems == null) {
        break missingId;
      }

      id = R.id.iv_maintainer1_sign;
      ImageView ivMaintainer1Sign = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintainer1Sign == null) {
        break missingId;
      }

      id = R.id.iv_maintainer2_sign;
      ImageView ivMaintainer2Sign = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintainer2Sign == null) {
        break missingId;
      }

      id = R.id.iv_maintainer3_sign;
      ImageView ivMaintainer3Sign = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintainer3Sign == null) {
        break missingId;
      }

      id = R.id.iv_maintainer4_sign;
      ImageView ivMaintainer4Sign = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintainer4Sign == null) {
        break missingId;
      }

      id = R.id.iv_use_unit_sign;
      ImageView ivUseUnitSign = ViewBindings.findChildViewById(rootView, id);
      if (ivUseUnitSign == null) {
        break missingId;
      }

      id = R.id.rv_remark_images;
      // Same typed assignment as above: only a RecyclerView with rv_remark_images passes without a
      // ClassCastException.
      RecyclerView rvRemarkImages = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImages == null) {
        break missingId;
      }

      id = R.id.tv_cl_maintainer1_name;
      TextView tvClMaintainer1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvClMaintainer1Name == null) {
        break missingId;
      }

      id = R.id.tv_cl_maintainer2_name;
      TextView tvClMaintainer2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvClMaintainer2Name == null) {
        break missingId;
      }

      id = R.id.tv_cl_maintainer3_name;
      TextView tvClMaintainer3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvClMaintainer3Name == null) {
        break missingId;
      }

      id = R.id.tv_cl_maintainer4_name;
      TextView tvClMaintainer4Name = ViewBindings.findChildViewById(rootView, id);
      if (tvClMaintainer4Name == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_lift_equipment_code;
      TextView tvLiftEquipmentCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftEquipmentCode == null) {
        break missingId;
      }

      id = R.id.tv_lift_name;
      TextView tvLiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftName == null) {
        break missingId;
      }

      id = R.id.tv_lift_register_code;
      TextView tvLiftRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftRegisterCode == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_type;
      TextView tvMaintenanceType = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceType == null) {
        break missingId;
      }

      id = R.id.tv_remark_content;
      TextView tvRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkContent == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_name;
      TextView tvUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitName == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout only here, after all children were found, so a root
      // of the wrong class fails at this point.
      return new ActivitySvliftMaintenanceRecordDetailBinding((CoordinatorLayout) rootView, binding_appbar, clMaintainer1, clMaintainer2, clMaintainer3, clMaintainer4, clMaintenanceItems, ivMaintainer1Sign, ivMaintainer2Sign, ivMaintainer3Sign, ivMaintainer4Sign, ivUseUnitSign, rvRemarkImages, tvClMaintainer1Name, tvClMaintainer2Name, tvClMaintainer3Name, tvClMaintainer4Name, tvEndTime, tvLiftEquipmentCode, tvLiftName, tvLiftRegisterCode, tvMaintenanceType, tvRemarkContent, tvStartTime, tvSubmitTime, tvUseUnitName);
    }
    // For example, if cl_maintainer3 is missing while appbar, cl_maintainer1 and cl_maintainer2
    // are found, the block is left at the fourth check and id stays R.id.cl_maintainer3. The
    // message then ends in ":id/cl_maintainer3", and the 21 lookups after it are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
