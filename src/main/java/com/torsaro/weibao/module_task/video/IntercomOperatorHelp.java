/*
 * Reports one state number per call for the alarm given at construction, posting it to the URL
 * granted by the user's permissions. The request runs on the io scheduler and its answer comes
 * back on the main thread. The three public methods map the call's life to states 1, 2 and 3, and
 * only the close state carries the error flag. Calls are neither ordered nor deduplicated here, so
 * calling a method twice posts twice.
 */
package com.torsaro.weibao.module_task.video;

import android.text.TextUtils;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_network.bull.request.IntercomOperatorRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Reports the states of the worker's intercom call for an alarm to the server
 * (BullService.saveIntercomOperator): started, connected, closed. Points the server awards for a
 * state reach the consumer.
 */
public class IntercomOperatorHelp {

    private static final String TAG = "IntercomOperatorHelp";

    /**
     * Alarm number sent with every state; set once for the helper's life.
     */
    private final String errorNo;
    private final Consumer<Integer> onPoints;

    public IntercomOperatorHelp(String errorNo, Consumer<Integer> onPoints) {
        this.errorNo = errorNo;
        this.onPoints = onPoints;
    }

    public void sendStartState() {
        send(1, false);
    }

    public void sendConnectedState() {
        send(2, false);
    }

    public void sendCloseState(boolean hasError) {
        send(3, hasError);
    }

    private void send(int state, boolean hasError) {
        String url = UserPermissionUtil.getUrl("WB_TASK_RESCUE_INTERCOMOPERATOR");
        // Without a permitted URL nothing is sent and the consumer is never called; the missing
        // permission is only logged.
        if (TextUtils.isEmpty(url)) {
            WXBLog.INSTANCE.e(TAG, "您没有权限上报对讲状态");
            return;
        }
        ServerManagerV2.INS.getBullService().saveIntercomOperator(url, new IntercomOperatorRequest(errorNo, state, hasError))
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(points -> {
                    // An answer of zero or less means no award, so the consumer hears only
                    // positive points; a failed request is logged and never reaches it.
                    if (points > 0) {
                        onPoints.accept(points);
                    }
                }, e -> WXBLog.INSTANCE.e(TAG, "上报对讲状态失败", e));
    }
}
