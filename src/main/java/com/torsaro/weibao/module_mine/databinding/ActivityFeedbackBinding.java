/*
 * Holds typed references to the views of the feedback layout under its LinearLayout root. inflate
 * builds the layout and hands it to bind, which looks up every view by id before the binding is
 * constructed. The fields are final and set once, so a binding stays tied to the one view tree it
 * was made from.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_mine.R;

/**
 * Generated form of the view binding of R.layout.activity_feedback.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText feedBackIdeaEt;

  @NonNull
  public final TextView feedBackIdeaTv;

  @NonNull
  public final TextView feedBackImgSizeTv;

  @NonNull
  public final RecyclerView feedBackRecyclerView;

  @NonNull
  public final Button feedBackSubmitBtn;

  @NonNull
  public final RecyclerView feedBackTypeRecycler;

  @NonNull
  public final TextView feedTipTv1;

  @NonNull
  public final TextView feedTipTv2;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText feedBackIdeaEt,
      @NonNull TextView feedBackIdeaTv, @NonNull TextView feedBackImgSizeTv, @NonNull RecyclerView
      feedBackRecyclerView, @NonNull Button feedBackSubmitBtn, @NonNull RecyclerView
      feedBackTypeRecycler, @NonNull TextView feedTipTv1, @NonNull TextView feedTipTv2) {
    this.rootView = rootView;
    this.feedBackIdeaEt = feedBackIdeaEt;
    this.feedBackIdeaTv = feedBackIdeaTv;
    this.feedBackImgSizeTv = feedBackImgSizeTv;
    this.feedBackRecyclerView = feedBackRecyclerView;
    this.feedBackSubmitBtn = feedBackSubmitBtn;
    this.feedBackTypeRecycler = feedBackTypeRecycler;
    this.feedTipTv1 = feedTipTv1;
    this.feedTipTv2 = feedTipTv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller adds getRoot() to a container
   * itself.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always gets this layout's own root and not the parent;
    // when attachToParent is true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break id holds the view that was missing; the block
    // returns only when every view was found.
    missingId: {
      id = R.id.feed_back_idea_et;
      // findChildViewById searches below the root, and the checks run in the order written here:
      // if several views are missing, the first one in this order is the one reported.
      EditText feedBackIdeaEt = ViewBindings.findChildViewById(rootView, id);
      if (feedBackIdeaEt == null) {
        break missingId;
      }

      id = R.id.feed_back_idea_tv;
      TextView feedBackIdeaTv = ViewBindings.findChildViewById(rootView, id);
      if (feedBackIdeaTv == null) {
        break missingId;
      }

      id = R.id.feed_back_img_size_tv;
      TextView feedBackImgSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (feedBackImgSizeTv == null) {
        break missingId;
      }

      id = R.id.feed_back_recycler_view;
      RecyclerView feedBackRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedBackRecyclerView == null) {
        break missingId;
      }

      id = R.id.feed_back_submit_btn;
      Button feedBackSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedBackSubmitBtn == null) {
        break missingId;
      }

      id = R.id.feed_back_type_recycler;
      RecyclerView feedBackTypeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (feedBackTypeRecycler == null) {
        break missingId;
      }

      id = R.id.feed_tip_tv1;
      TextView feedTipTv1 = ViewBindings.findChildViewById(rootView, id);
      if (feedTipTv1 == null) {
        break missingId;
      }

      id = R.id.feed_tip_tv2;
      TextView feedTipTv2 = ViewBindings.findChildViewById(rootView, id);
      if (feedTipTv2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException here.
      return new ActivityFeedbackBinding((LinearLayout) rootView, feedBackIdeaEt, feedBackIdeaTv,
          feedBackImgSizeTv, feedBackRecyclerView, feedBackSubmitBtn, feedBackTypeRecycler,
          feedTipTv1, feedTipTv2);
    }
    // getResourceName turns the id into package:type/name form, so a missing submit button is
    // reported under its feed_back_submit_btn name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
