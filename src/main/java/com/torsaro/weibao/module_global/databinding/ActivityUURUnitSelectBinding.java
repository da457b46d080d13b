// Generated from res/layout/activity_u_u_r_unit_select.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_global.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds activity_u_u_r_unit_select: a LinearLayout root with a back area, a search field with
 * clear and search buttons, an empty-state layout and a list, all of them required.
 */
public final class ActivityUURUnitSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearSearchButton;

  /**
   * Its view in the layout must be a LinearLayout, or the typed assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Only the view is bound; nothing here sets its adapter.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSearchButton;

  private ActivityUURUnitSelectBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clBack, @NonNull EditText etSearch, @NonNull ImageView ivClearSearchButton, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvList, @NonNull TextView tvSearchButton) {
    this.rootView = rootView;
    this.clBack = clBack;
    this.etSearch = etSearch;
    this.ivClearSearchButton = ivClearSearchButton;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.tvSearchButton = tvSearchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUURUnitSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUURUnitSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent, if any, only gives layout params, and
    // adding to it is a separate step.
    View root = inflater.inflate(R.layout.activity_u_u_r_unit_select, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUURUnitSelectBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in the order cl_back, et_search, iv_clear_search_button, ll_empty, rv_list,
    // tv_search_button; id is set before each, so a break carries the first id not found.
    missingId: {
      id = R.id.cl_back;
      ConstraintLayout clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear_search_button;
      ImageView ivClearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearchButton == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_search_button;
      TextView tvSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchButton == null) {
        break missingId;
      }

      // Only reached with all six views present; the root must itself be a LinearLayout or the
      // cast throws.
      return new ActivityUURUnitSelectBinding((LinearLayout) rootView, clBack, etSearch, ivClearSearchButton, llEmpty, rvList, tvSearchButton);
    }
    // Resolves the id to its resource name, e.g. one ending in id/rv_list when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view fails the whole bind; there is no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
