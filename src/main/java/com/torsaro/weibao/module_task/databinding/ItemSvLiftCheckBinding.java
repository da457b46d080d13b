/*
 * Binds the item_sv_lift_check layout, with a ConstraintLayout root, to typed fields for its
 * thirteen child views. Callers get a binding by inflating through either inflate overload or by
 * handing an existing view to bind; both inflate paths finish in bind. bind looks up each child by
 * ID in a fixed order and builds the binding only if every one is present. Otherwise it throws an
 * exception that names the first missing ID. The fields are final and assigned once in the private
 * constructor, so the references never change after binding.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemSvLiftCheckBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout to match the cast
   * done in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLiftName;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvMaintUnit;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseunitName;

  @NonNull
  public final View vSplitLineTop;

  /**
   * Private so that bind is the only way in, which guarantees that every argument has already
   * passed a null check.
   */
  private ItemSvLiftCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull LinearLayout llInfo,
      @NonNull TextView tvAddressName, @NonNull TextView tvEndTime, @NonNull TextView tvLiftName,
      @NonNull TextView tvLocationName, @NonNull TextView tvMaintUnit,
      @NonNull TextView tvRegisterCode, @NonNull TextView tvStartTime, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvUseunitName, @NonNull View vSplitLineTop) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.llInfo = llInfo;
    this.tvAddressName = tvAddressName;
    this.tvEndTime = tvEndTime;
    this.tvLiftName = tvLiftName;
    this.tvLocationName = tvLocationName;
    this.tvMaintUnit = tvMaintUnit;
    this.tvRegisterCode = tvRegisterCode;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvUseunitName = tvUseunitName;
    this.vSplitLineTop = vSplitLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSvLiftCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the returned root is
    // detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSvLiftCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach; the parent only
    // shapes the root's layout params, and attaching happens just below.
    View root = inflater.inflate(R.layout.item_sv_lift_check, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here, since addView is called on the parent without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSvLiftCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null leaves this block early, and id then holds the ID of that first
    // missing view for the message below.
    missingId: {
      id = R.id.cl_top;
      // The typed assignment casts the result, so a view with this ID that is not a
      // ConstraintLayout throws ClassCastException instead of taking the missing-view path.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_lift_name;
      TextView tvLiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftName == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_maint_unit;
      TextView tvMaintUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintUnit == null) {
        break missingId;
      }

      id = R.id.tv_register_code;
      TextView tvRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCode == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_useunit_name;
      TextView tvUseunitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUseunitName == null) {
        break missingId;
      }

      id = R.id.v_split_line_top;
      // vSplitLineTop is typed as plain View, so it accepts whatever view carries this ID.
      View vSplitLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vSplitLineTop == null) {
        break missingId;
      }

      // Getting here means all thirteen lookups succeeded. The cast still requires rootView itself
      // to be a ConstraintLayout.
      return new ItemSvLiftCheckBinding((ConstraintLayout) rootView, clTop, llInfo, tvAddressName,
          tvEndTime, tvLiftName, tvLocationName, tvMaintUnit, tvRegisterCode, tvStartTime, tvStatus,
          tvTitle, tvUseunitName, vSplitLineTop);
    }
    // Only a break reaches this point. The numeric ID is resolved to its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
