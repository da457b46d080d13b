// Generated from res/layout/item_service_app.xml in the form of the view-binding classes of this tree.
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
 * Holds the two views of a service entry row, an icon and a name, under a LinearLayout root.
 * Inflation always ends in bind. bind resolves iv_app then tv_name and either returns the instance
 * or throws naming the first id not found.
 */
public final class ItemServiceAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, passing views it has already found.
   */
  private ItemServiceAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivApp, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivApp = ivApp;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, comes back because attach is false. A true attachToParent
    // then calls addView on parent, which must be given.
    View root = inflater.inflate(R.layout.item_service_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceAppBinding bind(@NonNull View rootView) {
    // The id under lookup. On failure it still holds that value for the error message.
    int id;
    missingId: {
      id = R.id.iv_app;
      ImageView ivApp = ViewBindings.findChildViewById(rootView, id);
      if (ivApp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another type makes the cast throw ClassCastException.
      return new ItemServiceAppBinding((LinearLayout) rootView, ivApp, tvName);
    }
    // Turns the unresolved id into its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
