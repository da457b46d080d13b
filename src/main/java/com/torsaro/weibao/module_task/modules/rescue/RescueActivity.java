/*
 * Hosts the rescue screen for one alarm read from the launching intent: it records the handling
 * channel with the server, builds a RescuePresenter that owns the map fragment, and forwards
 * navigation, arrival, acceptance, process and off-site dialog calls to that presenter. A local
 * broadcast receiver closes the screen when a close or address-change notice names this alarm.
 * onDestroy unregisters the receiver and disposes the requests collected in compositeDisposable.
 * The top area switches between the map and a monitoring video fragment, tracked by isShowMapNow.
 * A picked address returned under request code 1002 is sent to the server and then passed to the
 * presenter.
 */
package com.torsaro.weibao.module_task.modules.rescue;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amap.api.services.core.PoiItem;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.torsaro.log.WLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.alarm.video.Status_Fragment_VideoPlay_Event;
import com.torsaro.weibao.lib_base.entity.LiftVideoAudioBean;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.FragmentUtil;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.yunba.YunBaNotice;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.lib_network.bull.request.UpdateAddressRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.LiftRescueState;
import com.torsaro.weibao.lib_network.pigeon.inner.Notice;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ActivityRescueBinding;
import com.torsaro.weibao.module_task.modules.talk.imsdroid.MyImsdroidActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 救援页面
 */
public class RescueActivity extends BaseActivity implements RescueFragmentListener {

    private static final String TAG = "RescueActivity";

