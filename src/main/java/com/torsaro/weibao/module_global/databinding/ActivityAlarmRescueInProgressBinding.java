/*
 * Binds the alarm rescue in-progress layout to typed view fields: the close, content, go-forward
 * and title texts plus a top line view. Both inflate overloads inflate the layout and hand its
 * root to bind(). bind() looks up the five views in a fixed order below the root. It either
 * returns a binding with every field set or throws a NullPointerException that names the first ID
 * it could not find. Fields are final and set once in the private constructor, so bind() is the
 * only way to create an instance.
 */
package com.torsaro.weibao.module_global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_global.R;

public final class ActivityAlarmRescueInProgressBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoForward;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTopLine;

  private ActivityAlarmRescueInProgressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView tvClose, @NonNull TextView tvContent, @NonNull TextView tvGoForward,
      @NonNull TextView tvTitle, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvGoForward = tvGoForward;
    this.tvTitle = tvTitle;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmRescueInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmRescueInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added by hand, so root is always the
    // layout's own root and never the parent; when attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_alarm_rescue_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmRescueInProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_go_forward;
      TextView tvGoForward = ViewBindings.findChildViewById(rootView, id);
      if (tvGoForward == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // Reaching this line means all five lookups succeeded; the cast requires the layout's root
      // to be a CoordinatorLayout, or a ClassCastException is thrown.
      return new ActivityAlarmRescueInProgressBinding((CoordinatorLayout) rootView, tvClose,
          tvContent, tvGoForward, tvTitle, vTopLine);
    }
    // getResourceName returns the full "package:id/name" form, so a missing tv_content produces
    // "Missing required view with ID: <package>:id/tv_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
