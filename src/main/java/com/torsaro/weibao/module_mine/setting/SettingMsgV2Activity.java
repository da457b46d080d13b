/*
 * Shows two lists of notification switches and keeps each one in sync with where its setting is
 * stored. The server-backed list in beans is filled by requestNoticeList and changed one item at a
 * time by requestSetNotice, which reloads the list after a successful change. The local sound and
 * vibration list in openBeans is built once from SharedPreferences, and changes are written
 * straight back there. onCreate must run initData before initView and requestNoticeList, because
 * initData creates the disposable container, both lists and both adapters that the later steps
 * use. Every network subscription is added to compositeDisposable, which onDestroy disposes.
 */
package com.torsaro.weibao.module_mine.setting;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.SharedPreferencesUtils;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_network.ant.response.NoticeStateRequest;
import com.torsaro.weibao.lib_network.ant.response.UserNoticeDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_mine.R;
import com.torsaro.weibao.module_mine.databinding.ActivitySettingMsgV2Binding;
import com.torsaro.weibao.module_mine.setting.adapter.SettingMsgAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public class SettingMsgV2Activity extends BaseActivity {
    private static final String TAG = "SettingMsgV2Activity";
    /**
     *声音、震动
     */

    private SettingMsgAdapter openAdapter;
    /**
     * Holds at most two local entries, sound and vibration, each added only if the user has the
     * matching permission; the open-list listener tells them apart by object identity, not by
     * label.
     */
    private ArrayList<UserNoticeDTO> openBeans;
    /**
     * 推送设置列表
     */

    private SettingMsgAdapter adapter;
    /**
     * Server-side notice options; the list is cleared and refilled in place on each load, so the
     * adapter created in initData keeps pointing at the same instance.
     */
    private ArrayList<UserNoticeDTO> beans;

    private ActivitySettingMsgV2Binding binding;
    private CompositeDisposable compositeDisposable;

    /**
     * Read from SharedPreferences in initData and used only to set the starting state of the two
     * local entries; later toggles write the preferences but do not update these fields.
     */
    private boolean mVoice,mVibration;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingMsgV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initView();
        requestNoticeList();
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels pending load and update requests, so their callbacks do not touch the
        // views or show toasts after the activity is gone.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    private void requestNoticeList() {
        // FlatMapFunction runs on the io scheduler and results arrive on the main thread, where
        // the adapter can be notified; on error the current list is left as it is and only a log
        // entry and a toast follow.
        Disposable disposable = ServerManagerV2.INS.getUserService().getNoticeState("1")
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userNoticeDTOS -> {
                    beans.clear();
                    beans.addAll(userNoticeDTOS);
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    WXBLog.INSTANCE.e(TAG, "获取用户通知配置信息错误", throwable);
                    Toast.makeText(getActivity(), "获取用户通知配置信息错误",Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        mVoice = SharedPreferencesUtils.getInstance().getBoolean("Checked_open_voice");
        mVibration = SharedPreferencesUtils.getInstance().getBoolean("Checked_open_vibration");

        beans = new ArrayList<>();
        openBeans = new ArrayList<>();
        UserNoticeDTO userNoticeDTO = new UserNoticeDTO();
        userNoticeDTO.setOptionLab("声音");
        // Stored states use the same "open" and "close" strings that requestSetNotice sends to the
        // server.
        userNoticeDTO.setNoticeState(mVoice?"open":"close");;

        UserNoticeDTO userNoticeDTO1 = new UserNoticeDTO();
        userNoticeDTO1.setOptionLab("震动");
        userNoticeDTO1.setNoticeState(mVibration?"open":"close");

        //声音权限
        boolean hasPermission = UserPermissionUtil.hasPermission("WB_MINE_SETTING_MESSAGE_OPEN_VOICE");
        //震动权限
        boolean hasPermission1 = UserPermissionUtil.hasPermission("WB_MINE_SETTING_MESSAGE_OPEN_SHAKE");


        // For example, with only the vibration permission, openBeans holds one item and position 0
        // is the vibration entry.
        if(hasPermission) openBeans.add(userNoticeDTO);
        if(hasPermission1) openBeans.add(userNoticeDTO1);

        adapter = new SettingMsgAdapter(beans, (buttonView, position, isChecked) -> {
            // Only check changes made while the user is pressing the switch send a request;
            // changes set from code while the switch is not pressed are ignored.
            if(buttonView.isPressed()) {
                UserNoticeDTO userNoticeDTO2 = beans.get(position);
                requestSetNotice(buttonView,isChecked,userNoticeDTO2);
            }
        });

        openAdapter = new SettingMsgAdapter(openBeans, (buttonView, position, isChecked) -> {
            if(buttonView.isPressed()) {
                UserNoticeDTO userNoticeDTO2 = openBeans.get(position);
                // Compares references against the two entries created above; an item that matches
                // neither is ignored without saving.
                if (userNoticeDTO2 == userNoticeDTO) {
                    SharedPreferencesUtils.getInstance().saveBoolean("Checked_open_voice",isChecked);
                    Toast.makeText(getActivity(), "设置成功",Toast.LENGTH_SHORT).show();
                }else if (userNoticeDTO2 == userNoticeDTO1) {
                    SharedPreferencesUtils.getInstance().saveBoolean("Checked_open_vibration", isChecked);
                    Toast.makeText(getActivity(), "设置成功",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void requestSetNotice(CompoundButton buttonView, boolean isChecked, UserNoticeDTO userNoticeDTO2) {
        // The URL value itself is not used: an empty or missing value means the user lacks the
        // permission, and the switch is flipped back to its previous state.
        String url = UserPermissionUtil.getUrl("WB_MINE_SETTING_MESSAGE_CLOSE_LIST");
        if (TextUtils.isEmpty(url)) {
            WXBLog.INSTANCE.e(TAG, "您没有权限设置通知配置");
            Toast.makeText(this, "您没有权限设置通知配置", Toast.LENGTH_SHORT).show();
            buttonView.toggle();
        }else {
            // getOption identifies the item to the server, and isChecked becomes "open" or
            // "close".
            NoticeStateRequest request = new NoticeStateRequest(userNoticeDTO2.getOption(), isChecked ? "open" : "close");
            Disposable disposable = ServerManagerV2.INS.getUserService().setNoticeState(request)
                    .flatMap(new FlatMapFunction<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(basicResponse -> {
                        Toast.makeText(getActivity(), "设置成功",Toast.LENGTH_SHORT).show();
                        // Reloading after success makes the list show the server's state rather
                        // than only the switch position.
                        requestNoticeList();
                    }, throwable -> {
                        Toast.makeText(getActivity(), "设置失败", Toast.LENGTH_SHORT).show();
                        WXBLog.INSTANCE.e(TAG, "设置失败", throwable);
                        // Flips the switch back so it again matches the unchanged server setting.
                        buttonView.toggle();
                    });
            compositeDisposable.add(disposable);
        }
    }

    private void initView() {
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        //关闭推送列表布局
        initCloseListView();

        binding.content.rlSettingMsgV2.setVisibility(View.GONE);
        // Below Android O (API 26), the local sound and vibration list is set up; from O on,
        // openAdapter is never attached and the row instead opens the system notification settings
        // for the given channel id.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            binding.content.rlSettingMsgV2.setVisibility(View.GONE);

            initOpenListView();

        } else {
            binding.content.rlSettingMsgV2.setVisibility(View.VISIBLE);
            binding.content.rlSettingMsgV2.setOnClickListener(v -> FzSettingActivity.gotoNotificationSetting(this, "com.torsaro.weibao.channelId_du1"));
        }

    }

    //关闭推送列表布局
    private void initCloseListView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.content.rvCloseMsg.setLayoutManager(manager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // If getDrawable returns null, the decoration keeps its default divider.
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }
        binding.content.rvCloseMsg.addItemDecoration(itemDecoration);
        binding.content.rvCloseMsg.setAdapter(adapter);

        //系统推送设置
        LinearLayout llAppClose = findViewById(R.id.ll_app_close);
        //只关闭相关权限
        llAppClose.setVisibility(UserPermissionUtil.hasPermission("WB_MINE_SETTING_MESSAGE_CLOSE") ? View.VISIBLE : View.GONE);
    }

    //开启推送列表布局
    private void initOpenListView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.content.rvOpenMsg.setLayoutManager(manager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }
        binding.content.rvOpenMsg.addItemDecoration(itemDecoration);
        binding.content.rvOpenMsg.setAdapter(openAdapter);

        //系统推送设置
        LinearLayout llAppOpen = findViewById(R.id.ll_app_open);
        //只开启相关权限
        llAppOpen.setVisibility(UserPermissionUtil.hasPermission("WB_MINE_SETTING_MESSAGE_OPEN") ? View.VISIBLE : View.GONE);
    }
}
