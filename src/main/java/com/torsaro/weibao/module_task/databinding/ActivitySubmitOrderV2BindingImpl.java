/*
 * Binds a SubmitOrderViewModel to activity_submit_order_v2 through a 33-bit dirty mask: bits 0 to
 * 31 mark a change in one watched observable field of the model, and bit 32 marks a newly set
 * model. setSubmitOrder, onFieldChange and invalidateAll set bits and request a rebind.
 * executeBindings then clears the mask, re-registers the 32 fields by index and rewrites every
 * bound view in full, no matter which bits were set. The slot numbers used in executeBindings must
 * match the layout's binding tags, since mboundViews is indexed by tag number.
 */
package com.torsaro.weibao.module_task.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.module_task.BR;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.modules.maintenance.submit.videomodel.SubmitOrderViewModel;

/**
 * Applies the variable submitOrder of activity_submit_order_v2 to its views (the expressions are
 * listed at the top of the layout). Every observable field of the view model that the layout reads
 * is a local field of this binding; a change of any of them rebinds the views.
 */
public class ActivitySubmitOrderV2BindingImpl extends ActivitySubmitOrderV2Binding {

  /**
   * There are no included layouts, so mapBindings handles only tagged views and id-only views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views that have an id but no expression, each mapped from its id to its slot in the bindings
   * array, placed after the 30 tagged slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /** The number of observable fields of the view model that the layout reads. */
  private static final int FIELD_COUNT = 32;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These 19 entries fill slots 30 to 48. Together with tagged slots 0 to 29 they give the array
    // size of 49 passed to mapBindings.
    sViewsWithIds.put(R.id.cl_worker2_select, 30);
    sViewsWithIds.put(R.id.et_evaluation_detail, 31);
    sViewsWithIds.put(R.id.et_total_remark, 32);
    sViewsWithIds.put(R.id.iv_use_unit_sign, 33);
    sViewsWithIds.put(R.id.ll_worker3_select, 34);
    sViewsWithIds.put(R.id.ll_worker4_select, 35);
    sViewsWithIds.put(R.id.ll_worker_sign2, 36);
    sViewsWithIds.put(R.id.ll_worker_sign3, 37);
    sViewsWithIds.put(R.id.ll_worker_sign4, 38);
    sViewsWithIds.put(R.id.nsv_container, 39);
    sViewsWithIds.put(R.id.order_determine_result, 40);
    sViewsWithIds.put(R.id.order_determine_result_detect_time, 41);
    sViewsWithIds.put(R.id.order_determine_result_inbound, 42);
    sViewsWithIds.put(R.id.order_determine_result_maint_time, 43);
    sViewsWithIds.put(R.id.order_determine_result_ratio, 44);
    sViewsWithIds.put(R.id.rv_problem_type, 45);
    sViewsWithIds.put(R.id.rv_total_remark_images, 46);
    sViewsWithIds.put(R.id.sign_block, 47);
    sViewsWithIds.put(R.id.tv_worker2_label, 48);
  }

  // views: the root (0) and the views tagged binding_1 .. binding_29, by their number
  @NonNull
  private final View[] mboundViews = new View[30];

  public ActivitySubmitOrderV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 49 is the size of the bindings array; adding a view to the layout means changing this size,
    // sViewsWithIds and the slot indices together.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
  }

  private ActivitySubmitOrderV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 4, 6, 9, 12, 15 and 28 are shared between the base fields and mboundViews, while slots
    // 30 to 48 are base fields only. A wrong index here throws ClassCastException or silently
    // binds the wrong view.
    super(bindingComponent, root, FIELD_COUNT
        , (Button) bindings[28]
        , (Button) bindings[6]
        , (Button) bindings[9]
        , (Button) bindings[12]
        , (Button) bindings[15]
        , (ConstraintLayout) bindings[30]
        , (EditText) bindings[31]
        , (EditText) bindings[32]
        , (ImageView) bindings[33]
        , (LinearLayout) bindings[34]
        , (LinearLayout) bindings[35]
        , (LinearLayout) bindings[36]
        , (LinearLayout) bindings[37]
        , (LinearLayout) bindings[38]
        , (NestedScrollView) bindings[39]
        , (TextView) bindings[40]
        , (TextView) bindings[41]
        , (TextView) bindings[42]
        , (TextView) bindings[43]
        , (TextView) bindings[44]
        , (RecyclerView) bindings[45]
        , (RecyclerView) bindings[46]
        , (LinearLayout) bindings[47]
        , (TextView) bindings[4]
        , (TextView) bindings[48]
        );
    // Copies the 30 tagged slots, root included, and clears the layout tags that mapBindings used
    // to locate them. The root's tag is cleared before setRootTag, so the binding's own tag is
    // what remains on it.
    for (int i = 0; i < mboundViews.length; i++) {
      mboundViews[i] = (View) bindings[i];
      mboundViews[i].setTag(null);
    }
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  /**
   * Sets only bit 32 (1L << 32 = 4294967296). The long literal matters, because the int shift 1 <<
   * 32 evaluates to 1. Any non-zero mask leads to a full rebind, so one bit is enough.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L << FIELD_COUNT;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the mask under the same lock as every later write to it.
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.submitOrder is recognised, and returning false lets a caller that sets variables
    // generically skip other ids. A value of another type throws ClassCastException in the cast.
    if (BR.submitOrder == variableId) {
      setSubmitOrder((SubmitOrderViewModel) variable);
      return true;
    }
    return false;
  }

  public void setSubmitOrder(@Nullable SubmitOrderViewModel SubmitOrder) {
    // The field is written first and bit 32 set afterwards. executeBindings copies mSubmitOrder
    // into a local once, so a single pass works with a single model.
    this.mSubmitOrder = SubmitOrder;
    synchronized(this) {
      mDirtyFlags |= 1L << FIELD_COUNT;
    }
    // notifyPropertyChanged tells listeners on this binding that submitOrder changed;
    // requestRebind then schedules executeBindings.
    notifyPropertyChanged(BR.submitOrder);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      // localFieldId is the index the field was registered under in executeBindings, 0 to 31. The
      // changed property fieldId is ignored, and returning true makes ViewDataBinding request a
      // rebind.
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The mask is cleared before the model is read, so a change that arrives during this pass
      // sets a fresh bit and gets its own rebind.
      mDirtyFlags = 0;
    }
    SubmitOrderViewModel m = mSubmitOrder;
    if (m == null) {
      return;
    }
    Observable[] fields = {m.liftName, m.orderInfo, m.worker1Content, m.worker2SelectContent,
        m.worker3SelectContent, m.worker4SelectContent, m.workerSingImgURL1, m.workerSingImgURL2,
        m.workerSingImgURL3, m.workerSingImgURL4, m.worker1SingVisible, m.worker2SingVisible,
        m.worker3SingVisible, m.worker4SingVisible, m.sign1BtnVisible, m.sign2BtnVisible,
        m.sign3BtnVisible, m.sign4BtnVisible, m.useUnitSignWaysVisible, m.useUnitSignLaterVisible,
        m.useUnitSignPaperImgURL, m.useUnitPaperSubmitSingImgHttpURL, m.evaluationVisible,
        m.evaluationStar0Checked, m.evaluationStar1Checked, m.evaluationStar2Checked,
        m.evaluationStar3Checked, m.evaluationStar4Checked, m.uploadPhotoBtnVisible,
        m.submitBtnVisible, m.problemTypeVisible, m.determineVisible};
    // Position i becomes local field id i, in the order the flag mapping lists. Re-registering on
    // every pass moves the listeners to the fields of a newly set model. Adding a field also means
    // raising FIELD_COUNT, which shifts the model flag, and the long mask allows at most 63
    // fields.
    for (int i = 0; i < fields.length; i++) {
      updateRegistration(i, fields[i]);
    }
    text(1, m.liftName.get());
    text(2, m.orderInfo.get());
    // The *Visible fields go straight into setVisibility, so they hold View visibility constants.
    mboundViews[3].setVisibility(m.determineVisible.get());
    // The method reference captures m at bind time, so once a new model has been set and rebound,
    // clicks reach the new model.
    mboundViews[3].setOnClickListener(m::onClickOrderDetermine);
    mboundViews[4].setOnClickListener(m::viewMaintanceInfo);
    text(5, m.worker1Content.get());
    // worker(6, …) sets the sign button in slot 6 and the signature image in slot 7. Workers 2 to
    // 4 use slots 9/10, 12/13 and 15/16, and their text goes to slots 8, 11 and 14.
    worker(6, m.sign1BtnVisible.get(), m.workerSingImgURL1.get(), m.worker1SingVisible.get());
    text(8, m.worker2SelectContent.get());
    worker(9, m.sign2BtnVisible.get(), m.workerSingImgURL2.get(), m.worker2SingVisible.get());
    text(11, m.worker3SelectContent.get());
    worker(12, m.sign3BtnVisible.get(), m.workerSingImgURL3.get(), m.worker3SingVisible.get());
    text(14, m.worker4SelectContent.get());
    worker(15, m.sign4BtnVisible.get(), m.workerSingImgURL4.get(), m.worker4SingVisible.get());
    mboundViews[17].setVisibility(m.useUnitSignWaysVisible.get());
    mboundViews[18].setVisibility(m.useUnitSignLaterVisible.get());
    // read TextUtils.isEmpty(submitOrder.useUnitSignPaperImgURL) ? View.GONE : View.VISIBLE
    mboundViews[19].setVisibility(android.text.TextUtils.isEmpty(m.useUnitSignPaperImgURL.get()) ? View.GONE : View.VISIBLE);
    // The URL is read once so that loading and the visibility check see the same value. A null or
    // empty URL is still passed to loadImage, and the view is then set to GONE.
    String submittedSign = m.useUnitPaperSubmitSingImgHttpURL.get();
    SubmitOrderViewModel.loadImage((ImageView) mboundViews[20], submittedSign);
    mboundViews[20].setVisibility(android.text.TextUtils.isEmpty(submittedSign) ? View.GONE : View.VISIBLE);
    mboundViews[21].setVisibility(m.evaluationVisible.get());
    // Boolean.TRUE.equals turns a null star value into unchecked. Star i goes to the CheckBox in
    // slot 22 + i, so star 0 is slot 22 and star 4 is slot 26.
    Boolean[] stars = {m.evaluationStar0Checked.get(), m.evaluationStar1Checked.get(),
        m.evaluationStar2Checked.get(), m.evaluationStar3Checked.get(), m.evaluationStar4Checked.get()};
    for (int i = 0; i < stars.length; i++) {
      CompoundButtonBindingAdapter.setChecked((CheckBox) mboundViews[22 + i], Boolean.TRUE.equals(stars[i]));
    }
    mboundViews[27].setVisibility(m.uploadPhotoBtnVisible.get());
    mboundViews[28].setVisibility(m.submitBtnVisible.get());
    mboundViews[29].setVisibility(m.problemTypeVisible.get());
  }

  /**
   * Casts the slot to TextView, so a slot holding another view type throws ClassCastException.
   */
  private void text(int index, String text) {
    TextViewBindingAdapter.setText((TextView) mboundViews[index], text);
  }

  /** A worker's sign button (at index) and the signature image after it. */
  private void worker(int index, int signBtnVisible, String signImage, int signImageVisible) {
    // Requires slot index + 1 to be an ImageView, since each signature image follows its button in
    // tag order.
    mboundViews[index].setVisibility(signBtnVisible);
    SubmitOrderViewModel.loadImage((ImageView) mboundViews[index + 1], signImage);
    mboundViews[index + 1].setVisibility(signImageVisible);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 .. 31: the view model's observable fields, in the order of executeBindings
      flag 32: submitOrder
  flag mapping end*/
  //end
}
