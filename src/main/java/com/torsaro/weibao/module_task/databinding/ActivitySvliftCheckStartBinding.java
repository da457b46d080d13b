/*
 * Binds the activity_svlift_check_start layout: a CoordinatorLayout root holding an app bar, two
 * buttons, a scroll area and nine text views. The inflate overloads produce the root view, and
 * bind then resolves each child by id in a fixed order. It wraps the app bar in
 * AppbarLineLightBinding and builds the instance only after all fourteen lookups succeed. The
 * first missing id stops the search and raises a NullPointerException naming that resource. Every
 * public field is final and non-null for the life of the object.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;

public final class ActivitySvliftCheckStartBinding implements ViewBinding {
  /**
   * Private and final; callers reach it through getRoot, and bind supplies it already cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppbarLineLightBinding appbar;

  /**
   * Typed as MaterialButton, while btnTransfer is a plain Button; bind's lookup result is assigned
   * to the declared type, so the view in the layout must match it.
   */
  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final Button btnTransfer;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Held as a ScrollView, separate from clContent, and both are required by bind.
   */
  @NonNull
  public final ScrollView scrollRoot;

  /**
   * The nine TextView fields from here to tvUseUnitName use the same ids as the matching fields of
   * ActivitySvliftCheckSubmitBinding.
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
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUseUnitName;

  /**
   * Only reachable from bind, which passes views it has already found, so none of these arguments
   * is null in practice.
   */
  private ActivitySvliftCheckStartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarLineLightBinding appbar, @NonNull MaterialButton btnStart,
      @NonNull Button btnTransfer, @NonNull ConstraintLayout clContent,
      @NonNull ScrollView scrollRoot, @NonNull TextView tvExFactoryCode, @NonNull TextView tvIdCode,
      @NonNull TextView tvLiftName, @NonNull TextView tvLiftType,
      @NonNull TextView tvMaintenanceUnitName, @NonNull TextView tvPlotName,
      @NonNull TextView tvRegisterCode, @NonNull TextView tvStatus,
      @NonNull TextView tvUseUnitName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnStart = btnStart;
    this.btnTransfer = btnTransfer;
    this.clContent = clContent;
    this.scrollRoot = scrollRoot;
    this.tvExFactoryCode = tvExFactoryCode;
    this.tvIdCode = tvIdCode;
    this.tvLiftName = tvLiftName;
    this.tvLiftType = tvLiftType;
    this.tvMaintenanceUnitName = tvMaintenanceUnitName;
    this.tvPlotName = tvPlotName;
    this.tvRegisterCode = tvRegisterCode;
    this.tvStatus = tvStatus;
    this.tvUseUnitName = tvUseUnitName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the result has no parent, and its root layout
   * params are not resolved against a container.
   */
  @NonNull
  public static ActivitySvliftCheckStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySvliftCheckStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false; attaching, when asked for, is done
    // by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_svlift_check_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view exception from bind comes after the root may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySvliftCheckStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception can name the missing view.
    int id;
    // The return is inside this labelled block, so it is reached only when no break fired. Any
    // break skips it and goes to the lookup of the last id assigned.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // AppbarLineLightBinding.bind runs on the found app bar view before btn_start is looked up,
      // so its work happens even if a later lookup fails.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.btn_start;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      Button btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // A ScrollView found here must be a descendant of rootView, since the lookup searches below
      // the root and not the root itself.
      id = R.id.scroll_root;
      ScrollView scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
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

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_name;
      TextView tvUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitName == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout throws ClassCastException if the layout's root is some other
      // type.
      return new ActivitySvliftCheckStartBinding((CoordinatorLayout) rootView, binding_appbar,
          btnStart, btnTransfer, clContent, scrollRoot, tvExFactoryCode, tvIdCode, tvLiftName,
          tvLiftType, tvMaintenanceUnitName, tvPlotName, tvRegisterCode, tvStatus, tvUseUnitName);
    }
    // Example: if tv_plot_name and tv_status are both absent, the ten earlier lookups pass, id
    // holds R.id.tv_plot_name at the break, and only that name appears in the message, of the form
    // package:id/tv_plot_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
