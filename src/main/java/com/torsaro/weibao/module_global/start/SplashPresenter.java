/*
 * Drives the splash sequence once the view calls created(). It picks the API server, then sends
 * the view to login or home, keeping the splash up for at least MAX_TIME milliseconds after start.
 * The server list is fetched only when no debug URL is set and either the version code changed or
 * the user is not logged in. The first entry is then saved, and the network layer is rebuilt if
 * its URL changed. Fetch failures show a toast and close all activities two seconds later. The
 * start time, the disposables and the view are shared across async callbacks, and detach() cancels
 * requests and clears the view.
 */
package com.torsaro.weibao.module_global.start;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.BuildConfig;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.storage.SharedPreferencesUtils;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.app_manage.AppActivityManager;
import com.torsaro.weibao.lib_network.ant.AntService;
import com.torsaro.weibao.lib_network.ant.inner.ServiceInfo;
import com.torsaro.weibao.lib_network.ant.response.ServiceInfoResponse;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.AppDTO;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

class SplashPresenter implements SplashContract.Presenter {

    public interface ShowPointGuideAction {
        void execute(boolean pointGuideShow);
    }

    private static final String TAG = "SplashPresenter";
    /**
     * Minimum splash time in milliseconds, measured from created().
     */
    private static final int MAX_TIME = 1500;
    private SplashContract.View mView;
    private CompositeDisposable compositeDisposable;
    /**
     * Set in created(); every delay below is MAX_TIME minus the time elapsed since this moment.
     */
    private long startTime;
    private long endTime;
    private Disposable skipDisposable;

    @Override
    public void created() {
        // Built here rather than in the constructor, so disposeRequest must cope with it being
        // null.
        compositeDisposable = new CompositeDisposable();
        // 记录开始时间
        startTime = System.currentTimeMillis();
        // 初始化
        init();
    }

    /** 初始化 */
    private void init() {
        // A configured debug service URL skips the server list entirely.
        if (TextUtils.isEmpty(LocalCache.getDebugServiceUrl())) {
            // 版本号变化或未登录时，请求服务接口
            int appVersion = SharedPreferencesUtils.getInstance().getInt("app_version_code", 0);
            // The server list is requested when the stored value differs from the build's version
            // code (a missing value reads as 0) or the user is not logged in. The code is saved before
            // the request, so a later launch with a login goes straight on.
            if (appVersion != BuildConfig.VERSION_CODE) {
                SharedPreferencesUtils.getInstance().saveInt("app_version_code", BuildConfig.VERSION_CODE);
                requestServiceInfo();
            } else {
                if (!mView.isUserLogin()) {
                    requestServiceInfo();
                } else {
                    goWeibao();
                }
            }
        } else {
            goWeibao();
        }
    }

