// Generated from res/layout/activity_rescue_workers_detail.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_task.R;

/**
 * Binds a CoordinatorLayout root whose only named child is the content section; every view in that
 * section is reached through the content field.
 */
public final class ActivityRescueWorkersDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentRescueWorkersDetailBinding content;

  private ActivityRescueWorkersDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull ContentRescueWorkersDetailBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRescueWorkersDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRescueWorkersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_rescue_workers_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRescueWorkersDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // The only lookup here, so a missing content view is the only way to reach the throw below.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Wraps the content view in ContentRescueWorkersDetailBinding, which resolves that section's
      // own views.
      ContentRescueWorkersDetailBinding binding_content = ContentRescueWorkersDetailBinding.bind(content);

      return new ActivityRescueWorkersDetailBinding((CoordinatorLayout) rootView, binding_content);
    }
    // Reached only if the content view is absent; the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