    private ActivityRescueBinding binding;
    /**
     * True while the map container is shown and false while the video fragment is;
     * toggleVideoMapArea flips it and changeVideoMapArea compares against it.
     */
    private boolean isShowMapNow = true;
    private BroadcastReceiver rescueProgressReceiver;
    /**
     * Last lift talk-info request; a tap on the call icon is ignored while this one is still
     * active, so repeated taps do not start parallel requests.
     */
    private Disposable talkRequestDisposable;
    private RescuePresenter presenter;
    private CommonAlarm commonAlarm;
    /**
     * Collects the server and talk requests started here so onDestroy can cancel them together.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityRescueBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        WLog.getInstance().i(TAG, String.format("%s【%s】救援页面 onCreate.",
                "【援】", TAG));

        // Created before any early exit so onDestroy can dispose it even when the activity
        // finishes for missing parameters.
        compositeDisposable = new CompositeDisposable();

        Intent intent = getIntent();
        if (intent != null) {
            // Without a CommonAlarm under this key the whole setup is skipped and control falls
            // through to the missing-parameter toast and finish.
            commonAlarm = (CommonAlarm) intent.getSerializableExtra("bundle_data_key1");
            // 困人处理渠道
            if (commonAlarm != null) {
                int channel = intent.getIntExtra("bundle_channel", -1);
                // Only a positive channel is reported; the default -1 means the caller supplied
                // none. The result is only logged, so a failed call does not block the screen.
                if(channel > 0) {
                    Disposable disposable = ServerManagerV2.INS.getBullService()
                            .rescueInputChannel(channel, commonAlarm.getAlarmNo())
                            .flatMap(new FlatMapFunction<>())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(o -> WLog.getInstance().i(TAG, "困人处理渠道记录成功"),
                                    e -> WLog.getInstance().e(TAG, "困人处理渠道记录失败", e));
                    compositeDisposable.add(disposable);
                }

                // 隐藏系统自带的actionBar
                if (this.getSupportActionBar() != null) {
                    this.getSupportActionBar().hide();
                }

                // The presenter must exist before the map fragment is started, because the
                // fragment is taken from its currentMap field.
                presenter = new RescuePresenter(this, getSupportFragmentManager(), commonAlarm);
                FragmentUtil.startFragment(getSupportFragmentManager(), presenter.currentMap, R.id.map_container);

                // Location permissions are requested up front; the result is ignored, so the
                // screen opens whether or not they are granted.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(granted -> {
                        });

                // Reacts to three local actions: a close or address-change notice stops
                // RescueService and finishes the page only when the notice's id equals this
                // alarm's number, and the network-change action calls refresh.
                rescueProgressReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (null != intent && null != intent.getAction()) {
                            final String action = intent.getAction();
                            if ("intent_rescue_close".equals(action)) {
                                String noticeStr = intent.getStringExtra("bundle_data_key1");
                                // The extra holds JSON of a YunBaNotice; the Notice inside carries
                                // the id compared with this alarm.
                                Notice notice = JsonUtil.fromJson(noticeStr, YunBaNotice.class).getNotice();
                                if (android.text.TextUtils.equals(commonAlarm.getAlarmNo(), notice.getTaskId())) {
                                    WLog.getInstance().i(TAG, String.format("%s【%s】救援页面 接收到广播 救援关闭.",
                                            "【援】", TAG));
                                    RescueService.stopResuceService();
                                    finish();
                                }
                            } else if ("intent_rescue_address_change_by_96333".equals(action)) {
                                String noticeStr = intent.getStringExtra("bundle_data_key1");
                                Notice notice = JsonUtil.fromJson(noticeStr, YunBaNotice.class).getNotice();
                                // For this action the match is on the notice's error number rather
                                // than its task id.
                                if (android.text.TextUtils.equals(commonAlarm.getAlarmNo(), notice.getErrorNo())) {
                                    WLog.getInstance().i(TAG, String.format("%s【%s】救援页面 接收到广播 救援地址被96333改变.",
                                            "【援】", TAG));
                                    RescueService.stopResuceService();
                                    finish();
                                }
                            } else if ("net_change_refresh".equals(action)) {
                                refresh();
                            }
                        }
                    }
                };
                // Video switching and the call icon appear only for alarms whose monitor flag is
                // set.
                if (!commonAlarm.isMonitorUseFlag()) {
                    binding.videoMapSwitcher.setVisibility(View.GONE);
                    binding.videoCallIcon.setVisibility(View.GONE);
                } else {
                    binding.videoMapSwitcher.setVisibility(View.VISIBLE);
                    binding.videoCallIcon.setVisibility(View.VISIBLE);
                }

                binding.ivBack.setOnClickListener(v -> {
                    onBackPressed();
                });
                binding.videoCallIcon.setOnClickListener(v -> {
                    if (talkRequestDisposable != null && !talkRequestDisposable.isDisposed()) {
                        return;
                    }
                    // The lift is described by -1 plus the alarm's plot, lift and register code;
                    // when the talk info arrives the lift monitor page opens with the response and
                    // alarm number.
                    LiftVideoAudioBean audioBean = new LiftVideoAudioBean(-1,
                            commonAlarm.getPlotName(),
                            commonAlarm.getLiftName(),
                            commonAlarm.getRegisterCode());
                    talkRequestDisposable = MyImsdroidActivity
                            .getLiftTalkInfoAndHandle(this, audioBean, response -> {
                                Task_Activity_Lift_Monitor.StartPage(RescueActivity.this, audioBean, response, commonAlarm.getAlarmNo());
                            }, commonAlarm.getAlarmNo());
                    compositeDisposable.add(talkRequestDisposable);
                });
                binding.videoMapSwitcher.setOnClickListener(v -> {
                    toggleVideoMapArea();
                });

                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("intent_rescue_close");
                intentFilter.addAction("intent_rescue_address_change_by_96333");
                intentFilter.addAction("net_change_refresh");

                // Registered only on this success path, which is why onDestroy checks the receiver
                // for null before unregistering.
                LocalBroadcastManager.getInstance(MyApp.getInstance()).registerReceiver
                        (rescueProgressReceiver, intentFilter);
                // Returning here skips the missing-parameter toast below.
                return;
            }
        }

        CustomToast.showToast("参数缺失");
        finish();
    }

    @Override
    public void navi(boolean fromScheme) {
        // Forwards to the presenter, which exists only when onCreate found a CommonAlarm.
        presenter.navi(fromScheme);
    }

    @Override
    public void arrived(boolean releasePoint) {
        presenter.arrived(releasePoint);
    }

    public void onAccepted() {
        presenter.onAccepted();
    }

    @Override
    protected void onDestroy() {
        WLog.getInstance().i(TAG, String.format("%s【%s】救援页面 onDestroy.",
                "【援】", TAG));
        super.onDestroy();
        // presenter is null when onCreate finished early for missing parameters.
        if (presenter != null) {
            presenter.detach();
        }
        compositeDisposable.dispose();

        if (rescueProgressReceiver != null) {
            LocalBroadcastManager.getInstance(MyApp.getInstance())
                    .unregisterReceiver(rescueProgressReceiver);
            rescueProgressReceiver = null;
        }
    }

    /**
     * Toggles only when the requested state differs, so calling it with showMap true while the map
     * is shown does nothing.
     */
    public void changeVideoMapArea(boolean showMap) {
        if (showMap != isShowMapNow) {
            toggleVideoMapArea();
        }
    }

