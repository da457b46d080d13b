// Generated from res/layout/activity_wb_order_determine_detail.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the order determine detail screen: the shared app bar plus six TextViews. Bind finds each
 * one once and stores it for the caller to fill. The layout root is a LinearLayout.
 */
public final class ActivityWbOrderDetermineDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppbarLineLightBinding appbar;

  /**
   * The TextView fields, like the lookups in bind, follow the alphabetical order of their IDs.
   */
  @NonNull
  public final TextView tvInBound;

  @NonNull
  public final TextView tvLiftName;

  @NonNull
  public final TextView tvTimeInLocal;

  @NonNull
  public final TextView tvTimeInTerminal;

  @NonNull
  public final TextView tvTimeMaint;

  @NonNull
  public final TextView tvTimeRatio;

  /**
   * Private, so a binding exists only after bind has found the app bar and all six TextViews.
   */
  private ActivityWbOrderDetermineDetailBinding(@NonNull LinearLayout rootView, @NonNull AppbarLineLightBinding appbar, @NonNull TextView tvInBound, @NonNull TextView tvLiftName, @NonNull TextView tvTimeInLocal, @NonNull TextView tvTimeInTerminal, @NonNull TextView tvTimeMaint, @NonNull TextView tvTimeRatio) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.tvInBound = tvInBound;
    this.tvLiftName = tvLiftName;
    this.tvTimeInLocal = tvTimeInLocal;
    this.tvTimeInTerminal = tvTimeInTerminal;
    this.tvTimeMaint = tvTimeMaint;
    this.tvTimeRatio = tvTimeRatio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout cast from the view passed to bind. Pass it to setContentView, or add it to
    // a container yourself.
    return rootView;
  }

  @NonNull
  public static ActivityWbOrderDetermineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWbOrderDetermineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. A given parent only provides layout params,
    // and the view joins it below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wb_order_determine_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWbOrderDetermineDetailBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the error path can still read the last ID tried.
    int id;
    missingId: {
      // The first failed lookup breaks out at once, so only one missing view is ever reported,
      // even when several are absent.
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Builds the nested app bar binding as soon as its root view is found, before the TextView
      // lookups run.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.tv_in_bound;
      TextView tvInBound = ViewBindings.findChildViewById(rootView, id);
      if (tvInBound == null) {
        break missingId;
      }

      id = R.id.tv_lift_name;
      TextView tvLiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftName == null) {
        break missingId;
      }

      id = R.id.tv_time_in_local;
      TextView tvTimeInLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInLocal == null) {
        break missingId;
      }

      id = R.id.tv_time_in_terminal;
      TextView tvTimeInTerminal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInTerminal == null) {
        break missingId;
      }

      id = R.id.tv_time_maint;
      TextView tvTimeMaint = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMaint == null) {
        break missingId;
      }

      id = R.id.tv_time_ratio;
      TextView tvTimeRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRatio == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. A layout root other than LinearLayout
      // makes this cast throw ClassCastException.
      return new ActivityWbOrderDetermineDetailBinding((LinearLayout) rootView, binding_appbar, tvInBound, tvLiftName, tvTimeInLocal, tvTimeInTerminal, tvTimeMaint, tvTimeRatio);
    }
    // Example: a missing tv_time_ratio gives the message "Missing required view with ID: "
    // followed by a name of the form package:id/tv_time_ratio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
