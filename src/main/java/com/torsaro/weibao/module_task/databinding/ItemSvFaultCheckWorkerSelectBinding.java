/*
 * Connects the three views of the item_sv_fault_check_worker_select layout, a selection marker and
 * two texts, to typed fields on a ConstraintLayout root. The inflate overloads inflate and then
 * call bind, which finds each child by id in turn and throws on the first one that is absent, so a
 * returned binding always has all three views. The fields are set once and the class holds no
 * other state.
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
 * 专项-故障查找-提交信息，选择维保人员
 */
public final class ItemSvFaultCheckWorkerSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private; bind calls it only once all three lookups have succeeded.
   */
  private ItemSvFaultCheckWorkerSelectBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSvFaultCheckWorkerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSvFaultCheckWorkerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done separately by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sv_fault_check_worker_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSvFaultCheckWorkerSelectBinding bind(@NonNull View rootView) {
    // Holds the id currently being tried, so a break leaves it on the first absent view; if
    // tv_name is absent, for example, the message names tv_name.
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

      // Casts the root after the lookups; a layout whose root is not a ConstraintLayout fails here
      // with a ClassCastException.
      return new ItemSvFaultCheckWorkerSelectBinding((ConstraintLayout) rootView, ivSelected,
          tvName, tvPhone);
    }
    // Builds the message from the full resource name of the absent id and throws it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
