// Generated from res/layout/component_gz_service_task.xml in the form of the view-binding classes of this tree.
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
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds component_gz_service_task: three card containers, a count and a title TextView for each
 * card, and one overall title, all required. Instances come only from bind, and each field keeps
 * the view it was given.
 */
public final class ComponentGzServiceTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCardAttention;

  @NonNull
  public final LinearLayout llCardTodayMaintenance;

  @NonNull
  public final LinearLayout llCardTodo;

  @NonNull
  public final TextView tvCardAttentionCount;

  @NonNull
  public final TextView tvCardAttentionTitle;

  @NonNull
  public final TextView tvCardTodayMaintenanceCount;

  @NonNull
  public final TextView tvCardTodayMaintenanceTitle;

  @NonNull
  public final TextView tvCardTodoCount;

  @NonNull
  public final TextView tvCardTodoTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the argument order in bind. Several parameters share a type, so a
   * swap would still compile but connect fields to the wrong views.
   */
  private ComponentGzServiceTaskBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCardAttention, @NonNull LinearLayout llCardTodayMaintenance, @NonNull LinearLayout llCardTodo, @NonNull TextView tvCardAttentionCount, @NonNull TextView tvCardAttentionTitle, @NonNull TextView tvCardTodayMaintenanceCount, @NonNull TextView tvCardTodayMaintenanceTitle, @NonNull TextView tvCardTodoCount, @NonNull TextView tvCardTodoTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llCardAttention = llCardAttention;
    this.llCardTodayMaintenance = llCardTodayMaintenance;
    this.llCardTodo = llCardTodo;
    this.tvCardAttentionCount = tvCardAttentionCount;
    this.tvCardAttentionTitle = tvCardAttentionTitle;
    this.tvCardTodayMaintenanceCount = tvCardTodayMaintenanceCount;
    this.tvCardTodayMaintenanceTitle = tvCardTodayMaintenanceTitle;
    this.tvCardTodoCount = tvCardTodoCount;
    this.tvCardTodoTitle = tvCardTodoTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentGzServiceTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the caller gets an unattached root and must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentGzServiceTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the call returns the inflated root, not the parent, which is what
    // bind needs. When a parent is given, it only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.component_gz_service_task, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentGzServiceTaskBinding bind(@NonNull View rootView) {
    int id;
    // Checks run through the card containers first, then the counts and titles, then tv_title. The
    // first ID that findChildViewById cannot find ends the block, with id still holding that ID.
    missingId: {
      id = R.id.ll_card_attention;
      LinearLayout llCardAttention = ViewBindings.findChildViewById(rootView, id);
      // Example: if ll_card_attention is missing, the block exits at this first check and the
      // message names it, even when later IDs are also missing. Only one missing view is reported
      // per call.
      if (llCardAttention == null) {
        break missingId;
      }

      id = R.id.ll_card_today_maintenance;
      LinearLayout llCardTodayMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (llCardTodayMaintenance == null) {
        break missingId;
      }

      id = R.id.ll_card_todo;
      LinearLayout llCardTodo = ViewBindings.findChildViewById(rootView, id);
      if (llCardTodo == null) {
        break missingId;
      }

      id = R.id.tv_card_attention_count;
      TextView tvCardAttentionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAttentionCount == null) {
        break missingId;
      }

      id = R.id.tv_card_attention_title;
      TextView tvCardAttentionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAttentionTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_today_maintenance_count;
      TextView tvCardTodayMaintenanceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTodayMaintenanceCount == null) {
        break missingId;
      }

      id = R.id.tv_card_today_maintenance_title;
      TextView tvCardTodayMaintenanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTodayMaintenanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_todo_count;
      TextView tvCardTodoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTodoCount == null) {
        break missingId;
      }

      id = R.id.tv_card_todo_title;
      TextView tvCardTodoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTodoTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new ComponentGzServiceTaskBinding((LinearLayout) rootView, llCardAttention, llCardTodayMaintenance, llCardTodo, tvCardAttentionCount, tvCardAttentionTitle, tvCardTodayMaintenanceCount, tvCardTodayMaintenanceTitle, tvCardTodoCount, tvCardTodoTitle, tvTitle);
    }
    // The exception message joins the fixed prefix with the failing ID's package:type/name
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
