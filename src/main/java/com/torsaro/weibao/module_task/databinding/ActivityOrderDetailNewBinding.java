/*
 * Keeps final references to eight views from the layout, set once by the constructor, and four
 * bound values in protected fields. Callers change the bound values only through the abstract
 * setters. The subclass stores each value, marks it for rebinding and later copies it into these
 * views. Because of that, other code reads the fields here but does not write them.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;

/**
 * Data binding of R.layout.activity_order_detail_new (one maintenance item of an order): the views
 * with an id, and the variables item, order, isEditMode and pictureVisible.
 * ActivityOrderDetailNewBindingImpl applies the variables to the views.
 */
public abstract class ActivityOrderDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtComponentDesc;

  @NonNull
  public final EditText edtComponentValue;

  @NonNull
  public final RadioButton rbStateException;

  @NonNull
  public final RadioButton rbStateMaint;

  @NonNull
  public final RadioButton rbStateNone;

  @NonNull
  public final RadioButton rbStateOk;

  @NonNull
  public final RadioGroup rdgComponentState;

  @NonNull
  public final RecyclerView recyclerPhoto;

  /**
   * Null is allowed: the implementation then clears the item texts and leaves every state button
   * unchecked.
   */
  @Bindable
  protected MaintenanceItem mItem;

  @Bindable
  protected MaintenanceOrder mOrder;

  /**
   * Enables or disables the two text fields and the four state buttons; the radio group itself is
   * not changed.
   */
  @Bindable
  protected boolean mIsEditMode;

  /**
   * True makes one container visible; false sets it to GONE, so it takes no layout space.
   */
  @Bindable
  protected boolean mPictureVisible;

  /**
   * Each view argument is stored as given; _localFieldCount goes to the base class, and the
   * implementation passes zero.
   */
  protected ActivityOrderDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtComponentDesc, EditText edtComponentValue, RadioButton rbStateException, RadioButton rbStateMaint,
      RadioButton rbStateNone, RadioButton rbStateOk, RadioGroup rdgComponentState,
      RecyclerView recyclerPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtComponentDesc = edtComponentDesc;
    this.edtComponentValue = edtComponentValue;
    this.rbStateException = rbStateException;
    this.rbStateMaint = rbStateMaint;
    this.rbStateNone = rbStateNone;
    this.rbStateOk = rbStateOk;
    this.rdgComponentState = rdgComponentState;
    this.recyclerPhoto = recyclerPhoto;
  }

  public abstract void setItem(@Nullable MaintenanceItem item);

  public abstract void setOrder(@Nullable MaintenanceOrder order);

  public abstract void setIsEditMode(boolean isEditMode);

  public abstract void setPictureVisible(boolean pictureVisible);
}
