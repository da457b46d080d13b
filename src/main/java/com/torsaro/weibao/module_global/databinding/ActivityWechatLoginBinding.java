/*
 * Binds the activity_wechat_login layout to typed fields for its login button, three constraint
 * groups, two edit fields, three images and eight text views. Callers either inflate the layout
 * through inflate(), which always routes the new root into bind(), or call bind() on a view they
 * already have. bind() resolves the 17 views in a fixed order and returns a binding only when each
 * one is found. Otherwise it throws a NullPointerException whose message names the first missing
 * ID. All fields are final and set once in the private constructor.
 */
package com.torsaro.weibao.module_global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torsaro.weibao.module_global.R;

public final class ActivityWechatLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clRole;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSeePassword;

  @NonNull
  public final ImageView ivWechatHead;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvPasswordHint;

  @NonNull
  public final TextView tvPhoneHint;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvRoleHint;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWechatNickname;

  private ActivityWechatLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull ConstraintLayout clPassword,
      @NonNull ConstraintLayout clPhone, @NonNull ConstraintLayout clRole,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull ImageView ivBack,
      @NonNull ImageView ivSeePassword, @NonNull ImageView ivWechatHead, @NonNull TextView tvBack,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvPasswordHint,
      @NonNull TextView tvPhoneHint, @NonNull TextView tvRole, @NonNull TextView tvRoleHint,
      @NonNull TextView tvVersion, @NonNull TextView tvWechatNickname) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clPassword = clPassword;
    this.clPhone = clPhone;
    this.clRole = clRole;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivSeePassword = ivSeePassword;
    this.ivWechatHead = ivWechatHead;
    this.tvBack = tvBack;
    this.tvForgetPassword = tvForgetPassword;
    this.tvPasswordHint = tvPasswordHint;
    this.tvPhoneHint = tvPhoneHint;
    this.tvRole = tvRole;
    this.tvRoleHint = tvRoleHint;
    this.tvVersion = tvVersion;
    this.tvWechatNickname = tvWechatNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout root itself and can be passed straight to
    // bind(); adding it to parent happens only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_wechat_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cl_password;
      ConstraintLayout clPassword = ViewBindings.findChildViewById(rootView, id);
      if (clPassword == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.cl_role;
      ConstraintLayout clRole = ViewBindings.findChildViewById(rootView, id);
      if (clRole == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // A view under iv_back that is not an ImageView fails with a ClassCastException on this
      // assignment, before the null check runs.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_see_password;
      ImageView ivSeePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivSeePassword == null) {
        break missingId;
      }

      id = R.id.iv_wechat_head;
      ImageView ivWechatHead = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatHead == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_hint;
      TextView tvPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordHint == null) {
        break missingId;
      }

      id = R.id.tv_phone_hint;
      TextView tvPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneHint == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_role_hint;
      TextView tvRoleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleHint == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The last lookup; if it fails, id holds R.id.tv_wechat_nickname and the message names that
      // ID even though all earlier views were found.
      id = R.id.tv_wechat_nickname;
      TextView tvWechatNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatNickname == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeed; the ConstraintLayout cast throws if the layout's
      // root has another type.
      return new ActivityWechatLoginBinding((ConstraintLayout) rootView, btnLogin, clPassword,
          clPhone, clRole, etPassword, etPhone, ivBack, ivSeePassword, ivWechatHead, tvBack,
          tvForgetPassword, tvPasswordHint, tvPhoneHint, tvRole, tvRoleHint, tvVersion,
          tvWechatNickname);
    }
    // The full resource name is used, so a missing tv_role reads "Missing required view with ID:
    // <package>:id/tv_role".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
