// Generated from res/layout/activity_svlift_fault_submit.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Binds the views of a submit form layout to public final fields. These are the appbar as a nested
 * binding, a submit Button, several EditText inputs, three RecyclerViews and many TextViews. Both
 * inflate overloads end in bind, which looks up each id in a fixed order and reaches the private
 * constructor only when every one was found. The class only holds references: it sets no text,
 * listeners or adapters, so reading input and filling lists happen in calling code. A missing id
 * produces a NullPointerException naming the first absent id.
 */
public final class ActivitySvliftFaultSubmitBinding implements ViewBinding {
  /**
   * Private; exposed only by getRoot, which returns this same CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding over the appbar child, built in bind before the other ids are checked.
   */
  @NonNull
  public final AppbarLineLightBinding appbar;

  /**
   * The only Button in this binding; no click listener is set in this class.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * EditText inputs that this class never reads or validates; whatever their text holds is handled
   * by calling code.
   */
  @NonNull
  public final EditText etAccidentDescribe;

  @NonNull
  public final EditText etCheckNote;

  @NonNull
  public final EditText etDeathNum;

  @NonNull
  public final EditText etHandleResult;

  @NonNull
  public final EditText etInjuredNum;

  @NonNull
  public final EditText etTreatMeasure;

  /**
   * RecyclerViews with no adapter or layout manager set in this class.
   */
  @NonNull
  public final RecyclerView rvOtherMaterialsPhoto;

  @NonNull
  public final RecyclerView rvSitePhoto;

  @NonNull
  public final RecyclerView rvTechnicalReportPhoto;

  /**
   * TextViews whose text this class never sets or updates; they show the layout's text until
   * calling code changes it.
   */
  @NonNull
  public final TextView tvAccidentDescribeTitleCount;

  @NonNull
  public final TextView tvCheckNoteCount;

  @NonNull
  public final TextView tvCheckPersonSelect;

  @NonNull
  public final TextView tvExFactoryCode;

  @NonNull
  public final TextView tvHandleResultTitleCount;

  @NonNull
  public final TextView tvHandleType;

  @NonNull
  public final TextView tvHappenTime;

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
  public final TextView tvTreatMeasureCount;

  @NonNull
  public final TextView tvUseRegisterCode;

  @NonNull
  public final TextView tvUseUnitName;

  /**
   * Private constructor that only stores its arguments; bind is its sole caller and passes them in
   * field order.
   */
  private ActivitySvliftFaultSubmitBinding(@NonNull CoordinatorLayout rootView, @NonNull AppbarLineLightBinding appbar, @NonNull Button btnSubmit, @NonNull EditText etAccidentDescribe, @NonNull EditText etCheckNote, @NonNull EditText etDeathNum, @NonNull EditText etHandleResult, @NonNull EditText etInjuredNum, @NonNull EditText etTreatMeasure, @NonNull RecyclerView rvOtherMaterialsPhoto, @NonNull RecyclerView rvSitePhoto, @NonNull RecyclerView rvTechnicalReportPhoto, @NonNull TextView tvAccidentDescribeTitleCount, @NonNull TextView tvCheckNoteCount, @NonNull TextView tvCheckPersonSelect, @NonNull TextView tvExFactoryCode, @NonNull TextView tvHandleResultTitleCount, @NonNull TextView tvHandleType, @NonNull TextView tvHappenTime, @NonNull TextView tvInnerNo, @NonNull TextView tvLiftType, @NonNull TextView tvLocationName, @NonNull TextView tvMaintenanceUnitName, @NonNull TextView tvRegisterCode, @NonNull TextView tvStatus, @NonNull TextView tvTaskNo, @NonNull TextView tvTreatMeasureCount, @NonNull TextView tvUseRegisterCode, @NonNull TextView tvUseUnitName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSubmit = btnSubmit;
    this.etAccidentDescribe = etAccidentDescribe;
    this.etCheckNote = etCheckNote;
    this.etDeathNum = etDeathNum;
    this.etHandleResult = etHandleResult;
    this.etInjuredNum = etInjuredNum;
    this.etTreatMeasure = etTreatMeasure;
    this.rvOtherMaterialsPhoto = rvOtherMaterialsPhoto;
    this.rvSitePhoto = rvSitePhoto;
    this.rvTechnicalReportPhoto = rvTechnicalReportPhoto;
    this.tvAccidentDescribeTitleCount = tvAccidentDescribeTitleCount;
    this.tvCheckNoteCount = tvCheckNoteCount;
    this.tvCheckPersonSelect = tvCheckPersonSelect;
    this.tvExFactoryCode = tvExFactoryCode;
    this.tvHandleResultTitleCount = tvHandleResultTitleCount;
    this.tvHandleType = tvHandleType;
    this.tvHappenTime = tvHappenTime;
    this.tvInnerNo = tvInnerNo;
    this.tvLiftType = tvLiftType;
    this.tvLocationName = tvLocationName;
    this.tvMaintenanceUnitName = tvMaintenanceUnitName;
    this.tvRegisterCode = tvRegisterCode;
    this.tvStatus = tvStatus;
    this.tvTaskNo = tvTaskNo;
    this.tvTreatMeasureCount = tvTreatMeasureCount;
    this.tvUseRegisterCode = tvUseRegisterCode;
    this.tvUseUnitName = tvUseUnitName;
  }

