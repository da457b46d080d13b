/*
 * Wraps the activity_svlift_expand_list layout, whose root is a CoordinatorLayout, in an object
 * that holds a final, typed reference to each of its thirteen named views plus a nested binding
 * for the app bar. Callers get an instance from one of the inflate overloads, which inflate the
 * layout and pass its root to bind, or by calling bind directly on a root that is already
 * inflated. bind resolves every id in a fixed order and reaches the private constructor only when
 * all of them are found, so every public field is non-null on any instance. No field changes after
 * construction.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;

public final class ActivitySvliftExpandListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the app bar's own binding rather than a view, so the app bar's children are reached
   * through this object.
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

  /**
   * Held as a plain TextView, so the lookup in bind accepts any TextView subclass placed at this
   * id.
   */
  @NonNull
  public final TextView etKeyword;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivOverdueFilter;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ExpandableListView listview;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvTgAll;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments can
   * be null here.
   */
  private ActivitySvliftExpandListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarLineLightBinding appbar, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clOverdueFilter, @NonNull ConstraintLayout clSearchArea,
      @NonNull ConstraintLayout clSearchBar, @NonNull TextView etKeyword,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivOverdueFilter,
      @NonNull ImageView ivSearchIcon, @NonNull ExpandableListView listview,
      @NonNull LinearLayout llEmpty, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvHint1, @NonNull TextView tvTgAll) {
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
    this.listview = listview;
    this.llEmpty = llEmpty;
    this.srlRefresh = srlRefresh;
    this.tvHint1 = tvHint1;
    this.tvTgAll = tvTgAll;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout and returns the same root instance on
   * every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySvliftExpandListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root layout parameters are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySvliftExpandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that any attachment happens below through addView;
    // parent is still passed so the inflater can build layout params that suit it.
    View root = inflater.inflate(R.layout.activity_svlift_expand_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySvliftExpandListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the id
    // that failed. The views are checked in this order, so if both appbar and cl_content are
    // missing, only appbar is reported.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar view is wrapped in its own binding at once, before the remaining lookups run.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.cl_content;
      // The assignment casts to the declared type, so a view of another class at this id fails
      // with ClassCastException rather than with the missing-view error.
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
      TextView etKeyword = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.listview;
      ExpandableListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_tg_all;
      TextView tvTgAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTgAll == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySvliftExpandListBinding((CoordinatorLayout) rootView, binding_appbar,
          clContent, clOverdueFilter, clSearchArea, clSearchBar, etKeyword, ivEmpty,
          ivOverdueFilter, ivSearchIcon, listview, llEmpty, srlRefresh, tvHint1, tvTgAll);
    }
    // getResourceName returns the full package:type/entry form, so a missing cl_content gives a
    // message ending in id/cl_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
