/*
 * Caches the views of the item_sv_maint_record layout: a LinearLayout root, one image, eight text
 * views for the unit, people, lift and start, end and submit times, and a top split line. inflate
 * builds the layout and always ends in bind. Bind checks the ten required children one by one and
 * either returns a filled instance or throws an exception naming the first id it could not find.
 * Callers then write into the public fields and add getRoot() to their list or container.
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

public final class ItemSvMaintRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a LinearLayout because bind casts the root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderType;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMaintPersons;

  @NonNull
  public final TextView tvMaintUnitName;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPlotLift;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSubmitTime;

  /**
   * Declared as plain View, so bind accepts any view type with the v_split_line_top id.
   */
  @NonNull
  public final View vSplitLineTop;

  /**
   * Reachable only through bind, which passes each view only after a non-null check.
   */
  private ItemSvMaintRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrderType,
      @NonNull TextView tvEndTime, @NonNull TextView tvMaintPersons,
      @NonNull TextView tvMaintUnitName, @NonNull TextView tvOrderType,
      @NonNull TextView tvPlotLift, @NonNull TextView tvRegisterCode, @NonNull TextView tvStartTime,
      @NonNull TextView tvSubmitTime, @NonNull View vSplitLineTop) {
    this.rootView = rootView;
    this.ivOrderType = ivOrderType;
    this.tvEndTime = tvEndTime;
    this.tvMaintPersons = tvMaintPersons;
    this.tvMaintUnitName = tvMaintUnitName;
    this.tvOrderType = tvOrderType;
    this.tvPlotLift = tvPlotLift;
    this.tvRegisterCode = tvRegisterCode;
    this.tvStartTime = tvStartTime;
    this.tvSubmitTime = tvSubmitTime;
    this.vSplitLineTop = vSplitLineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSvMaintRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach. The returned root is
    // detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSvMaintRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false and applied with addView afterwards, so the
    // root itself reaches bind while the parent can still supply layout params. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_sv_maint_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSvMaintRecordBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    // Ten lookups run in a fixed order. A break on any of them skips the construction below and
    // leaves id set to the view that was missing.
    missingId: {
      id = R.id.iv_order_type;
      ImageView ivOrderType = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderType == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_maint_persons;
      TextView tvMaintPersons = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintPersons == null) {
        break missingId;
      }

      id = R.id.tv_maint_unit_name;
      TextView tvMaintUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintUnitName == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_plot_lift;
      TextView tvPlotLift = ViewBindings.findChildViewById(rootView, id);
      if (tvPlotLift == null) {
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

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.v_split_line_top;
      View vSplitLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vSplitLineTop == null) {
        break missingId;
      }

      // The cast runs only after all ten children are found, so a root of the wrong type surfaces
      // as ClassCastException only when every child exists.
      return new ItemSvMaintRecordBinding((LinearLayout) rootView, ivOrderType, tvEndTime,
          tvMaintPersons, tvMaintUnitName, tvOrderType, tvPlotLift, tvRegisterCode, tvStartTime,
          tvSubmitTime, vSplitLineTop);
    }
    // Only reached through a break. Converts the stored id into its package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
