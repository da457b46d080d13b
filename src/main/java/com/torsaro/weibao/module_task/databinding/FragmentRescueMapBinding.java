// Generated from res/layout/fragment_rescue_map.xml in the form of the view-binding classes of this tree.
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
import com.amap.api.maps.MapView;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the map layout fragment_rescue_map, whose root is a FrameLayout. It holds the map view and
 * the card and text views looked up alongside it.
 */
public final class FragmentRescueMapBinding implements ViewBinding {
  /**
   * Root FrameLayout. Unlike the LinearLayout-rooted bindings of this package, bind casts to
   * FrameLayout here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llSearchCard;

  /**
   * Map view from the AMap maps library, found by id like the plain views.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvMapAddress;

  @NonNull
  public final TextView tvMapDistance;

  /**
   * Private. Only bind creates instances, once all four views are found.
   */
  private FragmentRescueMapBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llSearchCard, @NonNull MapView mapView, @NonNull TextView tvMapAddress, @NonNull TextView tvMapDistance) {
    this.rootView = rootView;
    this.llSearchCard = llSearchCard;
    this.mapView = mapView;
    this.tvMapAddress = tvMapAddress;
    this.tvMapDistance = tvMapDistance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRescueMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRescueMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_rescue_map, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up four ids in alphabetical field order and throws for the first one missing.
   */
  @NonNull
  public static FragmentRescueMapBinding bind(@NonNull View rootView) {
    // Keeps the id being searched so the error can name it after a break.
    int id;
    missingId: {
      id = R.id.ll_search_card;
      LinearLayout llSearchCard = ViewBindings.findChildViewById(rootView, id);
      if (llSearchCard == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_map_address;
      TextView tvMapAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMapAddress == null) {
        break missingId;
      }

      id = R.id.tv_map_distance;
      TextView tvMapDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvMapDistance == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentRescueMapBinding((FrameLayout) rootView, llSearchCard, mapView, tvMapAddress, tvMapDistance);
    }
    // For example, a missing map_view leaves id at R.id.map_view, and its resource name ends up in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
