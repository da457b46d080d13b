// Generated from res/layout/item_maintenance_worker_select.xml in the form of the view-binding classes of this tree.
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
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the three views of one worker selection row, a selection mark image plus name and phone
 * text, under a LinearLayout root. Inflation always passes through bind. bind finds the three ids
 * in order and either returns a complete instance or throws naming the first one absent.
 */
public final class ItemMaintenanceWorkerSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Only bind calls this, after confirming all three views exist, so the public fields are never
   * null.
   */
  private ItemMaintenanceWorkerSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelected, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintenanceWorkerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceWorkerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned because attach is false here. A true attachToParent then
    // adds it with addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.item_maintenance_worker_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintenanceWorkerSelectBinding bind(@NonNull View rootView) {
    // Tracks the id being searched for, so that after a failed lookup the exception can name it.
    int id;
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast succeeds only when the given root really is a LinearLayout. Otherwise a
      // ClassCastException is thrown instead of the missing view error.
      return new ItemMaintenanceWorkerSelectBinding((LinearLayout) rootView, ivSelected, tvName, tvPhone);
    }
    // Only reached when some lookup returned null; converts that id to its resource name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
