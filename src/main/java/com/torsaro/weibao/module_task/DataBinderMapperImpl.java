/*
 * Maps this module's two data-binding layouts to their generated binding classes. A layout
 * resource id is first turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. The root
 * view's tag must then match the expected tag string before the binding is built. getLayoutId goes
 * the other way, from tag to resource id, and convertBrIdToString turns a BR id into its variable
 * name. collectDependencies returns the base adapters' mapper as this mapper's one dependency.
 */
package com.torsaro.weibao.module_task;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.module_task.databinding.ActivityOrderDetailNewBindingImpl;
import com.torsaro.weibao.module_task.databinding.ActivitySubmitOrderV2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data-binding mapper of module_task: creates the binding of each of its data-binding layouts
 * from the inflated root, checked by the root's "layout/..._0" tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYORDERDETAILNEW = 1;

  private static final int LAYOUT_ACTIVITYSUBMITORDERV2 = 2;

  /**
   * Keyed by R.layout id; the capacity of 2 matches the two entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsaro.weibao.module_task.R.layout.activity_order_detail_new, LAYOUT_ACTIVITYORDERDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsaro.weibao.module_task.R.layout.activity_submit_order_v2, LAYOUT_ACTIVITYSUBMITORDERV2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id of another module the lookup yields 0, the check below fails and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the inflated layout variant, such as "layout/activity_order_detail_new_0". A
      // known layout whose root has no tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYORDERDETAILNEW: {
          // Only the _0 variant is accepted; any other tag on a known layout throws
          // IllegalArgumentException naming the tag received.
          if ("layout/activity_order_detail_new_0".equals(tag)) {
            return new ActivityOrderDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITORDERV2: {
          if ("layout/activity_submit_order_v2_0".equals(tag)) {
            return new ActivitySubmitOrderV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_order_v2 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root view to read a tag from.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even for a known layout, no case builds a binding from several roots, so after the tag check
    // the method still returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_submit_order_v2_0" gives R.layout.activity_submit_order_v2;
    // any other tag is absent from the map and becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id that is not one of the six BR constants.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder: its table is built when convertBrIdToString first touches it, not when the
   * mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.isEditMode, "isEditMode");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.order, "order");
      sKeys.put(BR.pictureVisible, "pictureVisible");
      sKeys.put(BR.submitOrder, "submitOrder");
    }
  }

  /**
   * Holder for the tag-to-layout table, built when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_order_detail_new_0", com.torsaro.weibao.module_task.R.layout.activity_order_detail_new);
      sKeys.put("layout/activity_submit_order_v2_0", com.torsaro.weibao.module_task.R.layout.activity_submit_order_v2);
    }
  }
}
