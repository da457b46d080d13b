/*
 * Turns the four bound values into view state and copies text edits back into the item. Each
 * setter stores its value, sets its own bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings then takes and clears those bits and updates only the views whose mask
 * shares a bit with them. Bit 0x10, set by invalidateAll from the constructor, is part of every
 * mask, so the first pass fills every view. Only a pass after invalidateAll attaches the two text
 * watchers, which call the inverse listeners that write the edited text into the current item.
 */
package com.torsaro.weibao.module_task.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.module_task.BR;
import com.torsaro.weibao.module_task.R;

/**
 * Applies the variables of activity_order_detail_new to its views (the expressions are listed at
 * the top of the layout). The value and description fields are two-way: edits are written back
 * into item.
 */
public class ActivityOrderDetailNewBindingImpl extends ActivityOrderDetailNewBinding {

  /**
   * Stays null because the layout has no included layouts for mapBindings to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Pins the radio group and photo list to slots 11 and 12 of the 13-slot bindings array;
    // mapBindings fills slots 0 to 10 from tags the layout gives those views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rdg_component_state, 11);
    sViewsWithIds.put(R.id.recycler_photo, 12);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final LinearLayout mboundView10;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  // Inverse Binding Event Handlers
  private InverseBindingListener edtComponentValueandroidTextAttrChanged = new InverseBindingListener() {
    // Runs when the value field's text changes, once executeBindings has attached its watcher. It
    // reads the field's current text and stores it as the item's itemValue. With no item set, the
    // edit is not kept anywhere.
    @Override
    public void onChange() {
      // Inverse of item.itemValue
      //         is item.setItemValue((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(edtComponentValue);
      // Reads mItem once into a local so the null check and the write use the same object.
      MaintenanceItem item = mItem;
      boolean itemJavaLangObjectNull = false;
      itemJavaLangObjectNull = (item) != (null);
      if (itemJavaLangObjectNull) {
        item.setItemValue(((String) (callbackArg_0)));
      }
    }
  };

  private InverseBindingListener edtComponentDescandroidTextAttrChanged = new InverseBindingListener() {
    // Same steps as the value listener, but stores the description field's text with
    // setDescription; with a null item the text is not kept.
    @Override
    public void onChange() {
      // Inverse of item.description
      //         is item.setDescription((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(edtComponentDesc);
      MaintenanceItem item = mItem;
      boolean itemJavaLangObjectNull = false;
      itemJavaLangObjectNull = (item) != (null);
      if (itemJavaLangObjectNull) {
        item.setDescription(((String) (callbackArg_0)));
      }
    }
  };

  /**
   * mapBindings walks root and collects 13 views into an array indexed by sViewsWithIds and the
   * layout tags; the private constructor then splits that array into fields.
   */
  public ActivityOrderDetailNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityOrderDetailNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes zero local fields, so no bound value is observed for changes. The slot order is
    // fixed: 9 description, 8 value, 4 OK, 5 maintenance, 6 exception, 7 none, 11 radio group, 12
    // photo list.
    super(bindingComponent, root, 0
        , (EditText) bindings[9]
        , (EditText) bindings[8]
        , (RadioButton) bindings[6]
        , (RadioButton) bindings[5]
        , (RadioButton) bindings[7]
        , (RadioButton) bindings[4]
        , (RadioGroup) bindings[11]
        , (RecyclerView) bindings[12]
        );
    // Clears the tags that located each tagged view; the radio group and photo list were found by
    // id and are left as they are.
    this.edtComponentValue.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (LinearLayout) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.edtComponentDesc.setTag(null);
    this.rbStateException.setTag(null);
    this.rbStateMaint.setTag(null);
    this.rbStateNone.setTag(null);
    this.rbStateOk.setTag(null);
    // Stores this binding on the root view so it can later be looked up from that view.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags rather than ORing into them. Setting 0x10 alone still redraws
      // everything, because every mask in executeBindings (0x11, 0x12, 0x14, 0x18, 0x10) contains
      // it.
      mDirtyFlags = 0x10L;
    }
    // Schedules a pass of executeBindings; changes made before that pass runs are applied
    // together.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from any setter or invalidateAll call until executeBindings clears the flags.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Routes a value by its BR id to the matching setter. Returns false for any id this layout does
   * not declare and leaves the bindings unchanged.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((MaintenanceItem) variable);
    }
    else if (BR.order == variableId) {
      setOrder((MaintenanceOrder) variable);
    }
    else if (BR.isEditMode == variableId) {
      // The cast unboxes, so the value must be a non-null Boolean; null throws
      // NullPointerException.
      setIsEditMode((boolean) variable);
    }
    else if (BR.pictureVisible == variableId) {
      setPictureVisible((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Each setter stores its value, then ORs in its own bit under the lock: item 0x1, order 0x2,
   * isEditMode 0x4, pictureVisible 0x8. It then notifies callbacks for that BR property and
   * requests a rebind. Passing the same value again still marks it dirty and redraws its views.
   */
  public void setItem(@Nullable MaintenanceItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Only informs property callbacks; the views change when executeBindings runs.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  public void setOrder(@Nullable MaintenanceOrder Order) {
    this.mOrder = Order;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.order);
    super.requestRebind();
  }

  public void setIsEditMode(boolean IsEditMode) {
    this.mIsEditMode = IsEditMode;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isEditMode);
    super.requestRebind();
  }

  public void setPictureVisible(boolean PictureVisible) {
    this.mPictureVisible = PictureVisible;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.pictureVisible);
    super.requestRebind();
  }

  /**
   * With zero local fields there is no field id to handle, so every call returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  /**
   * Applies pending changes. Example: after setIsEditMode(true) alone the flags are 0x4, and only
   * the 0x14 mask shares a bit with them. So only the enabled state of the two fields and four
   * buttons changes. After invalidateAll the flags are 0x10 and every block runs.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags in one locked step, so a setter that runs during this pass sets a
    // fresh bit and causes another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MaintenanceItem item = mItem;
    MaintenanceOrder order = mOrder;
    boolean isEditMode = mIsEditMode;
    boolean pictureVisible = mPictureVisible;
    String itemItemName = null;
    String itemRemark = null;
    String itemItemValue = null;
    String itemDescription = null;
    int itemState = 0;
    boolean itemStateInt1 = false;
    boolean itemStateInt2 = false;
    boolean itemStateInt3 = false;
    boolean itemStateInt4 = false;
    String orderLiftName = null;
    int pictureVisibleViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x11L) != 0) {
      // With no item the strings stay null, which clears the texts, and itemState stays 0.
      if (item != null) {
        // read item.itemName
        itemItemName = item.getItemName();
        // read item.remark
        itemRemark = item.getRemark();
        // read item.itemValue
        itemItemValue = item.getItemValue();
        // read item.description
        itemDescription = item.getDescription();
        // read item.state
        itemState = item.getState();
      }
      // read item.state == 1 .. 4
      itemStateInt1 = (itemState) == (1);
      itemStateInt2 = (itemState) == (2);
      itemStateInt3 = (itemState) == (3);
      itemStateInt4 = (itemState) == (4);
    }
    // Reads only liftName; it stays null when no order is set.
    if ((dirtyFlags & 0x12L) != 0) {
      if (order != null) {
        // read order.liftName
        orderLiftName = order.getLiftName();
      }
    }
    // false gives View.GONE, so the container is removed from layout, not only hidden.
    if ((dirtyFlags & 0x18L) != 0) {
      // read pictureVisible ? View.VISIBLE : View.GONE
      pictureVisibleViewVISIBLEViewGONE = ((pictureVisible) ? (View.VISIBLE) : (View.GONE));
    }
    // batch finished
    if ((dirtyFlags & 0x14L) != 0) {
      // api target 1
      this.edtComponentValue.setEnabled(isEditMode);
      this.edtComponentDesc.setEnabled(isEditMode);
      this.rbStateException.setEnabled(isEditMode);
      this.rbStateMaint.setEnabled(isEditMode);
      this.rbStateNone.setEnabled(isEditMode);
      this.rbStateOk.setEnabled(isEditMode);
    }
    // Runs on item changes. On the first pass these texts are set before the watchers below are
    // attached, so they do not reach the inverse listeners then.
    if ((dirtyFlags & 0x11L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.edtComponentValue, itemItemValue);
      TextViewBindingAdapter.setText(this.mboundView2, itemItemName);
      TextViewBindingAdapter.setText(this.mboundView3, itemRemark);
      TextViewBindingAdapter.setText(this.edtComponentDesc, itemDescription);
      // States 1 to 4 check one button each: 1 OK, 2 maintenance, 3 exception, 4 none. Any other
      // value, including the 0 used for a null item, unchecks all four. Choosing a button is not
      // written back to the item here.
      CompoundButtonBindingAdapter.setChecked(this.rbStateOk, itemStateInt1);
      CompoundButtonBindingAdapter.setChecked(this.rbStateMaint, itemStateInt2);
      CompoundButtonBindingAdapter.setChecked(this.rbStateException, itemStateInt3);
      CompoundButtonBindingAdapter.setChecked(this.rbStateNone, itemStateInt4);
    }
    // A repeated call replaces the earlier watcher on each field rather than adding a second one.
    if ((dirtyFlags & 0x10L) != 0) {
      // api target 1
      TextViewBindingAdapter.setTextWatcher(this.edtComponentValue, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtComponentValueandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.edtComponentDesc, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtComponentDescandroidTextAttrChanged);
    }
    // Shows the order's lift name in the first text view, on order changes and full redraws.
    if ((dirtyFlags & 0x12L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView1, orderLiftName);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // api target 1
      this.mboundView10.setVisibility(pictureVisibleViewVISIBLEViewGONE);
    }
  }

  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): order
      flag 2 (0x3L): isEditMode
      flag 3 (0x4L): pictureVisible
      flag 4 (0x5L): null
  flag mapping end*/
  //end
}
