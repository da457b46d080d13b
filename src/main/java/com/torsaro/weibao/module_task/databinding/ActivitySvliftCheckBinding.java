/*
 * Gives typed access to the views of the activity_svlift_check layout, so callers never look them
 * up by id themselves. Both inflate overloads inflate that layout and pass its root to bind. bind
 * finds each required child by id, wraps the app bar view in its own AppbarLineLightBinding, and
 * only then calls the private constructor. So an instance either exists with every public field
 * set, or bind throws and none is made. getRoot hands back the CoordinatorLayout that bind was
 * given, and that root is the view a caller attaches.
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

public final class ActivitySvliftCheckBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot; bind casts it to CoordinatorLayout before
   * storing it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a bare View, so the app bar's own children are reached through
   * appbar's fields.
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

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null; the body only stores references.
   */
  private ActivitySvliftCheckBinding(@NonNull CoordinatorLayout rootView,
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

  /**
   * With no parent, the XML root's layout params are not resolved against any container and
   * nothing is attached.
   */
  @NonNull
  public static ActivitySvliftCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySvliftCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so parent only supplies
    // layout params here; if attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_svlift_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing view throws only after root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySvliftCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception can name the missing view.
    int id;
    // Each failed lookup breaks out of this block to the throw below with id still set to that
    // view's id; the return inside is reached only when all twelve lookups succeed.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested binding is built here, before the remaining lookups, so it is created even when
      // a later view turns out to be missing.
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

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout, even
      // when every child was found.
      return new ActivitySvliftCheckBinding((CoordinatorLayout) rootView, binding_appbar, clContent,
          clSearchArea, clSearchBar, etKeyword, ivEmpty, ivSearchIcon, llEmpty, rvList, srlRefresh,
          tvFilterButton, tvHint1);
    }
    // Example: with only ll_empty absent, the first seven lookups pass and id stays at
    // R.id.ll_empty, so the message ends in that id's full resource name, of the form
    // package:id/ll_empty. Lookups run in a fixed order, so when several views are absent only the
    // first one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
