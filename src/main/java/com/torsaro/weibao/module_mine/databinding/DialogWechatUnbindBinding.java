/*
 * Binds the layout named dialog_wechat_unbind to typed final fields: two plain Views, one
 * ImageView and four TextViews. inflate builds the layout and passes its root to bind.
 * Alternatively, a caller holding an inflated view calls bind directly. bind resolves seven ids in
 * a fixed order and throws on the first one missing. getRoot returns the ConstraintLayout root.
 */
package com.torsaro.weibao.module_mine.databinding;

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

import com.torsaro.weibao.module_mine.R;

public final class DialogWechatUnbindBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to ConstraintLayout, so another root
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View hSpeared;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewLine;

  private DialogWechatUnbindBinding(@NonNull ConstraintLayout rootView, @NonNull View hSpeared,
      @NonNull ImageView ivHead, @NonNull TextView tvCancel, @NonNull TextView tvName,
      @NonNull TextView tvSure, @NonNull TextView tvTip, @NonNull View viewLine) {
    this.rootView = rootView;
    this.hSpeared = hSpeared;
    this.ivHead = ivHead;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvSure = tvSure;
    this.tvTip = tvTip;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the root, not the parent. The add happens
    // below when requested.
    View root = inflater.inflate(R.layout.dialog_wechat_unbind, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView runs on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatUnbindBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The order decides which id is reported. With h_speared and view_line both absent, the
      // message names h_speared, because the first null breaks out.
      id = R.id.h_speared;
      View hSpeared = ViewBindings.findChildViewById(rootView, id);
      if (hSpeared == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new DialogWechatUnbindBinding((ConstraintLayout) rootView, hSpeared, ivHead, tvCancel,
          tvName, tvSure, tvTip, viewLine);
    }
    // Converts the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
