package com.torsaro.weibao.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.R;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.FragmentUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.request.SwitchUnitRequest;
import com.torsaro.weibao.module_task.fragment.MainTaskFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Main screen (route /main/home): shows the tab fragments of MainPresenter in fragment_container
 * above a bottom bar built from the presenter's menus. The extra "change_main_tab" opens the tab
 * with that code. "unit_change" switches the user to the unit it names, as a login does, and builds
 * the tabs anew; an inner task tab asked for by ACTION_CHANGE_TAB is kept for a task tab made
 * after the ask.
 */
@Route(path = "/main/home")
public class MainActivity extends BaseActivity implements MainContract.View {

    /** The tab names that MainPresenter.jump passes to changeTab, by tab code. */
    private static final Map<String, String> TAB_NAMES = new HashMap<>();

    static {
        TAB_NAMES.put("service", "main_tab_service");
        TAB_NAMES.put("mission", "main_tab_task");
        TAB_NAMES.put("alarm", "main_tab_alarm");
        TAB_NAMES.put("mine", "main_tab_mine");
        TAB_NAMES.put("jg_workbench", "main_tab_jg_workbench");
        TAB_NAMES.put("jg_mine", "main_tab_jg_mine");
        TAB_NAMES.put("contacts", "main_tab_contacts");
    }

    private MainPresenter presenter;
    private LinearLayout llBottomNavigation;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("unit_change".equals(intent.getAction())) {
                switchUnit(intent.getIntExtra("bundle_data_key1", -1));
            } else {
                MainTaskFragment.askTab(intent.getIntExtra("KEY_ACTION_COUNT", 0));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        llBottomNavigation = findViewById(R.id.ll_bottom_navigation);

        presenter = new MainPresenter(this);
        presenter.init(getSupportFragmentManager());
        presenter.created();
        changeMainTab(getIntent());
        IntentFilter filter = new IntentFilter("unit_change");
        filter.addAction("ACTION_CHANGE_TAB");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    /** The login answer of the new unit replaces the cached one, the permissions are fetched anew. */
    private void switchUnit(int unitId) {
        compositeDisposable.add(ServerManagerV2.INS.getUserService().switchUnit(new SwitchUnitRequest(unitId))
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    LocalCache.setMsgId(data.getMsgId());
                    LocalCache.saveUserTokenV2(data.getToken());
                    LocalCache.saveUserGuid(data.getUserId());
                    LocalCache.saveAuthResponse(data);
                    Utils.baseServerData(compositeDisposable, o -> onUnitChanged(), this::onSwitchUnitError);
                }, this::onSwitchUnitError));
    }

    /** Every tab is made anew for the new unit, starting on the dashboard. */
    private void onUnitChanged() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fragment_container) {
                FragmentUtil.deleteFragment(getSupportFragmentManager(), fragment);
            }
        }
        getSupportFragmentManager().executePendingTransactions();
        presenter.notifyUserUnitIdChange();
    }

    private void onSwitchUnitError(Throwable e) {
        WXBLog.INSTANCE.e("MainActivity", "切换单位失败", e);
        Toast.makeText(this, String.format("切换单位失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        changeMainTab(intent);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        compositeDisposable.dispose();
        presenter.detach();
        super.onDestroy();
    }

    /** Opens the tab whose code the intent carries as "change_main_tab", if any. */
    private void changeMainTab(Intent intent) {
        String code = intent.getStringExtra("change_main_tab");
        if (!TextUtils.isEmpty(code)) {
            // the tab shown so far is in place first, so that the jump hides it
            getSupportFragmentManager().executePendingTransactions();
            presenter.jump(code);
            // a task tab made by this jump has taken the inner tab asked for; later ones start on to-do
            getSupportFragmentManager().executePendingTransactions();
            MainTaskFragment.askTab(0);
        }
    }

    @Override
    public void initBottomNavigation(List<MainPresenter.Navigation_Menu> menus, int selectIndex) {
        buildBottomNavigation(menus);
        if (selectIndex >= 0 && selectIndex < menus.size()) {
            presenter.jump(menus.get(selectIndex).getCode());
        }
    }

    @Override
    public void initBottomNavigation(List<MainPresenter.Navigation_Menu> menus, String selectCode) {
        buildBottomNavigation(menus);
        presenter.jump(selectCode);
    }

    /** One tab per menu: its icon and name; a tap opens the tab through the presenter. */
    private void buildBottomNavigation(List<MainPresenter.Navigation_Menu> menus) {
        llBottomNavigation.removeAllViews();
        ColorStateList textColors = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.parseColor("#3A7BF6"), Color.parseColor("#999999")});
        LayoutInflater inflater = getLayoutInflater();
        for (MainPresenter.Navigation_Menu menu : menus) {
            View tab = inflater.inflate(R.layout.item_main_navigation_tab, llBottomNavigation, false);
            tab.setTag(menu.getCode());
            ((ImageView) tab.findViewById(R.id.iv_tab_icon)).setImageResource(menu.getDrawableResouce());
            TextView tvName = tab.findViewById(R.id.tv_tab_name);
            tvName.setText(menu.getName());
            tvName.setTextColor(textColors);
            tab.setOnClickListener(v -> presenter.jump(menu.getCode()));
            llBottomNavigation.addView(tab);
        }
    }

    @Override
    public void changeTab(String tabName) {
        for (int i = 0; i < llBottomNavigation.getChildCount(); i++) {
            View tab = llBottomNavigation.getChildAt(i);
            tab.setSelected(TextUtils.equals(tabName, TAB_NAMES.get((String) tab.getTag())));
        }
    }

    @Override
    public void showMineTaskPopup(boolean show) {
        View mineTab = llBottomNavigation.findViewWithTag("mine");
        if (mineTab != null) {
            mineTab.findViewById(R.id.v_tab_dot).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
