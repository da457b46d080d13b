/*
 * Holds typed references to the five views of the item_sv_trans_fault_worker_select layout, whose
 * root is a ConstraintLayout. Both inflate overloads feed into bind, which finds each child by id
 * and builds the object only when all five exist; otherwise it throws naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemSvTransFaultWorkerSelectBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ConstraintLayout clSelect;

@NonNull
public final ImageView ivSelect;

@NonNull
public final LinearLayout llName;

@NonNull
public final TextView tvName;

@NonNull
public final TextView tvPhone;

/**
 * Only bind calls this, and only after every lookup returned a view, so no field is ever null.
 */
private ItemSvTransFaultWorkerSelectBinding(@NonNull ConstraintLayout rootView,
    @NonNull ConstraintLayout clSelect, @NonNull ImageView ivSelect, @NonNull LinearLayout llName,
    @NonNull TextView tvName, @NonNull TextView tvPhone) {
  this.rootView = rootView;
  this.clSelect = clSelect;
  this.ivSelect = ivSelect;
  this.llName = llName;
  this.tvName = tvName;
  this.tvPhone = tvPhone;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemSvTransFaultWorkerSelectBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemSvTransFaultWorkerSelectBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attachment is always deferred here so that bind runs on the inflated root itself; with
  // attachToParent true, parent has to be non-null for the addView call.
  View root = inflater.inflate(R.layout.item_sv_trans_fault_worker_select, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemSvTransFaultWorkerSelectBinding bind(@NonNull View rootView) {
  // Leaves the block with id holding the first view that was not found.
  int id;
  // Checks go in the order cl_select, iv_select, ll_name, tv_name, tv_phone; with both cl_select
  // and iv_select absent, only cl_select is reported, because the first miss ends the block.
  missingId: {
    id = R.id.cl_select;
    ConstraintLayout clSelect = ViewBindings.findChildViewById(rootView, id);
    if (clSelect == null) {
      break missingId;
    }

    id = R.id.iv_select;
    ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
    if (ivSelect == null) {
      break missingId;
    }

    id = R.id.ll_name;
    LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
    if (llName == null) {
      break missingId;
    }

    id = R.id.tv_name;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      break missingId;
    }

    id = R.id.tv_phone;
    TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
    if (tvPhone == null) {
      break missingId;
    }

    // Reached only when all five lookups succeeded.
    return new ItemSvTransFaultWorkerSelectBinding((ConstraintLayout) rootView, clSelect, ivSelect,
        llName, tvName, tvPhone);
  }
  // Resolves the failing id to its package:id/entry name so the message shows which view the
  // layout lacks.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
