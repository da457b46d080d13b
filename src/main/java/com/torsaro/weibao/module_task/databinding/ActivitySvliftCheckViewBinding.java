/*
 * Gives typed access to the views of the activity_svlift_check_view layout: an app bar binding, a
 * ConstraintLayout, two RecyclerViews and fourteen TextViews. Both inflate methods build the view
 * tree from the layout resource and pass its root to bind. bind finds each child by id, wraps the
 * app bar in AppbarLineLightBinding and hands everything to the private constructor. Because bind
 * throws on the first child it cannot find, a returned binding has every field set, and since the
 * fields are final they never change afterwards. The root of the tree must be a CoordinatorLayout.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;

public final class ActivitySvliftCheckViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field refers to a view that bind found beneath this root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding over the included app bar rather than a plain View, so the app bar's own
   * children are reached through it.
   */
  @NonNull
  public final AppbarLineLightBinding appbar;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView recyclerPhoto;

  @NonNull
  public final RecyclerView recyclerRemarkPhoto;

  @NonNull
  public final TextView tvCheckNote;

  @NonNull
  public final TextView tvCheckPerson;

  @NonNull
  public final TextView tvExFactoryCode;

  @NonNull
  public final TextView tvIdCode;

  @NonNull
  public final TextView tvLiftName;

  @NonNull
  public final TextView tvLiftType;

  @NonNull
  public final TextView tvMaintenanceUnitName;

  @NonNull
  public final TextView tvPlotName;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvReportTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTreatMeasure;

  @NonNull
  public final TextView tvUseUnitName;

  /**
   * Called only from bind after every lookup has succeeded, so each argument is a live view from
   * the same tree.
   */
  private ActivitySvliftCheckViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarLineLightBinding appbar, @NonNull ConstraintLayout clContent,
      @NonNull RecyclerView recyclerPhoto, @NonNull RecyclerView recyclerRemarkPhoto,
      @NonNull TextView tvCheckNote, @NonNull TextView tvCheckPerson,
      @NonNull TextView tvExFactoryCode, @NonNull TextView tvIdCode, @NonNull TextView tvLiftName,
      @NonNull TextView tvLiftType, @NonNull TextView tvMaintenanceUnitName,
      @NonNull TextView tvPlotName, @NonNull TextView tvRegisterCode,
      @NonNull TextView tvRemarkTitle, @NonNull TextView tvReportTitle, @NonNull TextView tvStatus,
      @NonNull TextView tvTreatMeasure, @NonNull TextView tvUseUnitName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clContent = clContent;
    this.recyclerPhoto = recyclerPhoto;
    this.recyclerRemarkPhoto = recyclerRemarkPhoto;
    this.tvCheckNote = tvCheckNote;
    this.tvCheckPerson = tvCheckPerson;
    this.tvExFactoryCode = tvExFactoryCode;
    this.tvIdCode = tvIdCode;
    this.tvLiftName = tvLiftName;
    this.tvLiftType = tvLiftType;
    this.tvMaintenanceUnitName = tvMaintenanceUnitName;
    this.tvPlotName = tvPlotName;
    this.tvRegisterCode = tvRegisterCode;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvReportTitle = tvReportTitle;
    this.tvStatus = tvStatus;
    this.tvTreatMeasure = tvTreatMeasure;
    this.tvUseUnitName = tvUseUnitName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySvliftCheckViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySvliftCheckViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent only supplies layout params, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_svlift_check_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, as it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order and stops at the first one that is absent, so
   * that order decides which id the error reports when several are missing.
   */
  @NonNull
  public static ActivitySvliftCheckViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at any break it holds exactly the id that failed.
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar is bound as its own binding as soon as it is found, before the remaining
      // lookups run.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.cl_content;
      // findChildViewById returns the view cast to the declared type, so a view with this id of
      // another class fails here with ClassCastException rather than the missing-view error.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.recycler_photo;
      RecyclerView recyclerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPhoto == null) {
        break missingId;
      }

      id = R.id.recycler_remark_photo;
      RecyclerView recyclerRemarkPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRemarkPhoto == null) {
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

      id = R.id.tv_ex_factory_code;
      TextView tvExFactoryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvExFactoryCode == null) {
        break missingId;
      }

      id = R.id.tv_id_code;
      TextView tvIdCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCode == null) {
        break missingId;
      }

      id = R.id.tv_lift_name;
      TextView tvLiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftName == null) {
        break missingId;
      }

      id = R.id.tv_lift_type;
      TextView tvLiftType = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftType == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_unit_name;
      TextView tvMaintenanceUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceUnitName == null) {
        break missingId;
      }

      id = R.id.tv_plot_name;
      TextView tvPlotName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlotName == null) {
        break missingId;
      }

      id = R.id.tv_register_code;
      TextView tvRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCode == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      TextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_treat_measure;
      TextView tvTreatMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatMeasure == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_name;
      TextView tvUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitName == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose root is not a CoordinatorLayout fails
      // here with ClassCastException even after all children were found.
      return new ActivitySvliftCheckViewBinding((CoordinatorLayout) rootView, binding_appbar,
          clContent, recyclerPhoto, recyclerRemarkPhoto, tvCheckNote, tvCheckPerson,
          tvExFactoryCode, tvIdCode, tvLiftName, tvLiftType, tvMaintenanceUnitName, tvPlotName,
          tvRegisterCode, tvRemarkTitle, tvReportTitle, tvStatus, tvTreatMeasure, tvUseUnitName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child makes bind throw at once, so no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
