/*
 * Gives typed access to the views of the activity_maintenance_order_list layout. Its
 * CoordinatorLayout root holds an included app bar, search and overdue-filter areas, a refreshable
 * list and an empty-state block. inflate builds the tree and hands it to bind. bind finds every
 * required child by id in a fixed order and only then calls the private constructor, so a returned
 * binding never has a null field. The included app bar is kept as its own AppbarLineLightBinding
 * rather than as a raw view. All state is the final fields, set once at construction.
 */
package com.torsaro.weibao.module_task.databinding;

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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;

public final class ActivityMaintenanceOrderListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the binding of the included app bar layout, not a view. The view found under
   * R.id.appbar is its root.
   */
  @NonNull
  public final AppbarLineLightBinding appbar;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clOverdueFilter;

  @NonNull
  public final ConstraintLayout clSearchArea;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivOverdueFilter;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSearchButton;

  @NonNull
  public final TextView tvTgAll;

  private ActivityMaintenanceOrderListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarLineLightBinding appbar, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clOverdueFilter, @NonNull ConstraintLayout clSearchArea,
      @NonNull ConstraintLayout clSearchBar, @NonNull EditText etKeyword,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivOverdueFilter,
      @NonNull ImageView ivSearchIcon, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvEmpty,
      @NonNull TextView tvSearchButton, @NonNull TextView tvTgAll) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clContent = clContent;
    this.clOverdueFilter = clOverdueFilter;
    this.clSearchArea = clSearchArea;
    this.clSearchBar = clSearchBar;
    this.etKeyword = etKeyword;
    this.ivEmpty = ivEmpty;
    this.ivOverdueFilter = ivOverdueFilter;
    this.ivSearchIcon = ivSearchIcon;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.tvEmpty = tvEmpty;
    this.tvSearchButton = tvSearchButton;
    this.tvTgAll = tvTgAll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_*
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView call below handles attachToParent instead of the inflater, so parent is only
    // used for layout params here. It must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_maintenance_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and the first null leaves the block with id still holding that
    // lookup's id. For example, if both et_keyword and rv_list are missing, the exception names
    // only et_keyword.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar is bound right after its lookup and before any later id here is checked. So
      // any failure inside AppbarLineLightBinding.bind comes before those checks.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_overdue_filter;
      ConstraintLayout clOverdueFilter = ViewBindings.findChildViewById(rootView, id);
      if (clOverdueFilter == null) {
        break missingId;
      }

      id = R.id.cl_search_area;
      ConstraintLayout clSearchArea = ViewBindings.findChildViewById(rootView, id);
      if (clSearchArea == null) {
        break missingId;
      }

      id = R.id.cl_search_bar;
      ConstraintLayout clSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBar == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_overdue_filter;
      ImageView ivOverdueFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivOverdueFilter == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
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

      id = R.id.srl_refresh;
      // Only the presence of this view is checked; nothing here verifies that rv_list sits inside
      // it.
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_search_button;
      TextView tvSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchButton == null) {
        break missingId;
      }

      id = R.id.tv_tg_all;
      TextView tvTgAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTgAll == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout. Any other root type
      // throws ClassCastException here, even though every child was found.
      return new ActivityMaintenanceOrderListBinding((CoordinatorLayout) rootView,
          binding_appbar, clContent, clOverdueFilter, clSearchArea, clSearchBar, etKeyword,
          ivEmpty, ivOverdueFilter, ivSearchIcon, llEmpty, rvList, srlRefresh, tvEmpty,
          tvSearchButton, tvTgAll);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies exactly
    // which layout id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
