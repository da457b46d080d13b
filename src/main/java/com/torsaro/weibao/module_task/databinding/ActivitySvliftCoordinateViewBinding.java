/*
 * Gives typed access to the views of the activity_svlift_coordinate_view layout: the app bar as a
 * nested binding, a Button and an AMap MapView. inflate creates the tree from the layout resource
 * and bind resolves the three children by id. bind throws with the resource name of the first
 * child it does not find, so a returned binding has every field set.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;

public final class ActivitySvliftCoordinateViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppbarLineLightBinding appbar;

  @NonNull
  public final Button btnNavigation;

  /**
   * Typed as the AMap SDK MapView, so the view with this id must be of that class or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final MapView mvMapArea;

  private ActivitySvliftCoordinateViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarLineLightBinding appbar, @NonNull Button btnNavigation,
      @NonNull MapView mvMapArea) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnNavigation = btnNavigation;
    this.mvMapArea = mvMapArea;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySvliftCoordinateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySvliftCoordinateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, parent must be non-null and
    // the addView below attaches the root.
    View root = inflater.inflate(R.layout.activity_svlift_coordinate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySvliftCoordinateViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the fixed order app bar, button, map; the first one not found decides the id
    // in the error.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.btn_navigation;
      Button btnNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.mv_map_area;
      MapView mvMapArea = ViewBindings.findChildViewById(rootView, id);
      if (mvMapArea == null) {
        break missingId;
      }

      // Only reached with all three children present; the root must be a CoordinatorLayout for
      // this cast to succeed.
      return new ActivitySvliftCoordinateViewBinding((CoordinatorLayout) rootView, binding_appbar,
          btnNavigation, mvMapArea);
    }
    // Converts the failing id into its full resource name so the exception names the view instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
