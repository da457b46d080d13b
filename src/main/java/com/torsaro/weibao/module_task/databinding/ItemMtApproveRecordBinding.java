// Generated from res/layout/item_mt_approve_record.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds one approval record row: a selection CheckBox and four TextViews for type, location,
 * register code and submit time, under a LinearLayout root. Each inflate path calls bind. bind
 * requires all five ids and returns an instance only when every one resolves. Otherwise it throws
 * a NullPointerException naming the first one missing.
 */
public final class ItemMtApproveRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is stored. The checked state lives in the CheckBox itself, so if this
   * binding's view is shown for another record, the box keeps its previous state until the caller
   * sets it.
   */
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvMaintenanceType;

  @NonNull
  public final TextView tvPlotLift;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvSubmitTime;

  /**
   * Private; bind is the single place instances are made, and it passes only views it has checked
   * for null.
   */
  private ItemMtApproveRecordBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect, @NonNull TextView tvMaintenanceType, @NonNull TextView tvPlotLift, @NonNull TextView tvRegisterCode, @NonNull TextView tvSubmitTime) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.tvMaintenanceType = tvMaintenanceType;
    this.tvPlotLift = tvPlotLift;
    this.tvRegisterCode = tvRegisterCode;
    this.tvSubmitTime = tvSubmitTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMtApproveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMtApproveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag given to inflate is always false, so the result is the row root that bind casts.
    // Attaching, when asked for, is done separately through parent.addView, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_mt_approve_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMtApproveRecordBinding bind(@NonNull View rootView) {
    // The current target id. A break out of the labelled block leaves it pointing at the view that
    // could not be found.
    int id;
    missingId: {
      // Checked first, so a row whose layout lacks cb_select fails here before any TextView is
      // searched for.
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_type;
      TextView tvMaintenanceType = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceType == null) {
        break missingId;
      }

      id = R.id.tv_plot_lift;
      TextView tvPlotLift = ViewBindings.findChildViewById(rootView, id);
      if (tvPlotLift == null) {
        break missingId;
      }

      id = R.id.tv_register_code;
      TextView tvRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCode == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      // Throws ClassCastException instead of returning if rootView is not a LinearLayout.
      return new ItemMtApproveRecordBinding((LinearLayout) rootView, cbSelect, tvMaintenanceType, tvPlotLift, tvRegisterCode, tvSubmitTime);
    }
    // The id is expanded to its package:id/entry name before being appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