    private void requestServiceInfo() {
        // Success and failure are both delivered on the main thread, since they drive toasts and
        // view navigation.
        Disposable rd =
                ServerManagerV2.INS
                        .getServiceInfoManager()
                        .create(AntService.class)
                        .serviceInfo(99)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onRequestServiceInfoSuccess, this::onRequestServiceInfoFail);
        compositeDisposable.add(rd);
    }

    private void onRequestServiceInfoFail(Throwable throwable) {
        WXBLog.INSTANCE.e(TAG, "网络连接发生问题，请检查你的网络设置", throwable);
        mView.toast("网络连接发生问题，请检查你的网络设置");
        // After the toast, every activity is closed two seconds later, which ends the app.
        mView.postDelay(AppActivityManager.INSTANCE::finishAllActivity, 2000);
    }

    private void onRequestServiceInfoSuccess(CodeMsg<ServiceInfoResponse> codeMsg) throws Throwable {
        // Only code 200 with a non-empty service list moves on. A null body or an empty list
        // closes the app the same way a failure does.
        if (codeMsg.getCode() == 200) {
            ServiceInfoResponse serviceInfoResponse = codeMsg.getData();
            if (serviceInfoResponse != null) {
                List<ServiceInfo> serviceInfoList = serviceInfoResponse.getServiceInfoList();
                if (serviceInfoList != null && serviceInfoList.size() > 0) {
                    handleServerUrl(serviceInfoList);
                } else {
                    mView.toast("无法获取服务器接口(数据为空)");
                    mView.postDelay(AppActivityManager.INSTANCE::finishAllActivity, 2000);
                }
            } else {
                mView.toast("无法获取服务器接口(数据为空)");
                mView.postDelay(AppActivityManager.INSTANCE::finishAllActivity, 2000);
            }
        } else {
            // Login-state error codes go to the shared error handler instead of the
            // toast-and-close path.
            if (Utils.isLoginStateError(codeMsg.getCode())) {
                MyException myException = new MyException(codeMsg);
                ErrorHandlerUtil.handle(myException);
            } else {
                mView.toast(String.format("无法获取服务器接口(%s)", codeMsg.getMessage()));
                mView.postDelay(AppActivityManager.INSTANCE::finishAllActivity, 2000);
            }
        }
    }

    /**
     * The caller has already checked that the list is non-empty.
     */
    private void handleServerUrl(List<ServiceInfo> serviceInfoList) {
        // 选择第一个服务器
        ServiceInfo serviceInfo = serviceInfoList.get(0);
        selectServer(serviceInfo);
    }

    private void selectServer(ServiceInfo serviceInfo) {
        String oldServiceUrl = LocalCache.getServiceUrl();
        // With no saved URL the comparison uses a fixed default, so picking a server whose URL
        // equals that default does not rebuild the clients.
        if (oldServiceUrl == null) {
            oldServiceUrl = "https://server.example/app/";
        }
        String serviceUrl = serviceInfo.getServiceUrl();
        LocalCache.saveServiceUrl(serviceUrl);
        // Name and code are saved every time, even when the URL is unchanged.
        LocalCache.saveServiceName(serviceInfo.getServiceName());
        LocalCache.saveServerCode(serviceInfo.getServiceCode());
        // URL 不同，需要刷新retrofit
        if (!oldServiceUrl.equals(serviceUrl)) {
            // The clients are rebuilt only on a URL change; an unchanged server keeps the existing
            // ones.
            ServerManagerV2.INS.forceRefreshRetrofit();
        }
        goWeibao();
    }

    @Inject
    SplashPresenter(SplashContract.View view) {
        mView = view;
    }

    @Override
    public void goWeibao() {
        // goWeibao always passes false, so home never gets the point guide from this path.
        doGoWeibao(false);
    }

    private void doGoWeibao(boolean pointGuideShow) {
        // When not logged in, login opens at once if MAX_TIME has passed, otherwise after the
        // remainder. For example, 600 ms after start the delay is 1500 - 600 = 900 ms.
        if (!mView.isUserLogin()) {
            endTime = System.currentTimeMillis();
            long spendTime = endTime - startTime;
            if (spendTime > MAX_TIME) {
                mView.gotoLogin();
            } else {
                mView.postDelay(
                        () -> {
                            // detach may have cleared mView before the delay ends, so each delayed
                            // call checks it first.
                            if (mView != null) {
                                mView.gotoLogin();
                            }
                        },
                        (int) (MAX_TIME - spendTime));
            }
            return;
        }
        AppDTO appDTO = LocalCache.getAppDTO();
        if (appDTO == null) {
            mView.gotoLogin();
        }
        switch (appDTO.getCode()) {
            // Mode "1" first loads platform and common data. It then goes home on success and on
            // error alike, each under the same minimum-time rule.
            case "1":
                try {
                    // 加载平台服务器数据及公用数据
                    Utils.baseServerData(
                            compositeDisposable,
                            result -> {
                                endTime = System.currentTimeMillis();
                                long spend = endTime - startTime;
                                if (spend > MAX_TIME) {
                                    mView.gotoHome(pointGuideShow);
                                } else {
                                    mView.postDelay(
                                            () -> {
                                                if (mView != null) {
                                                    mView.gotoHome(pointGuideShow);
                                                }
                                            },
                                            (int) (MAX_TIME - spend));
                                }
                            },
                            error -> {
                                endTime = System.currentTimeMillis();
                                long spend = endTime - startTime;
                                if (spend > MAX_TIME) {
                                    mView.post(
                                            () -> {
                                                if (mView != null) {
                                                    mView.gotoHome(pointGuideShow);
                                                }
                                            });
                                } else {
                                    mView.postDelay(
                                            () -> {
                                                if (mView != null) {
                                                    mView.gotoHome(pointGuideShow);
                                                }
                                            },
                                            (int) (MAX_TIME - spend));
                                }
                            });
                } catch (Exception e) {
                    // An exception thrown while starting the load is only logged.
                    WXBLog.INSTANCE.e(() -> Logger.e(e, e.getMessage()));
                }
                break;
            // Mode "2" needs no preload and goes home once the minimum time is met.
            case "2":
                endTime = System.currentTimeMillis();
                long spend = endTime - startTime;
                if (spend > MAX_TIME) {
                    mView.gotoHome(pointGuideShow);
                } else {
                    mView.postDelay(
                            () -> {
                                if (mView != null) {
                                    mView.gotoHome(pointGuideShow);
                                }
                            },
                            (int) (MAX_TIME - spend));
                }
                break;
        }
    }

    /** 释放请求，避免内存泄漏，订阅事件取消引用 */
    public void disposeRequest() {
        // Null when created() never ran.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void detach() {
        // Cancels the requests and then clears the view. Calls already posted to the view check
        // mView for null.
        disposeRequest();
        mView = null;
    }
}
