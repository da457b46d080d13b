// Generated from res/layout/activity_call.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_task.R;

/**
 * Holds the views of the call layout. inflate creates the layout and then calls bind, which looks
 * up five child views by id. All fields are final and set only after every lookup succeeds, so a
 * returned binding never has a null view.
 */
public final class ActivityCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView callCancel;

  @NonNull
  public final TextView callCloseCamera;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final RelativeLayout screenAvRelativeLayout;

  @NonNull
  public final TextView tvLiftDesc;

  /**
   * The constructor is private, so bind is the only way to create an instance, and its checks
   * always run first.
   */
  private ActivityCallBinding(@NonNull RelativeLayout rootView, @NonNull TextView callCancel, @NonNull TextView callCloseCamera, @NonNull FrameLayout frameLayout2, @NonNull RelativeLayout screenAvRelativeLayout, @NonNull TextView tvLiftDesc) {
    this.rootView = rootView;
    this.callCancel = callCancel;
    this.callCloseCamera = callCloseCamera;
    this.frameLayout2 = frameLayout2;
    this.screenAvRelativeLayout = screenAvRelativeLayout;
    this.tvLiftDesc = tvLiftDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and then adds the root by hand, so both attach modes
    // reach bind the same way. Calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // id holds the id of the current lookup, so when a lookup fails and breaks out, the error
    // names exactly that view.
    int id;
    missingId: {
      id = R.id.call_cancel;
      // Searches the root's descendants and returns null when no view has the id. That null
      // triggers the break below.
      TextView callCancel = ViewBindings.findChildViewById(rootView, id);
      if (callCancel == null) {
        break missingId;
      }

      id = R.id.call_close_camera;
      TextView callCloseCamera = ViewBindings.findChildViewById(rootView, id);
      if (callCloseCamera == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.screen_av_relativeLayout;
      RelativeLayout screenAvRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenAvRelativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_lift_desc;
      TextView tvLiftDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftDesc == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout requires the layout's top element to be a
      // RelativeLayout; any other root type throws ClassCastException here.
      return new ActivityCallBinding((RelativeLayout) rootView, callCancel, callCloseCamera, frameLayout2, screenAvRelativeLayout, tvLiftDesc);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a missing tv_lift_desc is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
