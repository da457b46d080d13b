/*
 * Binds the about-us layout's nine child views to typed final fields so callers can skip repeated
 * id lookups. An instance comes from inflate, which builds the layout and hands its root to bind,
 * or from calling bind on a view the caller already inflated. bind checks each required id in a
 * fixed order and throws on the first one it cannot find. As a result, an instance only exists
 * once every field holds a found view. getRoot returns the LinearLayout root, which the caller
 * displays or attaches.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_mine.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to LinearLayout, so a root of another
   * type fails with a ClassCastException before any instance is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutScore;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final TextView aboutWeb;

  @NonNull
  public final TextView aboutYszc;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutVersionCheck;

  @NonNull
  public final TextView tvNewVersionTip;

  @NonNull
  public final TextView tvNoNewVersionTip;

  @NonNull
  public final TextView uploadLog;

  /**
   * Private so that instances come only from bind, which has already rejected every null argument.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutScore,
      @NonNull TextView aboutVersion, @NonNull TextView aboutWeb, @NonNull TextView aboutYszc,
      @NonNull ImageView imageView, @NonNull LinearLayout layoutVersionCheck,
      @NonNull TextView tvNewVersionTip, @NonNull TextView tvNoNewVersionTip,
      @NonNull TextView uploadLog) {
    this.rootView = rootView;
    this.aboutScore = aboutScore;
    this.aboutVersion = aboutVersion;
    this.aboutWeb = aboutWeb;
    this.aboutYszc = aboutYszc;
    this.imageView = imageView;
    this.layoutVersionCheck = layoutVersionCheck;
    this.tvNewVersionTip = tvNewVersionTip;
    this.tvNoNewVersionTip = tvNoNewVersionTip;
    this.uploadLog = uploadLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent from which to build layout parameters for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. The parent, if given,
    // only supplies layout parameters, and the add happens below. This way bind always receives
    // the inflated root instead of the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The lookups run in this fixed order, and the first null breaks out. If both about_score
      // and upload_log were absent, the exception would name only about_score.
      id = R.id.about_score;
      TextView aboutScore = ViewBindings.findChildViewById(rootView, id);
      if (aboutScore == null) {
        break missingId;
      }

      id = R.id.about_version;
      TextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.about_web;
      TextView aboutWeb = ViewBindings.findChildViewById(rootView, id);
      if (aboutWeb == null) {
        break missingId;
      }

      id = R.id.about_yszc;
      TextView aboutYszc = ViewBindings.findChildViewById(rootView, id);
      if (aboutYszc == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_version_check;
      LinearLayout layoutVersionCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutVersionCheck == null) {
        break missingId;
      }

      id = R.id.tv_new_version_tip;
      TextView tvNewVersionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionTip == null) {
        break missingId;
      }

      id = R.id.tv_no_new_version_tip;
      TextView tvNoNewVersionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNewVersionTip == null) {
        break missingId;
      }

      id = R.id.upload_log;
      TextView uploadLog = ViewBindings.findChildViewById(rootView, id);
      if (uploadLog == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views. The cast assumes the layout's root is
      // a LinearLayout.
      return new ActivityAboutUsBinding((LinearLayout) rootView, aboutScore, aboutVersion, aboutWeb,
          aboutYszc, imageView, layoutVersionCheck, tvNewVersionTip, tvNoNewVersionTip, uploadLog);
    }
    // Converts the numeric id of the first missing view into its resource name so the exception
    // message says which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
