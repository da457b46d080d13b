// Generated from res/layout/activity_mssummary.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds typed references to the root LinearLayout of R.layout.activity_mssummary and to thirty-one
 * views inside it. All of them are located and null-checked in bind before the private constructor
 * runs, so no field can be null once an instance exists.
 */
public final class ActivityMssummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the app bar, built from the view under R.id.appbar. It is the only field
   * whose children are reached through another binding object.
   */
  @NonNull
  public final AppbarLineLightBinding appbar;

  @NonNull
  public final Button btnSubmit;

  /**
   * The four worker slots follow one pattern: a ConstraintLayout clWorkerN, a sign button
   * btnWorkerNSign, an image ivWorkerNSign and a text tvWorkerNContent, for N from 1 to 4. bind
   * requires all sixteen views, so a screen showing fewer workers must keep the unused slots in
   * the layout and hide them at runtime.
   */
  @NonNull
  public final Button btnWorker1Sign;

  @NonNull
  public final Button btnWorker2Sign;

  @NonNull
  public final Button btnWorker3Sign;

  @NonNull
  public final Button btnWorker4Sign;

  /**
   * Each container is looked up by its own id like any other view. bind does not check that the
   * slot's button, image or text are nested inside it.
   */
  @NonNull
  public final ConstraintLayout clWorker1;

  @NonNull
  public final ConstraintLayout clWorker2;

  @NonNull
  public final ConstraintLayout clWorker3;

  @NonNull
  public final ConstraintLayout clWorker4;

  /**
   * findChildViewById casts to the declared type at the assignment in bind. If the layout put a
   * different view class under iv_worker1_sign, that assignment would throw ClassCastException
   * instead of breaking to the missing-id exit.
   */
  @NonNull
  public final ImageView ivWorker1Sign;

  @NonNull
  public final ImageView ivWorker2Sign;

  @NonNull
  public final ImageView ivWorker3Sign;

  @NonNull
  public final ImageView ivWorker4Sign;

  /**
   * Both LinearLayouts are handed over empty-handed by this class: it adds no children, so any
   * rows placed inside at runtime are created and managed by callers.
   */
  @NonNull
  public final LinearLayout llMaintItems;

  @NonNull
  public final LinearLayout llMaintenanceInfo;

  /**
   * No adapter or layout manager is set here. A caller must supply both before the list can show
   * any images.
   */
  @NonNull
  public final RecyclerView rvTotalRemarkImages;

  /**
   * The fourteen TextViews are stored exactly as found, and this class writes no text. Each one
   * shows whatever the layout declares until a caller sets it.
   */
  @NonNull
  public final TextView tvEndTimeContent;

  @NonNull
  public final TextView tvExceptionNumContent;

  @NonNull
  public final TextView tvLiftName;

  @NonNull
  public final TextView tvMaintNumContent;

  @NonNull
  public final TextView tvMaintTypeContent;

  @NonNull
  public final TextView tvNoneNumContent;

  @NonNull
  public final TextView tvNormalNumContent;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvStartTimeContent;

  @NonNull
  public final TextView tvUseUnitName;

  @NonNull
  public final TextView tvWorker1Content;

  @NonNull
  public final TextView tvWorker2Content;

  @NonNull
  public final TextView tvWorker3Content;

  @NonNull
  public final TextView tvWorker4Content;

  /**
   * Arguments are positional and must follow the same order as the call at the end of bind. Many
   * share a type, for example four Buttons in a row, so two of them swapped in either place would
   * still compile and bind the wrong view to a field.
   */
  private ActivityMssummaryBinding(@NonNull LinearLayout rootView, @NonNull AppbarLineLightBinding appbar, @NonNull Button btnSubmit, @NonNull Button btnWorker1Sign, @NonNull Button btnWorker2Sign, @NonNull Button btnWorker3Sign, @NonNull Button btnWorker4Sign, @NonNull ConstraintLayout clWorker1, @NonNull ConstraintLayout clWorker2, @NonNull ConstraintLayout clWorker3, @NonNull ConstraintLayout clWorker4, @NonNull ImageView ivWorker1Sign, @NonNull ImageView ivWorker2Sign, @NonNull ImageView ivWorker3Sign, @NonNull ImageView ivWorker4Sign, @NonNull LinearLayout llMaintItems, @NonNull LinearLayout llMaintenanceInfo, @NonNull RecyclerView rvTotalRemarkImages, @NonNull TextView tvEndTimeContent, @NonNull TextView tvExceptionNumContent, @NonNull TextView tvLiftName, @NonNull TextView tvMaintNumContent, @NonNull TextView tvMaintTypeContent, @NonNull TextView tvNoneNumContent, @NonNull TextView tvNormalNumContent, @NonNull TextView tvRegisterCode, @NonNull TextView tvStartTimeContent, @NonNull TextView tvUseUnitName, @NonNull TextView tvWorker1Content, @NonNull TextView tvWorker2Content, @NonNull TextView tvWorker3Content, @NonNull TextView tvWorker4Content) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSubmit = btnSubmit;
    this.btnWorker1Sign = btnWorker1Sign;
    this.btnWorker2Sign = btnWorker2Sign;
    this.btnWorker3Sign = btnWorker3Sign;
    this.btnWorker4Sign = btnWorker4Sign;
    this.clWorker1 = clWorker1;
    this.clWorker2 = clWorker2;
    this.clWorker3 = clWorker3;
    this.clWorker4 = clWorker4;
    this.ivWorker1Sign = ivWorker1Sign;
    this.ivWorker2Sign = ivWorker2Sign;
    this.ivWorker3Sign = ivWorker3Sign;
    this.ivWorker4Sign = ivWorker4Sign;
    this.llMaintItems = llMaintItems;
    this.llMaintenanceInfo = llMaintenanceInfo;
    this.rvTotalRemarkImages = rvTotalRemarkImages;
    this.tvEndTimeContent = tvEndTimeContent;
    this.tvExceptionNumContent = tvExceptionNumContent;
    this.tvLiftName = tvLiftName;
    this.tvMaintNumContent = tvMaintNumContent;
    this.tvMaintTypeContent = tvMaintTypeContent;
    this.tvNoneNumContent = tvNoneNumContent;
    this.tvNormalNumContent = tvNormalNumContent;
    this.tvRegisterCode = tvRegisterCode;
    this.tvStartTimeContent = tvStartTimeContent;
    this.tvUseUnitName = tvUseUnitName;
    this.tvWorker1Content = tvWorker1Content;
    this.tvWorker2Content = tvWorker2Content;
    this.tvWorker3Content = tvWorker3Content;
    this.tvWorker4Content = tvWorker4Content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityMssummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving placement of the returned root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMssummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the layout's own top view. The
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_mssummary, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    // Returns only after every required id has been found, so a layout with a missing view fails
    // at inflation time.
    return bind(root);
  }

  @NonNull
  public static ActivityMssummaryBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. After a failed lookup it is the value the exception
    // message is built from.
    int id;
    // Each null result breaks out of this block to the throw below. The only other way out is the
    // return at the end of the block.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Bound right after it is found, so the later lookups run only once the app bar view and its
      // nested binding exist.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The four sign buttons are checked before their containers, images and texts. With several
      // views missing, the first id in this sequence is the one reported.
      id = R.id.btn_worker1_sign;
      Button btnWorker1Sign = ViewBindings.findChildViewById(rootView, id);
      if (btnWorker1Sign == null) {
        break missingId;
      }

      id = R.id.btn_worker2_sign;
      Button btnWorker2Sign = ViewBindings.findChildViewById(rootView, id);
      if (btnWorker2Sign == null) {
        break missingId;
      }

      id = R.id.btn_worker3_sign;
      Button btnWorker3Sign = ViewBindings.findChildViewById(rootView, id);
      if (btnWorker3Sign == null) {
        break missingId;
      }

      id = R.id.btn_worker4_sign;
      Button btnWorker4Sign = ViewBindings.findChildViewById(rootView, id);
      if (btnWorker4Sign == null) {
        break missingId;
      }

      id = R.id.cl_worker1;
      ConstraintLayout clWorker1 = ViewBindings.findChildViewById(rootView, id);
      if (clWorker1 == null) {
        break missingId;
      }

      id = R.id.cl_worker2;
      ConstraintLayout clWorker2 = ViewBindings.findChildViewById(rootView, id);
      if (clWorker2 == null) {
        break missingId;
      }

      id = R.id.cl_worker3;
      ConstraintLayout clWorker3 = ViewBindings.findChildViewById(rootView, id);
      if (clWorker3 == null) {
        break missingId;
      }

      id = R.id.cl_worker4;
      ConstraintLayout clWorker4 = ViewBindings.findChildViewById(rootView, id);
      if (clWorker4 == null) {
        break missingId;
      }

      id = R.id.iv_worker1_sign;
      ImageView ivWorker1Sign = ViewBindings.findChildViewById(rootView, id);
      if (ivWorker1Sign == null) {
        break missingId;
      }

      id = R.id.iv_worker2_sign;
      ImageView ivWorker2Sign = ViewBindings.findChildViewById(rootView, id);
      if (ivWorker2Sign == null) {
        break missingId;
      }

      id = R.id.iv_worker3_sign;
      ImageView ivWorker3Sign = ViewBindings.findChildViewById(rootView, id);
      if (ivWorker3Sign == null) {
        break missingId;
      }

      id = R.id.iv_worker4_sign;
      ImageView ivWorker4Sign = ViewBindings.findChildViewById(rootView, id);
      if (ivWorker4Sign == null) {
        break missingId;
      }

      id = R.id.ll_maint_items;
      LinearLayout llMaintItems = ViewBindings.findChildViewById(rootView, id);
      if (llMaintItems == null) {
        break missingId;
      }

      id = R.id.ll_maintenance_info;
      LinearLayout llMaintenanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMaintenanceInfo == null) {
        break missingId;
      }

      id = R.id.rv_total_remark_images;
      RecyclerView rvTotalRemarkImages = ViewBindings.findChildViewById(rootView, id);
      if (rvTotalRemarkImages == null) {
        break missingId;
      }

      id = R.id.tv_end_time_content;
      TextView tvEndTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_exception_num_content;
      TextView tvExceptionNumContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptionNumContent == null) {
        break missingId;
      }

      id = R.id.tv_lift_name;
      TextView tvLiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftName == null) {
        break missingId;
      }

      id = R.id.tv_maint_num_content;
      TextView tvMaintNumContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintNumContent == null) {
        break missingId;
      }

      id = R.id.tv_maint_type_content;
      TextView tvMaintTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintTypeContent == null) {
        break missingId;
      }

      id = R.id.tv_none_num_content;
      TextView tvNoneNumContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoneNumContent == null) {
        break missingId;
      }

      id = R.id.tv_normal_num_content;
      TextView tvNormalNumContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalNumContent == null) {
        break missingId;
      }

      id = R.id.tv_register_code;
      TextView tvRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCode == null) {
        break missingId;
      }

      id = R.id.tv_start_time_content;
      TextView tvStartTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_name;
      TextView tvUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitName == null) {
        break missingId;
      }

      id = R.id.tv_worker1_content;
      TextView tvWorker1Content = ViewBindings.findChildViewById(rootView, id);
      if (tvWorker1Content == null) {
        break missingId;
      }

      id = R.id.tv_worker2_content;
      TextView tvWorker2Content = ViewBindings.findChildViewById(rootView, id);
      if (tvWorker2Content == null) {
        break missingId;
      }

      id = R.id.tv_worker3_content;
      TextView tvWorker3Content = ViewBindings.findChildViewById(rootView, id);
      if (tvWorker3Content == null) {
        break missingId;
      }

      id = R.id.tv_worker4_content;
      TextView tvWorker4Content = ViewBindings.findChildViewById(rootView, id);
      if (tvWorker4Content == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A root of another type passes every
      // lookup and then fails here with ClassCastException.
      return new ActivityMssummaryBinding((LinearLayout) rootView, binding_appbar, btnSubmit, btnWorker1Sign, btnWorker2Sign, btnWorker3Sign, btnWorker4Sign, clWorker1, clWorker2, clWorker3, clWorker4, ivWorker1Sign, ivWorker2Sign, ivWorker3Sign, ivWorker4Sign, llMaintItems, llMaintenanceInfo, rvTotalRemarkImages, tvEndTimeContent, tvExceptionNumContent, tvLiftName, tvMaintNumContent, tvMaintTypeContent, tvNoneNumContent, tvNormalNumContent, tvRegisterCode, tvStartTimeContent, tvUseUnitName, tvWorker1Content, tvWorker2Content, tvWorker3Content, tvWorker4Content);
    }
    // Turns the failing id into its resource name, for example one ending in
    // "id/rv_total_remark_images". That name is appended to the fixed prefix of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
