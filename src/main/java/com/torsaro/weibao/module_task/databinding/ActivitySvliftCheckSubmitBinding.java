/*
 * Binds the activity_svlift_check_submit layout, the largest of these screens. Besides the app bar
 * and a submit button, it holds two EditText inputs, two RecyclerViews and nineteen TextViews. The
 * inflate overloads inflate the layout, optionally add it to a parent, and call bind. bind
 * resolves twenty-four child views one by one, stopping at the first missing id with a
 * NullPointerException that names it. Only after every lookup succeeds does it cast the root and
 * call the private constructor. The nine lift detail text views share their ids and field names
 * with ActivitySvliftCheckStartBinding, so code that fills one screen's details can use the same
 * names on the other.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivitySvliftCheckSubmitBinding implements ViewBinding {
  /**
   * Private; getRoot is the only accessor, and bind has cast it to CoordinatorLayout before it
   * arrives here.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Wraps the app bar view found in bind, so its inner views are reached through this nested
   * binding rather than by id.
   */
  @NonNull
  public final AppbarLineLightBinding appbar;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Both EditText fields are plain references; the binding attaches no listeners or input limits
   * to them, so anything such as text counting must be set up by the caller.
   */
  @NonNull
  public final EditText etCheckNote;

  @NonNull
  public final EditText etTreatMeasure;

  /**
   * The two RecyclerView fields are looked up by distinct ids, recycler_check_record_photo and
   * recycler_photo; bind sets no adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView recyclerCheckRecordPhoto;

  @NonNull
  public final RecyclerView recyclerPhoto;

  @NonNull
  public final TextView tvCheckNote;

  /**
   * tvCheckNoteCount and tvTreatMeasureCount are ordinary TextViews; nothing here links them to
   * the EditText fields, so any text they show is set elsewhere.
   */
  @NonNull
  public final TextView tvCheckNoteCount;

  @NonNull
  public final TextView tvCheckPerson;

  @NonNull
  public final TextView tvCheckPersonSelect;

  /**
   * These lift detail fields, down to tvUseUnitName, are interleaved alphabetically with the
   * others; their ids match the same-named fields in ActivitySvliftCheckStartBinding.
   */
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
  public final TextView tvReportTitle;

  @NonNull
  public final TextView tvSceneCheckRecord;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTreatMeasure;

  @NonNull
  public final TextView tvTreatMeasureCount;

  @NonNull
  public final TextView tvUseUnitName;

  /**
   * Takes the root plus twenty-four children, in the same order bind looks them up. It is private,
   * so no caller can pass a null that bind has not already ruled out.
   */
  private ActivitySvliftCheckSubmitBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarLineLightBinding appbar, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clContent, @NonNull EditText etCheckNote,
      @NonNull EditText etTreatMeasure, @NonNull RecyclerView recyclerCheckRecordPhoto,
      @NonNull RecyclerView recyclerPhoto, @NonNull TextView tvCheckNote,
      @NonNull TextView tvCheckNoteCount, @NonNull TextView tvCheckPerson,
      @NonNull TextView tvCheckPersonSelect, @NonNull TextView tvExFactoryCode,
      @NonNull TextView tvIdCode, @NonNull TextView tvLiftName, @NonNull TextView tvLiftType,
      @NonNull TextView tvMaintenanceUnitName, @NonNull TextView tvPlotName,
      @NonNull TextView tvRegisterCode, @NonNull TextView tvReportTitle,
      @NonNull TextView tvSceneCheckRecord, @NonNull TextView tvStatus,
      @NonNull TextView tvTreatMeasure, @NonNull TextView tvTreatMeasureCount,
      @NonNull TextView tvUseUnitName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSubmit = btnSubmit;
    this.clContent = clContent;
    this.etCheckNote = etCheckNote;
    this.etTreatMeasure = etTreatMeasure;
    this.recyclerCheckRecordPhoto = recyclerCheckRecordPhoto;
    this.recyclerPhoto = recyclerPhoto;
    this.tvCheckNote = tvCheckNote;
    this.tvCheckNoteCount = tvCheckNoteCount;
    this.tvCheckPerson = tvCheckPerson;
    this.tvCheckPersonSelect = tvCheckPersonSelect;
    this.tvExFactoryCode = tvExFactoryCode;
    this.tvIdCode = tvIdCode;
    this.tvLiftName = tvLiftName;
    this.tvLiftType = tvLiftType;
    this.tvMaintenanceUnitName = tvMaintenanceUnitName;
    this.tvPlotName = tvPlotName;
    this.tvRegisterCode = tvRegisterCode;
    this.tvReportTitle = tvReportTitle;
    this.tvSceneCheckRecord = tvSceneCheckRecord;
    this.tvStatus = tvStatus;
    this.tvTreatMeasure = tvTreatMeasure;
    this.tvTreatMeasureCount = tvTreatMeasureCount;
    this.tvUseUnitName = tvUseUnitName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: nothing is attached, and the root's layout params are
   * not resolved against a container.
   */
  @NonNull
  public static ActivitySvliftCheckSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySvliftCheckSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so parent here only shapes layout params. The
    // explicit addView below does any attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_svlift_check_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws after root may already be in parent, leaving it
    // attached without a binding.
    return bind(root);
  }

  @NonNull
  public static ActivitySvliftCheckSubmitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception can name the missing view.
    int id;
    // Exiting this block by break is the only way to reach the throw, and the return inside runs
    // only once all twenty-four lookups have passed.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the app bar is found, ahead of the twenty-three
      // remaining lookups.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.et_check_note;
      EditText etCheckNote = ViewBindings.findChildViewById(rootView, id);
      if (etCheckNote == null) {
        break missingId;
      }

      id = R.id.et_treat_measure;
      EditText etTreatMeasure = ViewBindings.findChildViewById(rootView, id);
      if (etTreatMeasure == null) {
        break missingId;
      }

      // Lookups search below rootView, not the root itself, so each id must belong to a descendant
      // of the inflated root.
      id = R.id.recycler_check_record_photo;
      RecyclerView recyclerCheckRecordPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCheckRecordPhoto == null) {
        break missingId;
      }

      id = R.id.recycler_photo;
      RecyclerView recyclerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPhoto == null) {
        break missingId;
      }

      id = R.id.tv_check_note;
      TextView tvCheckNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNote == null) {
        break missingId;
      }

      id = R.id.tv_check_note_count;
      TextView tvCheckNoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNoteCount == null) {
        break missingId;
      }

      id = R.id.tv_check_person;
      TextView tvCheckPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPerson == null) {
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

      // tv_report_title and tv_scene_check_record sit between the shared detail ids in this order;
      // a missing one is reported before any later id such as tv_status is checked.
      id = R.id.tv_report_title;
      TextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_scene_check_record;
      TextView tvSceneCheckRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneCheckRecord == null) {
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

      id = R.id.tv_treat_measure_count;
      TextView tvTreatMeasureCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatMeasureCount == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_name;
      TextView tvUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, even after all
      // children were found.
      return new ActivitySvliftCheckSubmitBinding((CoordinatorLayout) rootView, binding_appbar,
          btnSubmit, clContent, etCheckNote, etTreatMeasure, recyclerCheckRecordPhoto, recyclerPhoto,
          tvCheckNote, tvCheckNoteCount, tvCheckPerson, tvCheckPersonSelect, tvExFactoryCode,
          tvIdCode, tvLiftName, tvLiftType, tvMaintenanceUnitName, tvPlotName, tvRegisterCode,
          tvReportTitle, tvSceneCheckRecord, tvStatus, tvTreatMeasure, tvTreatMeasureCount,
          tvUseUnitName);
    }
    // Example: with only et_treat_measure absent, four lookups pass and the fifth breaks with id
    // equal to R.id.et_treat_measure. getResourceName then yields a name of the form
    // package:id/et_treat_measure, and the message is that name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
