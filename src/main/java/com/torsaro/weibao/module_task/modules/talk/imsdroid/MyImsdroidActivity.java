package com.torsaro.weibao.module_task.modules.talk.imsdroid;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.torsaro.weibao.lib_base.entity.LiftVideoAudioBean;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.ant.response.IntercomInfo;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.fenvavia.ngn.media.NgnMediaType;
import org.fenvavia.ngn.sip.NgnAVSession;

/**
 * Entry to a lift intercom call. It fetches the lift's intercom info (AntService.intercomInfo):
 * a lift whose intercom is a SIP video phone is called through the SIP engine and the call shows
 * in CallActivity; any other intercom info goes to the handler, which opens the voice call.
 */
public class MyImsdroidActivity {

    private MyImsdroidActivity() {
    }

    public static Disposable getLiftTalkInfoAndHandle(Activity activity, LiftVideoAudioBean lift,
                                                      Consumer<IntercomInfo> handler, String alarmNo) {
        return ServerManagerV2.INS.getAntService().intercomInfo(lift.getRegisterCode(), alarmNo)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(activity))
                .doFinally(() -> UnableHelper.Ins.hide())
                .subscribe(info -> {
                    if (TextUtils.isEmpty(info.getSipUri())) {
                        handler.accept(info);
                    } else {
                        makeVideoCall(activity, lift, info.getSipUri(), alarmNo);
                    }
                }, e -> CustomToast.showToast(e instanceof MyException ? ((MyException) e).getMyMessage() : "暂无对讲信息"));
    }

    /**
     * Places the SIP video call to the lift and opens its call screen, which reports the call's
     * states for the alarm.
     */
    private static void makeVideoCall(Activity activity, LiftVideoAudioBean lift, String sipUri, String alarmNo) {
        NgnAVSession session = NgnAVSession.create(NgnMediaType.AudioVideo, sipUri);
        session.makeCall(sipUri);
        Engine.getInstance().getSoundService().startRingBackTone();
        Intent intent = new Intent(activity, CallActivity.class);
        intent.putExtra("id", String.valueOf(session.getId()));
        intent.putExtra("liftInfo", Utils.getLiftDescription(lift.getPlotName(), lift.getLiftName()));
        intent.putExtra("bundle_data_key1", alarmNo);
        activity.startActivity(intent);
    }
}
