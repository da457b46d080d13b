/*
 * Holds direct references to the views of the item_sv_lift_rescue layout: a LinearLayout root, one
 * image, seven text views and a plain divider view, so callers can fill a rescue row without
 * repeated lookups. Both inflate overloads create the layout and pass its root to bind. Bind looks
 * up each child by id in a fixed order and builds an instance only when all nine are found;
 * otherwise it throws and names the first missing id. getRoot returns the LinearLayout so the row
 * can be placed in a container.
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

public final class ItemSvLiftRescueBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the root to LinearLayout, so a layout whose root is
   * some other type throws ClassCastException instead of producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderType;

  @NonNull
  public final TextView tvAlarmEndTime;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvRescuePersons;

  @NonNull
  public final TextView tvRescueUnit;

  /**
   * Typed only as View, so a view of any kind that carries the v_base_info_line id satisfies bind.
   */
  @NonNull
  public final View vBaseInfoLine;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemSvLiftRescueBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrderType,
      @NonNull TextView tvAlarmEndTime, @NonNull TextView tvAlarmTime,
      @NonNull TextView tvOrderType, @NonNull TextView tvReason, @NonNull TextView tvRegisterCode,
      @NonNull TextView tvRescuePersons, @NonNull TextView tvRescueUnit,
      @NonNull View vBaseInfoLine) {
    this.rootView = rootView;
    this.ivOrderType = ivOrderType;
    this.tvAlarmEndTime = tvAlarmEndTime;
    this.tvAlarmTime = tvAlarmTime;
    this.tvOrderType = tvOrderType;
    this.tvReason = tvReason;
    this.tvRegisterCode = tvRegisterCode;
    this.tvRescuePersons = tvRescuePersons;
    this.tvRescueUnit = tvRescueUnit;
    this.vBaseInfoLine = vBaseInfoLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSvLiftRescueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSvLiftRescueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent build layout params from the
    // root's attributes. The call still returns the root rather than the parent, which is what
    // bind needs. When attachToParent is true, parent must be non-null because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.item_sv_lift_rescue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSvLiftRescueBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    // Each step stores its id before searching, so a null result breaks out with id naming that
    // view. If two views are missing, the one checked first is reported.
    missingId: {
      id = R.id.iv_order_type;
      ImageView ivOrderType = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderType == null) {
        break missingId;
      }

      id = R.id.tv_alarm_end_time;
      TextView tvAlarmEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmEndTime == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_register_code;
      TextView tvRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCode == null) {
        break missingId;
      }

      id = R.id.tv_rescue_persons;
      TextView tvRescuePersons = ViewBindings.findChildViewById(rootView, id);
      if (tvRescuePersons == null) {
        break missingId;
      }

      id = R.id.tv_rescue_unit;
      TextView tvRescueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRescueUnit == null) {
        break missingId;
      }

      id = R.id.v_base_info_line;
      View vBaseInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (vBaseInfoLine == null) {
        break missingId;
      }

      return new ItemSvLiftRescueBinding((LinearLayout) rootView, ivOrderType, tvAlarmEndTime,
          tvAlarmTime, tvOrderType, tvReason, tvRegisterCode, tvRescuePersons, tvRescueUnit,
          vBaseInfoLine);
    }
    // getResourceName turns the numeric id into its full package:id/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
