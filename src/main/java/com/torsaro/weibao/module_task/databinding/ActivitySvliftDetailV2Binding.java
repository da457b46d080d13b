// Generated from res/layout/activity_svlift_detail_v2.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Exposes the views of a second detail layout as public final fields. These are the appbar through
 * a nested binding, a location ConstraintLayout, four LinearLayout containers and a group of
 * TextViews. Either inflate overload produces the root and hands it to bind. bind looks up each id
 * in order, wraps the appbar, and calls the private constructor only when nothing was missing. Any
 * missing id ends in a NullPointerException carrying that id's resource name, so a returned
 * binding never has a null field.
 */
public final class ActivitySvliftDetailV2Binding implements ViewBinding {
  /**
   * Private; reached only via getRoot, which hands back this exact CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding that AppbarLineLightBinding.bind built over the appbar child, not the child
   * itself.
   */
  @NonNull
  public final AppbarLineLightBinding appbar;

  @NonNull
  public final ConstraintLayout clLiftLocation;

  /**
   * The four LinearLayout fields are plain containers here. This class attaches no listeners or
   * content to them, so any behaviour comes from calling code.
   */
  @NonNull
  public final LinearLayout llLiftAccident;

  @NonNull
  public final LinearLayout llLiftCheck;

  @NonNull
  public final LinearLayout llLiftSelectiveExamination;

  @NonNull
  public final LinearLayout llMaintainList;

  /**
   * Text fields start with whatever the layout sets; this class never writes to them.
   */
  @NonNull
  public final TextView tvEquipmentCodeContent;

  @NonNull
  public final TextView tvExFactoryCodeContent;

  @NonNull
  public final TextView tvInnerNoContent;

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
   * Private and assignment-only; bind is the sole caller and passes arguments in field order.
   */
  private ActivitySvliftDetailV2Binding(@NonNull CoordinatorLayout rootView, @NonNull AppbarLineLightBinding appbar, @NonNull ConstraintLayout clLiftLocation, @NonNull LinearLayout llLiftAccident, @NonNull LinearLayout llLiftCheck, @NonNull LinearLayout llLiftSelectiveExamination, @NonNull LinearLayout llMaintainList, @NonNull TextView tvEquipmentCodeContent, @NonNull TextView tvExFactoryCodeContent, @NonNull TextView tvInnerNoContent, @NonNull TextView tvLiftTypeNameContent, @NonNull TextView tvLocationNameContent, @NonNull TextView tvMaintUnitContactContent, @NonNull TextView tvMaintUnitNameContent, @NonNull TextView tvMaintUnitPhoneContent, @NonNull TextView tvRegisterCodeContent, @NonNull TextView tvUseStatusNameContent, @NonNull TextView tvUseUnitContactContent, @NonNull TextView tvUseUnitNameContent, @NonNull TextView tvUseUnitPhoneContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clLiftLocation = clLiftLocation;
    this.llLiftAccident = llLiftAccident;
    this.llLiftCheck = llLiftCheck;
    this.llLiftSelectiveExamination = llLiftSelectiveExamination;
    this.llMaintainList = llMaintainList;
    this.tvEquipmentCodeContent = tvEquipmentCodeContent;
    this.tvExFactoryCodeContent = tvExFactoryCodeContent;
    this.tvInnerNoContent = tvInnerNoContent;
    this.tvLiftTypeNameContent = tvLiftTypeNameContent;
    this.tvLocationNameContent = tvLocationNameContent;
    this.tvMaintUnitContactContent = tvMaintUnitContactContent;
    this.tvMaintUnitNameContent = tvMaintUnitNameContent;
    this.tvMaintUnitPhoneContent = tvMaintUnitPhoneContent;
    this.tvRegisterCodeContent = tvRegisterCodeContent;
    this.tvUseStatusNameContent = tvUseStatusNameContent;
    this.tvUseUnitContactContent = tvUseUnitContactContent;
    this.tvUseUnitNameContent = tvUseUnitNameContent;
    this.tvUseUnitPhoneContent = tvUseUnitPhoneContent;
  }

  /**
   * Returns the CoordinatorLayout type rather than View, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivitySvliftDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySvliftDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is wanted, because inflate with attachToRoot true
    // would return the parent and bind would look in the wrong view.
    View root = inflater.inflate(R.layout.activity_svlift_detail_v2, parent, false);
    // Requires parent to be non-null whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order written and quits at the first one absent. Example: appbar and
   * cl_lift_location are found but ll_lift_accident is absent. id then holds R.id.ll_lift_accident
   * at the break, the exception names it, and the later ids are not examined.
   */
  @NonNull
  public static ActivitySvliftDetailV2Binding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block jumps past the return straight to the throw below.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Built right after the appbar lookup, so its own binding step runs before any other id here
      // is checked.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.cl_lift_location;
      ConstraintLayout clLiftLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLiftLocation == null) {
        break missingId;
      }

      id = R.id.ll_lift_accident;
      // Each typed lookup relies on findChildViewById inferring its return type from the local. A
      // view of another class under this id therefore fails with ClassCastException instead of the
      // missing-id message.
      LinearLayout llLiftAccident = ViewBindings.findChildViewById(rootView, id);
      if (llLiftAccident == null) {
        break missingId;
      }

      id = R.id.ll_lift_check;
      LinearLayout llLiftCheck = ViewBindings.findChildViewById(rootView, id);
      if (llLiftCheck == null) {
        break missingId;
      }

      id = R.id.ll_lift_selective_examination;
      LinearLayout llLiftSelectiveExamination = ViewBindings.findChildViewById(rootView, id);
      if (llLiftSelectiveExamination == null) {
        break missingId;
      }

      id = R.id.ll_maintain_list;
      LinearLayout llMaintainList = ViewBindings.findChildViewById(rootView, id);
      if (llMaintainList == null) {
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

      // Runs only after every lookup passed; the cast throws ClassCastException if the layout root
      // is not a CoordinatorLayout.
      return new ActivitySvliftDetailV2Binding((CoordinatorLayout) rootView, binding_appbar, clLiftLocation, llLiftAccident, llLiftCheck, llLiftSelectiveExamination, llMaintainList, tvEquipmentCodeContent, tvExFactoryCodeContent, tvInnerNoContent, tvLiftTypeNameContent, tvLocationNameContent, tvMaintUnitContactContent, tvMaintUnitNameContent, tvMaintUnitPhoneContent, tvRegisterCodeContent, tvUseStatusNameContent, tvUseUnitContactContent, tvUseUnitNameContent, tvUseUnitPhoneContent);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and both inflate overloads need no
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
