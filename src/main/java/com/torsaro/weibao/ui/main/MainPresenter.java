/*
 * Drives the main screen's bottom navigation. It builds the tab menus from the cached app type and
 * the user's permissions, and it swaps the visible fragment and the highlighted tab when a tab
 * code is chosen. created() and notifyUserUnitIdChange() hand freshly built menus to the view.
 * jump() maps each menu code to a routed fragment and a tab id. detach() drops the view, the
 * fragment manager reference and any pending task-remind request. requestNewTaskRemind compares a
 * server task id with a cached one to decide whether the view shows the mine-task popup.
 */
package com.torsaro.weibao.ui.main;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.R;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.FragmentUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.AppDTO;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MainPresenter implements MainContract.Presenter {

    private static final String TAG = "MainPresenter";

    /**
     * Set in the constructor and set to null by detach().
     */
    private MainContract.View mView;

    /**
     * Held weakly so the presenter does not keep the fragment manager alive; init() replaces it
     * and detach() clears it.
     */
    private WeakReference<FragmentManager> fragmentManagerWR;

    /**
     * Disposed in detach() so the remind callback does not reach the view after the presenter is
     * detached.
     */
    private Disposable newTaskRemindDisposable;

    MainPresenter(MainContract.View view) {
        mView = view;
    }

    @Override
    public void created() {
        // Builds the menus and selects the first one by position 0.
        mView.initBottomNavigation(getNavigationMenus(), 0);
    }

    public void notifyUserUnitIdChange() {
        // Rebuilds the menus after a unit change and selects by the code "service" rather than by
        // position.
        mView.initBottomNavigation(getNavigationMenus(), "service");
    }

    private void requestNewTaskRemind() {
        // A null or empty url means the user lacks the task-remind permission, so no request is
        // sent.
        String url = UserPermissionUtil.getUrl("WB_MAIN_TASKREMIND");
        if (TextUtils.isEmpty(url)) {
            WXBLog.INSTANCE.e(TAG, "您没有权限获取任务提醒");
        } else {
            // The request runs on the IO scheduler, and its result passes through FlatMapFunction
            // before being delivered on the main thread, where the view is touched.
            newTaskRemindDisposable = ServerManagerV2.INS.getAntService().newTaskRemind(url)
                    .flatMap(new FlatMapFunction<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(newTaskRemind -> {
                        if (newTaskRemind != null) {
                            int localCacheNewTaskRemind = LocalCache.getNewTaskRemind();
                            // For example, a server id of 12 against a cached 10 gives true: the
                            // popup is shown and 12 is saved, so a later reply of 12 gives false.
                            boolean hasNew = newTaskRemind.getTaskId() > localCacheNewTaskRemind;
                            mView.showMineTaskPopup(hasNew);
                            if (hasNew) {
                                // Saving only a newer id keeps the cache at the highest id seen,
                                // so each new task id raises the popup once.
                                LocalCache.saveNewTaskRemind(newTaskRemind.getTaskId());
                            }
                        } else {
                            WXBLog.INSTANCE.e(TAG, "任务提醒失败");
                        }
                    }, throwable -> {
                        WXBLog.INSTANCE.e(TAG, "任务提醒失败", throwable);
                    });
        }
    }

    private void showFragment(String fragmentName, FragmentUtil.NewFragmentCallback callback) {
        // Casts the view to MainActivity, so the presenter only works with that activity as its
        // view. The callback builds the fragment through ARouter, and FragmentUtil receives it
        // together with the name.
        FragmentUtil.startFragment(((MainActivity) mView).getSupportFragmentManager(), R.id.fragment_container, fragmentName, callback);
    }

    @Override
    public void init(FragmentManager fragmentManager) {
        // Clears the previous reference before a new manager is wrapped.
        if (this.fragmentManagerWR != null) {
            this.fragmentManagerWR.clear();
        }
        this.fragmentManagerWR = new WeakReference<>(fragmentManager);
    }

    @Override
    public void jump(String code) {
        // Codes match those set on Navigation_Menu by the menu builders, plus "contacts", which
        // neither builder adds. Unknown codes do nothing, and the code must be non-null because a
        // string switch on null throws.
        switch (code) {
            case "service":
                showFragment("Service", () -> (Fragment) ARouter.getInstance().build("/service/main").navigation());
                mView.changeTab("main_tab_service");
                break;
            case "mission":
                showFragment("MainTask", () -> (Fragment) ARouter.getInstance().build("/task/main").navigation());
                mView.changeTab("main_tab_task");
                break;
            case "alarm":
                showFragment("Alarm", () -> (Fragment) ARouter.getInstance().build("/alarm/main").navigation());
                mView.changeTab("main_tab_alarm");
                break;
            case "mine":
                showFragment("Mine", () -> (Fragment) ARouter.getInstance().build("/mine/main").navigation());
                // Opening the mine tab also hides the task popup.
                mView.showMineTaskPopup(false);
                mView.changeTab("main_tab_mine");
                break;
            case "jg_workbench":
                showFragment("JG_Workbench",()->
                        (Fragment) ARouter.getInstance().build("/svworkbench/mainv2").navigation());
                mView.changeTab("main_tab_jg_workbench");
                break;
            case "jg_mine":
                showFragment("JG_Mine",()->
                        (Fragment) ARouter.getInstance().build("/svmine/main").navigation());
                mView.changeTab("main_tab_jg_mine");
                break;
            case "contacts":
                showFragment("Contacts", () -> (Fragment) ARouter.getInstance().build("/contacts/main").navigation());
                mView.changeTab("main_tab_contacts");
                break;
            default:
                break;
        }
    }

    @Override
    public void detach() {
        this.mView = null;
        if (fragmentManagerWR != null) {
            fragmentManagerWR.clear();
            fragmentManagerWR = null;
        }
        if (newTaskRemindDisposable != null) {
            // Stops a pending remind request so its result is dropped.
            newTaskRemindDisposable.dispose();
        }
    }

    /**
     * Returns an empty list when no AppDTO is cached, when its code is null, or when the code is
     * neither "1" nor "2". Static, so the menus can be built without a presenter.
     */
    public static List<Navigation_Menu> getNavigationMenus() {
        ArrayList<Navigation_Menu> menus = new ArrayList<>();
        AppDTO serverName = LocalCache.getAppDTO();
        if (serverName != null) {
            String code = serverName.getCode();
            if (code != null) {
                switch (code) {
                    case "1":
                        //维保
                        getNavigationMenusWb(menus);
                        break;
                    case "2":
                        //监管
                        getNavigationMenusJg(menus);
                        break;
                }
            }
        }

        return menus;
    }

    /**
     * One bottom navigation button: a label, the code given to jump(), and an icon resource.
     */
    public static class Navigation_Menu
    {
        /**
         * button name
         */
        private String name;
        /**
         * button code, passed to jump() to show the matching fragment
         */
        private String code;
        /**
         * button icon drawable resource
         */
        private int drawableResouce;

        public Navigation_Menu(String name, String code, int drawableResouce) {
            this.name = name;
            this.code = code;
            this.drawableResouce = drawableResouce;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getDrawableResouce() {
            return drawableResouce;
        }

        public void setDrawableResouce(int drawableResouce) {
            this.drawableResouce = drawableResouce;
        }
    }

    /**
     * Adds the same two menus every time, with no permission checks.
     */
    private static void getNavigationMenusJg(ArrayList<Navigation_Menu> menus) {
        menus.add(new Navigation_Menu("工作台", "jg_workbench", R.drawable.main_navigation_menu_service_selector));
        menus.add(new Navigation_Menu("我的", "jg_mine", R.drawable.main_navigation_menu_mine_selector));
    }

    private static void getNavigationMenusWb(ArrayList<Navigation_Menu> menus) {
        // Each menu is added only with its own permission, always in the order service, task,
        // alarm, mine. For example, only WB_TASK and WB_MINE give [mission, mine].
        boolean taskPermission = UserPermissionUtil.hasPermission("WB_TASK");
        boolean alarmPermission = UserPermissionUtil.hasPermission("WB_ALARM");
        boolean minePermission = UserPermissionUtil.hasPermission("WB_MINE");
        boolean servicePermission = UserPermissionUtil.hasPermission("WB_SERVICE");

        if (servicePermission) {
            menus.add(new Navigation_Menu("首页", "service", R.drawable.main_navigation_menu_service_selector));
        }
        if (taskPermission) {
            menus.add(new Navigation_Menu("任务", "mission", R.drawable.main_navigation_menu_task_selector));
        }
        if (alarmPermission) {
            menus.add(new Navigation_Menu("告警", "alarm", R.drawable.main_navigation_menu_alarm_selector));
        }
        if (minePermission) {
            menus.add(new Navigation_Menu("我的", "mine", R.drawable.main_navigation_menu_mine_selector));
        }
    }

}
