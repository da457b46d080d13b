/*
 * Binds the item_sv_maint_remind layout to typed fields: a LinearLayout root, an order-type image,
 * eight text views covering address, location, maintenance type, date, unit, overdue day count,
 * register code and using unit, and a base-info line view. Either inflate path feeds the new root
 * into bind. Bind resolves all ten children by id and returns an instance, or throws on the first
 * one it cannot find. The fields are final, so an instance always points at the same views from
 * one inflation.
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

public final class ItemSvMaintRemindBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts it to LinearLayout, so the root type in the
   * layout must match.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderType;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvMaintType;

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

  /**
   * Held as a plain View, so any view type with the v_base_info_line id passes bind.
   */
  @NonNull
  public final View vBaseInfoLine;

  /**
   * Private, so only bind builds instances, after confirming that each of the ten children exists.
   */
  private ItemSvMaintRemindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrderType,
      @NonNull TextView tvAddressName, @NonNull TextView tvLocationName,
      @NonNull TextView tvMaintType, @NonNull TextView tvMaintainDate,
      @NonNull TextView tvMaintainUnit, @NonNull TextView tvOverDayCount,
      @NonNull TextView tvRegisterCode, @NonNull TextView tvUseunitName,
      @NonNull View vBaseInfoLine) {
    this.rootView = rootView;
    this.ivOrderType = ivOrderType;
    this.tvAddressName = tvAddressName;
    this.tvLocationName = tvLocationName;
    this.tvMaintType = tvMaintType;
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
  public static ItemSvMaintRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The caller owns adding the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSvMaintRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here defers attaching to the addView below. That way bind always receives the
    // inflated root and not the parent, while the parent can still shape the layout params. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_sv_maint_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSvMaintRemindBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    // Lookups follow the listed order. A null from any of them exits the block with id still
    // holding that view's id, and no later lookup runs.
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

      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_maint_type;
      TextView tvMaintType = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintType == null) {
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

      id = R.id.v_base_info_line;
      View vBaseInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (vBaseInfoLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The root cast here fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new ItemSvMaintRemindBinding((LinearLayout) rootView, ivOrderType, tvAddressName,
          tvLocationName, tvMaintType, tvMaintainDate, tvMaintainUnit, tvOverDayCount,
          tvRegisterCode, tvUseunitName, vBaseInfoLine);
    }
    // Turns the failing id into its package:id/name form so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
