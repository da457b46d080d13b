/*
 * Wraps one fixed layout whose top element is a CoordinatorLayout, exposing its named child views
 * as public final fields after checking that each exists. Both inflate overloads end in bind,
 * which looks IDs up in a fixed order, stops at the first one missing and throws with its resource
 * name. The private constructor runs only after all lookups succeed. The app bar is an included
 * sub-layout whose binding type comes from the shared base library module, so its own checks run
 * inside that class.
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

public final class FragmentSvliftCheckBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding for the included app bar layout, not a view; its inner views are reached through its
   * own fields.
   */
  @NonNull
  public final AppbarLineLightBinding appbar;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clSearchArea;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvFilterButton;

  @NonNull
  public final TextView tvHint1;

  private FragmentSvliftCheckBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarLineLightBinding appbar, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clSearchArea, @NonNull ConstraintLayout clSearchBar,
      @NonNull EditText etKeyword, @NonNull ImageView ivEmpty, @NonNull ImageView ivSearchIcon,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvFilterButton,
      @NonNull TextView tvHint1) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clContent = clContent;
    this.clSearchArea = clSearchArea;
    this.clSearchBar = clSearchBar;
    this.etKeyword = etKeyword;
    this.ivEmpty = ivEmpty;
    this.ivSearchIcon = ivSearchIcon;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.tvFilterButton = tvFilterButton;
    this.tvHint1 = tvHint1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSvliftCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSvliftCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout's own root, which bind
    // and the CoordinatorLayout cast need. A requested attachment is done by addView below, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_svlift_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSvliftCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Delegates to the include's bind, which runs its own required-view checks and may throw
      // before cl_content is looked up.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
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
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_filter_button;
      TextView tvFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterButton == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CoordinatorLayout; any other type throws
      // ClassCastException here even when every child was found.
      return new FragmentSvliftCheckBinding((CoordinatorLayout) rootView, binding_appbar,
          clContent, clSearchArea, clSearchBar, etKeyword, ivEmpty, ivSearchIcon, llEmpty, rvList,
          srlRefresh, tvFilterButton, tvHint1);
    }
    // id still holds the ID whose lookup failed, for example R.id.et_keyword if the keyword field
    // is absent, and getResourceName turns it into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
