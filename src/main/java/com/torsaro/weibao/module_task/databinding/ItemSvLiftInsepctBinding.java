/*
 * Wraps the item_sv_lift_insepct layout, whose root is a LinearLayout, in an object with a typed
 * final field for each of its ten child views. The inflate methods inflate the layout, optionally
 * add it to a parent, then call bind; bind can also be used on its own with a view that is already
 * inflated. bind fetches every child by ID in a fixed order and either builds the binding or
 * throws, naming the first missing ID.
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

public final class ItemSvLiftInsepctBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderType;

  @NonNull
  public final TextView tvInspectDate;

  @NonNull
  public final TextView tvInspectResult;

  @NonNull
  public final TextView tvInspectUnitName;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPlotLift;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvReportDate;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final View vBaseInfoLine;

  /**
   * Only bind constructs instances, after each view has passed its null check.
   */
  private ItemSvLiftInsepctBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrderType,
      @NonNull TextView tvInspectDate, @NonNull TextView tvInspectResult,
      @NonNull TextView tvInspectUnitName, @NonNull TextView tvOrderType,
      @NonNull TextView tvPlotLift, @NonNull TextView tvRegisterCode,
      @NonNull TextView tvReportDate, @NonNull TextView tvSubmitTime, @NonNull View vBaseInfoLine) {
    this.rootView = rootView;
    this.ivOrderType = ivOrderType;
    this.tvInspectDate = tvInspectDate;
    this.tvInspectResult = tvInspectResult;
    this.tvInspectUnitName = tvInspectUnitName;
    this.tvOrderType = tvOrderType;
    this.tvPlotLift = tvPlotLift;
    this.tvRegisterCode = tvRegisterCode;
    this.tvReportDate = tvReportDate;
    this.tvSubmitTime = tvSubmitTime;
    this.vBaseInfoLine = vBaseInfoLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSvLiftInsepctBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the returned root is not in any container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSvLiftInsepctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lets the inflater build layout params for the root; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.item_sv_lift_insepct, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSvLiftInsepctBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written; the first that returns null breaks out of this block with
    // id set to that ID, so later views are never looked up.
    missingId: {
      id = R.id.iv_order_type;
      // ivOrderType is an ImageView and tvOrderType below is a TextView, so each ID must match its
      // declared type or the typed assignment throws ClassCastException.
      ImageView ivOrderType = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderType == null) {
        break missingId;
      }

      id = R.id.tv_inspect_date;
      TextView tvInspectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectDate == null) {
        break missingId;
      }

      id = R.id.tv_inspect_result;
      TextView tvInspectResult = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectResult == null) {
        break missingId;
      }

      id = R.id.tv_inspect_unit_name;
      TextView tvInspectUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectUnitName == null) {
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

      id = R.id.tv_report_date;
      TextView tvReportDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDate == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.v_base_info_line;
      // Declared as View, so this lookup accepts any view type.
      View vBaseInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (vBaseInfoLine == null) {
        break missingId;
      }

      // All ten children were found by this point; the cast still requires rootView to be a
      // LinearLayout.
      return new ItemSvLiftInsepctBinding((LinearLayout) rootView, ivOrderType, tvInspectDate,
          tvInspectResult, tvInspectUnitName, tvOrderType, tvPlotLift, tvRegisterCode,
          tvReportDate, tvSubmitTime, vBaseInfoLine);
    }
    // Only a break reaches here. The resource name of the missing ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
