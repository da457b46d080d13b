package com.torsaro.weibao.lib_base.utils.aroute.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;

/**
 * Opens the right maintenance screen for a tapped order; reached through ARouter (route
 * RouteUtils.Task_Service_CommonOrderClickHelp) by modules that cannot see the task module.
 */
public interface ICommonOrderClickHelp extends IProvider {

    /** Opens the screen for the order; flag is passed on to the task module unchanged. */
    void onClickWeibaoItem(Activity activity, CommonOrder order, boolean flag);
}
