/*
 * Binds the item_sv_remind layout: a LinearLayout root, an icon image and ten text views for
 * address, inspection type, location, maintenance date and unit, overdue count, deadline and
 * status, register code and using unit. inflate builds the layout and passes the root to bind.
 * Bind finds every child by id and throws naming the first missing one. The root is exposed twice,
 * through getRoot and through the public rootView field, and bind fills both with the same
 * LinearLayout object.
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

public final class ItemSvRemindBinding implements ViewBinding {
  /**
   * Backing field for getRoot. The trailing underscore keeps it apart from the public rootView
   * field, which holds the same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Public access to the root as a LinearLayout. bind passes the same cast root view here as it
   * does to rootView_, so changes through either field affect one view.
   */
  @NonNull
  public final LinearLayout rootView;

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
  public final TextView tvOverDayDeadline;

  @NonNull
  public final TextView tvOverdueStatus;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvUseunitName;

  /**
   * The first and third parameters both receive the root view from bind. Every other view is
   * passed only after its non-null check.
   */
  private ItemSvRemindBinding(@NonNull LinearLayout rootView_, @NonNull ImageView ivIcon,
      @NonNull LinearLayout rootView, @NonNull TextView tvAddressName,
      @NonNull TextView tvInspectTypeName, @NonNull TextView tvLocationName,
      @NonNull TextView tvMaintainDate, @NonNull TextView tvMaintainUnit,
      @NonNull TextView tvOverDayCount, @NonNull TextView tvOverDayDeadline,
      @NonNull TextView tvOverdueStatus, @NonNull TextView tvRegisterCode,
      @NonNull TextView tvUseunitName) {
    this.rootView_ = rootView_;
    this.ivIcon = ivIcon;
    this.rootView = rootView;
    this.tvAddressName = tvAddressName;
    this.tvInspectTypeName = tvInspectTypeName;
    this.tvLocationName = tvLocationName;
    this.tvMaintainDate = tvMaintainDate;
    this.tvMaintainUnit = tvMaintainUnit;
    this.tvOverDayCount = tvOverDayCount;
    this.tvOverDayDeadline = tvOverDayDeadline;
    this.tvOverdueStatus = tvOverdueStatus;
    this.tvRegisterCode = tvRegisterCode;
    this.tvUseunitName = tvUseunitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns rootView_, not the public rootView field. Both point to the same LinearLayout.
    return rootView_;
  }

  @NonNull
  public static ItemSvRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSvRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked. This way bind
    // always sees the inflated root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sv_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSvRemindBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    // Eleven checks in total: the icon, then ten text views. A break leaves id naming the first
    // view that was not found.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root needs no lookup, so it is cast directly. The cast sits between the icon lookup
      // and the text-view lookups, so a non-LinearLayout root throws ClassCastException here,
      // after iv_icon is found and before any text view is checked.
      LinearLayout rootView1 = (LinearLayout) rootView;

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

      id = R.id.tv_over_day_deadline;
      TextView tvOverDayDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvOverDayDeadline == null) {
        break missingId;
      }

      id = R.id.tv_overdue_status;
      TextView tvOverdueStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueStatus == null) {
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

      // rootView is cast once more for rootView_, while rootView1 fills the public rootView field.
      // Both arguments are therefore the same object.
      return new ItemSvRemindBinding((LinearLayout) rootView, ivIcon, rootView1, tvAddressName,
          tvInspectTypeName, tvLocationName, tvMaintainDate, tvMaintainUnit, tvOverDayCount,
          tvOverDayDeadline, tvOverdueStatus, tvRegisterCode, tvUseunitName);
    }
    // Runs only after a break. The numeric id becomes its package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
