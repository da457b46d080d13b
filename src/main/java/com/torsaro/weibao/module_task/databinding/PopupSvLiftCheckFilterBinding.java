/*
 * Holds typed references to the views of the popup_sv_lift_check_filter layout: a reset and a
 * confirm button, a status label, two ConstraintLayout containers, a ChipGroup and three Chips. A
 * caller either calls one of the inflate overloads, which both end in bind, or passes an already
 * inflated root to bind directly. bind resolves every view by id in a fixed order and builds the
 * object only when all nine are found. Otherwise it throws with the resource name of the first id
 * that is absent.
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

public final class PopupSvLiftCheckFilterBinding implements ViewBinding {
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
  public final Chip cpStatusDoing;

  @NonNull
  public final Chip cpStatusFinish;

  @NonNull
  public final Chip cpStatusTodo;

  @NonNull
  public final TextView tvStatus;

  private PopupSvLiftCheckFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnReset, @NonNull ChipGroup cgStatus,
      @NonNull ConstraintLayout clAction, @NonNull ConstraintLayout clTop,
      @NonNull Chip cpStatusDoing, @NonNull Chip cpStatusFinish, @NonNull Chip cpStatusTodo,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.cgStatus = cgStatus;
    this.clAction = clAction;
    this.clTop = clTop;
    this.cpStatusDoing = cpStatusDoing;
    this.cpStatusFinish = cpStatusFinish;
    this.cpStatusTodo = cpStatusTodo;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSvLiftCheckFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSvLiftCheckFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false leaves
    // attaching to the explicit addView below; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.popup_sv_lift_check_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSvLiftCheckFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id just tried, so the message names the first missing view in this order.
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

      id = R.id.cp_status_doing;
      Chip cpStatusDoing = ViewBindings.findChildViewById(rootView, id);
      if (cpStatusDoing == null) {
        break missingId;
      }

      id = R.id.cp_status_finish;
      Chip cpStatusFinish = ViewBindings.findChildViewById(rootView, id);
      if (cpStatusFinish == null) {
        break missingId;
      }

      id = R.id.cp_status_todo;
      Chip cpStatusTodo = ViewBindings.findChildViewById(rootView, id);
      if (cpStatusTodo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new PopupSvLiftCheckFilterBinding((ConstraintLayout) rootView, btnConfirm, btnReset,
          cgStatus, clAction, clTop, cpStatusDoing, cpStatusFinish, cpStatusTodo, tvStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
