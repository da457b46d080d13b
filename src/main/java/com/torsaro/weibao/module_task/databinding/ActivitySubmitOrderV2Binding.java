/*
 * Declares one public final field for each view with an id in activity_submit_order_v2, plus the
 * bindable model field, and leaves all binding work to its subclass.
 * ActivitySubmitOrderV2BindingImpl casts slots of its mapped bindings array into the constructor
 * and implements setSubmitOrder, which stores the model in mSubmitOrder and schedules a rebind.
 * Screens read views through the fields and the current model through getSubmitOrder.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torsaro.weibao.module_task.modules.maintenance.submit.videomodel.SubmitOrderViewModel;

/**
 * Data binding of R.layout.activity_submit_order_v2 (the maintenance order summary of
 * SubmitOrderActivityV2): the views with an id, and the variable submitOrder.
 * ActivitySubmitOrderV2BindingImpl applies the variable to the views.
 */
public abstract class ActivitySubmitOrderV2Binding extends ViewDataBinding {
  /**
   * Comes from bindings slot 28, a tagged view whose visibility the implementation sets from
   * submitBtnVisible on every rebind.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * Slot 6. The implementation sets its visibility from sign1BtnVisible and loads worker 1's
   * signature into the image in slot 7. The buttons for workers 2 to 4 follow the same pattern at
   * slots 9, 12 and 15.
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
   * This field and the ones after it, except tvMaintInfo, come from id-only slots 30 to 48 and
   * have no binding expression, so executeBindings never writes to them.
   */
  @NonNull
  public final ConstraintLayout clWorker2Select;

  @NonNull
  public final EditText etEvaluationDetail;

  @NonNull
  public final EditText etTotalRemark;

  @NonNull
  public final ImageView ivUseUnitSign;

  @NonNull
  public final LinearLayout llWorker3Select;

  @NonNull
  public final LinearLayout llWorker4Select;

  @NonNull
  public final LinearLayout llWorkerSign2;

  @NonNull
  public final LinearLayout llWorkerSign3;

  @NonNull
  public final LinearLayout llWorkerSign4;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final TextView orderDetermineResult;

  @NonNull
  public final TextView orderDetermineResultDetectTime;

  @NonNull
  public final TextView orderDetermineResultInbound;

  @NonNull
  public final TextView orderDetermineResultMaintTime;

  @NonNull
  public final TextView orderDetermineResultRatio;

  @NonNull
  public final RecyclerView rvProblemType;

  @NonNull
  public final RecyclerView rvTotalRemarkImages;

  @NonNull
  public final LinearLayout signBlock;

  /**
   * Slot 4, which is also a tagged view: every rebind attaches a click listener that calls
   * viewMaintanceInfo on the current model.
   */
  @NonNull
  public final TextView tvMaintInfo;

  @NonNull
  public final TextView tvWorker2Label;

  /**
   * Written by the implementation's setSubmitOrder and null until then. While it is null,
   * executeBindings returns early and the views keep whatever they last showed.
   */
  @Bindable
  protected SubmitOrderViewModel mSubmitOrder;

  protected ActivitySubmitOrderV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit,
      Button btnWorker1Sign,
      Button btnWorker2Sign,
      Button btnWorker3Sign,
      Button btnWorker4Sign,
      ConstraintLayout clWorker2Select,
      EditText etEvaluationDetail,
      EditText etTotalRemark,
      ImageView ivUseUnitSign,
      LinearLayout llWorker3Select,
      LinearLayout llWorker4Select,
      LinearLayout llWorkerSign2,
      LinearLayout llWorkerSign3,
      LinearLayout llWorkerSign4,
      NestedScrollView nsvContainer,
      TextView orderDetermineResult,
      TextView orderDetermineResultDetectTime,
      TextView orderDetermineResultInbound,
      TextView orderDetermineResultMaintTime,
      TextView orderDetermineResultRatio,
      RecyclerView rvProblemType,
      RecyclerView rvTotalRemarkImages,
      LinearLayout signBlock,
      TextView tvMaintInfo,
      TextView tvWorker2Label) {
    // _localFieldCount is the number of observables the binding can register. The implementation
    // passes 32, one for each watched field of the model.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.btnWorker1Sign = btnWorker1Sign;
    this.btnWorker2Sign = btnWorker2Sign;
    this.btnWorker3Sign = btnWorker3Sign;
    this.btnWorker4Sign = btnWorker4Sign;
    this.clWorker2Select = clWorker2Select;
    this.etEvaluationDetail = etEvaluationDetail;
    this.etTotalRemark = etTotalRemark;
    this.ivUseUnitSign = ivUseUnitSign;
    this.llWorker3Select = llWorker3Select;
    this.llWorker4Select = llWorker4Select;
    this.llWorkerSign2 = llWorkerSign2;
    this.llWorkerSign3 = llWorkerSign3;
    this.llWorkerSign4 = llWorkerSign4;
    this.nsvContainer = nsvContainer;
    this.orderDetermineResult = orderDetermineResult;
    this.orderDetermineResultDetectTime = orderDetermineResultDetectTime;
    this.orderDetermineResultInbound = orderDetermineResultInbound;
    this.orderDetermineResultMaintTime = orderDetermineResultMaintTime;
    this.orderDetermineResultRatio = orderDetermineResultRatio;
    this.rvProblemType = rvProblemType;
    this.rvTotalRemarkImages = rvTotalRemarkImages;
    this.signBlock = signBlock;
    this.tvMaintInfo = tvMaintInfo;
    this.tvWorker2Label = tvWorker2Label;
  }

  /**
   * The implementation stores the model, sets the model's dirty flag, notifies property listeners
   * and requests a rebind; null is accepted.
   */
  public abstract void setSubmitOrder(@Nullable SubmitOrderViewModel submitOrder);

  @Nullable
  public SubmitOrderViewModel getSubmitOrder() {
    // Returns the last value given to setSubmitOrder, or null if none has been set.
    return mSubmitOrder;
  }
}
