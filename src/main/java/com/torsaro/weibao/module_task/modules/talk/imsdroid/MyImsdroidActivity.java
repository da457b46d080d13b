package com.torsaro.weibao.module_task.modules.talk.imsdroid;

import android.app.Activity;

import com.torsaro.weibao.lib_base.entity.LiftVideoAudioBean;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_network.ant.response.IntercomInfo;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Entry to a lift intercom call. The intercom info of a lift would be fetched from the server and
 * handed to the handler, but the network layer has no request for it, so no call can start.
 */
public class MyImsdroidActivity {

    private MyImsdroidActivity() {
    }

    /**
     * Tells the user that intercom info is not available and returns a finished disposable; the
     * handler is not called.
     */
    public static Disposable getLiftTalkInfoAndHandle(Activity activity, LiftVideoAudioBean lift,
                                                      Consumer<IntercomInfo> handler, String alarmNo) {
        CustomToast.showToast("暂无对讲信息");
        return Disposable.disposed();
    }
}
