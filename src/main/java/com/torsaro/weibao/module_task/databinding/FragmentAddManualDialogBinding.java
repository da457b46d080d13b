/*
 * Binds the fragment_add_manual_dialog layout, whose LinearLayout root holds a title, a hint, a
 * name EditText, an action ConstraintLayout, cancel and confirm TextViews and a plain View.
 * Callers obtain it through inflate or bind; bind resolves all seven ids and returns only when
 * each is present, otherwise it throws with the name of the missing id.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class FragmentAddManualDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  /**
   * Typed as ConstraintLayout, so the view with id ll_action must be a ConstraintLayout or
   * subclass; anything else fails in bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llAction;

  @NonNull
  public final TextView tvActionCancel;

  @NonNull
  public final TextView tvActionConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so any widget class can carry v_action_split; callers that need more
   * than View methods must cast it themselves.
   */
  @NonNull
  public final View vActionSplit;

  /**
   * Eight positional arguments, the root followed by the seven children in the same order bind
   * passes them.
   */
  private FragmentAddManualDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull ConstraintLayout llAction, @NonNull TextView tvActionCancel,
      @NonNull TextView tvActionConfirm, @NonNull TextView tvHint, @NonNull TextView tvTitle,
      @NonNull View vActionSplit) {
    this.rootView = rootView;
    this.etName = etName;
    this.llAction = llAction;
    this.tvActionCancel = tvActionCancel;
    this.tvActionConfirm = tvActionConfirm;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.vActionSplit = vActionSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddManualDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddManualDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false; a true argument with a null parent reaches
    // parent.addView and throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_manual_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddManualDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Resolves et_name first and v_action_split last; a missing tv_hint, for example, leaves id at
    // R.id.tv_hint after et_name, ll_action and both action TextViews were found.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ll_action;
      ConstraintLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.tv_action_cancel;
      TextView tvActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvActionCancel == null) {
        break missingId;
      }

      id = R.id.tv_action_confirm;
      TextView tvActionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvActionConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_action_split;
      View vActionSplit = ViewBindings.findChildViewById(rootView, id);
      if (vActionSplit == null) {
        break missingId;
      }

      return new FragmentAddManualDialogBinding((LinearLayout) rootView, etName, llAction,
          tvActionCancel, tvActionConfirm, tvHint, tvTitle, vActionSplit);
    }
    // getResourceName turns the int id back into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
