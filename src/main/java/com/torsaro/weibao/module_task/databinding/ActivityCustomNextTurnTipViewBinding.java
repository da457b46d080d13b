/*
 * Gives typed access to the views of the activity_custom_next_turn_tip_view layout, which holds a
 * next-turn tip view and an AMap navigation view under a RelativeLayout root. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each child by id and only then
 * calls the private constructor. A missing child stops binding with an exception, so a returned
 * binding never has a null field.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.view.NextTurnTipView;
import com.torsaro.weibao.module_task.R;

public final class ActivityCustomNextTurnTipViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NextTurnTipView mNextTurnTipView;

  @NonNull
  public final AMapNaviView naviView;

  private ActivityCustomNextTurnTipViewBinding(@NonNull RelativeLayout rootView,
      @NonNull NextTurnTipView mNextTurnTipView, @NonNull AMapNaviView naviView) {
    this.rootView = rootView;
    this.mNextTurnTipView = mNextTurnTipView;
    this.naviView = naviView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomNextTurnTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomNextTurnTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view here, so parent only supplies layout params. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_custom_next_turn_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomNextTurnTipViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that lookup's id, so the
    // exception below names the first missing view.
    missingId: {
      id = R.id.mNextTurnTipView;
      NextTurnTipView mNextTurnTipView = ViewBindings.findChildViewById(rootView, id);
      if (mNextTurnTipView == null) {
        break missingId;
      }

      id = R.id.navi_view;
      AMapNaviView naviView = ViewBindings.findChildViewById(rootView, id);
      if (naviView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ActivityCustomNextTurnTipViewBinding((RelativeLayout) rootView, mNextTurnTipView,
          naviView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
