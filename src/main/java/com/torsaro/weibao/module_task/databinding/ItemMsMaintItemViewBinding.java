/*
 * Connects the views of the item_ms_maint_item_view layout to typed final fields, following the
 * same flow as ItemMsMaintItemBinding: the inflate overloads inflate and then call bind, and bind
 * looks up every child by id and fails on the first one that is absent. This layout holds the
 * remark and value content in plain TextViews instead of RecyclerViewEditText fields, and has no
 * take-photo text or divider, so it covers eighteen views. The root is cast to LinearLayout, and
 * the class holds no state apart from the fields set in its constructor.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

/**
 * 日管护保养内容-项点列表 子项对应布局
 */
public final class ItemMsMaintItemViewBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, which matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRemark;

  @NonNull
  public final ConstraintLayout clState;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clValue;

  @NonNull
  public final ImageView ivTitleEnter;

  @NonNull
  public final RadioButton rbStateException;

  @NonNull
  public final RadioButton rbStateMaint;

  @NonNull
  public final RadioButton rbStateNone;

  @NonNull
  public final RadioButton rbStateOk;

  @NonNull
  public final RadioGroup rgState;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvPhotoNumber;

  /**
   * A TextView, not an edit field, so changing this layout's remark view to an editable widget
   * also means changing this field's type and the matching lookup.
   */
  @NonNull
  public final TextView tvRemarkContent;

  @NonNull
  public final TextView tvRemarkHint;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvValueContent;

  @NonNull
  public final TextView tvValueTitle;

  private ItemMsMaintItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRemark, @NonNull ConstraintLayout clState,
      @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout clValue,
      @NonNull ImageView ivTitleEnter, @NonNull RadioButton rbStateException,
      @NonNull RadioButton rbStateMaint, @NonNull RadioButton rbStateNone,
      @NonNull RadioButton rbStateOk, @NonNull RadioGroup rgState, @NonNull TextView tvItemName,
      @NonNull TextView tvPhotoNumber, @NonNull TextView tvRemarkContent,
      @NonNull TextView tvRemarkHint, @NonNull TextView tvRemarkTitle,
      @NonNull TextView tvValueContent, @NonNull TextView tvValueTitle) {
    this.rootView = rootView;
    this.clRemark = clRemark;
    this.clState = clState;
    this.clTitle = clTitle;
    this.clValue = clValue;
    this.ivTitleEnter = ivTitleEnter;
    this.rbStateException = rbStateException;
    this.rbStateMaint = rbStateMaint;
    this.rbStateNone = rbStateNone;
    this.rbStateOk = rbStateOk;
    this.rgState = rgState;
    this.tvItemName = tvItemName;
    this.tvPhotoNumber = tvPhotoNumber;
    this.tvRemarkContent = tvRemarkContent;
    this.tvRemarkHint = tvRemarkHint;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvValueContent = tvValueContent;
    this.tvValueTitle = tvValueTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout_ attributes on the root of the inflated layout are not applied
   * as LayoutParams.
   */
  @NonNull
  public static ItemMsMaintItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsMaintItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can get LayoutParams from it; attaching happens
    // separately through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ms_maint_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order, and id always keeps the last one tried; if tv_remark_content
   * is absent, for example, the break leaves id equal to R.id.tv_remark_content, and that name
   * appears in the error.
   */
  @NonNull
  public static ItemMsMaintItemViewBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and falls through to the throw.
    missingId: {
      id = R.id.cl_remark;
      ConstraintLayout clRemark = ViewBindings.findChildViewById(rootView, id);
      if (clRemark == null) {
        break missingId;
      }

      id = R.id.cl_state;
      ConstraintLayout clState = ViewBindings.findChildViewById(rootView, id);
      if (clState == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_value;
      ConstraintLayout clValue = ViewBindings.findChildViewById(rootView, id);
      if (clValue == null) {
        break missingId;
      }

      id = R.id.iv_title_enter;
      ImageView ivTitleEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleEnter == null) {
        break missingId;
      }

      id = R.id.rb_state_exception;
      RadioButton rbStateException = ViewBindings.findChildViewById(rootView, id);
      if (rbStateException == null) {
        break missingId;
      }

      id = R.id.rb_state_maint;
      RadioButton rbStateMaint = ViewBindings.findChildViewById(rootView, id);
      if (rbStateMaint == null) {
        break missingId;
      }

      id = R.id.rb_state_none;
      RadioButton rbStateNone = ViewBindings.findChildViewById(rootView, id);
      if (rbStateNone == null) {
        break missingId;
      }

      id = R.id.rb_state_ok;
      RadioButton rbStateOk = ViewBindings.findChildViewById(rootView, id);
      if (rbStateOk == null) {
        break missingId;
      }

      id = R.id.rg_state;
      RadioGroup rgState = ViewBindings.findChildViewById(rootView, id);
      if (rgState == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_photo_number;
      TextView tvPhotoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoNumber == null) {
        break missingId;
      }

      id = R.id.tv_remark_content;
      TextView tvRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkContent == null) {
        break missingId;
      }

      id = R.id.tv_remark_hint;
      TextView tvRemarkHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkHint == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_value_content;
      TextView tvValueContent = ViewBindings.findChildViewById(rootView, id);
      if (tvValueContent == null) {
        break missingId;
      }

      id = R.id.tv_value_title;
      TextView tvValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTitle == null) {
        break missingId;
      }

      // Casts the root only after every child has been found; a root of another class fails here
      // with a ClassCastException.
      return new ItemMsMaintItemViewBinding((LinearLayout) rootView, clRemark, clState, clTitle,
          clValue, ivTitleEnter, rbStateException, rbStateMaint, rbStateNone, rbStateOk, rgState,
          tvItemName, tvPhotoNumber, tvRemarkContent, tvRemarkHint, tvRemarkTitle, tvValueContent,
          tvValueTitle);
    }
    // Turns the id into its resource name for the message; a missing view is reported as a
    // NullPointerException, and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
