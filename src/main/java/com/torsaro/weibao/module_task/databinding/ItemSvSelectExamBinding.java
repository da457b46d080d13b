/*
 * Gives typed, non-null references to the views of the item_sv_select_exam layout: a LinearLayout
 * root holding one ImageView, eight TextViews and one plain View. Both inflate overloads end in
 * bind, and callers with an already inflated root can call bind directly. bind looks up every
 * child by id and only then calls the private constructor, so after construction the object just
 * holds references found once.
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

public final class ItemSvSelectExamBinding implements ViewBinding {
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
 * Private, so instances come only from bind after all ten children have been found.
 */
private ItemSvSelectExamBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrderType,
    @NonNull TextView tvInspectDate, @NonNull TextView tvInspectResult,
    @NonNull TextView tvInspectUnitName, @NonNull TextView tvOrderType,
    @NonNull TextView tvPlotLift, @NonNull TextView tvRegisterCode,
    @NonNull TextView tvReportDate, @NonNull TextView tvSubmitTime,
    @NonNull View vBaseInfoLine) {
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
public static ItemSvSelectExamBinding inflate(@NonNull LayoutInflater inflater) {
  // With a null parent the inflater has no container to build layout params for, so the root's own
  // layout attributes are not applied.
  return inflate(inflater, null, false);
}

@NonNull
public static ItemSvSelectExamBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // False is passed so the inflater never attaches, and attaching is done below; a non-null parent
  // still lets it build fitting layout params. If attachToParent is true, parent must not be null,
  // since addView is called on it.
  View root = inflater.inflate(R.layout.item_sv_select_exam, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemSvSelectExamBinding bind(@NonNull View rootView) {
  // Leaves the block with id holding the first view that was not found.
  int id;
  // Lookups run in field order, and the first miss decides the reported id: if iv_order_type is
  // found but tv_inspect_date is not, the block is left at the second check with id set to
  // R.id.tv_inspect_date.
  missingId: {
    id = R.id.iv_order_type;
    // Searches the views below rootView and yields null instead of throwing when no child carries
    // the id.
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
    View vBaseInfoLine = ViewBindings.findChildViewById(rootView, id);
    if (vBaseInfoLine == null) {
      break missingId;
    }

    return new ItemSvSelectExamBinding((LinearLayout) rootView, ivOrderType, tvInspectDate,
        tvInspectResult, tvInspectUnitName, tvOrderType, tvPlotLift, tvRegisterCode,
        tvReportDate, tvSubmitTime, vBaseInfoLine);
  }
  // getResourceName turns the int id into a readable name of the form package:id/entry, such as
  // one ending in id/tv_inspect_date, for the exception message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
