/*
 * Holds typed references to the views of the item_sv_inspect_remind layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, and bind can also be given a view that was
 * inflated elsewhere. bind finds the ten child views by ID, in a fixed order, and passes them to
 * the private constructor. If any child is absent, no binding is built and an exception names the
 * first missing ID. Every field is final, so a binding keeps the same view references for its
 * whole life.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemSvInspectRemindBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which returns it already typed as a
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderType;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvInspectTypeName;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvMaintainDate;

  @NonNull
  public final TextView tvMaintainUnit;

  @NonNull
  public final TextView tvOverDayCount;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvUseunitName;

  @NonNull
  public final View vBaseInfoLine;

  private ItemSvInspectRemindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrderType,
      @NonNull TextView tvAddressName, @NonNull TextView tvInspectTypeName,
      @NonNull TextView tvLocationName, @NonNull TextView tvMaintainDate,
      @NonNull TextView tvMaintainUnit, @NonNull TextView tvOverDayCount,
      @NonNull TextView tvRegisterCode, @NonNull TextView tvUseunitName,
      @NonNull View vBaseInfoLine) {
    this.rootView = rootView;
    this.ivOrderType = ivOrderType;
    this.tvAddressName = tvAddressName;
    this.tvInspectTypeName = tvInspectTypeName;
    this.tvLocationName = tvLocationName;
    this.tvMaintainDate = tvMaintainDate;
    this.tvMaintainUnit = tvMaintainUnit;
    this.tvOverDayCount = tvOverDayCount;
    this.tvRegisterCode = tvRegisterCode;
    this.tvUseunitName = tvUseunitName;
    this.vBaseInfoLine = vBaseInfoLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSvInspectRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSvInspectRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root; attaching is always left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.item_sv_inspect_remind, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSvInspectRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block to the error path below, with id still
    // holding the ID that was not found; the lookups run in the order written, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.iv_order_type;
      ImageView ivOrderType = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderType == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_inspect_type_name;
      TextView tvInspectTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectTypeName == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_maintain_date;
      TextView tvMaintainDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintainDate == null) {
        break missingId;
      }

      id = R.id.tv_maintain_unit;
      TextView tvMaintainUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintainUnit == null) {
        break missingId;
      }

      id = R.id.tv_over_day_count;
      TextView tvOverDayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOverDayCount == null) {
        break missingId;
      }

      id = R.id.tv_register_code;
      TextView tvRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCode == null) {
        break missingId;
      }

      id = R.id.tv_useunit_name;
      TextView tvUseunitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUseunitName == null) {
        break missingId;
      }

      // Declared as a plain View, so any view type carrying this ID is accepted.
      id = R.id.v_base_info_line;
      View vBaseInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (vBaseInfoLine == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; a root of another type throws
      // ClassCastException even when every child was found.
      return new ItemSvInspectRemindBinding((LinearLayout) rootView, ivOrderType, tvAddressName,
          tvInspectTypeName, tvLocationName, tvMaintainDate, tvMaintainUnit, tvOverDayCount,
          tvRegisterCode, tvUseunitName, vBaseInfoLine);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
