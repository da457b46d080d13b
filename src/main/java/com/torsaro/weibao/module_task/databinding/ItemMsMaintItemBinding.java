/*
 * Connects the views of the item_ms_maint_item layout to typed final fields so callers can reach
 * them without repeated lookups. Callers get an instance in one of two ways: through an inflate
 * overload, which always ends in bind, or by passing an already inflated root to bind directly.
 * bind finds each required child by id and throws as soon as one is absent, so a binding that is
 * returned never holds a null view. The root must be a LinearLayout, because bind casts it to one.
 * The fields are set once in the constructor, and the class keeps no other state.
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

import com.torsaro.weibao.lib_base.widget.RecyclerViewEditText;
import com.torsaro.weibao.module_task.R;

/**
 * 日管护保养内容-项点列表 子项对应布局
 */
public final class ItemMsMaintItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout so callers
   * need no cast.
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

  /**
   * The remark and value inputs use RecyclerViewEditText from the project's base library; if the
   * layout puts a view of another class at this id, the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final RecyclerViewEditText etRemarkContent;

  @NonNull
  public final RecyclerViewEditText etValueContent;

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

  @NonNull
  public final TextView tvRemarkHint;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvValueTitle;

  @NonNull
  public final View vTakePhotoDivider;

  private ItemMsMaintItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clRemark,
      @NonNull ConstraintLayout clState, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout clValue, @NonNull RecyclerViewEditText etRemarkContent,
      @NonNull RecyclerViewEditText etValueContent, @NonNull ImageView ivTitleEnter,
      @NonNull RadioButton rbStateException, @NonNull RadioButton rbStateMaint,
      @NonNull RadioButton rbStateNone, @NonNull RadioButton rbStateOk, @NonNull RadioGroup rgState,
      @NonNull TextView tvItemName, @NonNull TextView tvPhotoNumber, @NonNull TextView tvRemarkHint,
      @NonNull TextView tvRemarkTitle, @NonNull TextView tvTakePhoto, @NonNull TextView tvValueTitle,
      @NonNull View vTakePhotoDivider) {
    this.rootView = rootView;
    this.clRemark = clRemark;
    this.clState = clState;
    this.clTitle = clTitle;
    this.clValue = clValue;
    this.etRemarkContent = etRemarkContent;
    this.etValueContent = etValueContent;
    this.ivTitleEnter = ivTitleEnter;
    this.rbStateException = rbStateException;
    this.rbStateMaint = rbStateMaint;
    this.rbStateNone = rbStateNone;
    this.rbStateOk = rbStateOk;
    this.rgState = rgState;
    this.tvItemName = tvItemName;
    this.tvPhotoNumber = tvPhotoNumber;
    this.tvRemarkHint = tvRemarkHint;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvTakePhoto = tvTakePhoto;
    this.tvValueTitle = tvValueTitle;
    this.vTakePhotoDivider = vTakePhotoDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout_ attributes on the layout's root cannot be
   * turned into LayoutParams; use the three-argument form when the view will live inside a
   * container.
   */
  @NonNull
  public static ItemMsMaintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsMaintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching, so the parent is used only to build the
    // root's LayoutParams; attaching is then done by addView. This means parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_ms_maint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries the ids in a fixed order, and id always holds the one most recently tried, so the error
   * names the first view that is absent; for example, if cl_remark is found but cl_state is not,
   * the break leaves id equal to R.id.cl_state.
   */
  @NonNull
  public static ItemMsMaintItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a goto: any break skips the return and falls through to the throw
    // below.
    missingId: {
      id = R.id.cl_remark;
      // findChildViewById searches the root's child views and what lies below them, so an id set
      // on the root itself is never matched here.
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

      id = R.id.et_remark_content;
      RecyclerViewEditText etRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (etRemarkContent == null) {
        break missingId;
      }

      id = R.id.et_value_content;
      RecyclerViewEditText etValueContent = ViewBindings.findChildViewById(rootView, id);
      if (etValueContent == null) {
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

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_value_title;
      TextView tvValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTitle == null) {
        break missingId;
      }

      id = R.id.v_take_photo_divider;
      View vTakePhotoDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTakePhotoDivider == null) {
        break missingId;
      }

      // The cast runs only after all twenty lookups succeed; if the layout root is not a
      // LinearLayout, the result is a ClassCastException instead of the missing-view error.
      return new ItemMsMaintItemBinding((LinearLayout) rootView, clRemark, clState, clTitle,
          clValue, etRemarkContent, etValueContent, ivTitleEnter, rbStateException, rbStateMaint,
          rbStateNone, rbStateOk, rgState, tvItemName, tvPhotoNumber, tvRemarkHint, tvRemarkTitle,
          tvTakePhoto, tvValueTitle, vTakePhotoDivider);
    }
    // Turns the numeric id into its full resource name for the message, which is then thrown as a
    // NullPointerException instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
