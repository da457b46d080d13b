// Generated from res/layout/activity_sv_follow.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.widget.SwipeControlViewPager;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the three views of activity_sv_follow that have ids. Here appbar is a plain Toolbar, found
 * directly and not wrapped in a binding class.
 */
public final class ActivitySvFollowBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final TabLayout tlTab;

  /**
   * Typed as the module's SwipeControlViewPager. If the view with this id is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeControlViewPager vpContainer;

  private ActivitySvFollowBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar appbar, @NonNull TabLayout tlTab, @NonNull SwipeControlViewPager vpContainer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.tlTab = tlTab;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySvFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySvFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. When attaching is asked for, addView does it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_sv_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySvFollowBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order appbar, tl_tab, vp_container. The first one that is missing
    // ends the block, and its id is the one reported.
    missingId: {
      id = R.id.appbar;
      Toolbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.vp_container;
      SwipeControlViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new ActivitySvFollowBinding((CoordinatorLayout) rootView, appbar, tlTab, vpContainer);
    }
    // getResourceName gives the full package:id/entry name for the message. The
    // NullPointerException signals a missing view, not a null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
