// Generated from res/layout/activity_maintenance_item_select_v3.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
 * Holds typed references to the views of the activity_maintenance_item_select_v3 layout: the
 * shared app bar, a list, and confirm and self-repair buttons. Callers get an instance only
 * through inflate or bind. inflate builds the tree and passes its root to bind, which resolves the
 * four required children in a fixed order and throws on the first one that is absent. Every field
 * is set once in the private constructor and is never reassigned.
 */
public final class ActivityMaintenanceItemSelectV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppbarLineLightBinding appbar;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnSelfRepair;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The constructor is private, so bind is the sole way to build an instance. Because bind returns
   * only after every lookup has succeeded, none of these references is null on a built instance.
   */
  private ActivityMaintenanceItemSelectV3Binding(@NonNull LinearLayout rootView, @NonNull AppbarLineLightBinding appbar, @NonNull Button btnConfirm, @NonNull Button btnSelfRepair, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnConfirm = btnConfirm;
    this.btnSelfRepair = btnSelfRepair;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceItemSelectV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and no attach leaves the returned root detached, with no layout parameters
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceItemSelectV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_maintenance_item_select_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceItemSelectV3Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw below,
    // with id still holding the ID being searched. For example, if btn_self_repair is absent, the
    // checks stop there and the message names that ID, even though appbar and btn_confirm were
    // already found.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_self_repair;
      Button btnSelfRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnSelfRepair == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type passes every
      // lookup and then fails here with a ClassCastException.
      return new ActivityMaintenanceItemSelectV3Binding((LinearLayout) rootView, binding_appbar, btnConfirm, btnSelfRepair, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
