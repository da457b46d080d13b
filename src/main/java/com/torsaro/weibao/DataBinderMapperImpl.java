/*
 * Acts as this module's data binding mapper, but its own layout table is empty, so both
 * getDataBinder overloads always return null and the real binding work is left to the mappers
 * listed by collectDependencies. It also turns BR ids into property names through a fixed table of
 * 64 entries, and turns layout tags into ids through a map that holds no entries.
 */
package com.torsaro.weibao;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * This table is empty and never filled, so get returns the SparseIntArray default of 0 for any
   * layoutId.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive value would mean this module owns the layout and the tag check would run. With
    // the empty table, a layoutId such as 2131558473 gives 0, so the method falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns early so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag gives 0, the same result as any unknown tag.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives 0 instead of failing when the null Integer is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 63 are not in the table, so SparseArray.get returns null for them.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsaro.weibao.lib_base.DataBinderMapperImpl());
    result.add(new com.torsaro.weibao.lib_network.DataBinderMapperImpl());
    result.add(new com.torsaro.weibao.module_global.DataBinderMapperImpl());
    result.add(new com.torsaro.weibao.module_mine.DataBinderMapperImpl());
    result.add(new com.torsaro.weibao.module_module_alarm.DataBinderMapperImpl());
    result.add(new com.torsaro.weibao.module_task.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps each BR id to its property name. Id 0 is "_all", and the other ids follow the
   * alphabetical order of the names. The static block fills the table the first time sKeys is
   * accessed.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 64 fits the ids 0 through 63 put into the table below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(64);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "changeMobile");
      sKeys.put(2, "companyManage");
      sKeys.put(3, "data");
      sKeys.put(4, "description");
      sKeys.put(5, "endTime");
      sKeys.put(6, "errorCount");
      sKeys.put(7, "fillUserId");
      sKeys.put(8, "fillUserName");
      sKeys.put(9, "inBound");
      sKeys.put(10, "isEditMode");
      sKeys.put(11, "isInBoundString");
      sKeys.put(12, "isItemCanEdit");
      sKeys.put(13, "isPictureCanEdit");
      sKeys.put(14, "item");
      sKeys.put(15, "itemCode");
      sKeys.put(16, "itemName");
      sKeys.put(17, "itemValue");
      sKeys.put(18, "lat");
      sKeys.put(19, "liftName");
      sKeys.put(20, "liftType");
      sKeys.put(21, "liftTypeName");
      sKeys.put(22, "lon");
      sKeys.put(23, "maintCount");
      sKeys.put(24, "maintItemPic");
      sKeys.put(25, "maintType");
      sKeys.put(26, "maintTypeName");
      sKeys.put(27, "normalCount");
      sKeys.put(28, "nothingCount");
      sKeys.put(29, "order");
      sKeys.put(30, "orderNo");
      sKeys.put(31, "overdue");
      sKeys.put(32, "path");
      sKeys.put(33, "pictureVisible");
      sKeys.put(34, "planTime");
      sKeys.put(35, "plotId");
      sKeys.put(36, "plotInfo");
      sKeys.put(37, "plotName");
      sKeys.put(38, "positionCode");
      sKeys.put(39, "positionName");
      sKeys.put(40, "real");
      sKeys.put(41, "reference");
      sKeys.put(42, "registCode");
      sKeys.put(43, "remark");
      sKeys.put(44, "selected");
      sKeys.put(45, "startTime");
      sKeys.put(46, "state");
      sKeys.put(47, "stateName");
      sKeys.put(48, "status");
      sKeys.put(49, "submitOrder");
      sKeys.put(50, "taskId");
      sKeys.put(51, "taskId2");
      sKeys.put(52, "timeInLocalMatch");
      sKeys.put(53, "timeInLocalString");
      sKeys.put(54, "timeInTerminalMatch");
      sKeys.put(55, "timeInTerminalString");
      sKeys.put(56, "timeMaintMatch");
      sKeys.put(57, "timeMaintString");
      sKeys.put(58, "timeRatioMatch");
      sKeys.put(59, "timeRatioString");
      sKeys.put(60, "tradeDetail");
      sKeys.put(61, "updateTime");
      sKeys.put(62, "verifyUserId");
      sKeys.put(63, "verifyUserName");
    }
  }

  /**
   * This map has initial capacity 0 and no entries are ever added, so getLayoutId returns 0 for
   * every non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
