// Generated from res/layout/fragment_svlift_fault.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Keeps direct references to the seven child views of the fault list screen, under a
 * CoordinatorLayout root, so callers can reach them without repeated lookups. Both inflate
 * overloads end in bind. bind looks up each required id in turn and builds the object only when
 * every view is present. Otherwise it throws, naming the first id it could not find. All fields
 * are final, so one instance stays tied to the single view tree it was built from.
 */
public final class FragmentSvliftFaultBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it with its concrete
   * CoordinatorLayout type rather than plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvFilterButton;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private FragmentSvliftFaultBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clSearchBar, @NonNull EditText etKeyword, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvFilterButton) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clSearchBar = clSearchBar;
    this.etKeyword = etKeyword;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.tvFilterButton = tvFilterButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSvliftFaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not turned into LayoutParams. The
    // caller attaches the returned root itself, for example by returning it from a fragment's view
    // creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSvliftFaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which bind needs for its cast, while a non-null parent still supplies matching LayoutParams.
    // Attaching is then done by addView, so a caller passing true must also pass a parent.
    View root = inflater.inflate(R.layout.fragment_svlift_fault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSvliftFaultBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so when a lookup fails and control leaves the block, id names
    // exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.cl_content;
      // Lookups run in field order and stop at the first null. For example, if cl_content exists
      // but cl_search_bar does not, the break leaves id as R.id.cl_search_bar.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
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

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout, for instance
      // when bind is handed the root of a different layout.
      return new FragmentSvliftFaultBinding((CoordinatorLayout) rootView, clContent, clSearchBar, etKeyword, llEmpty, rvList, srlRefresh, tvFilterButton);
    }
    // Reached only through a break. The resource name gives a readable package:id/entry form
    // instead of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
