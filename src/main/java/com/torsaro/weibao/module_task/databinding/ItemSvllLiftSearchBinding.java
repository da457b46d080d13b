/*
 * Wraps the item_svll_lift_search layout: a LinearLayout root with four TextViews, each exposed as
 * a field. inflate creates the views and passes the root to bind, which finds all four by id
 * before constructing the binding, and throws naming the first id absent.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemSvllLiftSearchBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView tvLocationName;

@NonNull
public final TextView tvName;

@NonNull
public final TextView tvRegisterCode;

@NonNull
public final TextView tvUseunitName;

/**
 * Kept private so a binding cannot exist with any of the four text views missing.
 */
private ItemSvllLiftSearchBinding(@NonNull LinearLayout rootView,
    @NonNull TextView tvLocationName, @NonNull TextView tvName,
    @NonNull TextView tvRegisterCode, @NonNull TextView tvUseunitName) {
  this.rootView = rootView;
  this.tvLocationName = tvLocationName;
  this.tvName = tvName;
  this.tvRegisterCode = tvRegisterCode;
  this.tvUseunitName = tvUseunitName;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemSvllLiftSearchBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemSvllLiftSearchBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating against parent without attaching gives the root suitable layout params; attachment
  // happens only when asked, and then parent must be non-null.
  View root = inflater.inflate(R.layout.item_svll_lift_search, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemSvllLiftSearchBinding bind(@NonNull View rootView) {
  // Leaves the block with id holding the first view that was not found.
  int id;
  // Order matters only for error reporting: the ids are tried as tv_location_name, tv_name,
  // tv_register_code, tv_useunit_name, and the block exits at the first null.
  missingId: {
    id = R.id.tv_location_name;
    TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
    if (tvLocationName == null) {
      break missingId;
    }

    id = R.id.tv_name;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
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

    // Reached only when all four lookups returned views.
    return new ItemSvllLiftSearchBinding((LinearLayout) rootView, tvLocationName, tvName,
        tvRegisterCode, tvUseunitName);
  }
  // Turns the int id left by the break into its package:id/entry form for the exception text.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
