// Generated from res/layout/component_sv_g_personal.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds component_sv_g_personal, whose root is a ConstraintLayout. It exposes two ConstraintLayout
 * card lists, an ImageView, six LinearLayout cards, a Space and eleven TextViews, all required.
 * Every instance comes from bind and holds these twenty-one looked-up views plus the root.
 */
public final class ComponentSvGPersonalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the IDs, with underscores removed and the next character upper-cased. So
   * cl_card_list_1 becomes clCardList1, and ll_card_placeholder_list2_1 becomes
   * llCardPlaceholderList21, where the two digits run together.
   */
  @NonNull
  public final ConstraintLayout clCardList1;

  @NonNull
  public final ConstraintLayout clCardList2;

  @NonNull
  public final ImageView ivPath;

  @NonNull
  public final LinearLayout llCardApprovalMaintenanceUnit;

  @NonNull
  public final LinearLayout llCardApprovalUseUnit;

  @NonNull
  public final LinearLayout llCardLiftTotal;

  @NonNull
  public final LinearLayout llCardMaintenanceOverdue;

  @NonNull
  public final LinearLayout llCardMaintenanceOverdueAbout;

  /**
   * Unlike the other five cards, this one has no Count or Title TextView bound in this class.
   */
  @NonNull
  public final LinearLayout llCardPlaceholderList21;

  /**
   * Typed as android.widget.Space. It is bound like the other views, and its absence fails bind in
   * the same way.
   */
  @NonNull
  public final Space spaceCardList2;

  /**
   * Count and Title TextViews come in pairs, one pair per card, and are sorted by ID. That is why
   * tv_card_maintenance_overdue_about_count comes before tv_card_maintenance_overdue_count:
   * "about" sorts before "count".
   */
  @NonNull
  public final TextView tvCardApprovalMaintenanceUnitCount;

  @NonNull
  public final TextView tvCardApprovalMaintenanceUnitTitle;

  @NonNull
  public final TextView tvCardApprovalUseUnitCount;

  @NonNull
  public final TextView tvCardApprovalUseUnitTitle;

  @NonNull
  public final TextView tvCardLiftTotalCount;

  @NonNull
  public final TextView tvCardLiftTotalTitle;

  @NonNull
  public final TextView tvCardMaintenanceOverdueAboutCount;

  @NonNull
  public final TextView tvCardMaintenanceOverdueAboutTitle;

  @NonNull
  public final TextView tvCardMaintenanceOverdueCount;

  @NonNull
  public final TextView tvCardMaintenanceOverdueTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes twenty-two parameters, many of type TextView. The call in bind must keep the same order,
   * because swapping two TextView arguments still compiles but points fields at the wrong views.
   */
  private ComponentSvGPersonalBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCardList1, @NonNull ConstraintLayout clCardList2, @NonNull ImageView ivPath, @NonNull LinearLayout llCardApprovalMaintenanceUnit, @NonNull LinearLayout llCardApprovalUseUnit, @NonNull LinearLayout llCardLiftTotal, @NonNull LinearLayout llCardMaintenanceOverdue, @NonNull LinearLayout llCardMaintenanceOverdueAbout, @NonNull LinearLayout llCardPlaceholderList21, @NonNull Space spaceCardList2, @NonNull TextView tvCardApprovalMaintenanceUnitCount, @NonNull TextView tvCardApprovalMaintenanceUnitTitle, @NonNull TextView tvCardApprovalUseUnitCount, @NonNull TextView tvCardApprovalUseUnitTitle, @NonNull TextView tvCardLiftTotalCount, @NonNull TextView tvCardLiftTotalTitle, @NonNull TextView tvCardMaintenanceOverdueAboutCount, @NonNull TextView tvCardMaintenanceOverdueAboutTitle, @NonNull TextView tvCardMaintenanceOverdueCount, @NonNull TextView tvCardMaintenanceOverdueTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clCardList1 = clCardList1;
    this.clCardList2 = clCardList2;
    this.ivPath = ivPath;
    this.llCardApprovalMaintenanceUnit = llCardApprovalMaintenanceUnit;
    this.llCardApprovalUseUnit = llCardApprovalUseUnit;
    this.llCardLiftTotal = llCardLiftTotal;
    this.llCardMaintenanceOverdue = llCardMaintenanceOverdue;
    this.llCardMaintenanceOverdueAbout = llCardMaintenanceOverdueAbout;
    this.llCardPlaceholderList21 = llCardPlaceholderList21;
    this.spaceCardList2 = spaceCardList2;
    this.tvCardApprovalMaintenanceUnitCount = tvCardApprovalMaintenanceUnitCount;
    this.tvCardApprovalMaintenanceUnitTitle = tvCardApprovalMaintenanceUnitTitle;
    this.tvCardApprovalUseUnitCount = tvCardApprovalUseUnitCount;
    this.tvCardApprovalUseUnitTitle = tvCardApprovalUseUnitTitle;
    this.tvCardLiftTotalCount = tvCardLiftTotalCount;
    this.tvCardLiftTotalTitle = tvCardLiftTotalTitle;
    this.tvCardMaintenanceOverdueAboutCount = tvCardMaintenanceOverdueAboutCount;
    this.tvCardMaintenanceOverdueAboutTitle = tvCardMaintenanceOverdueAboutTitle;
    this.tvCardMaintenanceOverdueCount = tvCardMaintenanceOverdueCount;
    this.tvCardMaintenanceOverdueTitle = tvCardMaintenanceOverdueTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, the same view bind received, so callers get that
    // type without a cast.
    return rootView;
  }

  @NonNull
  public static ComponentSvGPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout_ attributes are not applied until the caller
    // attaches the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSvGPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind expects.
    // With true, the inflater would return the parent, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.component_sv_g_personal, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSvGPersonalBinding bind(@NonNull View rootView) {
    int id;
    // This is the break target: any null lookup jumps past the constructor call to the error lines
    // below the block, with id still naming the view that was missing.
    missingId: {
      // Each ID is assigned to id before its search, so the error path knows which lookup failed.
      // Lookups run in the same order as the fields.
      id = R.id.cl_card_list_1;
      // findChildViewById looks only among rootView's descendants, so an ID placed on the root
      // itself is not found by it.
      ConstraintLayout clCardList1 = ViewBindings.findChildViewById(rootView, id);
      if (clCardList1 == null) {
        break missingId;
      }

      id = R.id.cl_card_list_2;
      ConstraintLayout clCardList2 = ViewBindings.findChildViewById(rootView, id);
      if (clCardList2 == null) {
        break missingId;
      }

      // Example: with cl_card_list_1 and cl_card_list_2 present but iv_path absent, this lookup
      // returns null and the break fires. The message reports iv_path, and the remaining eighteen
      // IDs are never searched.
      id = R.id.iv_path;
      ImageView ivPath = ViewBindings.findChildViewById(rootView, id);
      if (ivPath == null) {
        break missingId;
      }

      id = R.id.ll_card_approval_maintenance_unit;
      LinearLayout llCardApprovalMaintenanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (llCardApprovalMaintenanceUnit == null) {
        break missingId;
      }

      id = R.id.ll_card_approval_use_unit;
      LinearLayout llCardApprovalUseUnit = ViewBindings.findChildViewById(rootView, id);
      if (llCardApprovalUseUnit == null) {
        break missingId;
      }

      id = R.id.ll_card_lift_total;
      LinearLayout llCardLiftTotal = ViewBindings.findChildViewById(rootView, id);
      if (llCardLiftTotal == null) {
        break missingId;
      }

      id = R.id.ll_card_maintenance_overdue;
      LinearLayout llCardMaintenanceOverdue = ViewBindings.findChildViewById(rootView, id);
      if (llCardMaintenanceOverdue == null) {
        break missingId;
      }

      id = R.id.ll_card_maintenance_overdue_about;
      LinearLayout llCardMaintenanceOverdueAbout = ViewBindings.findChildViewById(rootView, id);
      if (llCardMaintenanceOverdueAbout == null) {
        break missingId;
      }

      id = R.id.ll_card_placeholder_list2_1;
      LinearLayout llCardPlaceholderList21 = ViewBindings.findChildViewById(rootView, id);
      if (llCardPlaceholderList21 == null) {
        break missingId;
      }

      id = R.id.space_card_list_2;
      Space spaceCardList2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceCardList2 == null) {
        break missingId;
      }

      id = R.id.tv_card_approval_maintenance_unit_count;
      TextView tvCardApprovalMaintenanceUnitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardApprovalMaintenanceUnitCount == null) {
        break missingId;
      }

      id = R.id.tv_card_approval_maintenance_unit_title;
      TextView tvCardApprovalMaintenanceUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardApprovalMaintenanceUnitTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_approval_use_unit_count;
      TextView tvCardApprovalUseUnitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardApprovalUseUnitCount == null) {
        break missingId;
      }

      id = R.id.tv_card_approval_use_unit_title;
      TextView tvCardApprovalUseUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardApprovalUseUnitTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_lift_total_count;
      TextView tvCardLiftTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLiftTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_card_lift_total_title;
      TextView tvCardLiftTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLiftTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_maintenance_overdue_about_count;
      TextView tvCardMaintenanceOverdueAboutCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardMaintenanceOverdueAboutCount == null) {
        break missingId;
      }

      id = R.id.tv_card_maintenance_overdue_about_title;
      TextView tvCardMaintenanceOverdueAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardMaintenanceOverdueAboutTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_maintenance_overdue_count;
      TextView tvCardMaintenanceOverdueCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardMaintenanceOverdueCount == null) {
        break missingId;
      }

      id = R.id.tv_card_maintenance_overdue_title;
      TextView tvCardMaintenanceOverdueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardMaintenanceOverdueTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root passed to bind is any
      // other type.
      return new ComponentSvGPersonalBinding((ConstraintLayout) rootView, clCardList1, clCardList2, ivPath, llCardApprovalMaintenanceUnit, llCardApprovalUseUnit, llCardLiftTotal, llCardMaintenanceOverdue, llCardMaintenanceOverdueAbout, llCardPlaceholderList21, spaceCardList2, tvCardApprovalMaintenanceUnitCount, tvCardApprovalMaintenanceUnitTitle, tvCardApprovalUseUnitCount, tvCardApprovalUseUnitTitle, tvCardLiftTotalCount, tvCardLiftTotalTitle, tvCardMaintenanceOverdueAboutCount, tvCardMaintenanceOverdueAboutTitle, tvCardMaintenanceOverdueCount, tvCardMaintenanceOverdueTitle, tvTitle);
    }
    // getResourceName maps the int ID back to its package:type/entry name. The
    // NullPointerException then carries that name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
