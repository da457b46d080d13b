/*
 * Binds the item_sv_maint_unit layout, a ConstraintLayout root with two text views for unit name
 * and qualification level. inflate creates it, bind checks both children by id, and bind either
 * returns an instance or throws on the first missing one.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemSvMaintUnitBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root view to ConstraintLayout, so the layout root must be
   * of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMaintUnitName;

  @NonNull
  public final TextView tvQualificationLevelName;

  private ItemSvMaintUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMaintUnitName, @NonNull TextView tvQualificationLevelName) {
    this.rootView = rootView;
    this.tvMaintUnitName = tvMaintUnitName;
    this.tvQualificationLevelName = tvQualificationLevelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSvMaintUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSvMaintUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately through addView, so bind gets the root itself. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sv_maint_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSvMaintUnitBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    // Only two lookups. If both views are missing, tv_maint_unit_name is reported because it is
    // checked first.
    missingId: {
      id = R.id.tv_maint_unit_name;
      TextView tvMaintUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintUnitName == null) {
        break missingId;
      }

      id = R.id.tv_qualification_level_name;
      TextView tvQualificationLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvQualificationLevelName == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after both lookups succeed, so a wrong root type throws
      // ClassCastException at this point.
      return new ItemSvMaintUnitBinding((ConstraintLayout) rootView, tvMaintUnitName,
          tvQualificationLevelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
