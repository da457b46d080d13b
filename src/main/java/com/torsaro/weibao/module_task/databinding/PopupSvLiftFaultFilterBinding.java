/*
 * Binds the popup_sv_lift_fault_filter layout to typed fields: confirm and reset buttons, a status
 * label, two ConstraintLayout containers, a ChipGroup and four Chips. It follows the same flow as
 * the check filter binding, but it has one more Chip, so bind makes ten lookups. inflate builds
 * the view tree and hands its root to bind. bind either returns a fully populated object or throws
 * a NullPointerException naming the first view it could not find. Each field is final and set once
 * in the private constructor, so a binding stays tied to the one tree it was built from.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.torsaro.weibao.module_task.R;

public final class PopupSvLiftFaultFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ChipGroup cgStatus;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final Chip cpStatusPass;

  @NonNull
  public final Chip cpStatusRefuse;

  @NonNull
  public final Chip cpStatusTodo;

  @NonNull
  public final Chip cpStatusVerify;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, and only after confirming that every one of the ten views exists.
   */
  private PopupSvLiftFaultFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnReset, @NonNull ChipGroup cgStatus,
      @NonNull ConstraintLayout clAction, @NonNull ConstraintLayout clTop,
      @NonNull Chip cpStatusPass, @NonNull Chip cpStatusRefuse, @NonNull Chip cpStatusTodo,
      @NonNull Chip cpStatusVerify, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.cgStatus = cgStatus;
    this.clAction = clAction;
    this.clTop = clTop;
    this.cpStatusPass = cpStatusPass;
    this.cpStatusRefuse = cpStatusRefuse;
    this.cpStatusTodo = cpStatusTodo;
    this.cpStatusVerify = cpStatusVerify;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSvLiftFaultFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSvLiftFaultFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to supply layout params, and attaching is done by the explicit
    // addView below. A caller that sets attachToParent to true must supply a non-null parent.
    View root = inflater.inflate(R.layout.popup_sv_lift_fault_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSvLiftFaultFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out of this block leaves it holding exactly
    // the id that came back null. For example, if cp_status_refuse is absent, the earlier five
    // lookups succeed and the message names cp_status_refuse.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cg_status;
      ChipGroup cgStatus = ViewBindings.findChildViewById(rootView, id);
      if (cgStatus == null) {
        break missingId;
      }

      id = R.id.cl_action;
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cp_status_pass;
      Chip cpStatusPass = ViewBindings.findChildViewById(rootView, id);
      if (cpStatusPass == null) {
        break missingId;
      }

      id = R.id.cp_status_refuse;
      Chip cpStatusRefuse = ViewBindings.findChildViewById(rootView, id);
      if (cpStatusRefuse == null) {
        break missingId;
      }

      id = R.id.cp_status_todo;
      Chip cpStatusTodo = ViewBindings.findChildViewById(rootView, id);
      if (cpStatusTodo == null) {
        break missingId;
      }

      id = R.id.cp_status_verify;
      Chip cpStatusVerify = ViewBindings.findChildViewById(rootView, id);
      if (cpStatusVerify == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reaching here means all ten views were found; rootView must itself be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new PopupSvLiftFaultFilterBinding((ConstraintLayout) rootView, btnConfirm, btnReset,
          cgStatus, clAction, clTop, cpStatusPass, cpStatusRefuse, cpStatusTodo, cpStatusVerify,
          tvStatus);
    }
    // The numeric id is converted to its readable resource name so the exception identifies the
    // view, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
