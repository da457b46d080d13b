/*
 * Binds the settings screen's layout to typed final fields: one nested binding for the app bar,
 * plus 23 views of button, container, image and text types. inflate builds the layout and passes
 * its root to bind. Alternatively, a caller with an already inflated view calls bind directly.
 * bind resolves 24 ids in a fixed order and throws on the first one missing. The app bar is
 * wrapped by AppbarLineLightBinding.bind instead of being stored as a view. getRoot hands back the
 * CoordinatorLayout root, so an instance exists only once every lookup has succeeded.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_mine.R;

public final class ActivityFzSettingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to CoordinatorLayout, so a root of
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a nested binding built from the app bar view, not the view itself. Callers reach the app
   * bar's contents through that binding's own fields.
   */
  @NonNull
  public final AppbarLineLightBinding appbar;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnResign;

  @NonNull
  public final ConstraintLayout clAbout;

  @NonNull
  public final ConstraintLayout clAudio;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clUnbind;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final ImageView ivAboutEnter;

  @NonNull
  public final ImageView ivAudioEnter;

  @NonNull
  public final ImageView ivMessageEnter;

  @NonNull
  public final ImageView ivPasswordEnter;

  @NonNull
  public final ImageView ivUnbindEnter;

  @NonNull
  public final ImageView ivVideoEnter;

  @NonNull
  public final TextView tvAboutTitle;

  @NonNull
  public final TextView tvAudioTitle;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvPasswordContent;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final TextView tvUnbind;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Takes 25 arguments in the same order as the fields. Several arguments share a type, such as
   * the seven ConstraintLayouts and eight TextViews. Swapping two of them would still compile yet
   * bind the wrong views, so keep this list and the call in bind in step.
   */
  private ActivityFzSettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarLineLightBinding appbar, @NonNull Button btnLogout, @NonNull Button btnResign,
      @NonNull ConstraintLayout clAbout, @NonNull ConstraintLayout clAudio,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clMessage,
      @NonNull ConstraintLayout clPassword, @NonNull ConstraintLayout clUnbind,
      @NonNull ConstraintLayout clVideo, @NonNull ImageView ivAboutEnter,
      @NonNull ImageView ivAudioEnter, @NonNull ImageView ivMessageEnter,
      @NonNull ImageView ivPasswordEnter, @NonNull ImageView ivUnbindEnter,
      @NonNull ImageView ivVideoEnter, @NonNull TextView tvAboutTitle, @NonNull TextView tvAudioTitle,
      @NonNull TextView tvDeleteAccount, @NonNull TextView tvMessageTitle,
      @NonNull TextView tvPasswordContent, @NonNull TextView tvPasswordTitle,
      @NonNull TextView tvUnbind, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnLogout = btnLogout;
    this.btnResign = btnResign;
    this.clAbout = clAbout;
    this.clAudio = clAudio;
    this.clContent = clContent;
    this.clMessage = clMessage;
    this.clPassword = clPassword;
    this.clUnbind = clUnbind;
    this.clVideo = clVideo;
    this.ivAboutEnter = ivAboutEnter;
    this.ivAudioEnter = ivAudioEnter;
    this.ivMessageEnter = ivMessageEnter;
    this.ivPasswordEnter = ivPasswordEnter;
    this.ivUnbindEnter = ivUnbindEnter;
    this.ivVideoEnter = ivVideoEnter;
    this.tvAboutTitle = tvAboutTitle;
    this.tvAudioTitle = tvAudioTitle;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvMessageTitle = tvMessageTitle;
    this.tvPasswordContent = tvPasswordContent;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvUnbind = tvUnbind;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFzSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFzSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true. The parent only lends layout
    // parameters, and the add happens below, so bind receives the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_fz_setting, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView runs on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFzSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The app bar is fetched as a plain View because the field stores a nested binding over it
      // rather than a typed view.
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Runs before any later lookup. An exception thrown by the nested bind therefore propagates
      // out of this method before btn_logout is checked.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      // Each lookup breaks out on the first null, so the order decides which id is reported. With
      // btn_logout and tv_video_title both absent, the message names btn_logout alone.
      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_resign;
      Button btnResign = ViewBindings.findChildViewById(rootView, id);
      if (btnResign == null) {
        break missingId;
      }

      id = R.id.cl_about;
      ConstraintLayout clAbout = ViewBindings.findChildViewById(rootView, id);
      if (clAbout == null) {
        break missingId;
      }

      id = R.id.cl_audio;
      ConstraintLayout clAudio = ViewBindings.findChildViewById(rootView, id);
      if (clAudio == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_message;
      ConstraintLayout clMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMessage == null) {
        break missingId;
      }

      id = R.id.cl_password;
      ConstraintLayout clPassword = ViewBindings.findChildViewById(rootView, id);
      if (clPassword == null) {
        break missingId;
      }

      id = R.id.cl_unbind;
      ConstraintLayout clUnbind = ViewBindings.findChildViewById(rootView, id);
      if (clUnbind == null) {
        break missingId;
      }

      id = R.id.cl_video;
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.iv_about_enter;
      ImageView ivAboutEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutEnter == null) {
        break missingId;
      }

      id = R.id.iv_audio_enter;
      ImageView ivAudioEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioEnter == null) {
        break missingId;
      }

      id = R.id.iv_message_enter;
      ImageView ivMessageEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageEnter == null) {
        break missingId;
      }

      id = R.id.iv_password_enter;
      ImageView ivPasswordEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordEnter == null) {
        break missingId;
      }

      id = R.id.iv_unbind_enter;
      ImageView ivUnbindEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivUnbindEnter == null) {
        break missingId;
      }

      id = R.id.iv_video_enter;
      ImageView ivVideoEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoEnter == null) {
        break missingId;
      }

      id = R.id.tv_about_title;
      TextView tvAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTitle == null) {
        break missingId;
      }

      id = R.id.tv_audio_title;
      TextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_password_content;
      TextView tvPasswordContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordContent == null) {
        break missingId;
      }

      id = R.id.tv_password_title;
      TextView tvPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeeded. The arguments must stay in the constructor's
      // order, and the cast assumes the layout's root is a CoordinatorLayout.
      return new ActivityFzSettingBinding((CoordinatorLayout) rootView, binding_appbar, btnLogout,
          btnResign, clAbout, clAudio, clContent, clMessage, clPassword, clUnbind, clVideo,
          ivAboutEnter, ivAudioEnter, ivMessageEnter, ivPasswordEnter, ivUnbindEnter, ivVideoEnter,
          tvAboutTitle, tvAudioTitle, tvDeleteAccount, tvMessageTitle, tvPasswordContent,
          tvPasswordTitle, tvUnbind, tvVideoTitle);
    }
    // Converts the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
