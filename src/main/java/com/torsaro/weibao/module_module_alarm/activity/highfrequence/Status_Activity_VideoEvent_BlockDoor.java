/*
 * Shows one alarm event: it fills an info panel with the event's start time and duration, embeds a
 * playback fragment for the event's task id, and, when the user has a maintenance-state URL, asks
 * the server for that state and reveals a tip when the answer is 1. The nested fragment changes
 * the inherited playback in two ways. For event type "1000012" it fetches a playback URL for a
 * 60-second window centred on the event time instead of using the parent query. For four other
 * types it softens the error text shortly after the event.
 */
package com.torsaro.weibao.module_module_alarm.activity.highfrequence;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.torsaro.weibao.lib_base.alarm.video.Status_Fragment_VideoPlay_Event;
import com.torsaro.weibao.lib_base.entity.LiftEventBeanInfo;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_module_alarm.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;

public class Status_Activity_VideoEvent_BlockDoor extends Status_Activity_VideoPlayBack_Event {
    private TextView tvHappenTime, tvEndtime;
    private View layout_endtime, tvMaintanceTip;
    private boolean needHandle = true;
    /**
     * Holds the maintenance-state subscription so onDestroy can cancel it if it is still pending.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected void doInit() {
        compositeDisposable = new CompositeDisposable();
        // Inflates and attaches the info layout into the inherited layoutEventInfo container; the
        // findViewById calls below only find these views because the layout is attached here
        // first.
        DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.status_layout_block_door_info, layoutEventInfo, true);
        tvHappenTime = findViewById(R.id.tv_happen_time);
        layout_endtime = findViewById(R.id.layout_endtime);
        tvEndtime = findViewById(R.id.tv_end_time);
        tvMaintanceTip = findViewById(R.id.tv_event_maintance_tip);
        needHandle = getIntent().getBooleanExtra("bundle_data_key2", true);
        tvHappenTime.setText(mEventBean.getHappenTime());
        showDurationTime(mEventBean);

        // The fragment receives a one-element list holding only this event's task id, wrapped in
        // an ArrayList because the fragment stores it with putStringArrayList.
        VideoPlayBackFragment fragment = VideoPlayBackFragment.newPlaybackInstance(mEventBean, new ArrayList<>(Arrays.asList(mEventBean.getTaskId())));
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.layout_video, fragment)
                .commit();

        String url = UserPermissionUtil.getUrl("WB_ALARM_MAINTSTATE");
        // With no URL for this key, no request is made and the tip keeps the visibility set by the
        // layout.
        if (!TextUtils.isEmpty(url)) {
            Disposable disposable = ServerManagerV2.INS.getBullService().getAlarmMaintanceState(url, mEventBean.getTaskId())
                    .flatMap(new FlatMapFunction<>())
                    .subscribe(integer -> {
                        // Only the value 1 shows the tip; any other value leaves it as the layout
                        // set it, and errors are only printed.
                        if (integer == 1) {
                            tvMaintanceTip.setVisibility(View.VISIBLE);
                        }
                    }, Throwable::printStackTrace);
            compositeDisposable.add(disposable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a pending maintenance-state request so its callback cannot touch views
        // after the activity is gone.
        compositeDisposable.dispose();
    }

    /**
     * Hides the end-time row when there is no bean or no end time; otherwise it shows the span
     * between start and end as hours, minutes and seconds, using the current time as the fallback
     * argument for both parses.
     */
    private void showDurationTime(LiftEventBeanInfo bean) {
        if (bean == null || TextUtils.isEmpty(bean.getEndTime())) {
            layout_endtime.setVisibility(View.GONE);
        } else {
            layout_endtime.setVisibility(View.VISIBLE);
            long curMillis = System.currentTimeMillis();
            long happenTimeMillis = Utils.convertTimeStringToMillis(bean.getHappenTime(), curMillis);
            long endTimeMillis = Utils.convertTimeStringToMillis(bean.getEndTime(), curMillis);
            // Example: a 3725-second span gives hour 1, minute 2, second 5 and the text
            // "持续1时2分5秒"; a 125-second span gives hour 0, so the hour part is dropped: "持续2分5秒".
            long diff = (endTimeMillis - happenTimeMillis) / 1000;
            int hour = (int) (diff / 3600);
            int minute = (int) (diff % 3600) / 60;
            int second = (int) (diff % 3600) % 60;
            String strHour = hour > 0 ? (hour + "时") : "";
            String durationTime = "持续" + strHour + minute + "分" + second + "秒";
            tvEndtime.setText(durationTime);
        }
    }

