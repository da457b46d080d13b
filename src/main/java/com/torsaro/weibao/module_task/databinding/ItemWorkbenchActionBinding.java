/*
 * Binds the item_workbench_action layout, a LinearLayout root holding one ImageView and one
 * TextView. inflate hands the new root to bind, which must find both children by id before
 * constructing; a missing one ends in an exception naming it.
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

public final class ItemWorkbenchActionBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView ivAction;

@NonNull
public final TextView tvName;

/**
 * Private so both child references are always present once an instance exists.
 */
private ItemWorkbenchActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAction,
    @NonNull TextView tvName) {
  this.rootView = rootView;
  this.ivAction = ivAction;
  this.tvName = tvName;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemWorkbenchActionBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemWorkbenchActionBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater never attaches here; when attachToParent is true the root is added afterward,
  // which needs a non-null parent.
  View root = inflater.inflate(R.layout.item_workbench_action, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemWorkbenchActionBinding bind(@NonNull View rootView) {
  // Leaves the block with id holding the first view that was not found.
  int id;
  // iv_action is checked before tv_name, so if both are absent only iv_action appears in the
  // message.
  missingId: {
    id = R.id.iv_action;
    ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
    if (ivAction == null) {
      break missingId;
    }

    id = R.id.tv_name;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      break missingId;
    }

    return new ItemWorkbenchActionBinding((LinearLayout) rootView, ivAction, tvName);
  }
  // Converts the id held at the break into its readable resource name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
