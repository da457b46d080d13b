// Generated from res/layout/activity_svlift_maintenance_item_detail.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for the activity_svlift_maintenance_item_detail layout: an app bar, four RadioButtons
 * and three TextViews, all required. It is created only through inflate or bind.
 */
public final class ActivitySvliftMaintenanceItemDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppbarLineLightBinding appbar;

  /**
   * The four RadioButtons are separate fields, and the binding keeps no record of which is
   * checked. Reading or setting their state goes through each button's own methods.
   */
  @NonNull
  public final RadioButton rdStateException;

  @NonNull
  public final RadioButton rdStateMaint;

  @NonNull
  public final RadioButton rdStateNone;

  @NonNull
  public final RadioButton rdStateOk;

  @NonNull
  public final TextView tvItemNameContent;

  @NonNull
  public final TextView tvItemRemarkContent;

  @NonNull
  public final TextView tvItemRequestContent;

  /**
   * Parameter order must match the final call in bind exactly. Four parameters are RadioButtons
   * and three are TextViews, so a swap would still compile and silently exchange views.
   */
  private ActivitySvliftMaintenanceItemDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppbarLineLightBinding appbar, @NonNull RadioButton rdStateException, @NonNull RadioButton rdStateMaint, @NonNull RadioButton rdStateNone, @NonNull RadioButton rdStateOk, @NonNull TextView tvItemNameContent, @NonNull TextView tvItemRemarkContent, @NonNull TextView tvItemRequestContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.rdStateException = rdStateException;
    this.rdStateMaint = rdStateMaint;
    this.rdStateNone = rdStateNone;
    this.rdStateOk = rdStateOk;
    this.tvItemNameContent = tvItemNameContent;
    this.tvItemRemarkContent = tvItemRemarkContent;
    this.tvItemRequestContent = tvItemRequestContent;
  }

  /**
   * Always returns the root captured in bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created detached and without parent layout
   * params.
   */
  @NonNull
  public static ActivitySvliftMaintenanceItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySvliftMaintenanceItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater. Attaching to parent is done by hand just below, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_svlift_maintenance_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing ID in this order: appbar, the four rd_state_ IDs, then the three
   * tv_item_ IDs. It throws NullPointerException instead of returning null.
   */
  @NonNull
  public static ActivitySvliftMaintenanceItemDetailBinding bind(@NonNull View rootView) {
    // Kept current before every lookup so the failure path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.rd_state_exception;
      // A view with this ID of a type other than RadioButton throws ClassCastException on
      // assignment instead of taking the missing-view path.
      RadioButton rdStateException = ViewBindings.findChildViewById(rootView, id);
      if (rdStateException == null) {
        break missingId;
      }

      id = R.id.rd_state_maint;
      RadioButton rdStateMaint = ViewBindings.findChildViewById(rootView, id);
      if (rdStateMaint == null) {
        break missingId;
      }

      id = R.id.rd_state_none;
      RadioButton rdStateNone = ViewBindings.findChildViewById(rootView, id);
      if (rdStateNone == null) {
        break missingId;
      }

      id = R.id.rd_state_ok;
      RadioButton rdStateOk = ViewBindings.findChildViewById(rootView, id);
      if (rdStateOk == null) {
        break missingId;
      }

      id = R.id.tv_item_name_content;
      TextView tvItemNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNameContent == null) {
        break missingId;
      }

      id = R.id.tv_item_remark_content;
      TextView tvItemRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRemarkContent == null) {
        break missingId;
      }

      id = R.id.tv_item_request_content;
      TextView tvItemRequestContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRequestContent == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root that is not a CoordinatorLayout fails
      // here with ClassCastException.
      return new ActivitySvliftMaintenanceItemDetailBinding((CoordinatorLayout) rootView, binding_appbar, rdStateException, rdStateMaint, rdStateNone, rdStateOk, tvItemNameContent, tvItemRemarkContent, tvItemRequestContent);
    }
    // For example, a tree lacking rd_state_none, with appbar and the two earlier buttons present,
    // leaves id at R.id.rd_state_none. The message then ends in ":id/rd_state_none", and the four
    // later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
