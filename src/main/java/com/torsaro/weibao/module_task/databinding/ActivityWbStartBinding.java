// Generated from res/layout/activity_wb_start.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds typed references to the sixteen ID'd views of activity_wb_start plus its LinearLayout
 * root. The constructor is private, so bind is the only way in, and a returned instance has every
 * field non-null.
 */
public final class ActivityWbStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppbarLineLightBinding appbar;

  @NonNull
  public final FrameLayout flStart;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final LinearLayout llLiftInfo;

  @NonNull
  public final LinearLayout llMaintenanceContainer;

  @NonNull
  public final TextView tvLastMaintenanceDate;

  @NonNull
  public final TextView tvLiftName;

  @NonNull
  public final TextView tvLocationInfo;

  @NonNull
  public final TextView tvMaintenanceRemind;

  @NonNull
  public final TextView tvNextCheckDate;

  @NonNull
  public final TextView tvNextMaintenanceDate;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvUseUnitContact;

  @NonNull
  public final TextView tvUseUnitName;

  @NonNull
  public final TextView tvUseUnitPhone;

  /**
   * Stores the references as given, without checks. bind passes them in the same order as these
   * parameters, so the field list, this signature and the call in bind must change together.
   */
  private ActivityWbStartBinding(@NonNull LinearLayout rootView, @NonNull AppbarLineLightBinding appbar, @NonNull FrameLayout flStart, @NonNull ImageView ivStart, @NonNull LinearLayout llLiftInfo, @NonNull LinearLayout llMaintenanceContainer, @NonNull TextView tvLastMaintenanceDate, @NonNull TextView tvLiftName, @NonNull TextView tvLocationInfo, @NonNull TextView tvMaintenanceRemind, @NonNull TextView tvNextCheckDate, @NonNull TextView tvNextMaintenanceDate, @NonNull TextView tvRegisterCode, @NonNull TextView tvStart, @NonNull TextView tvUseUnitContact, @NonNull TextView tvUseUnitName, @NonNull TextView tvUseUnitPhone) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.flStart = flStart;
    this.ivStart = ivStart;
    this.llLiftInfo = llLiftInfo;
    this.llMaintenanceContainer = llMaintenanceContainer;
    this.tvLastMaintenanceDate = tvLastMaintenanceDate;
    this.tvLiftName = tvLiftName;
    this.tvLocationInfo = tvLocationInfo;
    this.tvMaintenanceRemind = tvMaintenanceRemind;
    this.tvNextCheckDate = tvNextCheckDate;
    this.tvNextMaintenanceDate = tvNextMaintenanceDate;
    this.tvRegisterCode = tvRegisterCode;
    this.tvStart = tvStart;
    this.tvUseUnitContact = tvUseUnitContact;
    this.tvUseUnitName = tvUseUnitName;
    this.tvUseUnitPhone = tvUseUnitPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received, typed as LinearLayout rather than plain View.
    return rootView;
  }

  @NonNull
  public static ActivityWbStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent. The XML root's layout_ attributes have nothing to apply to
    // until the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWbStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent only supplies LayoutParams of its type,
    // and the manual addView below does the attaching. As a result bind always gets the inflated
    // root itself; with attach true it would get the parent.
    View root = inflater.inflate(R.layout.activity_wb_start, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this throw a NullPointerException before any
      // binding takes place.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWbStartBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. id is set before each search so
    // that, after a break, it still holds the ID that was not found. Views found before the miss
    // are dropped, and no instance is created.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views below rootView and returns null when none of them
      // carries the ID.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The appbar view is wrapped in the included layout's binding right away. A failure inside
      // that binding therefore surfaces before the fl_start through tv_use_unit_phone checks run.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.fl_start;
      FrameLayout flStart = ViewBindings.findChildViewById(rootView, id);
      if (flStart == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ll_lift_info;
      LinearLayout llLiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLiftInfo == null) {
        break missingId;
      }

      id = R.id.ll_maintenance_container;
      LinearLayout llMaintenanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMaintenanceContainer == null) {
        break missingId;
      }

      id = R.id.tv_last_maintenance_date;
      TextView tvLastMaintenanceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMaintenanceDate == null) {
        break missingId;
      }

      id = R.id.tv_lift_name;
      TextView tvLiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftName == null) {
        break missingId;
      }

      id = R.id.tv_location_info;
      TextView tvLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationInfo == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_remind;
      TextView tvMaintenanceRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceRemind == null) {
        break missingId;
      }

      id = R.id.tv_next_check_date;
      TextView tvNextCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextCheckDate == null) {
        break missingId;
      }

      id = R.id.tv_next_maintenance_date;
      TextView tvNextMaintenanceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextMaintenanceDate == null) {
        break missingId;
      }

      id = R.id.tv_register_code;
      TextView tvRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCode == null) {
        break missingId;
      }

      // Example: if only tv_start is absent, the twelve lookups above succeed and this one returns
      // null. The break leaves id equal to R.id.tv_start, and the message ends with that ID's
      // resource name.
      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_contact;
      TextView tvUseUnitContact = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitContact == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_name;
      TextView tvUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitName == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_phone;
      TextView tvUseUnitPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitPhone == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. A different root class throws
      // ClassCastException here even though every lookup passed.
      return new ActivityWbStartBinding((LinearLayout) rootView, binding_appbar, flStart, ivStart, llLiftInfo, llMaintenanceContainer, tvLastMaintenanceDate, tvLiftName, tvLocationInfo, tvMaintenanceRemind, tvNextCheckDate, tvNextMaintenanceDate, tvRegisterCode, tvStart, tvUseUnitContact, tvUseUnitName, tvUseUnitPhone);
    }
    // getResourceName gives the package:type/entry form of the failing ID, which the exception
    // message reports after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
