// Generated from res/layout/activity_msorder_view.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the activity_msorder_view layout: a summary of lift name, register code, use unit, type,
 * plan date and last date; a status switch made of a container, an icon and a label; and a tab
 * strip with a ViewPager2, all below an app bar. No button appears among its fields. inflate
 * builds the tree and calls bind. bind requires thirteen children in alphabetical order of ID and
 * throws naming the first missing one. The constructor is private, so every instance has all
 * thirteen references non-null.
 */
public final class ActivityMsorderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is the included layout's binding, not a View, so the app bar's children are reached
   * through its fields. It comes from AppbarLineLightBinding.bind on the view under R.id.appbar.
   */
  @NonNull
  public final AppbarLineLightBinding appbar;

  /**
   * The status switch needs three views: llMaintenanceStatusSwitch, this icon and
   * tvMaintenanceStatusSwitch. All three are required, so dropping any of them from the layout
   * makes bind throw.
   */
  @NonNull
  public final ImageView ivMaintenanceStatusSwitch;

  @NonNull
  public final LinearLayout llMaintenanceInfo;

  @NonNull
  public final LinearLayout llMaintenanceStatusSwitch;

  /**
   * The tab strip and vpContainer are bound independently and nothing here connects them. Any
   * pager adapter or tab-to-page link has to be set up once binding is done.
   */
  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TextView tvLastMaintenanceDate;

  @NonNull
  public final TextView tvLiftName;

  @NonNull
  public final TextView tvLiftRegisterCode;

  @NonNull
  public final TextView tvMaintenancePlanDate;

  @NonNull
  public final TextView tvMaintenanceStatusSwitch;

  @NonNull
  public final TextView tvMaintenanceType;

  @NonNull
  public final TextView tvUseUnitName;

  @NonNull
  public final ViewPager2 vpContainer;

  /**
   * The constructor takes fourteen references, root first, and is called only from bind, after all
   * lookups have succeeded.
   */
  private ActivityMsorderViewBinding(@NonNull LinearLayout rootView, @NonNull AppbarLineLightBinding appbar, @NonNull ImageView ivMaintenanceStatusSwitch, @NonNull LinearLayout llMaintenanceInfo, @NonNull LinearLayout llMaintenanceStatusSwitch, @NonNull TabLayout tlTab, @NonNull TextView tvLastMaintenanceDate, @NonNull TextView tvLiftName, @NonNull TextView tvLiftRegisterCode, @NonNull TextView tvMaintenancePlanDate, @NonNull TextView tvMaintenanceStatusSwitch, @NonNull TextView tvMaintenanceType, @NonNull TextView tvUseUnitName, @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivMaintenanceStatusSwitch = ivMaintenanceStatusSwitch;
    this.llMaintenanceInfo = llMaintenanceInfo;
    this.llMaintenanceStatusSwitch = llMaintenanceStatusSwitch;
    this.tlTab = tlTab;
    this.tvLastMaintenanceDate = tvLastMaintenanceDate;
    this.tvLiftName = tvLiftName;
    this.tvLiftRegisterCode = tvLiftRegisterCode;
    this.tvMaintenancePlanDate = tvMaintenancePlanDate;
    this.tvMaintenanceStatusSwitch = tvMaintenanceStatusSwitch;
    this.tvMaintenanceType = tvMaintenanceType;
    this.tvUseUnitName = tvUseUnitName;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsorderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and no attach leaves the root detached, without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsorderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call, so parent only informs layout parameters. The explicit
    // addView performs the attach and throws when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_msorder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsorderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar binding is built first, before the twelve remaining lookups. A failure in any
      // later lookup throws it away.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.iv_maintenance_status_switch;
      ImageView ivMaintenanceStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintenanceStatusSwitch == null) {
        break missingId;
      }

      id = R.id.ll_maintenance_info;
      LinearLayout llMaintenanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMaintenanceInfo == null) {
        break missingId;
      }

      id = R.id.ll_maintenance_status_switch;
      LinearLayout llMaintenanceStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llMaintenanceStatusSwitch == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.tv_last_maintenance_date;
      TextView tvLastMaintenanceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMaintenanceDate == null) {
        break missingId;
      }

      id = R.id.tv_lift_name;
      TextView tvLiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftName == null) {
        break missingId;
      }

      id = R.id.tv_lift_register_code;
      TextView tvLiftRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftRegisterCode == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_plan_date;
      TextView tvMaintenancePlanDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenancePlanDate == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_status_switch;
      TextView tvMaintenanceStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceStatusSwitch == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_type;
      TextView tvMaintenanceType = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceType == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_name;
      TextView tvUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitName == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // This point is reached only when all thirteen lookups have returned non-null. The cast
      // assumes the layout's root is a LinearLayout.
      return new ActivityMsorderViewBinding((LinearLayout) rootView, binding_appbar, ivMaintenanceStatusSwitch, llMaintenanceInfo, llMaintenanceStatusSwitch, tlTab, tvLastMaintenanceDate, tvLiftName, tvLiftRegisterCode, tvMaintenancePlanDate, tvMaintenanceStatusSwitch, tvMaintenanceType, tvUseUnitName, vpContainer);
    }
    // id keeps the last ID searched. For example, if both tl_tab and vp_container are absent, the
    // block exits at tl_tab, vp_container is never looked up, and this resolves the tab strip's ID
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
