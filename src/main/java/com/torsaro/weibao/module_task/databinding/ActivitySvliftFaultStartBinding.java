/*
 * Wraps the activity_svlift_fault_start layout, a detail screen rooted in a CoordinatorLayout, in
 * an object holding final references to its sixteen named views and the app bar's nested binding.
 * The views are two buttons, a ScrollView, a ConstraintLayout and twelve TextViews. An instance
 * comes only from bind, either directly or through inflate, which inflates the layout and then
 * calls bind on its root. bind checks each id in a fixed order and throws on the first one
 * missing, so callers either receive a binding with every field set or get an exception and no
 * instance at all.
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

public final class ActivitySvliftFaultStartBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object bind received.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The app bar's own binding, created inside bind from the view at the appbar id.
   */
  @NonNull
  public final AppbarLineLightBinding appbar;

  /**
   * Held as a MaterialButton, so bind needs that class or a subclass at btn_start, while
   * btnTransfer below only needs a plain Button.
   */
  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final Button btnTransfer;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A ScrollView reference, so scroll position can be read or set directly through this field.
   */
  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final TextView tvExFactoryCode;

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
  public final TextView tvUseRegisterCode;

  @NonNull
  public final TextView tvUseUnitName;

  /**
   * Called only from bind after all seventeen lookups have returned non-null, which is what keeps
   * every field non-null.
   */
  private ActivitySvliftFaultStartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarLineLightBinding appbar, @NonNull MaterialButton btnStart,
      @NonNull Button btnTransfer, @NonNull ConstraintLayout clContent,
      @NonNull ScrollView scrollRoot, @NonNull TextView tvExFactoryCode,
      @NonNull TextView tvHandleType, @NonNull TextView tvHappenTime, @NonNull TextView tvInnerNo,
      @NonNull TextView tvLiftType, @NonNull TextView tvLocationName,
      @NonNull TextView tvMaintenanceUnitName, @NonNull TextView tvRegisterCode,
      @NonNull TextView tvStatus, @NonNull TextView tvTaskNo, @NonNull TextView tvUseRegisterCode,
      @NonNull TextView tvUseUnitName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnStart = btnStart;
    this.btnTransfer = btnTransfer;
    this.clContent = clContent;
    this.scrollRoot = scrollRoot;
    this.tvExFactoryCode = tvExFactoryCode;
    this.tvHandleType = tvHandleType;
    this.tvHappenTime = tvHappenTime;
    this.tvInnerNo = tvInnerNo;
    this.tvLiftType = tvLiftType;
    this.tvLocationName = tvLocationName;
    this.tvMaintenanceUnitName = tvMaintenanceUnitName;
    this.tvRegisterCode = tvRegisterCode;
    this.tvStatus = tvStatus;
    this.tvTaskNo = tvTaskNo;
    this.tvUseRegisterCode = tvUseRegisterCode;
    this.tvUseUnitName = tvUseUnitName;
  }

  /**
   * Returns the stored root with its type narrowed to CoordinatorLayout, the same instance on
   * every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySvliftFaultStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout parameters from the layout are not
    // resolved and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySvliftFaultStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root; attachment, if
    // requested, is done below by addView.
    View root = inflater.inflate(R.layout.activity_svlift_fault_start, parent, false);
    // This branch needs a non-null parent; a null parent with attachToParent true throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySvliftFaultStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every null check breaks out of this block to the throw below. id is assigned before each
    // lookup, so after a break it names the view that failed, and views earlier in the order have
    // already been found.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches only the descendants of rootView and returns null when rootView
      // is not a ViewGroup.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar view is wrapped in its own binding straight away, before any button or text
      // view is checked.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.btn_start;
      // The result is cast to MaterialButton on assignment, so a plain Button at btn_start throws
      // ClassCastException here rather than the missing-view error.
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      // Any Button subclass passes this cast, including a MaterialButton.
      Button btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.scroll_root;
      ScrollView scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      // The twelve TextView lookups from here on follow the same check-and-break pattern; the
      // first id that is missing decides the message.
      id = R.id.tv_ex_factory_code;
      TextView tvExFactoryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvExFactoryCode == null) {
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

      // The root must be a CoordinatorLayout for this cast to succeed; otherwise
      // ClassCastException is thrown instead of a binding being returned.
      return new ActivitySvliftFaultStartBinding((CoordinatorLayout) rootView, binding_appbar,
          btnStart, btnTransfer, clContent, scrollRoot, tvExFactoryCode, tvHandleType,
          tvHappenTime, tvInnerNo, tvLiftType, tvLocationName, tvMaintenanceUnitName,
          tvRegisterCode, tvStatus, tvTaskNo, tvUseRegisterCode, tvUseUnitName);
    }
    // Turns the failing id into its package:type/entry name, so a missing tv_status gives a
    // message ending in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException with a message, not as a null return, so
    // callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
