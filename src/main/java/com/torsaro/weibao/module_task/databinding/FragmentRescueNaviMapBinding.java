// Generated from res/layout/fragment_rescue_navi_map.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.amap.api.navi.AMapNaviView;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds fragment_rescue_navi_map, a FrameLayout-rooted layout. It holds the AMap navigation view
 * and the icon and three text views looked up with it.
 */
public final class FragmentRescueNaviMapBinding implements ViewBinding {
  /**
   * Root FrameLayout returned by getRoot. bind casts to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTurnIcon;

  /**
   * Navigation view from the AMap navi library, found by id in the same way as the plain views.
   */
  @NonNull
  public final AMapNaviView naviView;

  @NonNull
  public final TextView tvTurnContent;

  @NonNull
  public final TextView tvTurnDistance;

  @NonNull
  public final TextView tvTurnTitle;

  /**
   * Private. bind calls it only after every lookup has returned a view.
   */
  private FragmentRescueNaviMapBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTurnIcon, @NonNull AMapNaviView naviView, @NonNull TextView tvTurnContent, @NonNull TextView tvTurnDistance, @NonNull TextView tvTurnTitle) {
    this.rootView = rootView;
    this.ivTurnIcon = ivTurnIcon;
    this.naviView = naviView;
    this.tvTurnContent = tvTurnContent;
    this.tvTurnDistance = tvTurnDistance;
    this.tvTurnTitle = tvTurnTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRescueNaviMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRescueNaviMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the FrameLayout root, not the parent, before
    // bind runs.
    View root = inflater.inflate(R.layout.fragment_rescue_navi_map, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up five ids in alphabetical field order. A missing one ends the search and leads to the
   * throw.
   */
  @NonNull
  public static FragmentRescueNaviMapBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break it points to the missing view.
    int id;
    missingId: {
      id = R.id.iv_turn_icon;
      ImageView ivTurnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTurnIcon == null) {
        break missingId;
      }

      id = R.id.navi_view;
      AMapNaviView naviView = ViewBindings.findChildViewById(rootView, id);
      if (naviView == null) {
        break missingId;
      }

      id = R.id.tv_turn_content;
      TextView tvTurnContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnContent == null) {
        break missingId;
      }

      id = R.id.tv_turn_distance;
      TextView tvTurnDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnDistance == null) {
        break missingId;
      }

      id = R.id.tv_turn_title;
      TextView tvTurnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentRescueNaviMapBinding((FrameLayout) rootView, ivTurnIcon, naviView, tvTurnContent, tvTurnDistance, tvTurnTitle);
    }
    // Example: if navi_view is absent, iv_turn_icon has already been found, id stays at
    // R.id.navi_view, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