    /**
     * From map to video, the video container gets a monitoring fragment tagged video_play and the
     * map is hidden at once. From video to map, the switch waits for the location permission
     * request to emit, builds a presenter and map fragment if none exist, and removes the video
     * fragment by its tag. Each branch flips isShowMapNow, sets the switcher icon for the other
     * view, and for alarms where isYt is true shows the call icon only during video.
     */
    private void toggleVideoMapArea() {
        if (isShowMapNow) {
            Status_Fragment_VideoPlay_Event videoEventFragment =
                    Status_Fragment_VideoPlay_Event.newMonitorInstance(commonAlarm.getRegisterCode(), false);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.video_container, videoEventFragment, "video_play")
                    .commitAllowingStateLoss();

            binding.videoContainer.setVisibility(View.VISIBLE);
            binding.mapContainer.setVisibility(View.GONE);
            isShowMapNow = !isShowMapNow;
            binding.videoMapSwitcher.setImageResource(isShowMapNow ? R.drawable.video_video_click : R.drawable.video_map_click);
            if(commonAlarm.isYt()) {
                binding.videoCallIcon.setVisibility(isShowMapNow ? View.GONE : View.VISIBLE);
            }
        } else {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(granted -> {
                        if (presenter == null) {
                            presenter = new RescuePresenter(this, getSupportFragmentManager(), commonAlarm);
                            FragmentUtil.startFragment(getSupportFragmentManager(), presenter.currentMap, R.id.map_container);
                        }
                        Fragment videoFragment = getSupportFragmentManager().findFragmentByTag("video_play");
                        if (videoFragment != null) {
                            getSupportFragmentManager().beginTransaction()
                                    .remove(videoFragment)
                                    .commitAllowingStateLoss();
                        }

                        binding.videoContainer.setVisibility(View.GONE);
                        binding.mapContainer.setVisibility(View.VISIBLE);
                        isShowMapNow = !isShowMapNow;
                        binding.videoMapSwitcher.setImageResource(isShowMapNow ? R.drawable.video_video_click : R.drawable.video_map_click);
                        if(commonAlarm.isYt()) {
                            binding.videoCallIcon.setVisibility(isShowMapNow ? View.GONE : View.VISIBLE);
                        }
                    });
        }

    }

    /**
     * Passes a rescue state change with its code, name, remark, arrive type and completion
     * callback straight to the presenter.
     */
    public void process(LiftRescueState type, String code, String name, String remark, final io.reactivex.rxjava3.functions.Consumer<Object> callback, int arriveType) {
        presenter.process(type, code, name, remark, callback, arriveType);
    }

    /**
     * Called for the net_change_refresh broadcast; its body is empty, so that action has no
     * effect.
     */
    private void refresh() {
    }

    @Override
    public void showOutSiteDialog() {
        // Off-site arrival is offered only when the alarm's parriveSwitch equals 1; any other
        // value shows a toast instead of the dialog.
        if (commonAlarm.getParriveSwitch() == 1) {
            presenter.showOutSiteDialog();
        } else {
            Toast.makeText(getActivity(), "异地到达已被平台禁用，请前往限定范围内点击到达", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1002 is handled; its result carries latitude, longitude and a PoiItem.
        switch (requestCode) {
            case 1002:
                if (resultCode == RESULT_OK && data != null) {
                    double lat = data.getDoubleExtra("Latitude", 0.0);
                    double lon = data.getDoubleExtra("Longitude", 0.0);
                    PoiItem poi = data.getParcelableExtra("poi");
                    // A zero coordinate counts as absent, so a result with lat 0.0 or lon 0.0, or
                    // without a POI, sends nothing.
                    if (lat != 0.0 && lon != 0.0 && poi != null) {
                        // The POI snippet becomes the address text and the coordinates are sent as
                        // strings.
                        UpdateAddressRequest request = new UpdateAddressRequest(poi.getSnippet(), commonAlarm.getAlarmNo(), String.valueOf(lat), String.valueOf(lon));
                        Disposable disposable = ServerManagerV2.INS.getBullService().updateAddress(request)
                                .flatMap(new FlatMapFunction<>())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(o -> {
                                    Toast.makeText(getActivity(), "修改地址成功", Toast.LENGTH_SHORT).show();
                                    // The presenter moves to the new coordinates only after the
                                    // server accepts the change.
                                    presenter.changeAddress(lat, lon);
                                }, e -> {
                                    Toast.makeText(getActivity(), String.format("修改地址失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                                    WLog.getInstance().e(TAG, "修改地址失败", e);

                                });
                        compositeDisposable.add(disposable);
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the presenter is told to update the rescue list page.
        presenter.updateRescueListPage();
    }
}
