/*
 * Binds the login layout to typed fields for its two buttons, four constraint groups, three edit
 * fields, two images, a spinner and eleven text views. inflate() inflates the layout without
 * attaching it, optionally adds it to a parent, then passes the root to bind(). bind() resolves
 * the views one by one in a fixed order and stops at the first one it cannot find. It then throws
 * a NullPointerException with that ID's resource name. Only a fully resolved set of 22 views
 * reaches the private constructor, so no field of a returned binding is null.
 */
package com.torsaro.weibao.module_global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torsaro.weibao.module_global.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnVerify;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clRole;

  @NonNull
  public final ConstraintLayout clVerify;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerify;

  @NonNull
  public final ImageView imageLoginWechat;

  @NonNull
  public final ImageView ivSeePassword;

  /**
   * Typed as Spinner, so the lookup in bind() fails with a ClassCastException rather than the
   * missing-view exception if the layout puts another widget type under sp_role.
   */
  @NonNull
  public final Spinner spRole;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvPasswordHint;

  @NonNull
  public final TextView tvPhoneHint;

  @NonNull
  public final TextView tvRoleContentHint;

  @NonNull
  public final TextView tvRoleHint;

  @NonNull
  public final TextView tvThirdPartLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerifyHint;

  @NonNull
  public final TextView tvVersion;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull MaterialButton btnVerify,
      @NonNull ConstraintLayout clPassword, @NonNull ConstraintLayout clPhone,
      @NonNull ConstraintLayout clRole, @NonNull ConstraintLayout clVerify,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull EditText etVerify,
      @NonNull ImageView imageLoginWechat, @NonNull ImageView ivSeePassword, @NonNull Spinner spRole,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvLoginType,
      @NonNull TextView tvPasswordHint, @NonNull TextView tvPhoneHint,
      @NonNull TextView tvRoleContentHint, @NonNull TextView tvRoleHint,
      @NonNull TextView tvThirdPartLogin, @NonNull TextView tvTitle, @NonNull TextView tvVerifyHint,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnVerify = btnVerify;
    this.clPassword = clPassword;
    this.clPhone = clPhone;
    this.clRole = clRole;
    this.clVerify = clVerify;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerify = etVerify;
    this.imageLoginWechat = imageLoginWechat;
    this.ivSeePassword = ivSeePassword;
    this.spRole = spRole;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginType = tvLoginType;
    this.tvPasswordHint = tvPasswordHint;
    this.tvPhoneHint = tvPhoneHint;
    this.tvRoleContentHint = tvRoleContentHint;
    this.tvRoleHint = tvRoleHint;
    this.tvThirdPartLogin = tvThirdPartLogin;
    this.tvTitle = tvTitle;
    this.tvVerifyHint = tvVerifyHint;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, which leaves the returned root
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root rather than the
    // parent, and bind() gets the view it expects to cast.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching is a separate step after inflating; a true flag with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups search the views under rootView, not rootView itself; the order only decides which
      // ID is reported when several are missing.
      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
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

      id = R.id.cl_verify;
      ConstraintLayout clVerify = ViewBindings.findChildViewById(rootView, id);
      if (clVerify == null) {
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

      id = R.id.et_verify;
      EditText etVerify = ViewBindings.findChildViewById(rootView, id);
      if (etVerify == null) {
        break missingId;
      }

      id = R.id.image_login_wechat;
      ImageView imageLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (imageLoginWechat == null) {
        break missingId;
      }

      id = R.id.iv_see_password;
      ImageView ivSeePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivSeePassword == null) {
        break missingId;
      }

      id = R.id.sp_role;
      // The result of findChildViewById is cast to the declared type on assignment, so a view of
      // the wrong class fails here and not at the null check.
      Spinner spRole = ViewBindings.findChildViewById(rootView, id);
      if (spRole == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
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

      id = R.id.tv_role_content_hint;
      TextView tvRoleContentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleContentHint == null) {
        break missingId;
      }

      id = R.id.tv_role_hint;
      TextView tvRoleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleHint == null) {
        break missingId;
      }

      id = R.id.tv_third_part_login;
      TextView tvThirdPartLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdPartLogin == null) {
        break missingId;
      }

      // tv_title is also used in other layouts of this module, but the search stays inside this
      // root, so only the login layout's view is bound.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_verify_hint;
      TextView tvVerifyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyHint == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Only reached when all 22 lookups returned a view, so every field handed to the constructor
      // is non-null.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, btnVerify, clPassword,
          clPhone, clRole, clVerify, etPassword, etPhone, etVerify, imageLoginWechat, ivSeePassword,
          spRole, tvForgetPassword, tvLoginType, tvPasswordHint, tvPhoneHint, tvRoleContentHint,
          tvRoleHint, tvThirdPartLogin, tvTitle, tvVerifyHint, tvVersion);
    }
    // For example, if btn_login is found but btn_verify is not, the block breaks at the second
    // lookup and the message reads "Missing required view with ID: <package>:id/btn_verify".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
