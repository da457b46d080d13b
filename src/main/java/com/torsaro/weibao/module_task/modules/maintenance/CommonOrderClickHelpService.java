package com.torsaro.weibao.module_task.modules.maintenance;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsaro.weibao.lib_base.utils.aroute.service.ICommonOrderClickHelp;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;

/**
 * ARouter service (RouteUtils.Task_Service_CommonOrderClickHelp) through which modules that cannot
 * see the task module open an order; it forwards to CommonOrderClickHelp.
 */
@Route(path = "/task/common_order_click_help")
public class CommonOrderClickHelpService implements ICommonOrderClickHelp {

    @Override
    public void onClickWeibaoItem(Activity activity, CommonOrder order, boolean flag) {
        CommonOrderClickHelp.onClickWeibaoItem(activity, order, flag);
    }

    @Override
    public void init(Context context) {
    }
}
