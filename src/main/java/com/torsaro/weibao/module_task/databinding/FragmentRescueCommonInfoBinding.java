// Generated from res/layout/fragment_rescue_common_info.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Holds the three buttons and eleven text views of fragment_rescue_common_info. All fourteen are
 * resolved together in bind, so code that gets a binding can use any field without a null check.
 */
public final class FragmentRescueCommonInfoBinding implements ViewBinding {
  /**
   * Top LinearLayout of the layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnRefuse;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAlarmType;

  @NonNull
  public final TextView tvChangeAddress;

  @NonNull
  public final TextView tvExpect;

  @NonNull
  public final TextView tvHappenTime;

  @NonNull
  public final TextView tvPlotLift;

  @NonNull
  public final TextView tvRecords;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvWorkers;

  /**
   * Private. bind is the only caller, and it passes only views it has already checked against
   * null.
   */
  private FragmentRescueCommonInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept, @NonNull Button btnFinish, @NonNull Button btnRefuse, @NonNull TextView tvAddress, @NonNull TextView tvAlarmType, @NonNull TextView tvChangeAddress, @NonNull TextView tvExpect, @NonNull TextView tvHappenTime, @NonNull TextView tvPlotLift, @NonNull TextView tvRecords, @NonNull TextView tvRegisterCode, @NonNull TextView tvStatus, @NonNull TextView tvSummary, @NonNull TextView tvWorkers) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnFinish = btnFinish;
    this.btnRefuse = btnRefuse;
    this.tvAddress = tvAddress;
    this.tvAlarmType = tvAlarmType;
    this.tvChangeAddress = tvChangeAddress;
    this.tvExpect = tvExpect;
    this.tvHappenTime = tvHappenTime;
    this.tvPlotLift = tvPlotLift;
    this.tvRecords = tvRecords;
    this.tvRegisterCode = tvRegisterCode;
    this.tvStatus = tvStatus;
    this.tvSummary = tvSummary;
    this.tvWorkers = tvWorkers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and without attaching, so the root view is left without LayoutParams
   * from a container.
   */
  @NonNull
  public static FragmentRescueCommonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRescueCommonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is this layout's root and can be
    // handed to bind. The parent, if any, only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_rescue_common_info, parent, false);
    // Attaching happens after inflating. A null parent combined with true throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the fourteen ids in alphabetical order of the field names, from btn_accept to
   * tv_workers. The first one that cannot be found under rootView ends the search.
   */
  @NonNull
  public static FragmentRescueCommonInfoBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so on an early exit it identifies the view that failed.
    int id;
    // Any break skips the return and lands on the throw, so a partial binding cannot escape.
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      Button btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_alarm_type;
      TextView tvAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmType == null) {
        break missingId;
      }

      id = R.id.tv_change_address;
      TextView tvChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAddress == null) {
        break missingId;
      }

      id = R.id.tv_expect;
      TextView tvExpect = ViewBindings.findChildViewById(rootView, id);
      if (tvExpect == null) {
        break missingId;
      }

      id = R.id.tv_happen_time;
      TextView tvHappenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHappenTime == null) {
        break missingId;
      }

      id = R.id.tv_plot_lift;
      TextView tvPlotLift = ViewBindings.findChildViewById(rootView, id);
      if (tvPlotLift == null) {
        break missingId;
      }

      id = R.id.tv_records;
      TextView tvRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvRecords == null) {
        break missingId;
      }

      id = R.id.tv_register_code;
      TextView tvRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCode == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_workers;
      TextView tvWorkers = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkers == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast needs rootView to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new FragmentRescueCommonInfoBinding((LinearLayout) rootView, btnAccept, btnFinish, btnRefuse, tvAddress, tvAlarmType, tvChangeAddress, tvExpect, tvHappenTime, tvPlotLift, tvRecords, tvRegisterCode, tvStatus, tvSummary, tvWorkers);
    }
    // Example: if tv_status and btn_refuse are both missing, btn_refuse comes first in the order.
    // The message names btn_refuse, and tv_status is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
