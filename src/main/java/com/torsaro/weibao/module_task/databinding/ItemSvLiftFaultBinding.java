/*
 * Gives typed access to the thirteen child views of the item_sv_lift_fault layout, whose root is a
 * ConstraintLayout. The flow is: one of the inflate methods inflates the layout, optionally adds
 * it to a parent, then calls bind; alternatively a caller passes an already inflated view to bind
 * directly. bind checks the children one by one in a fixed order and either builds the binding
 * through the private constructor or throws, naming the first ID it could not find. The final
 * fields are set once, so a binding always points at the same views.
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

public final class ItemSvLiftFaultBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; it is typed as ConstraintLayout
   * because bind casts to that type.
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
  public final TextView tvHandleType;

  @NonNull
  public final TextView tvHappenTime;

  @NonNull
  public final TextView tvLiftName;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvMaintUnit;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseunitName;

  @NonNull
  public final View vSplitLineTop;

  /**
   * Reachable only from bind, which passes only views it has already checked for null.
   */
  private ItemSvLiftFaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull LinearLayout llInfo,
      @NonNull TextView tvAddressName, @NonNull TextView tvHandleType,
      @NonNull TextView tvHappenTime, @NonNull TextView tvLiftName,
      @NonNull TextView tvLocationName, @NonNull TextView tvMaintUnit,
      @NonNull TextView tvRegisterCode, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvUseunitName, @NonNull View vSplitLineTop) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.llInfo = llInfo;
    this.tvAddressName = tvAddressName;
    this.tvHandleType = tvHandleType;
    this.tvHappenTime = tvHappenTime;
    this.tvLiftName = tvLiftName;
    this.tvLocationName = tvLocationName;
    this.tvMaintUnit = tvMaintUnit;
    this.tvRegisterCode = tvRegisterCode;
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
  public static ItemSvLiftFaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add the returned root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSvLiftFaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself; passing the parent here only lets it create
    // layout params for the root from the XML's layout_ attributes.
    View root = inflater.inflate(R.layout.item_sv_lift_fault, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent is required, as addView is called on it with no null
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSvLiftFaultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup below can break out of this labelled block; after a break, id holds the first ID
    // that had no view, and the constructor call at the end of the block is skipped.
    missingId: {
      id = R.id.cl_top;
      // The result is cast by the typed assignment, so a view with this ID of a different class
      // throws ClassCastException rather than counting as missing.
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

      id = R.id.tv_handle_type;
      TextView tvHandleType = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleType == null) {
        break missingId;
      }

      id = R.id.tv_happen_time;
      TextView tvHappenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHappenTime == null) {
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
      // Typed as plain View, so any kind of view with this ID satisfies the lookup.
      View vSplitLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vSplitLineTop == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups succeeded; the cast additionally requires the root
      // passed in to be a ConstraintLayout.
      return new ItemSvLiftFaultBinding((ConstraintLayout) rootView, clTop, llInfo, tvAddressName,
          tvHandleType, tvHappenTime, tvLiftName, tvLocationName, tvMaintUnit, tvRegisterCode,
          tvStatus, tvTitle, tvUseunitName, vSplitLineTop);
    }
    // Entered only after a break. Resolving the ID to its resource name makes the message show
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
