// Generated from res/layout/activity_rescue.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds typed references to the root LinearLayout and eight child views: five FrameLayouts and
 * three ImageViews. bind looks each one up once, and the references do not change afterwards.
 */
public final class ActivityRescueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final FrameLayout infoContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final FrameLayout naviMapContainer;

  @NonNull
  public final ImageView videoCallIcon;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView videoMapSwitcher;

  /**
   * Private: instances come only from bind, which supplies each view already checked to be
   * non-null.
   */
  private ActivityRescueBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout buttonContainer, @NonNull FrameLayout infoContainer, @NonNull ImageView ivBack, @NonNull FrameLayout mapContainer, @NonNull FrameLayout naviMapContainer, @NonNull ImageView videoCallIcon, @NonNull FrameLayout videoContainer, @NonNull ImageView videoMapSwitcher) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.infoContainer = infoContainer;
    this.ivBack = ivBack;
    this.mapContainer = mapContainer;
    this.naviMapContainer = naviMapContainer;
    this.videoCallIcon = videoCallIcon;
    this.videoContainer = videoContainer;
    this.videoMapSwitcher = videoMapSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRescueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters on the root element are not applied until
    // the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRescueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself, so the returned root is
    // the inflated layout, never the parent.
    View root = inflater.inflate(R.layout.activity_rescue, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRescueBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. The first view not found breaks out of
    // this labelled block with id still naming it, and the remaining lookups are skipped.
    missingId: {
      id = R.id.button_container;
      // findChildViewById searches below rootView, so each id must belong to a descendant, not to
      // the root itself.
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.info_container;
      FrameLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.navi_map_container;
      FrameLayout naviMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (naviMapContainer == null) {
        break missingId;
      }

      id = R.id.video_call_icon;
      ImageView videoCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoCallIcon == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_map_switcher;
      ImageView videoMapSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (videoMapSwitcher == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new ActivityRescueBinding((LinearLayout) rootView, buttonContainer, infoContainer, ivBack, mapContainer, naviMapContainer, videoCallIcon, videoContainer, videoMapSwitcher);
    }
    // Reached only after a break; getResourceName turns the failing id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so bind and inflate fail
    // unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
