/*
 * Binds the item_wb_record layout, a ConstraintLayout root with one ImageView and two TextViews.
 * Either inflate overload produces the root and passes it to bind, which requires all three
 * children and builds the binding only when each is found.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemWbRecordBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView ivIcon;

@NonNull
public final TextView tvWbTime;

@NonNull
public final TextView tvWbType;

/**
 * Only bind constructs this, after all three lookups have succeeded.
 */
private ItemWbRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
    @NonNull TextView tvWbTime, @NonNull TextView tvWbType) {
  this.rootView = rootView;
  this.ivIcon = ivIcon;
  this.tvWbTime = tvWbTime;
  this.tvWbType = tvWbType;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemWbRecordBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemWbRecordBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attachment is left to the check below; parent must be non-null when attachToParent is true.
  View root = inflater.inflate(R.layout.item_wb_record, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemWbRecordBinding bind(@NonNull View rootView) {
  // Leaves the block with id holding the first view that was not found.
  int id;
  // For a layout lacking only tv_wb_type, the first two checks pass and the third leaves with id
  // equal to R.id.tv_wb_type.
  missingId: {
    id = R.id.iv_icon;
    ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
    if (ivIcon == null) {
      break missingId;
    }

    id = R.id.tv_wb_time;
    TextView tvWbTime = ViewBindings.findChildViewById(rootView, id);
    if (tvWbTime == null) {
      break missingId;
    }

    id = R.id.tv_wb_type;
    TextView tvWbType = ViewBindings.findChildViewById(rootView, id);
    if (tvWbType == null) {
      break missingId;
    }

    return new ItemWbRecordBinding((ConstraintLayout) rootView, ivIcon, tvWbTime, tvWbType);
  }
  // Resource name form package:id/entry makes the missing view readable in the exception.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