    public static class VideoPlayBackFragment extends Status_Fragment_VideoPlay_Event {
        LiftEventBeanInfo mLiftBean;
        Disposable mQueryDisposable;

        /**
         * The bean is kept in a plain field rather than in the arguments bundle; the bundle only
         * holds the boolean flag and the event id list under the keys the parent fragment reads.
         */
        public static VideoPlayBackFragment newPlaybackInstance(LiftEventBeanInfo bean, ArrayList<String> eventIds) {
            VideoPlayBackFragment fragment = new VideoPlayBackFragment();
            Bundle args = new Bundle();
            args.putBoolean("bundle_data_key1", false);
            args.putStringArrayList("bundle_data_key2", eventIds);
            fragment.setArguments(args);
            fragment.mLiftBean = bean;
            return fragment;
        }

        @Override
        protected void onVideoPlayError(TextView tv_message, TextView tv_info) {
            long curMillis = System.currentTimeMillis();
            long happenTimeMillis = Utils.convertTimeStringToMillis(mLiftBean.getHappenTime(), curMillis);
            long diff = Math.abs(curMillis - happenTimeMillis);
            if (diff < 2 * 60 * 1000
                    && (TextUtils.equals("1000050", mLiftBean.getEventType())
                    || TextUtils.equals("1000010", mLiftBean.getEventType())
                    || TextUtils.equals("1000018", mLiftBean.getEventType())
                    || TextUtils.equals("5000018", mLiftBean.getEventType()))) {
                tv_message.setText("视频正在加载中，稍后再试");
            }
        }

        @Override
        protected void queryVideo(boolean bSimulate, String deviceTypeCode) {
            // For this one event type the video is looked up by time around the event; all other
            // types use the inherited query.
            if (TextUtils.equals("1000012", mLiftBean.getEventType())) {
                long curMillis = System.currentTimeMillis();
                long happenTimeMillis = Utils.convertTimeStringToMillis(mLiftBean.getHappenTime(), curMillis);
                // Milliseconds become whole seconds before the ±30 offsets. Example: a start of
                // 100500 ms gives 100 s and a window from 70 to 130.
                happenTimeMillis /= 1000;
                queryVideoByTime(happenTimeMillis - 30, happenTimeMillis + 30);
            } else {
                super.queryVideo(bSimulate, deviceTypeCode);
            }
        }

        /**
         * Needs a URL for the playback key, and refuses to start while an earlier query is still
         * running, so only one request is in flight at a time.
         */
        private void queryVideoByTime(long happenTime, long endTime) {
            String url = UserPermissionUtil.getUrl("WB_ALARM_HF");
            if (TextUtils.isEmpty(url)) {
                CustomToast.showToast("您没有权限观看视频");
                return;
            }

            if (mQueryDisposable != null && !mQueryDisposable.isDisposed()) {
                CustomToast.showToast("正在查询中，请稍后");
                return;
            }

            // Results are moved to the main thread before the overlay and toasts. The blocking
            // overlay shown on subscribe is hidden in doFinally, which runs after success, error
            // or disposal. On success playback starts with the returned URL. On error the message
            // carried by a MyException is shown, or the generic text otherwise.
            mQueryDisposable = ServerManagerV2.INS.getAntService()
                    .getVideoPlayBackUrl(url, mLiftBean.getRegisterCode(), happenTime, endTime)
                    .flatMap(new FlatMapFunction<>())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> UnableHelper.Ins.show(getActivity()))
                    .doFinally(() -> UnableHelper.Ins.hide())
                    .subscribe(url2 -> startPlay(url2, false), throwable -> {
                        throwable.printStackTrace();
                        String msg = "暂时无法播放视频";
                        if (throwable instanceof MyException) {
                            msg = ((MyException) throwable).getMyMessage();
                        }
                        CustomToast.showToast(msg);
                    });
        }
    }
}
