/*
 * Turns one fixed layout resource into an object whose public final fields point at the layout's
 * named child views, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind, which walks the required IDs in a fixed order, stops at the first one not found, and
 * throws with that ID's resource name. The private constructor runs only when every lookup
 * succeeds. Two entries are included sub-layouts that bind wraps in their own binding objects
 * rather than exposing them as plain views. Instances hold nothing beyond these references, which
 * are set once and never reassigned.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.module_task.R;

/**
 * Instances come only from bind, directly or through inflate, so every field was found in the view
 * tree when the object was built. A layout edit that drops or renames one of these IDs shows up as
 * an exception from bind, not as a null field later.
 */
public final class FragmentSVWorkbenchBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view but the binding of an included sub-layout; its own fields reach the views inside
   * that include.
   */
  @NonNull
  public final ItemSvLiftCheckBinding checkItem;

  @NonNull
  public final ConstraintLayout clAreaLiftCount;

  @NonNull
  public final ConstraintLayout clBaseInfo;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clOverdueCheckCount;

  @NonNull
  public final ConstraintLayout clOverdueMaintenanceCount;

  @NonNull
  public final ConstraintLayout clTodoList;

  /**
   * Built the same way as checkItem, from the view found under the fault_item ID.
   */
  @NonNull
  public final ItemSvLiftFaultBinding faultItem;

  @NonNull
  public final ImageView ivAreaLiftCount;

  @NonNull
  public final ImageView ivCountBg;

  @NonNull
  public final ImageView ivLiftCheck;

  @NonNull
  public final ImageView ivLiftFault;

  @NonNull
  public final ImageView ivLiftList;

  @NonNull
  public final ImageView ivMaintenanceUnit;

  @NonNull
  public final ImageView ivOverdueCheckCount;

  @NonNull
  public final ImageView ivOverdueMaintenanceCount;

  @NonNull
  public final ImageView ivTodoListEmpty;

  @NonNull
  public final LinearLayout llCheckItem;

  @NonNull
  public final LinearLayout llFaultItem;

  @NonNull
  public final LinearLayout llLiftCheck;

  @NonNull
  public final LinearLayout llLiftFault;

  @NonNull
  public final LinearLayout llLiftList;

  @NonNull
  public final LinearLayout llMaintenanceUnit;

  @NonNull
  public final LinearLayout llTodoListEmpty;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvAreaLiftCountContent;

  @NonNull
  public final TextView tvAreaLiftCountHead;

  @NonNull
  public final TextView tvBaseInfoTitle;

  @NonNull
  public final TextView tvLiftCheck;

  @NonNull
  public final TextView tvLiftFault;

  @NonNull
  public final TextView tvLiftList;

  @NonNull
  public final TextView tvMaintenanceUnit;

  @NonNull
  public final TextView tvOverdueCheckCountContent;

  @NonNull
  public final TextView tvOverdueCheckCountHead;

  @NonNull
  public final TextView tvOverdueMaintenanceCountContent;

  @NonNull
  public final TextView tvOverdueMaintenanceCountHead;

  @NonNull
  public final TextView tvTodoListEmpty;

  @NonNull
  public final TextView tvTodoListTitle;

  @NonNull
  public final TextView tvUnitName;

  /**
   * Typed as plain View, so the lookup accepts any view class under this ID and no cast can fail
   * for it.
   */
  @NonNull
  public final View vBaseInfoLine;

  @NonNull
  public final View vTodoListLine;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null; it only stores references and does no lookups of its own.
   */
  private FragmentSVWorkbenchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemSvLiftCheckBinding checkItem, @NonNull ConstraintLayout clAreaLiftCount,
      @NonNull ConstraintLayout clBaseInfo, @NonNull ConstraintLayout clInfo,
      @NonNull ConstraintLayout clOverdueCheckCount,
      @NonNull ConstraintLayout clOverdueMaintenanceCount, @NonNull ConstraintLayout clTodoList,
      @NonNull ItemSvLiftFaultBinding faultItem, @NonNull ImageView ivAreaLiftCount,
      @NonNull ImageView ivCountBg, @NonNull ImageView ivLiftCheck, @NonNull ImageView ivLiftFault,
      @NonNull ImageView ivLiftList, @NonNull ImageView ivMaintenanceUnit,
      @NonNull ImageView ivOverdueCheckCount, @NonNull ImageView ivOverdueMaintenanceCount,
      @NonNull ImageView ivTodoListEmpty, @NonNull LinearLayout llCheckItem,
      @NonNull LinearLayout llFaultItem, @NonNull LinearLayout llLiftCheck,
      @NonNull LinearLayout llLiftFault, @NonNull LinearLayout llLiftList,
      @NonNull LinearLayout llMaintenanceUnit, @NonNull LinearLayout llTodoListEmpty,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvAreaLiftCountContent,
      @NonNull TextView tvAreaLiftCountHead, @NonNull TextView tvBaseInfoTitle,
      @NonNull TextView tvLiftCheck, @NonNull TextView tvLiftFault, @NonNull TextView tvLiftList,
      @NonNull TextView tvMaintenanceUnit, @NonNull TextView tvOverdueCheckCountContent,
      @NonNull TextView tvOverdueCheckCountHead, @NonNull TextView tvOverdueMaintenanceCountContent,
      @NonNull TextView tvOverdueMaintenanceCountHead, @NonNull TextView tvTodoListEmpty,
      @NonNull TextView tvTodoListTitle, @NonNull TextView tvUnitName,
      @NonNull View vBaseInfoLine, @NonNull View vTodoListLine) {
    this.rootView = rootView;
    this.checkItem = checkItem;
    this.clAreaLiftCount = clAreaLiftCount;
    this.clBaseInfo = clBaseInfo;
    this.clInfo = clInfo;
    this.clOverdueCheckCount = clOverdueCheckCount;
    this.clOverdueMaintenanceCount = clOverdueMaintenanceCount;
    this.clTodoList = clTodoList;
    this.faultItem = faultItem;
    this.ivAreaLiftCount = ivAreaLiftCount;
    this.ivCountBg = ivCountBg;
    this.ivLiftCheck = ivLiftCheck;
    this.ivLiftFault = ivLiftFault;
    this.ivLiftList = ivLiftList;
    this.ivMaintenanceUnit = ivMaintenanceUnit;
    this.ivOverdueCheckCount = ivOverdueCheckCount;
    this.ivOverdueMaintenanceCount = ivOverdueMaintenanceCount;
    this.ivTodoListEmpty = ivTodoListEmpty;
    this.llCheckItem = llCheckItem;
    this.llFaultItem = llFaultItem;
    this.llLiftCheck = llLiftCheck;
    this.llLiftFault = llLiftFault;
    this.llLiftList = llLiftList;
    this.llMaintenanceUnit = llMaintenanceUnit;
    this.llTodoListEmpty = llTodoListEmpty;
    this.srlRefresh = srlRefresh;
    this.tvAreaLiftCountContent = tvAreaLiftCountContent;
    this.tvAreaLiftCountHead = tvAreaLiftCountHead;
    this.tvBaseInfoTitle = tvBaseInfoTitle;
    this.tvLiftCheck = tvLiftCheck;
    this.tvLiftFault = tvLiftFault;
    this.tvLiftList = tvLiftList;
    this.tvMaintenanceUnit = tvMaintenanceUnit;
    this.tvOverdueCheckCountContent = tvOverdueCheckCountContent;
    this.tvOverdueCheckCountHead = tvOverdueCheckCountHead;
    this.tvOverdueMaintenanceCountContent = tvOverdueMaintenanceCountContent;
    this.tvOverdueMaintenanceCountHead = tvOverdueMaintenanceCountHead;
    this.tvTodoListEmpty = tvTodoListEmpty;
    this.tvTodoListTitle = tvTodoListTitle;
    this.tvUnitName = tvUnitName;
    this.vBaseInfoLine = vBaseInfoLine;
    this.vTodoListLine = vTodoListLine;
  }

  /**
   * Returns the top of the inflated tree; every other field lies beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static FragmentSVWorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; when attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static FragmentSVWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here because inflating with attachment would return the parent
    // instead of the layout's own root, which bind and its cast need. parent is passed only so the
    // inflater can build the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_s_v_workbench, parent, false);
    // parent is dereferenced only on this branch, so a null parent is allowed as long as
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that the given tree holds every required ID and wraps it, throwing instead of returning
   * null. Lookups go through ViewBindings.findChildViewById, which searches below rootView, so
   * rootView's own ID is never matched.
   */
  @NonNull
  public static FragmentSVWorkbenchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The labeled block gives a single exit for every failure: any break skips the constructor
    // call and falls through to the error code after the block.
    missingId: {
      // id is assigned before each lookup, never after, so on a break it still names the view that
      // was not found.
      id = R.id.check_item;
      // findChildViewById returns null rather than throwing when the ID is absent, which lets each
      // check below take the break path.
      View checkItem = ViewBindings.findChildViewById(rootView, id);
      if (checkItem == null) {
        break missingId;
      }
      // The found view goes to the include's own bind, which checks that sub-layout's views and
      // may throw its own missing-view exception before the lookups below run.
      ItemSvLiftCheckBinding binding_checkItem = ItemSvLiftCheckBinding.bind(checkItem);

      id = R.id.cl_area_lift_count;
      // The result is cast to the declared local type. If the layout puts a different view class
      // under this ID, the assignment throws ClassCastException instead of taking the break path.
      ConstraintLayout clAreaLiftCount = ViewBindings.findChildViewById(rootView, id);
      if (clAreaLiftCount == null) {
        break missingId;
      }

      id = R.id.cl_base_info;
      ConstraintLayout clBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (clBaseInfo == null) {
        break missingId;
      }

      // Lookup order only decides which failure is reported. For example, if cl_info and
      // cl_todo_list are both absent, the break here leaves id equal to R.id.cl_info, and
      // cl_todo_list is never looked up.
      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.cl_overdue_check_count;
      ConstraintLayout clOverdueCheckCount = ViewBindings.findChildViewById(rootView, id);
      if (clOverdueCheckCount == null) {
        break missingId;
      }

      id = R.id.cl_overdue_maintenance_count;
      ConstraintLayout clOverdueMaintenanceCount = ViewBindings.findChildViewById(rootView, id);
      if (clOverdueMaintenanceCount == null) {
        break missingId;
      }

      id = R.id.cl_todo_list;
      ConstraintLayout clTodoList = ViewBindings.findChildViewById(rootView, id);
      if (clTodoList == null) {
        break missingId;
      }

      id = R.id.fault_item;
      View faultItem = ViewBindings.findChildViewById(rootView, id);
      if (faultItem == null) {
        break missingId;
      }
      ItemSvLiftFaultBinding binding_faultItem = ItemSvLiftFaultBinding.bind(faultItem);

      id = R.id.iv_area_lift_count;
      ImageView ivAreaLiftCount = ViewBindings.findChildViewById(rootView, id);
      if (ivAreaLiftCount == null) {
        break missingId;
      }

      id = R.id.iv_count_bg;
      ImageView ivCountBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCountBg == null) {
        break missingId;
      }

      id = R.id.iv_lift_check;
      ImageView ivLiftCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivLiftCheck == null) {
        break missingId;
      }

      id = R.id.iv_lift_fault;
      ImageView ivLiftFault = ViewBindings.findChildViewById(rootView, id);
      if (ivLiftFault == null) {
        break missingId;
      }

      id = R.id.iv_lift_list;
      ImageView ivLiftList = ViewBindings.findChildViewById(rootView, id);
      if (ivLiftList == null) {
        break missingId;
      }

      id = R.id.iv_maintenance_unit;
      ImageView ivMaintenanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintenanceUnit == null) {
        break missingId;
      }

      id = R.id.iv_overdue_check_count;
      ImageView ivOverdueCheckCount = ViewBindings.findChildViewById(rootView, id);
      if (ivOverdueCheckCount == null) {
        break missingId;
      }

      id = R.id.iv_overdue_maintenance_count;
      ImageView ivOverdueMaintenanceCount = ViewBindings.findChildViewById(rootView, id);
      if (ivOverdueMaintenanceCount == null) {
        break missingId;
      }

      id = R.id.iv_todo_list_empty;
      ImageView ivTodoListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivTodoListEmpty == null) {
        break missingId;
      }

      id = R.id.ll_check_item;
      LinearLayout llCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (llCheckItem == null) {
        break missingId;
      }

      id = R.id.ll_fault_item;
      LinearLayout llFaultItem = ViewBindings.findChildViewById(rootView, id);
      if (llFaultItem == null) {
        break missingId;
      }

      id = R.id.ll_lift_check;
      LinearLayout llLiftCheck = ViewBindings.findChildViewById(rootView, id);
      if (llLiftCheck == null) {
        break missingId;
      }

      id = R.id.ll_lift_fault;
      LinearLayout llLiftFault = ViewBindings.findChildViewById(rootView, id);
      if (llLiftFault == null) {
        break missingId;
      }

      id = R.id.ll_lift_list;
      LinearLayout llLiftList = ViewBindings.findChildViewById(rootView, id);
      if (llLiftList == null) {
        break missingId;
      }

      id = R.id.ll_maintenance_unit;
      LinearLayout llMaintenanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (llMaintenanceUnit == null) {
        break missingId;
      }

      id = R.id.ll_todo_list_empty;
      LinearLayout llTodoListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llTodoListEmpty == null) {
        break missingId;
      }

      // SmartRefreshLayout comes from a third-party library; the layout must declare that class,
      // or a subclass, under srl_refresh for the typed lookup to succeed.
      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_area_lift_count_content;
      TextView tvAreaLiftCountContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaLiftCountContent == null) {
        break missingId;
      }

      id = R.id.tv_area_lift_count_head;
      TextView tvAreaLiftCountHead = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaLiftCountHead == null) {
        break missingId;
      }

      id = R.id.tv_base_info_title;
      TextView tvBaseInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_lift_check;
      TextView tvLiftCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftCheck == null) {
        break missingId;
      }

      id = R.id.tv_lift_fault;
      TextView tvLiftFault = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftFault == null) {
        break missingId;
      }

      id = R.id.tv_lift_list;
      TextView tvLiftList = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftList == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_unit;
      TextView tvMaintenanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_overdue_check_count_content;
      TextView tvOverdueCheckCountContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueCheckCountContent == null) {
        break missingId;
      }

      id = R.id.tv_overdue_check_count_head;
      TextView tvOverdueCheckCountHead = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueCheckCountHead == null) {
        break missingId;
      }

      id = R.id.tv_overdue_maintenance_count_content;
      TextView tvOverdueMaintenanceCountContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueMaintenanceCountContent == null) {
        break missingId;
      }

      id = R.id.tv_overdue_maintenance_count_head;
      TextView tvOverdueMaintenanceCountHead = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueMaintenanceCountHead == null) {
        break missingId;
      }

      id = R.id.tv_todo_list_empty;
      TextView tvTodoListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoListEmpty == null) {
        break missingId;
      }

      id = R.id.tv_todo_list_title;
      TextView tvTodoListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoListTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.v_base_info_line;
      View vBaseInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (vBaseInfoLine == null) {
        break missingId;
      }

      // This is the last required lookup; once past its check, every argument passed to the
      // constructor below is known to be non-null.
      id = R.id.v_todo_list_line;
      View vTodoListLine = ViewBindings.findChildViewById(rootView, id);
      if (vTodoListLine == null) {
        break missingId;
      }

      // The cast of rootView assumes the layout's top element is a ConstraintLayout and throws
      // ClassCastException otherwise, even after every child was found.
      return new FragmentSVWorkbenchBinding((ConstraintLayout) rootView, binding_checkItem,
          clAreaLiftCount, clBaseInfo, clInfo, clOverdueCheckCount, clOverdueMaintenanceCount,
          clTodoList, binding_faultItem, ivAreaLiftCount, ivCountBg, ivLiftCheck, ivLiftFault,
          ivLiftList, ivMaintenanceUnit, ivOverdueCheckCount, ivOverdueMaintenanceCount,
          ivTodoListEmpty, llCheckItem, llFaultItem, llLiftCheck, llLiftFault, llLiftList,
          llMaintenanceUnit, llTodoListEmpty, srlRefresh, tvAreaLiftCountContent,
          tvAreaLiftCountHead, tvBaseInfoTitle, tvLiftCheck, tvLiftFault, tvLiftList,
          tvMaintenanceUnit, tvOverdueCheckCountContent, tvOverdueCheckCountHead,
          tvOverdueMaintenanceCountContent, tvOverdueMaintenanceCountHead, tvTodoListEmpty,
          tvTodoListTitle, tvUnitName, vBaseInfoLine, vTodoListLine);
    }
    // Turns the numeric ID still held in id into its resource name, in the form
    // package:type/entry. In the cl_info case above, the message therefore ends in id/cl_info, as
    // the view is named in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at binding time, so a missing view fails once, with a readable name, rather than as a
    // later null dereference on a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
