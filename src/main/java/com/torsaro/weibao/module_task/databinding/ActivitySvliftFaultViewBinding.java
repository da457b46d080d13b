// Generated from res/layout/activity_svlift_fault_view.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds direct references to the views of the activity_svlift_fault_view layout so callers read
 * them as fields instead of searching the tree. The constructor is private, so instances come only
 * from the static inflate and bind methods. Each instance stays tied to the one view tree it was
 * built from.
 */
public final class ActivitySvliftFaultViewBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is the view passed to bind, cast to CoordinatorLayout, and getRoot
   * returns it so the caller can hand it to setContentView or attach it elsewhere.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding object for the included app bar layout rather than a raw view, so the included
   * layout's inner views are reached through it. It is built in bind from the child whose ID is
   * appbar.
   */
  @NonNull
  public final AppbarLineLightBinding appbar;

  /**
   * This is one of three RecyclerViews. The binding only locates them, so the caller must set a
   * layout manager and an adapter before any item is shown.
   */
  @NonNull
  public final RecyclerView recyclerOtherMaterialPhoto;

  @NonNull
  public final RecyclerView recyclerSitePhoto;

  @NonNull
  public final RecyclerView recyclerTechPhoto;

  /**
   * Every TextView from here down is required, because bind throws if any one is absent. Removing
   * one from the layout therefore also means removing its field, its constructor parameter and its
   * lookup here, or bind fails at runtime.
   */
  @NonNull
  public final TextView tvAccidentDescribe;

  @NonNull
  public final TextView tvCheckNote;

  @NonNull
  public final TextView tvCheckPerson;

  @NonNull
  public final TextView tvDeathNum;

  @NonNull
  public final TextView tvExFactoryCode;

  @NonNull
  public final TextView tvHandleResult;

  @NonNull
  public final TextView tvHandleType;

  @NonNull
  public final TextView tvHappenTime;

  @NonNull
  public final TextView tvInjuredNum;

  @NonNull
  public final TextView tvInnerNo;

  @NonNull
  public final TextView tvLiftType;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvMaintenanceUnitName;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTaskNo;

  @NonNull
  public final TextView tvTreatMeasure;

  @NonNull
  public final TextView tvUseRegisterCode;

  @NonNull
  public final TextView tvUseUnitName;

  private ActivitySvliftFaultViewBinding(@NonNull CoordinatorLayout rootView, @NonNull AppbarLineLightBinding appbar, @NonNull RecyclerView recyclerOtherMaterialPhoto, @NonNull RecyclerView recyclerSitePhoto, @NonNull RecyclerView recyclerTechPhoto, @NonNull TextView tvAccidentDescribe, @NonNull TextView tvCheckNote, @NonNull TextView tvCheckPerson, @NonNull TextView tvDeathNum, @NonNull TextView tvExFactoryCode, @NonNull TextView tvHandleResult, @NonNull TextView tvHandleType, @NonNull TextView tvHappenTime, @NonNull TextView tvInjuredNum, @NonNull TextView tvInnerNo, @NonNull TextView tvLiftType, @NonNull TextView tvLocationName, @NonNull TextView tvMaintenanceUnitName, @NonNull TextView tvRegisterCode, @NonNull TextView tvStatus, @NonNull TextView tvTaskNo, @NonNull TextView tvTreatMeasure, @NonNull TextView tvUseRegisterCode, @NonNull TextView tvUseUnitName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.recyclerOtherMaterialPhoto = recyclerOtherMaterialPhoto;
    this.recyclerSitePhoto = recyclerSitePhoto;
    this.recyclerTechPhoto = recyclerTechPhoto;
    this.tvAccidentDescribe = tvAccidentDescribe;
    this.tvCheckNote = tvCheckNote;
    this.tvCheckPerson = tvCheckPerson;
    this.tvDeathNum = tvDeathNum;
    this.tvExFactoryCode = tvExFactoryCode;
    this.tvHandleResult = tvHandleResult;
    this.tvHandleType = tvHandleType;
    this.tvHappenTime = tvHappenTime;
    this.tvInjuredNum = tvInjuredNum;
    this.tvInnerNo = tvInnerNo;
    this.tvLiftType = tvLiftType;
    this.tvLocationName = tvLocationName;
    this.tvMaintenanceUnitName = tvMaintenanceUnitName;
    this.tvRegisterCode = tvRegisterCode;
    this.tvStatus = tvStatus;
    this.tvTaskNo = tvTaskNo;
    this.tvTreatMeasure = tvTreatMeasure;
    this.tvUseRegisterCode = tvUseRegisterCode;
    this.tvUseUnitName = tvUseUnitName;
  }

  /**
   * Returns the same CoordinatorLayout on every call: the view created by inflate or the one given
   * to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root is created detached and gets no layout params
   * from a container until it is added to one.
   */
  @NonNull
  public static ActivitySvliftFaultViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is then called on
   * it.
   */
  @NonNull
  public static ActivitySvliftFaultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing the parent still lets it build layout
    // params suited to that parent. Any attach is then done by hand, so bind receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_svlift_fault_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child of rootView by ID in a fixed order and wraps them in a new
   * binding. It stops at the first ID not found and throws a NullPointerException naming it.
   */
  @NonNull
  public static ActivitySvliftFaultViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that failed and the error
    // message can name it.
    int id;
    // Labeled block: a missing view breaks out to the throw below. The block ends in a return, so
    // the code after it is reached only through a break.
    missingId: {
      id = R.id.appbar;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. It
      // returns null when rootView is not a ViewGroup, in which case this first check already
      // fails.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The included binding is built only after the null check, from a view known to exist.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.recycler_other_material_photo;
      // The generic result is assigned to a RecyclerView, so a view with this ID but another type
      // throws ClassCastException here instead of taking the missing-view path.
      RecyclerView recyclerOtherMaterialPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOtherMaterialPhoto == null) {
        break missingId;
      }

      id = R.id.recycler_site_photo;
      RecyclerView recyclerSitePhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSitePhoto == null) {
        break missingId;
      }

      id = R.id.recycler_tech_photo;
      RecyclerView recyclerTechPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTechPhoto == null) {
        break missingId;
      }

      id = R.id.tv_accident_describe;
      TextView tvAccidentDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvAccidentDescribe == null) {
        break missingId;
      }

      id = R.id.tv_check_note;
      TextView tvCheckNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNote == null) {
        break missingId;
      }

      id = R.id.tv_check_person;
      TextView tvCheckPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPerson == null) {
        break missingId;
      }

      id = R.id.tv_death_num;
      TextView tvDeathNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeathNum == null) {
        break missingId;
      }

      id = R.id.tv_ex_factory_code;
      TextView tvExFactoryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvExFactoryCode == null) {
        break missingId;
      }

      id = R.id.tv_handle_result;
      TextView tvHandleResult = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleResult == null) {
        break missingId;
      }

      id = R.id.tv_handle_type;
      TextView tvHandleType = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleType == null) {
        break missingId;
      }

      id = R.id.tv_happen_time;
      TextView tvHappenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHappenTime == null) {
        break missingId;
      }

      id = R.id.tv_injured_num;
      TextView tvInjuredNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInjuredNum == null) {
        break missingId;
      }

      id = R.id.tv_inner_no;
      TextView tvInnerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInnerNo == null) {
        break missingId;
      }

      id = R.id.tv_lift_type;
      TextView tvLiftType = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftType == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_unit_name;
      TextView tvMaintenanceUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceUnitName == null) {
        break missingId;
      }

      id = R.id.tv_register_code;
      TextView tvRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCode == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_no;
      TextView tvTaskNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNo == null) {
        break missingId;
      }

      id = R.id.tv_treat_measure;
      TextView tvTreatMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatMeasure == null) {
        break missingId;
      }

      id = R.id.tv_use_register_code;
      TextView tvUseRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUseRegisterCode == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_name;
      TextView tvUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitName == null) {
        break missingId;
      }

      // Reached only when all 23 lookups above found a view. The cast of rootView is made here, so
      // a root of another class throws ClassCastException even though every child was present.
      return new ActivitySvliftFaultViewBinding((CoordinatorLayout) rootView, binding_appbar, recyclerOtherMaterialPhoto, recyclerSitePhoto, recyclerTechPhoto, tvAccidentDescribe, tvCheckNote, tvCheckPerson, tvDeathNum, tvExFactoryCode, tvHandleResult, tvHandleType, tvHappenTime, tvInjuredNum, tvInnerNo, tvLiftType, tvLocationName, tvMaintenanceUnitName, tvRegisterCode, tvStatus, tvTaskNo, tvTreatMeasure, tvUseRegisterCode, tvUseUnitName);
    }
    // getResourceName turns the numeric ID into a "package:type/entry" name. For example, if the
    // tv_check_note lookup returns null after the earlier ones succeeded, id holds
    // R.id.tv_check_note and the message ends in ":id/tv_check_note". Later lookups are never
    // tried, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