  /**
   * Narrows the View return of ViewBinding.getRoot to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and attachToParent false, so the root
   * is detached.
   */
  @NonNull
  public static ActivitySvliftFaultSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySvliftFaultSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because inflate with attachToRoot true would return the
    // parent. bind would then search and cast the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_svlift_fault_submit, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind runs whether or not the root was added to a parent, since the lookups start
    // from the root itself.
    return bind(root);
  }

  /**
   * Looks up each id in the order below and leaves the labeled block at the first one not found,
   * so only that id is reported and later ones go unchecked. Example: if every view through
   * et_death_num exists but et_handle_result is absent, id holds R.id.et_handle_result at the
   * break and the message names it.
   */
  @NonNull
  public static ActivitySvliftFaultSubmitBinding bind(@NonNull View rootView) {
    // Declared outside the block so the throw can still read the id that failed.
    int id;
    // Each break missingId skips the return and continues at the resource-name lookup after the
    // block.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The raw appbar View is only used to build this nested binding; the binding, not the View,
      // is stored.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.btn_submit;
      // findChildViewById infers its return type from the local. A view of a different class under
      // this id therefore fails with ClassCastException at the assignment instead of reaching the
      // missing-id message.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_accident_describe;
      EditText etAccidentDescribe = ViewBindings.findChildViewById(rootView, id);
      if (etAccidentDescribe == null) {
        break missingId;
      }

      id = R.id.et_check_note;
      EditText etCheckNote = ViewBindings.findChildViewById(rootView, id);
      if (etCheckNote == null) {
        break missingId;
      }

      id = R.id.et_death_num;
      EditText etDeathNum = ViewBindings.findChildViewById(rootView, id);
      if (etDeathNum == null) {
        break missingId;
      }

      id = R.id.et_handle_result;
      EditText etHandleResult = ViewBindings.findChildViewById(rootView, id);
      if (etHandleResult == null) {
        break missingId;
      }

      id = R.id.et_injured_num;
      EditText etInjuredNum = ViewBindings.findChildViewById(rootView, id);
      if (etInjuredNum == null) {
        break missingId;
      }

      id = R.id.et_treat_measure;
      EditText etTreatMeasure = ViewBindings.findChildViewById(rootView, id);
      if (etTreatMeasure == null) {
        break missingId;
      }

      id = R.id.rv_other_materials_photo;
      // The three RecyclerViews are checked one by one like the rest; a layout with only some of
      // them still fails on the first absent one.
      RecyclerView rvOtherMaterialsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherMaterialsPhoto == null) {
        break missingId;
      }

      id = R.id.rv_site_photo;
      RecyclerView rvSitePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvSitePhoto == null) {
        break missingId;
      }

      id = R.id.rv_technical_report_photo;
      RecyclerView rvTechnicalReportPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvTechnicalReportPhoto == null) {
        break missingId;
      }

      id = R.id.tv_accident_describe_title_count;
      TextView tvAccidentDescribeTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccidentDescribeTitleCount == null) {
        break missingId;
      }

      id = R.id.tv_check_note_count;
      TextView tvCheckNoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNoteCount == null) {
        break missingId;
      }

      id = R.id.tv_check_person_select;
      TextView tvCheckPersonSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPersonSelect == null) {
        break missingId;
      }

      id = R.id.tv_ex_factory_code;
      TextView tvExFactoryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvExFactoryCode == null) {
        break missingId;
      }

      id = R.id.tv_handle_result_title_count;
      TextView tvHandleResultTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleResultTitleCount == null) {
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

      id = R.id.tv_treat_measure_count;
      TextView tvTreatMeasureCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatMeasureCount == null) {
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

      // Reached only when all lookups returned non-null; the cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new ActivitySvliftFaultSubmitBinding((CoordinatorLayout) rootView, binding_appbar, btnSubmit, etAccidentDescribe, etCheckNote, etDeathNum, etHandleResult, etInjuredNum, etTreatMeasure, rvOtherMaterialsPhoto, rvSitePhoto, rvTechnicalReportPhoto, tvAccidentDescribeTitleCount, tvCheckNoteCount, tvCheckPersonSelect, tvExFactoryCode, tvHandleResultTitleCount, tvHandleType, tvHappenTime, tvInnerNo, tvLiftType, tvLocationName, tvMaintenanceUnitName, tvRegisterCode, tvStatus, tvTaskNo, tvTreatMeasureCount, tvUseRegisterCode, tvUseUnitName);
    }
    // getResourceName maps the last id tried to its package:type/entry name so the message is
    // readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor the inflate overloads declare it; it means the layout lacks a
    // view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
