// Generated from res/layout/activity_msstart.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Holds typed references to the root LinearLayout of R.layout.activity_msstart and to seventeen
 * views inside it. Instances come only from bind, reached directly or through either inflate
 * overload, so every field is assigned once and is non-null for the life of the object.
 */
public final class ActivityMsstartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers reach the root through the ViewBinding
   * interface with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the app bar, built by AppbarLineLightBinding.bind from the view found under
   * R.id.appbar. The app bar's own children are reached through this object, not through fields of
   * this class.
   */
  @NonNull
  public final AppbarLineLightBinding appbar;

  @NonNull
  public final Button btnStart;

  /**
   * The three supply rows are typed as LinearLayout because that is the class bind assigns them
   * to. Their shown values sit in the separate tv...Content fields, not in these rows.
   */
  @NonNull
  public final LinearLayout btnSupplyEndTime;

  @NonNull
  public final LinearLayout btnSupplyStartTime;

  @NonNull
  public final LinearLayout btnSupplyType;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final TextView tvLastMaintTime;

  @NonNull
  public final TextView tvLastMaintType;

  @NonNull
  public final TextView tvLastMaintUnit;

  @NonNull
  public final TextView tvLiftName;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvSupplyEndTimeContent;

  @NonNull
  public final TextView tvSupplyStartTimeContent;

  @NonNull
  public final TextView tvSupplyTypeContent;

  @NonNull
  public final TextView tvUseUnit;

  @NonNull
  public final TextView tvUseUnitContactPerson;

  @NonNull
  public final TextView tvUseUnitContactPhone;

  /**
   * Private, so the only way to get an instance is bind, which has already rejected every null
   * view. The constructor therefore stores its arguments without checking them.
   */
  private ActivityMsstartBinding(@NonNull LinearLayout rootView, @NonNull AppbarLineLightBinding appbar, @NonNull Button btnStart, @NonNull LinearLayout btnSupplyEndTime, @NonNull LinearLayout btnSupplyStartTime, @NonNull LinearLayout btnSupplyType, @NonNull TextView tvClaim, @NonNull TextView tvLastMaintTime, @NonNull TextView tvLastMaintType, @NonNull TextView tvLastMaintUnit, @NonNull TextView tvLiftName, @NonNull TextView tvRegisterCode, @NonNull TextView tvSupplyEndTimeContent, @NonNull TextView tvSupplyStartTimeContent, @NonNull TextView tvSupplyTypeContent, @NonNull TextView tvUseUnit, @NonNull TextView tvUseUnitContactPerson, @NonNull TextView tvUseUnitContactPhone) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnStart = btnStart;
    this.btnSupplyEndTime = btnSupplyEndTime;
    this.btnSupplyStartTime = btnSupplyStartTime;
    this.btnSupplyType = btnSupplyType;
    this.tvClaim = tvClaim;
    this.tvLastMaintTime = tvLastMaintTime;
    this.tvLastMaintType = tvLastMaintType;
    this.tvLastMaintUnit = tvLastMaintUnit;
    this.tvLiftName = tvLiftName;
    this.tvRegisterCode = tvRegisterCode;
    this.tvSupplyEndTimeContent = tvSupplyEndTimeContent;
    this.tvSupplyStartTimeContent = tvSupplyStartTimeContent;
    this.tvSupplyTypeContent = tvSupplyTypeContent;
    this.tvUseUnit = tvUseUnit;
    this.tvUseUnitContactPerson = tvUseUnitContactPerson;
    this.tvUseUnitContactPhone = tvUseUnitContactPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed from View to LinearLayout, so callers need no cast to use
    // layout-specific methods.
    return rootView;
  }

  @NonNull
  public static ActivityMsstartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false inflates the root without parent-derived layout parameters
    // and leaves it detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsstartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so root stays the
    // layout's own top view instead of the parent LayoutInflater would return when attaching. The
    // parent is still passed so layout params are created for it.
    View root = inflater.inflate(R.layout.activity_msstart, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout lacking any required id fails here at
    // creation rather than later when a field is first used.
    return bind(root);
  }

  @NonNull
  public static ActivityMsstartBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a lookup fails and control leaves the block,
    // it still holds the id that was not found.
    int id;
    // The labeled block acts as a single failure exit. Every null lookup breaks to the throw after
    // it, and the success path returns from inside and never reaches that throw.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar is bound as soon as its view is found, before the remaining lookups, so its
      // nested binding is built only when R.id.appbar is present.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      // Lookups run in a fixed order and stop at the first miss. If both btn_start and tv_claim
      // were absent, only btn_start would be reported.
      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_supply_end_time;
      LinearLayout btnSupplyEndTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSupplyEndTime == null) {
        break missingId;
      }

      id = R.id.btn_supply_start_time;
      LinearLayout btnSupplyStartTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSupplyStartTime == null) {
        break missingId;
      }

      id = R.id.btn_supply_type;
      LinearLayout btnSupplyType = ViewBindings.findChildViewById(rootView, id);
      if (btnSupplyType == null) {
        break missingId;
      }

      id = R.id.tv_claim;
      TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tv_last_maint_time;
      TextView tvLastMaintTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMaintTime == null) {
        break missingId;
      }

      id = R.id.tv_last_maint_type;
      TextView tvLastMaintType = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMaintType == null) {
        break missingId;
      }

      id = R.id.tv_last_maint_unit;
      TextView tvLastMaintUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMaintUnit == null) {
        break missingId;
      }

      id = R.id.tv_lift_name;
      TextView tvLiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftName == null) {
        break missingId;
      }

      id = R.id.tv_register_code;
      TextView tvRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCode == null) {
        break missingId;
      }

      id = R.id.tv_supply_end_time_content;
      TextView tvSupplyEndTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyEndTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_supply_start_time_content;
      TextView tvSupplyStartTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyStartTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_supply_type_content;
      TextView tvSupplyTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyTypeContent == null) {
        break missingId;
      }

      id = R.id.tv_use_unit;
      TextView tvUseUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnit == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_contact_person;
      TextView tvUseUnitContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitContactPerson == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_contact_phone;
      TextView tvUseUnitContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitContactPhone == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A view of another type that still
      // contains every id passes all lookups and then fails here with ClassCastException.
      return new ActivityMsstartBinding((LinearLayout) rootView, binding_appbar, btnStart, btnSupplyEndTime, btnSupplyStartTime, btnSupplyType, tvClaim, tvLastMaintTime, tvLastMaintType, tvLastMaintUnit, tvLiftName, tvRegisterCode, tvSupplyEndTimeContent, tvSupplyStartTimeContent, tvSupplyTypeContent, tvUseUnit, tvUseUnitContactPerson, tvUseUnitContactPhone);
    }
    // Example: if tv_claim is absent, id still equals R.id.tv_claim, getResourceName returns a
    // name ending in "id/tv_claim", and the message becomes "Missing required view with ID: "
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
