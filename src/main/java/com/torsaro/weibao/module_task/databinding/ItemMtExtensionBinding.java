// Generated from res/layout/item_mt_extension.xml in the form of the view-binding classes of this tree.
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
 * Holds the six TextViews of one extension record row, covering code, lift name, register code,
 * start time, status and use unit, under a LinearLayout root. Inflation in either form ends in
 * bind. bind searches for each id in declaration order and constructs the object only if all six
 * are found. Otherwise it throws naming the first absent id.
 */
public final class ItemMtExtensionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIdCode;

  @NonNull
  public final TextView tvLiftName;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUseUnit;

  /**
   * Reachable only from bind, which guarantees each argument is a non-null view of the expected
   * type.
   */
  private ItemMtExtensionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIdCode, @NonNull TextView tvLiftName, @NonNull TextView tvRegisterCode, @NonNull TextView tvStartTime, @NonNull TextView tvStatus, @NonNull TextView tvUseUnit) {
    this.rootView = rootView;
    this.tvIdCode = tvIdCode;
    this.tvLiftName = tvLiftName;
    this.tvRegisterCode = tvRegisterCode;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
    this.tvUseUnit = tvUseUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMtExtensionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams and the view is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMtExtensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the returned view is this layout's root. A true attachToParent
    // is handled afterwards by addView and needs a parent.
    View root = inflater.inflate(R.layout.item_mt_extension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMtExtensionBinding bind(@NonNull View rootView) {
    // Set before each search, so its value on leaving the block identifies the failed lookup.
    int id;
    missingId: {
      // The first null ends the chain. For example, a layout missing tv_status still has
      // tv_id_code through tv_start_time found, and the error names tv_status while tv_use_unit is
      // never looked up.
      id = R.id.tv_id_code;
      TextView tvIdCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCode == null) {
        break missingId;
      }

      id = R.id.tv_lift_name;
      TextView tvLiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftName == null) {
        break missingId;
      }

      id = R.id.tv_register_code;
      TextView tvRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCode == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_use_unit;
      TextView tvUseUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnit == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root. A different root type raises ClassCastException
      // here.
      return new ItemMtExtensionBinding((LinearLayout) rootView, tvIdCode, tvLiftName, tvRegisterCode, tvStartTime, tvStatus, tvUseUnit);
    }
    // Only runs after a break. The readable resource name makes the message point to the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
