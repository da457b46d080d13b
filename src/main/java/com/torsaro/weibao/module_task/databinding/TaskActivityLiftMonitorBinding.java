// Generated from res/layout/task_activity_lift_monitor.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the lift monitor screen's views under a LinearLayout root: a FrameLayout container, a lift
 * TextView, and an included app bar that is exposed as its own nested binding rather than a plain
 * view. Both inflate overloads call bind. bind finds the app bar view and wraps it, then finds the
 * other two views. It throws naming the first id that does not resolve.
 */
public final class TaskActivityLiftMonitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included app bar layout. Its root view is reached through
   * appbar.getRoot(), and its own children through its fields.
   */
  @NonNull
  public final AppbarLineLightBinding appbar;

  @NonNull
  public final FrameLayout flTalk;

  @NonNull
  public final TextView tvLift;

  /**
   * Private; bind supplies the wrapped app bar binding along with the two checked views.
   */
  private TaskActivityLiftMonitorBinding(@NonNull LinearLayout rootView, @NonNull AppbarLineLightBinding appbar, @NonNull FrameLayout flTalk, @NonNull TextView tvLift) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.flTalk = flTalk;
    this.tvLift = tvLift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskActivityLiftMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityLiftMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the returned view is this screen's root, which bind casts. A true
    // attachToParent then adds it with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.task_activity_lift_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivityLiftMonitorBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so a break out of the block reports the view that was absent.
    int id;
    missingId: {
      id = R.id.appbar;
      // Found as a plain View because the included layout's root is handed to that layout's own
      // binding class next.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar is wrapped immediately after it is found, before fl_talk or tv_lift are
      // searched for.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.fl_talk;
      FrameLayout flTalk = ViewBindings.findChildViewById(rootView, id);
      if (flTalk == null) {
        break missingId;
      }

      id = R.id.tv_lift;
      TextView tvLift = ViewBindings.findChildViewById(rootView, id);
      if (tvLift == null) {
        break missingId;
      }

      // The cast expects rootView to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new TaskActivityLiftMonitorBinding((LinearLayout) rootView, binding_appbar, flTalk, tvLift);
    }
    // Only reached from a break. The resource name makes the error identify appbar, fl_talk or
    // tv_lift by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
