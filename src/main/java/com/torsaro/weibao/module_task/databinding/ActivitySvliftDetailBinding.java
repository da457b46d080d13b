// Generated from res/layout/activity_svlift_detail.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the views of one detail layout to public final fields so calling code can reach them
 * without its own findViewById calls. The root is a CoordinatorLayout. Below it, bind expects the
 * appbar (which it wraps in a nested binding), several ConstraintLayout sections, two plain View
 * fields and a run of TextViews. Each inflate overload ends in bind, and bind is the only caller
 * of the private constructor, so every instance has all of its fields set. A layout lacking any
 * expected id instead yields a NullPointerException naming the first missing id in bind's lookup
 * order.
 */
public final class ActivitySvliftDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot and otherwise unused inside the class; it is the view handed to bind, cast
   * to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the result of AppbarLineLightBinding.bind applied to the appbar child, so the appbar is
   * reached through this object rather than as a raw View.
   */
  @NonNull
  public final AppbarLineLightBinding appbar;

  /**
   * Section containers typed as ConstraintLayout; changing visibility on one applies to all of its
   * children at once.
   */
  @NonNull
  public final ConstraintLayout clLiftLocation;

  @NonNull
  public final ConstraintLayout clMaintenanceInfoLast;

  @NonNull
  public final ConstraintLayout clMaintenanceNameNext;

  /**
   * Held as a plain View, unlike the ConstraintLayout fields around it, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View clMaintenanceNameNextSplit;

  @NonNull
  public final ConstraintLayout clMaintenancePhoneNext;

  /**
   * Also a plain View, looked up right after clMaintenancePhoneNext just as
   * clMaintenanceNameNextSplit follows clMaintenanceNameNext.
   */
  @NonNull
  public final View clMaintenancePhoneNextSplit;

  /**
   * Every field from here on is a TextView. Nothing in this class sets their text, so they show
   * whatever the layout gives them until calling code writes to them.
   */
  @NonNull
  public final TextView tvEquipmentCodeContent;

  @NonNull
  public final TextView tvExFactoryCodeContent;

  @NonNull
  public final TextView tvInnerNoContent;

  @NonNull
  public final TextView tvInspectionInfoLastContent;

  @NonNull
  public final TextView tvInspectionInfoNextContent;

  @NonNull
  public final TextView tvLiftTypeNameContent;

  @NonNull
  public final TextView tvLocationNameContent;

  @NonNull
  public final TextView tvMaintUnitContactContent;

  @NonNull
  public final TextView tvMaintUnitNameContent;

  @NonNull
  public final TextView tvMaintUnitPhoneContent;

  @NonNull
  public final TextView tvMaintenanceInfoLastContent;

  @NonNull
  public final TextView tvMaintenanceInfoNextContent;

  @NonNull
  public final TextView tvMaintenanceNameNextContent;

  @NonNull
  public final TextView tvMaintenancePhoneNextContent;

  @NonNull
  public final TextView tvRegisterCodeContent;

  @NonNull
  public final TextView tvUseStatusNameContent;

  @NonNull
  public final TextView tvUseUnitContactContent;

  @NonNull
  public final TextView tvUseUnitNameContent;

  @NonNull
  public final TextView tvUseUnitPhoneContent;

  /**
   * Only stores its arguments; bind supplies them in the same order as the fields, each already
   * checked for null.
   */
  private ActivitySvliftDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppbarLineLightBinding appbar, @NonNull ConstraintLayout clLiftLocation, @NonNull ConstraintLayout clMaintenanceInfoLast, @NonNull ConstraintLayout clMaintenanceNameNext, @NonNull View clMaintenanceNameNextSplit, @NonNull ConstraintLayout clMaintenancePhoneNext, @NonNull View clMaintenancePhoneNextSplit, @NonNull TextView tvEquipmentCodeContent, @NonNull TextView tvExFactoryCodeContent, @NonNull TextView tvInnerNoContent, @NonNull TextView tvInspectionInfoLastContent, @NonNull TextView tvInspectionInfoNextContent, @NonNull TextView tvLiftTypeNameContent, @NonNull TextView tvLocationNameContent, @NonNull TextView tvMaintUnitContactContent, @NonNull TextView tvMaintUnitNameContent, @NonNull TextView tvMaintUnitPhoneContent, @NonNull TextView tvMaintenanceInfoLastContent, @NonNull TextView tvMaintenanceInfoNextContent, @NonNull TextView tvMaintenanceNameNextContent, @NonNull TextView tvMaintenancePhoneNextContent, @NonNull TextView tvRegisterCodeContent, @NonNull TextView tvUseStatusNameContent, @NonNull TextView tvUseUnitContactContent, @NonNull TextView tvUseUnitNameContent, @NonNull TextView tvUseUnitPhoneContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clLiftLocation = clLiftLocation;
    this.clMaintenanceInfoLast = clMaintenanceInfoLast;
    this.clMaintenanceNameNext = clMaintenanceNameNext;
    this.clMaintenanceNameNextSplit = clMaintenanceNameNextSplit;
    this.clMaintenancePhoneNext = clMaintenancePhoneNext;
    this.clMaintenancePhoneNextSplit = clMaintenancePhoneNextSplit;
    this.tvEquipmentCodeContent = tvEquipmentCodeContent;
    this.tvExFactoryCodeContent = tvExFactoryCodeContent;
    this.tvInnerNoContent = tvInnerNoContent;
    this.tvInspectionInfoLastContent = tvInspectionInfoLastContent;
    this.tvInspectionInfoNextContent = tvInspectionInfoNextContent;
    this.tvLiftTypeNameContent = tvLiftTypeNameContent;
    this.tvLocationNameContent = tvLocationNameContent;
    this.tvMaintUnitContactContent = tvMaintUnitContactContent;
    this.tvMaintUnitNameContent = tvMaintUnitNameContent;
    this.tvMaintUnitPhoneContent = tvMaintUnitPhoneContent;
    this.tvMaintenanceInfoLastContent = tvMaintenanceInfoLastContent;
    this.tvMaintenanceInfoNextContent = tvMaintenanceInfoNextContent;
    this.tvMaintenanceNameNextContent = tvMaintenanceNameNextContent;
    this.tvMaintenancePhoneNextContent = tvMaintenancePhoneNextContent;
    this.tvRegisterCodeContent = tvRegisterCodeContent;
    this.tvUseStatusNameContent = tvUseStatusNameContent;
    this.tvUseUnitContactContent = tvUseUnitContactContent;
    this.tvUseUnitNameContent = tvUseUnitNameContent;
    this.tvUseUnitPhoneContent = tvUseUnitPhoneContent;
  }

  /**
   * Returns the concrete CoordinatorLayout, which narrows the View return type of
   * ViewBinding.getRoot so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is inflated detached and is not given parent-specific layout
   * parameters.
   */
  @NonNull
  public static ActivitySvliftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySvliftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return the parent instead of the
    // layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_svlift_detail, parent, false);
    // Attaching happens only after inflation and needs a non-null parent; a null parent with
    // attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order, binding the appbar first and then each section and text view,
   * and leaves the labeled block at the first id not found. Example: if every view through
   * tv_inner_no_content exists but tv_inspection_info_last_content does not, id holds that id at
   * the break and the exception names it. The ids after it are never checked.
   */
  @NonNull
  public static ActivitySvliftDetailBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the throw after it can still read the id that was being
    // looked up.
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns a type inferred from the variable it is assigned to. A view of
      // another class under an expected id therefore fails with ClassCastException at that
      // assignment rather than with the missing-id message.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the appbar is found, before the other ids are
      // checked.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.cl_lift_location;
      ConstraintLayout clLiftLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLiftLocation == null) {
        break missingId;
      }

      id = R.id.cl_maintenance_info_last;
      ConstraintLayout clMaintenanceInfoLast = ViewBindings.findChildViewById(rootView, id);
      if (clMaintenanceInfoLast == null) {
        break missingId;
      }

      id = R.id.cl_maintenance_name_next;
      ConstraintLayout clMaintenanceNameNext = ViewBindings.findChildViewById(rootView, id);
      if (clMaintenanceNameNext == null) {
        break missingId;
      }

      id = R.id.cl_maintenance_name_next_split;
      // Looked up as a plain View, matching its field type, so any view class under this id is
      // accepted.
      View clMaintenanceNameNextSplit = ViewBindings.findChildViewById(rootView, id);
      if (clMaintenanceNameNextSplit == null) {
        break missingId;
      }

      id = R.id.cl_maintenance_phone_next;
      ConstraintLayout clMaintenancePhoneNext = ViewBindings.findChildViewById(rootView, id);
      if (clMaintenancePhoneNext == null) {
        break missingId;
      }

      id = R.id.cl_maintenance_phone_next_split;
      View clMaintenancePhoneNextSplit = ViewBindings.findChildViewById(rootView, id);
      if (clMaintenancePhoneNextSplit == null) {
        break missingId;
      }

      id = R.id.tv_equipment_code_content;
      TextView tvEquipmentCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentCodeContent == null) {
        break missingId;
      }

      id = R.id.tv_ex_factory_code_content;
      TextView tvExFactoryCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExFactoryCodeContent == null) {
        break missingId;
      }

      id = R.id.tv_inner_no_content;
      TextView tvInnerNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInnerNoContent == null) {
        break missingId;
      }

      // The last and next text views are separate ids and are each checked, so a layout carrying
      // only one view of such a pair still fails.
      id = R.id.tv_inspection_info_last_content;
      TextView tvInspectionInfoLastContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionInfoLastContent == null) {
        break missingId;
      }

      id = R.id.tv_inspection_info_next_content;
      TextView tvInspectionInfoNextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionInfoNextContent == null) {
        break missingId;
      }

      id = R.id.tv_lift_type_name_content;
      TextView tvLiftTypeNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftTypeNameContent == null) {
        break missingId;
      }

      id = R.id.tv_location_name_content;
      TextView tvLocationNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationNameContent == null) {
        break missingId;
      }

      id = R.id.tv_maint_unit_contact_content;
      TextView tvMaintUnitContactContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintUnitContactContent == null) {
        break missingId;
      }

      id = R.id.tv_maint_unit_name_content;
      TextView tvMaintUnitNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintUnitNameContent == null) {
        break missingId;
      }

      id = R.id.tv_maint_unit_phone_content;
      TextView tvMaintUnitPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintUnitPhoneContent == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_info_last_content;
      TextView tvMaintenanceInfoLastContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceInfoLastContent == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_info_next_content;
      TextView tvMaintenanceInfoNextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceInfoNextContent == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_name_next_content;
      TextView tvMaintenanceNameNextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceNameNextContent == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_phone_next_content;
      TextView tvMaintenancePhoneNextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenancePhoneNextContent == null) {
        break missingId;
      }

      id = R.id.tv_register_code_content;
      TextView tvRegisterCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCodeContent == null) {
        break missingId;
      }

      id = R.id.tv_use_status_name_content;
      TextView tvUseStatusNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUseStatusNameContent == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_contact_content;
      TextView tvUseUnitContactContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitContactContent == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_name_content;
      TextView tvUseUnitNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitNameContent == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_phone_content;
      TextView tvUseUnitPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitPhoneContent == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the layout root to be a
      // CoordinatorLayout and throws ClassCastException otherwise.
      return new ActivitySvliftDetailBinding((CoordinatorLayout) rootView, binding_appbar, clLiftLocation, clMaintenanceInfoLast, clMaintenanceNameNext, clMaintenanceNameNextSplit, clMaintenancePhoneNext, clMaintenancePhoneNextSplit, tvEquipmentCodeContent, tvExFactoryCodeContent, tvInnerNoContent, tvInspectionInfoLastContent, tvInspectionInfoNextContent, tvLiftTypeNameContent, tvLocationNameContent, tvMaintUnitContactContent, tvMaintUnitNameContent, tvMaintUnitPhoneContent, tvMaintenanceInfoLastContent, tvMaintenanceInfoNextContent, tvMaintenanceNameNextContent, tvMaintenancePhoneNextContent, tvRegisterCodeContent, tvUseStatusNameContent, tvUseUnitContactContent, tvUseUnitNameContent, tvUseUnitPhoneContent);
    }
    // Resolves the numeric id from the failed lookup to its package:type/entry resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate need no throws clause; it signals that the layout
    // lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
