// Generated from res/layout/item_problem_type_child.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the two views of a child problem type row, a ConstraintLayout selection area and a name
 * label, under a FrameLayout root. Both inflate methods delegate to bind. bind finds cl_select
 * then tv_name and throws, naming the id, as soon as either is missing.
 */
public final class ItemProblemTypeChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clSelect;

  @NonNull
  public final TextView tvName;

  /**
   * Private; only bind builds instances, after both lookups have succeeded.
   */
  private ItemProblemTypeChildBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clSelect, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clSelect = clSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemTypeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemTypeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the FrameLayout root as the result for bind's cast. A true
    // attachToParent adds that root afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_problem_type_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemTypeChildBinding bind(@NonNull View rootView) {
    // Holds whichever id is being resolved, so the error after a break names the right view.
    int id;
    missingId: {
      id = R.id.cl_select;
      ConstraintLayout clSelect = ViewBindings.findChildViewById(rootView, id);
      if (clSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast. Any other type causes a ClassCastException.
      return new ItemProblemTypeChildBinding((FrameLayout) rootView, clSelect, tvName);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
