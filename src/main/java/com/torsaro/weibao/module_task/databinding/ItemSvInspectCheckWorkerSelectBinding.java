/*
 * Connects the three views of the item_sv_inspect_check_worker_select layout, a selection marker
 * and two texts, to typed fields on a ConstraintLayout root. It follows the same flow as
 * ItemSvFaultCheckWorkerSelectBinding: the inflate overloads inflate the layout and then call
 * bind, and bind finds each child by id and fails on the first one that is absent. The fields are
 * set once, and the class holds no other state.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

/**
 * 专项-自行检测-提交信息，选择维保人员
 */
public final class ItemSvInspectCheckWorkerSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private; bind calls it only once all three lookups have returned views.
   */
  private ItemSvInspectCheckWorkerSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelected, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSvInspectCheckWorkerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSvInspectCheckWorkerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies LayoutParams; if attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_sv_inspect_check_worker_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSvInspectCheckWorkerSelectBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the error names the first absent view; if
    // iv_selected is missing, for example, id stays R.id.iv_selected.
    int id;
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast runs after all lookups; a root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      return new ItemSvInspectCheckWorkerSelectBinding((ConstraintLayout) rootView, ivSelected,
          tvName, tvPhone);
    }
    // Turns the absent id into its resource name and throws it as a NullPointerException, so no
    // partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
