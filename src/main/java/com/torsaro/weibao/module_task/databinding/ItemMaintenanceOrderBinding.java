// Generated from res/layout/item_maintenance_order.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the fourteen TextViews of one maintenance order row inside a LinearLayout root, so a list
 * adapter can fill a row without searching for its views each time it is shown. Either inflate
 * overload hands the new root to bind. bind resolves every required id in declaration order. It
 * either returns a fully populated instance or throws a NullPointerException naming the first id
 * it could not find. Once built, every field is final and non-null.
 */
public final class ItemMaintenanceOrderBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the row's root element, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHappenTime;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvOverdueDeadline;

  @NonNull
  public final TextView tvOverdueStatus;

  @NonNull
  public final TextView tvPlotLift;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvRescueCode;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTagException;

  @NonNull
  public final TextView tvTagOverdue;

  @NonNull
  public final TextView tvTagTemp;

  @NonNull
  public final TextView tvTagTime;

  @NonNull
  public final TextView tvTagType;

  @NonNull
  public final TextView tvUseUnitName;

  /**
   * Private constructor, so no partly filled binding can exist. bind passes the views in the same
   * order the fields are declared.
   */
  private ItemMaintenanceOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHappenTime, @NonNull TextView tvOrderType, @NonNull TextView tvOverdueDeadline, @NonNull TextView tvOverdueStatus, @NonNull TextView tvPlotLift, @NonNull TextView tvRegisterCode, @NonNull TextView tvRescueCode, @NonNull TextView tvStart, @NonNull TextView tvTagException, @NonNull TextView tvTagOverdue, @NonNull TextView tvTagTemp, @NonNull TextView tvTagTime, @NonNull TextView tvTagType, @NonNull TextView tvUseUnitName) {
    this.rootView = rootView;
    this.tvHappenTime = tvHappenTime;
    this.tvOrderType = tvOrderType;
    this.tvOverdueDeadline = tvOverdueDeadline;
    this.tvOverdueStatus = tvOverdueStatus;
    this.tvPlotLift = tvPlotLift;
    this.tvRegisterCode = tvRegisterCode;
    this.tvRescueCode = tvRescueCode;
    this.tvStart = tvStart;
    this.tvTagException = tvTagException;
    this.tvTagOverdue = tvTagOverdue;
    this.tvTagTemp = tvTagTemp;
    this.tvTagTime = tvTagTime;
    this.tvTagType = tvTagType;
    this.tvUseUnitName = tvUseUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintenanceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row root's layout_ attributes are not converted into LayoutParams. For
    // a row that must keep its declared width and height, use the three-argument form with the
    // list as parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the row root instead of the parent, so bind can
    // cast it. When a RecyclerView adapter creates rows it should pass attachToParent as false,
    // because the RecyclerView adds rows itself. Passing true also needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_maintenance_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintenanceOrderBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the id whose view was absent.
    int id;
    missingId: {
      id = R.id.tv_happen_time;
      // Each lookup runs only if the previous one succeeded. For example, if the layout lacks
      // tv_rescue_code, the first six views are found and the block is left with id set to
      // R.id.tv_rescue_code. The remaining seven views are never searched for.
      TextView tvHappenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHappenTime == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_overdue_deadline;
      TextView tvOverdueDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueDeadline == null) {
        break missingId;
      }

      id = R.id.tv_overdue_status;
      TextView tvOverdueStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueStatus == null) {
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

      id = R.id.tv_rescue_code;
      TextView tvRescueCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRescueCode == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_tag_exception;
      TextView tvTagException = ViewBindings.findChildViewById(rootView, id);
      if (tvTagException == null) {
        break missingId;
      }

      id = R.id.tv_tag_overdue;
      TextView tvTagOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvTagOverdue == null) {
        break missingId;
      }

      id = R.id.tv_tag_temp;
      TextView tvTagTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTemp == null) {
        break missingId;
      }

      id = R.id.tv_tag_time;
      TextView tvTagTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTime == null) {
        break missingId;
      }

      id = R.id.tv_tag_type;
      TextView tvTagType = ViewBindings.findChildViewById(rootView, id);
      if (tvTagType == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_name;
      TextView tvUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if bind is given a view
      // whose root is some other type.
      return new ItemMaintenanceOrderBinding((LinearLayout) rootView, tvHappenTime, tvOrderType, tvOverdueDeadline, tvOverdueStatus, tvPlotLift, tvRegisterCode, tvRescueCode, tvStart, tvTagException, tvTagOverdue, tvTagTemp, tvTagTime, tvTagType, tvUseUnitName);
    }
    // getResourceName turns the failing id into its package:id/entry name, so the message reads
    // like "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
