package com.torsaro.weibao.module_task.modules.maintenance;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;

/**
 * Opens the maintenance screen for a maintenance order from a list or a newly added task: the
 * order is handed to WbStartActivity through MaintPageParameterShareUtil under
 * "key_maint_order".
 */
public class CommonOrderClickHelp {

    private CommonOrderClickHelp() {
    }

    /**
     * Opens WbStartActivity for the order. The flag is accepted as the callers pass it; this path
     * does not use it.
     */
    public static void onClickWeibaoItem(Activity activity, CommonOrder order, boolean flag) {
        if (activity == null || order == null) {
            return;
        }
        // CommonOrder and MaintenanceOrder share their field names, so a JSON round trip copies
        // the common fields.
        MaintenanceOrder maintenanceOrder = Utils.gson().fromJson(Utils.gson().toJson(order), MaintenanceOrder.class);
        MaintPageParameterShareUtil.update("key_maint_order", maintenanceOrder);
        activity.startActivity(new Intent(activity, WbStartActivity.class));
    }

    /**
     * Opens the maintenance order summary (route "/task/submit_order", SubmitOrderActivityV2) for
     * an order that has just been started; that screen reads the order from the
     * "mainTenanceRecord" extra and its positions from the database. The flag is accepted as the
     * caller passes it; this path does not use it.
     */
    public static void startDoingWbOrder(Activity activity, MaintenanceOrder order, boolean flag) {
        if (activity == null || order == null) {
            return;
        }
        ARouter.getInstance()
                .build("/task/submit_order")
                .withSerializable("mainTenanceRecord", order)
                .navigation(activity);
    }
}
