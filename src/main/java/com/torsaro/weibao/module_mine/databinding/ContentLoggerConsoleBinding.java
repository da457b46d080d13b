/*
 * Binds the logger-console layout's nine child views to typed final fields. There are three
 * ConstraintLayout containers, three ImageViews and three TextViews. inflate builds the layout and
 * passes the root to bind. Alternatively, a caller with an existing view calls bind directly. bind
 * resolves the ids in a fixed order, throwing on the first absent one, so a constructed instance
 * always has every field set. getRoot returns the ConstraintLayout root for the caller to display
 * or attach.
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

public final class ContentLoggerConsoleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to ConstraintLayout, so a different
   * root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clConfig;

  @NonNull
  public final ConstraintLayout clConfigLog;

  @NonNull
  public final ConstraintLayout clListView;

  @NonNull
  public final ImageView ivConfigEnter;

  @NonNull
  public final ImageView ivConfigLogEnter;

  @NonNull
  public final ImageView ivListViewEnter;

  @NonNull
  public final TextView tvConfigLog;

  @NonNull
  public final TextView tvEnvironment;

  @NonNull
  public final TextView tvLogger;

  /**
   * The container, image and text arguments each come in threes of one type. Reordering same-typed
   * arguments here or in bind would compile but bind the wrong views.
   */
  private ContentLoggerConsoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConfig, @NonNull ConstraintLayout clConfigLog,
      @NonNull ConstraintLayout clListView, @NonNull ImageView ivConfigEnter,
      @NonNull ImageView ivConfigLogEnter, @NonNull ImageView ivListViewEnter,
      @NonNull TextView tvConfigLog, @NonNull TextView tvEnvironment, @NonNull TextView tvLogger) {
    this.rootView = rootView;
    this.clConfig = clConfig;
    this.clConfigLog = clConfigLog;
    this.clListView = clListView;
    this.ivConfigEnter = ivConfigEnter;
    this.ivConfigLogEnter = ivConfigLogEnter;
    this.ivListViewEnter = ivListViewEnter;
    this.tvConfigLog = tvConfigLog;
    this.tvEnvironment = tvEnvironment;
    this.tvLogger = tvLogger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoggerConsoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoggerConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the inflated root and not the parent. The
    // add happens below when asked.
    View root = inflater.inflate(R.layout.content_logger_console, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView runs on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoggerConsoleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The lookups run in this fixed order and stop at the first null. If cl_config and tv_logger
      // were both absent, the message would name cl_config only.
      id = R.id.cl_config;
      ConstraintLayout clConfig = ViewBindings.findChildViewById(rootView, id);
      if (clConfig == null) {
        break missingId;
      }

      id = R.id.cl_config_log;
      ConstraintLayout clConfigLog = ViewBindings.findChildViewById(rootView, id);
      if (clConfigLog == null) {
        break missingId;
      }

      id = R.id.cl_list_view;
      ConstraintLayout clListView = ViewBindings.findChildViewById(rootView, id);
      if (clListView == null) {
        break missingId;
      }

      id = R.id.iv_config_enter;
      ImageView ivConfigEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivConfigEnter == null) {
        break missingId;
      }

      id = R.id.iv_config_log_enter;
      ImageView ivConfigLogEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivConfigLogEnter == null) {
        break missingId;
      }

      id = R.id.iv_list_view_enter;
      ImageView ivListViewEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivListViewEnter == null) {
        break missingId;
      }

      id = R.id.tv_config_log;
      TextView tvConfigLog = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigLog == null) {
        break missingId;
      }

      id = R.id.tv_environment;
      TextView tvEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvironment == null) {
        break missingId;
      }

      id = R.id.tv_logger;
      TextView tvLogger = ViewBindings.findChildViewById(rootView, id);
      if (tvLogger == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new ContentLoggerConsoleBinding((ConstraintLayout) rootView, clConfig, clConfigLog,
          clListView, ivConfigEnter, ivConfigLogEnter, ivListViewEnter, tvConfigLog, tvEnvironment,
          tvLogger);
    }
    // Converts the numeric id of the first missing view into its resource name, so the exception
    // states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
