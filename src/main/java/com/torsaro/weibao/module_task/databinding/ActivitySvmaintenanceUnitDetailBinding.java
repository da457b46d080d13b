// Generated from res/layout/activity_svmaintenance_unit_detail.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the maintenance unit detail screen: the shared app bar plus nine TextViews, each paired
 * with a "Content" name. The caller fills them after binding. Every field is final and non-null
 * once construction succeeds.
 */
public final class ActivitySvmaintenanceUnitDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding of the included app bar layout, built in bind from the view with ID appbar.
   */
  @NonNull
  public final AppbarLineLightBinding appbar;

  /**
   * The nine TextView fields follow in alphabetical order of their IDs. The constructor and bind
   * check them in the same order.
   */
  @NonNull
  public final TextView tvCreditCodeContent;

  @NonNull
  public final TextView tvDetailAddressContent;

  @NonNull
  public final TextView tvMaintenanceTotalPersonNameContent;

  @NonNull
  public final TextView tvMaintenanceTotalPersonPhoneContent;

  @NonNull
  public final TextView tvOfficeAddressContent;

  @NonNull
  public final TextView tvQualificationDateContent;

  @NonNull
  public final TextView tvQualificationLevelContent;

  @NonNull
  public final TextView tvUnattendedPhoneContent;

  @NonNull
  public final TextView tvUnitNameContent;

  /**
   * Called only from bind, after every lookup has succeeded. It does no checks of its own.
   */
  private ActivitySvmaintenanceUnitDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppbarLineLightBinding appbar, @NonNull TextView tvCreditCodeContent, @NonNull TextView tvDetailAddressContent, @NonNull TextView tvMaintenanceTotalPersonNameContent, @NonNull TextView tvMaintenanceTotalPersonPhoneContent, @NonNull TextView tvOfficeAddressContent, @NonNull TextView tvQualificationDateContent, @NonNull TextView tvQualificationLevelContent, @NonNull TextView tvUnattendedPhoneContent, @NonNull TextView tvUnitNameContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.tvCreditCodeContent = tvCreditCodeContent;
    this.tvDetailAddressContent = tvDetailAddressContent;
    this.tvMaintenanceTotalPersonNameContent = tvMaintenanceTotalPersonNameContent;
    this.tvMaintenanceTotalPersonPhoneContent = tvMaintenanceTotalPersonPhoneContent;
    this.tvOfficeAddressContent = tvOfficeAddressContent;
    this.tvQualificationDateContent = tvQualificationDateContent;
    this.tvQualificationLevelContent = tvQualificationLevelContent;
    this.tvUnattendedPhoneContent = tvUnattendedPhoneContent;
    this.tvUnitNameContent = tvUnitNameContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind cast from the view it was given. This is the view an
    // activity would pass to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivitySvmaintenanceUnitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is detached and has no
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySvmaintenanceUnitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The optional parent is only used to build layout params, and
    // attaching is done below by hand so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_svmaintenance_unit_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySvmaintenanceUnitDetailBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path below can read it.
    int id;
    missingId: {
      // Lookups run in a fixed order: the app bar first, then the nine TextViews. The first one
      // not found ends the block with id still set to it.
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Wraps the included view in its own binding before the TextView lookups continue.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      // Each TextView lookup follows the same pattern: set id, search under rootView, and break
      // out on null.
      id = R.id.tv_credit_code_content;
      TextView tvCreditCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCodeContent == null) {
        break missingId;
      }

      id = R.id.tv_detail_address_content;
      TextView tvDetailAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAddressContent == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_total_person_name_content;
      TextView tvMaintenanceTotalPersonNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceTotalPersonNameContent == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_total_person_phone_content;
      TextView tvMaintenanceTotalPersonPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceTotalPersonPhoneContent == null) {
        break missingId;
      }

      id = R.id.tv_office_address_content;
      TextView tvOfficeAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficeAddressContent == null) {
        break missingId;
      }

      id = R.id.tv_qualification_date_content;
      TextView tvQualificationDateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQualificationDateContent == null) {
        break missingId;
      }

      id = R.id.tv_qualification_level_content;
      TextView tvQualificationLevelContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQualificationLevelContent == null) {
        break missingId;
      }

      id = R.id.tv_unattended_phone_content;
      TextView tvUnattendedPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUnattendedPhoneContent == null) {
        break missingId;
      }

      id = R.id.tv_unit_name_content;
      TextView tvUnitNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitNameContent == null) {
        break missingId;
      }

      // Ten lookups succeeded, so all references are non-null. The cast requires the layout root
      // to be a CoordinatorLayout and throws ClassCastException otherwise.
      return new ActivitySvmaintenanceUnitDetailBinding((CoordinatorLayout) rootView, binding_appbar, tvCreditCodeContent, tvDetailAddressContent, tvMaintenanceTotalPersonNameContent, tvMaintenanceTotalPersonPhoneContent, tvOfficeAddressContent, tvQualificationDateContent, tvQualificationLevelContent, tvUnattendedPhoneContent, tvUnitNameContent);
    }
    // Only reached by a break. Example: a missing tv_unit_name_content leaves id equal to
    // R.id.tv_unit_name_content, and the exception text ends with its full resource name, of the
    // form package:id/tv_unit_name_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
