// Generated from res/layout/activity_svlift_remind.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the remind screen's views: a keyword EditText, a search TextView, a SmartRefreshLayout, a
 * RecyclerView, a LinearLayout and the shared app bar from lib_base. All are fixed at bind time.
 */
public final class ActivitySvliftRemindBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a View. Its root and child views are reached through its own
   * fields and getRoot().
   */
  @NonNull
  public final AppbarLineLightBinding appbar;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvSearchButton;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private ActivitySvliftRemindBinding(@NonNull CoordinatorLayout rootView, @NonNull AppbarLineLightBinding appbar, @NonNull EditText etKeyword, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvSearchButton) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.etKeyword = etKeyword;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.tvSearchButton = tvSearchButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySvliftRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating with no parent. Callers that need layout params from a container
    // should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySvliftRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only shapes the layout params. The view is added to it below and only
    // when asked, so a null parent is fine as long as attachToParent is false.
    View root = inflater.inflate(R.layout.activity_svlift_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySvliftRemindBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after any break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.appbar;
      // The app bar is an included layout, so it is first found as a plain View under R.id.appbar
      // and only then wrapped.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found, before the remaining five
      // lookups run.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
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

      id = R.id.tv_search_button;
      TextView tvSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchButton == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed; otherwise
      // ClassCastException is thrown here.
      return new ActivitySvliftRemindBinding((CoordinatorLayout) rootView, binding_appbar, etKeyword, llEmpty, rvList, srlRefresh, tvSearchButton);
    }
    // For example, a missing rv_list gives "Missing required view with ID: " followed by a name of
    // the form package:id/rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
