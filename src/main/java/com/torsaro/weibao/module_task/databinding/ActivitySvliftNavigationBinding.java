// Generated from res/layout/activity_svlift_navigation.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.OverviewButtonView;
import com.amap.api.navi.view.TrafficButtonView;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the navigation screen's views, each found once by bind and kept in a final field. The
 * constructor is private, so instances come only from inflate or bind.
 */
public final class ActivitySvliftNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OverviewButtonView btnOverview;

  @NonNull
  public final TrafficButtonView btnTraffic;

  @NonNull
  public final ConstraintLayout clBack;

  /**
   * The map view from the AMap navigation library. The turn-tip, traffic and overview button
   * fields are also that library's views.
   */
  @NonNull
  public final AMapNaviView naviView;

  @NonNull
  public final Spinner spNaviType;

  @NonNull
  public final NextTurnTipView turnView;

  @NonNull
  public final TextView tvNaviDistance;

  @NonNull
  public final TextView tvNaviRoad;

  private ActivitySvliftNavigationBinding(@NonNull ConstraintLayout rootView, @NonNull OverviewButtonView btnOverview, @NonNull TrafficButtonView btnTraffic, @NonNull ConstraintLayout clBack, @NonNull AMapNaviView naviView, @NonNull Spinner spNaviType, @NonNull NextTurnTipView turnView, @NonNull TextView tvNaviDistance, @NonNull TextView tvNaviRoad) {
    this.rootView = rootView;
    this.btnOverview = btnOverview;
    this.btnTraffic = btnTraffic;
    this.clBack = clBack;
    this.naviView = naviView;
    this.spNaviType = spNaviType;
    this.turnView = turnView;
    this.tvNaviDistance = tvNaviDistance;
    this.tvNaviRoad = tvNaviRoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySvliftNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySvliftNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a parent only supplies layout params here.
    // Attaching happens below by hand. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_svlift_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySvliftNavigationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the view
    // that was not found.
    int id;
    missingId: {
      // Each step sets id before its lookup, and any null result jumps out of missingId. This
      // order decides which missing view is reported when several are absent.
      id = R.id.btn_overview;
      OverviewButtonView btnOverview = ViewBindings.findChildViewById(rootView, id);
      if (btnOverview == null) {
        break missingId;
      }

      id = R.id.btn_traffic;
      TrafficButtonView btnTraffic = ViewBindings.findChildViewById(rootView, id);
      if (btnTraffic == null) {
        break missingId;
      }

      id = R.id.cl_back;
      ConstraintLayout clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.navi_view;
      AMapNaviView naviView = ViewBindings.findChildViewById(rootView, id);
      if (naviView == null) {
        break missingId;
      }

      id = R.id.sp_navi_type;
      Spinner spNaviType = ViewBindings.findChildViewById(rootView, id);
      if (spNaviType == null) {
        break missingId;
      }

      id = R.id.turn_view;
      NextTurnTipView turnView = ViewBindings.findChildViewById(rootView, id);
      if (turnView == null) {
        break missingId;
      }

      id = R.id.tv_navi_distance;
      TextView tvNaviDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvNaviDistance == null) {
        break missingId;
      }

      id = R.id.tv_navi_road;
      TextView tvNaviRoad = ViewBindings.findChildViewById(rootView, id);
      if (tvNaviRoad == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The cast expects the layout's root to
      // be a ConstraintLayout; any other root type throws ClassCastException.
      return new ActivitySvliftNavigationBinding((ConstraintLayout) rootView, btnOverview, btnTraffic, clBack, naviView, spNaviType, turnView, tvNaviDistance, tvNaviRoad);
    }
    // Example: if tv_navi_distance is absent, id is R.id.tv_navi_distance, and the message ends
    // with its full resource name, of the form package:id/tv_navi_distance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
