package com.torsaro.weibao.module_task;

/**
 * Data-binding ids of the variables bound in this module's layouts, with the values of the app's
 * table (com.torsaro.weibao.DataBinderMapperImpl).
 */
public class BR {
  public static final int _all = 0;

  public static final int isEditMode = 10;

  public static final int item = 14;

  public static final int order = 29;

  public static final int pictureVisible = 33;

  public static final int submitOrder = 49;
}
