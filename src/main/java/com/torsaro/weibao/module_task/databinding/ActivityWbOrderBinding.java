// Generated from res/layout/activity_wb_order.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the order screen's views: the app bar, a finish Button, a RecyclerView of items and two
 * TextViews. Unlike the list screens, its layout root is a LinearLayout.
 */
public final class ActivityWbOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppbarLineLightBinding appbar;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvLiftName;

  @NonNull
  public final TextView tvMaintType;

  /**
   * Assigns the references without checks, since bind has already rejected any null.
   */
  private ActivityWbOrderBinding(@NonNull LinearLayout rootView, @NonNull AppbarLineLightBinding appbar, @NonNull Button btnFinish, @NonNull RecyclerView rvItems, @NonNull TextView tvLiftName, @NonNull TextView tvMaintType) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnFinish = btnFinish;
    this.rvItems = rvItems;
    this.tvLiftName = tvLiftName;
    this.tvMaintType = tvMaintType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWbOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root then has no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWbOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only guides layout params. Attaching is done separately so that bind
    // gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_wb_order, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWbOrderBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it identifies the absent view.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar is an included layout: found first as a plain View, then wrapped in its own
      // binding.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_lift_name;
      TextView tvLiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftName == null) {
        break missingId;
      }

      id = R.id.tv_maint_type;
      TextView tvMaintType = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintType == null) {
        break missingId;
      }

      // All five lookups succeeded. The cast requires the layout root to be a LinearLayout and
      // throws ClassCastException otherwise.
      return new ActivityWbOrderBinding((LinearLayout) rootView, binding_appbar, btnFinish, rvItems, tvLiftName, tvMaintType);
    }
    // For example, a missing btn_finish leaves id at R.id.btn_finish, and the message ends with a
    // name of the form package:id/btn_finish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
