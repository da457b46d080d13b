// Generated from res/layout/content_rescue_workers_detail.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_task.R;

/**
 * Binds content_rescue_workers_detail, a FrameLayout root holding the layouts ll_empty and
 * ll_index, a RecyclerView and two TextViews. Only bind creates instances, and each field keeps
 * the view it was given.
 */
public final class ContentRescueWorkersDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llIndex;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvIndexNum;

  @NonNull
  public final TextView tvIndexTotal;

  private ContentRescueWorkersDetailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llIndex, @NonNull RecyclerView rvList, @NonNull TextView tvIndexNum, @NonNull TextView tvIndexTotal) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llIndex = llIndex;
    this.rvList = rvList;
    this.tvIndexNum = tvIndexNum;
    this.tvIndexTotal = tvIndexTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRescueWorkersDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached, and its layout_ attributes wait for the
    // caller's container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRescueWorkersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is this layout's root. Attaching happens separately
    // when requested, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.content_rescue_workers_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRescueWorkersDetailBinding bind(@NonNull View rootView) {
    int id;
    // Runs five lookups in field order. The first null breaks out with id set to that view's ID,
    // and no binding is created.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_index;
      LinearLayout llIndex = ViewBindings.findChildViewById(rootView, id);
      if (llIndex == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_index_num;
      TextView tvIndexNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexNum == null) {
        break missingId;
      }

      id = R.id.tv_index_total;
      TextView tvIndexTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexTotal == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type throws ClassCastException.
      return new ContentRescueWorkersDetailBinding((FrameLayout) rootView, llEmpty, llIndex, rvList, tvIndexNum, tvIndexTotal);
    }
    // Resolves id to its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
