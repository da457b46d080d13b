/*
 * Gives typed access to the popup_overdue_status_filter layout: a ConstraintLayout root holding
 * two TextViews, a ChipGroup, a nested ConstraintLayout and three Chips. The inflate overloads
 * inflate this layout and pass its root to bind, which looks up all seven children by id in field
 * order. Only when every lookup succeeds does bind call the private constructor; otherwise it
 * throws, naming the first id it could not find. The resulting object just keeps these references
 * for callers to use.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.torsaro.weibao.module_task.R;

public final class PopupOverdueStatusFilterBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView btnConfirm;

@NonNull
public final TextView btnReset;

@NonNull
public final ChipGroup cgStatus;

@NonNull
public final ConstraintLayout clAction;

/**
 * The three Chip fields are looked up on their own from rootView's descendants, independent of
 * cgStatus, so their ids need only exist somewhere below the root.
 */
@NonNull
public final Chip cpExpiredDelay;

@NonNull
public final Chip cpNoDelay;

@NonNull
public final Chip cpNoExpiredDelay;

/**
 * Called only from bind, once all seven children are known to be non-null.
 */
private PopupOverdueStatusFilterBinding(@NonNull ConstraintLayout rootView,
    @NonNull TextView btnConfirm, @NonNull TextView btnReset, @NonNull ChipGroup cgStatus,
    @NonNull ConstraintLayout clAction, @NonNull Chip cpExpiredDelay, @NonNull Chip cpNoDelay,
    @NonNull Chip cpNoExpiredDelay) {
  this.rootView = rootView;
  this.btnConfirm = btnConfirm;
  this.btnReset = btnReset;
  this.cgStatus = cgStatus;
  this.clAction = clAction;
  this.cpExpiredDelay = cpExpiredDelay;
  this.cpNoDelay = cpNoDelay;
  this.cpNoExpiredDelay = cpNoExpiredDelay;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static PopupOverdueStatusFilterBinding inflate(@NonNull LayoutInflater inflater) {
  // Without a parent nothing is attached and the root gets no container-derived layout params.
  return inflate(inflater, null, false);
}

@NonNull
public static PopupOverdueStatusFilterBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing parent with false builds layout params for it without attaching; the addView below
  // then needs a non-null parent whenever attachToParent is true.
  View root = inflater.inflate(R.layout.popup_overdue_status_filter, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static PopupOverdueStatusFilterBinding bind(@NonNull View rootView) {
  // Leaves the block with id holding the first view that was not found.
  int id;
  // Lookups go btn_confirm, btn_reset, cg_status, cl_action, then the three chips; if only
  // cp_no_delay is missing, six checks pass and the sixth break leaves id equal to
  // R.id.cp_no_delay.
  missingId: {
    id = R.id.btn_confirm;
    TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
    if (btnConfirm == null) {
      break missingId;
    }

    id = R.id.btn_reset;
    TextView btnReset = ViewBindings.findChildViewById(rootView, id);
    if (btnReset == null) {
      break missingId;
    }

    id = R.id.cg_status;
    // findChildViewById returns the view typed to match the variable, so a view with this id that
    // is not a ChipGroup fails with ClassCastException here rather than as a missing view.
    ChipGroup cgStatus = ViewBindings.findChildViewById(rootView, id);
    if (cgStatus == null) {
      break missingId;
    }

    id = R.id.cl_action;
    ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
    if (clAction == null) {
      break missingId;
    }

    id = R.id.cp_expired_delay;
    Chip cpExpiredDelay = ViewBindings.findChildViewById(rootView, id);
    if (cpExpiredDelay == null) {
      break missingId;
    }

    id = R.id.cp_no_delay;
    Chip cpNoDelay = ViewBindings.findChildViewById(rootView, id);
    if (cpNoDelay == null) {
      break missingId;
    }

    id = R.id.cp_no_expired_delay;
    Chip cpNoExpiredDelay = ViewBindings.findChildViewById(rootView, id);
    if (cpNoExpiredDelay == null) {
      break missingId;
    }

    // Reached only after all seven lookups returned a view.
    return new PopupOverdueStatusFilterBinding((ConstraintLayout) rootView, btnConfirm, btnReset,
        cgStatus, clAction, cpExpiredDelay, cpNoDelay, cpNoExpiredDelay);
  }
  // getResourceName gives the package:id/entry form of the failing id, so the message reads like
  // one ending in id/cp_no_delay for the case above.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
