/*
 * Sets up the Android application process and holds app-wide state. When the process starts, it
 * initialises the Weex engine, ARouter, activity tracking and the network layer. It loads
 * AppLoadCallback plugins through ServiceLoader, resolves the splash and login activity classes
 * from their routes, builds the Dagger component, and installs logging, crash and main-thread
 * monitoring hooks. It also creates two notification channels. The logout methods later reuse the
 * stored callbacks and activity classes to clear the session and return to the splash screen. The
 * Retrofit config is an object whose values are read from LocalCache on each call, so changes to
 * stored settings take effect without rebuilding it.
 */
package com.torsaro.weibao.lib_base;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Printer;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.Bugly;
import com.torsaro.log.WLog;
import com.xinzailing.sdk.ZLPlayer4J;
import com.torsaro.common.ui.log.bean.WXBLogStrategy;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.BuildConfig;
import com.torsaro.weibao.lib_base.dagger.components.ApplicationComponent;
import com.torsaro.weibao.lib_base.dagger.components.DaggerApplicationComponent;
import com.torsaro.weibao.lib_base.dagger.modules.MyApplicationModule;
import com.torsaro.weibao.lib_base.entity.LoggerConfigBean;
import com.torsaro.weibao.lib_base.load.AppLoadCallback;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.umeng.UMengModule;
import com.torsaro.weibao.lib_base.utils.DeviceManager;
import com.torsaro.weibao.lib_base.utils.app_manage.AppActivityManager;
import com.torsaro.weibao.lib_base.utils.app_manage.App_QueueActivity_TargetActivityMiss;
import com.torsaro.weibao.lib_base.utils.app_manage.GlobalErrorHandler;
import com.torsaro.weibao.lib_base.utils.app_manage.LogMonitor;
import com.torsaro.weibao.lib_base.utils.app_manage.MyAndroidLogAdapter;
import com.torsaro.weibao.lib_base.utils.logger.WxbCsvFormatStrategy;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.weex.adapter.WeixiaoBaoWeexHttpAdapter;
import com.torsaro.weibao.lib_base.weex.extend.ImageAdapter;
import com.torsaro.weibao.lib_base.weex.extend.WXEventModule;
import com.torsaro.weibao.lib_base.weex.module.SimulateHttpRequestModule;
import com.torsaro.weibao.lib_base.weex.module.WeexCallPhoneModule;
import com.torsaro.weibao.lib_base.weex.module.WeexHttpModule;
import com.torsaro.weibao.lib_base.weex.module.WeexImageModule;
import com.torsaro.weibao.lib_base.weex.module.WeexLoadingModule;
import com.torsaro.weibao.lib_base.weex.module.WeexNavigatorModule;
import com.torsaro.weibao.lib_base.weex.module.WeexPickerModule;
import com.torsaro.weibao.lib_base.weex.module.WeexToolModule;
import com.torsaro.weibao.lib_base.weex.util.AppConfig;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ServiceLoader;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.apache.weex.InitConfig;
import org.apache.weex.WXSDKEngine;
import org.apache.weex.common.WXException;
import org.fenvavia.ngn.NgnApplication;

public class MyApp extends NgnApplication {

  /* 消息设置 */
  public static final String Notification_ChannelID_Du = "com.torsaro.weibao.channelId_du1";

  /* 声音设置 */
  public static final String Notification_ChannelID_Ding = "com.torsaro.weibao.channelId_ding1";

  /**
   * Set in the constructor, so it is non-null as soon as the framework creates the application,
   * even before attachBaseContext and onCreate run.
   */
  private static MyApp instance;

  /**
   * Null until onCreate builds it; component() returns null before that point.
   */
  private ApplicationComponent applicationComponent;

  private MaintenanceOrder maintenanceOrder;

  /**
   * Holds every AppLoadCallback found in onCreate, so that handleLogout can call onLogout on the
   * same instances that got onAppliationCreate.
   */
  private List<AppLoadCallback> appCallackList = new ArrayList<>();

  /** 启动页，通过路由查找 */
  private Class<? extends Activity> splashActity = null;

  /**
   * Resolved from the "/global/login" route in onCreate, which throws if it is missing;
   * handleLogout relies on both activity classes being non-null.
   */
  private Class<? extends Activity> loginActity = null;

  /**
   * Created during construction; its getters read LocalCache lazily, so only
   * updateBuildRetrofitConfig replaces this object.
   */
  private ServerManagerV2.BuildRetrofitConfig retrofitConfig = getBuildRetrofitConfig();

  public static MyApp getInstance() {
    return instance;
  }

  public ApplicationComponent component() {
    return applicationComponent;
  }

  public MyApp() {
    instance = this;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // Weex and ARouter come first: ARouter.init must run before the route lookups through
    // LogisticsCenter further down.
    initWeex();
    initRouter();

    registerActivityLifecycleCallbacks(AppActivityManager.INSTANCE);

    ServiceLoader<AppLoadCallback> callbackServices =
        ServiceLoader.load(AppLoadCallback.class);

    // The callbacks run in the order ServiceLoader finds them, before the network layer and the
    // Dagger component exist.
    for (AppLoadCallback appLoadCallback : callbackServices) {
      appCallackList.add(appLoadCallback);
      appLoadCallback.onAppliationCreate(this);
    }

    ServerManagerV2.INS.init(this, retrofitConfig);

    ZLPlayer4J.init();
    ZLPlayer4J.setLogLevel(Log.INFO);

    // 初始化界面栈监听器
    AppActivityManager.INSTANCE.addActivityStateChangedListener(App_QueueActivity_TargetActivityMiss.INS());

    // completion fills in the route's destination class without navigating; a missing route leaves
    // the destination null and startup fails with the exception below.
    Postcard p1 = ARouter.getInstance().build("/global/splash");
    LogisticsCenter.completion(p1);
    splashActity = (Class<? extends Activity>) p1.getDestination();
    if (splashActity == null) {
      throw new RuntimeException("Can't found SplashActivity!!!");
    }

    Postcard p2 = ARouter.getInstance().build("/global/login");
    LogisticsCenter.completion(p2);
    loginActity = (Class<? extends Activity>) p2.getDestination();
    if (loginActity == null) {
      throw new RuntimeException("Can't found LoginActivity!!!");
    }

    // Must be built before component() is used on the next line to set up the crash handler.
    applicationComponent = DaggerApplicationComponent.builder().myApplicationModule(new MyApplicationModule(this)).build();

    component().crashHandler().init();

    // 监控主线程消息处理耗时
    Looper.getMainLooper()
        .setMessageLogging(
            new Printer() {
              // The main Looper prints a line starting with ">>>>> Dispatching" before each
              // message and "<<<<< Finished" after it, so the monitor is started and removed
              // around every message handled on the main thread.
              private static final String START = ">>>>> Dispatching";
              private static final String END = "<<<<< Finished";

              @Override
              public void println(String x) {
                if (x.startsWith(START)) {
                  LogMonitor.getInstance().startMonitor();
                }

                if (x.startsWith(END)) {
                  LogMonitor.getInstance().removeMonitor();
                }
              }
            });


    // Rxjava全局异常监听
    RxJavaPlugins.setErrorHandler(new GlobalErrorHandler());

    // Only one Logger adapter is added: an output place of 1 writes CSV-formatted logs to disk
    // with the "aqtlogger" tag, and any other value goes to the logcat adapter. Both filter by the
    // same saved level flags.
    final LoggerConfigBean loggerConfig = LocalCache.getLoggerConfig();

    if (loggerConfig.getOutputPlace() == 1) {
      WxbCsvFormatStrategy csvFormatStrategy = WxbCsvFormatStrategy.newBuilder()
          .tag("aqtlogger")
          .build();

      DiskLogAdapter diskLogAdapter = new DiskLogAdapter(csvFormatStrategy) {
        @Override
        public boolean isLoggable(int priority, String tag) {
          return isLoggerLoggable(priority, loggerConfig);
        }
      };
      Logger.addLogAdapter(diskLogAdapter);
    } else {
      Logger.addLogAdapter(new MyAndroidLogAdapter() {
        @Override
        public boolean isLoggable(int priority, String tag) {
          return isLoggerLoggable(priority, loggerConfig);
        }
      });
    }

    // Bugly, UMeng pre-init and the channels come after the Logger adapter, so log calls they
    // trigger here pass through it.
    Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

    UMengModule.INSTANCE.preInit(getApplicationContext());

    createAlertPushNotificationChannel(Notification_ChannelID_Du, "消息设置");
    createAlertPushNotificationChannel(Notification_ChannelID_Ding, "声音设置");

    // 5个日志输出
    SharedPreferences preference = getSharedPreferences("wxb_log_config", MODE_PRIVATE);
    // Each of the five levels defaults to off when the "wxb_log_config" preferences have no saved
    // value.
    WXBLogStrategy strategy =
        new WXBLogStrategy(preference.getBoolean("log_v", false),
            preference.getBoolean("log_d", false),
            preference.getBoolean("log_i", false),
            preference.getBoolean("log_w", false),
            preference.getBoolean("log_e", false),
            true);

    WLog.getInstance().init(this);
    WXBLog.INSTANCE.setStrategy(strategy);

    // Emits one line at each level, so the level flags just applied can be checked in the output.
    WXBLog.INSTANCE.v("logtest", "v");
    WXBLog.INSTANCE.d("logtest", "d");
    WXBLog.INSTANCE.i("logtest", "i");
    WXBLog.INSTANCE.w("logtest", "w");
    WXBLog.INSTANCE.e("logtest", "e");
  }

  /**
   * Maps android.util.Log priorities 2–7 (VERBOSE to ASSERT) to the matching flag in the saved
   * config. Any other priority returns false, so that message is dropped. For example, priority 5
   * returns isOutputWarn().
   */
  private boolean isLoggerLoggable(int priority, LoggerConfigBean loggerConfig) {
    boolean flag = false;

    switch (priority) {
      case 2:
        flag = loggerConfig.isOutputVerbose();
        break;
      case 3:
        flag = loggerConfig.isOutputDebug();
        break;
      case 4:
        flag = loggerConfig.isOutputInfo();
        break;
      case 5:
        flag = loggerConfig.isOutputWarn();
        break;
      case 6:
        flag = loggerConfig.isOutputError();
        break;
      case 7:
        flag = loggerConfig.isOutputAssert();
        break;
    }

    return flag;
  }


  private void initRouter() {
    ARouter.init(this);
  }


  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // MultiDex must be installed here, before onCreate, so classes in secondary dex files can be
    // loaded on older runtimes.
    MultiDex.install(this);
  }

  public MaintenanceOrder order() {
    return maintenanceOrder;
  }

  public void setOrder(MaintenanceOrder order) {
    maintenanceOrder = order;
  }

  /**
   * Used when the session has expired: shows the expiry toast and is not treated as a user logout.
   */
  public void handleLogout() {
    handleLogout(true, false);
  }

  public void handleUserClickLogout() {
    handleLogout(false, true);
  }

  /**
   * pageIndex is passed to the splash route as "extra_page_index"; the two-argument overloads pass
   * 0.
   */
  public void handleUserClickLogout(int pageIndex) {
    handleLogout(false, true, pageIndex);
  }
  /**
   * 退出登录
   * @param showToast 是否提示登录已过期
   * @param isUserClickLogout 是否用户点击登出
   */
  public void handleLogout(boolean showToast, boolean isUserClickLogout) {
    handleLogout(showToast, isUserClickLogout, 0);
  }

  /**
   * 退出登录
   * @param showToast 是否提示登录已过期
   * @param isUserClickLogout 是否用户点击登出
   * @param pageIndex 用于登录界面切换到对应的tab
   */
  public void handleLogout(boolean showToast, boolean isUserClickLogout, int pageIndex) {
    // The steps run in this order: the badge is cleared first, then stored login data, then plugin
    // onLogout callbacks, the optional toast, and removal of both auth responses. Only after that
    // is the activity stack reset.
    ShortcutBadger.removeCount(MyApp.getInstance());

    clearLoginInfo();

    for (AppLoadCallback callback : appCallackList) {
      callback.onLogout();
    }

    if (showToast) {
      CustomToast.showToast("[提示]:登录已过期");
    }

    LocalCache.removeAuthResponse();
    LocalCache.removeCsdnAuthResponse();

    // 栈顶为启动或登录界面时保留该界面，关闭其余Activity
    Activity topActivity = AppActivityManager.INSTANCE.topActivity();
    // If the top activity is the splash or login screen, it stays and every other activity is
    // closed, so no new splash is launched. Otherwise the whole stack is closed and the splash
    // route is opened again with the page index.
    if (topActivity != null
        && (splashActity.isInstance(topActivity) || loginActity.isInstance(topActivity))) {
      AppActivityManager.INSTANCE.finishAllActivityExcept(topActivity);
    } else {
      AppActivityManager.INSTANCE.finishAllActivity();
      // 重新返回启动页
      ARouter.getInstance()
          .build("/global/splash")
          .withInt("extra_page_index", pageIndex)
          .navigation();
    }
  }

  /** 清除登录用户相关信息 */
  private void clearLoginInfo() {
    // 清除消息ID
    LocalCache.setMsgId(null);
    // 清除用户Token
    LocalCache.saveUserTokenV2(null);
    // -1 is written as the user GUID in place of a logged-in id.
    LocalCache.saveUserGuid(-1);
    LocalCache.removeAuthResponse();
    LocalCache.savePushIdentifier(null);
  }

  /**
   * Call this after the settings the config reads have changed, so ServerManagerV2 gets a new
   * config object.
   */
  public void updateBuildRetrofitConfig() {
    retrofitConfig = getBuildRetrofitConfig();
    ServerManagerV2.INS.updateConfig(retrofitConfig);
  }

  private ServerManagerV2.BuildRetrofitConfig getBuildRetrofitConfig() {
    return new ServerManagerV2.BuildRetrofitConfig() {

      @Override
      public String serverUrl() {
        return getWxbServerUrl();
      }

      @Override
      public String appType() {
        return LocalCache.getAppType();
      }

      @Override
      public String deviceId() {
        return DeviceManager.getDeviceId();
      }

      @Override
      public String versionName() {
        // Removes every "v" or "V" in the version name, for example "V1.2.3" becomes "1.2.3".
        return BuildConfig.VERSION_NAME.replaceAll("(?i)v", "");
      }

      @Override
      public String userToken() {
        return LocalCache.getUserTokenV2();
      }

      @Override
      public String getWeexUrl() {
        String weexUrl = LocalCache.getDebugServiceUrl();

        if (TextUtils.isEmpty(weexUrl)) {
          weexUrl = LocalCache.getServiceUrl();
        }

        // 移除/WXB 或者 /WXB\\
        if (weexUrl != null) {
          weexUrl = weexUrl.replace("/WXB\\", "").replace("/WXB", "");
        }

        String weexIp = LocalCache.getWeexIp();
        String weexPort = LocalCache.getWeexPort();
        // WeexIp与WeexPort都不为空时替换WeexUrl
        if (!TextUtils.isEmpty(weexIp) && !TextUtils.isEmpty(weexPort)) {
          weexUrl = String.format("http://%s:%s", weexIp, weexPort);
        }
        return weexUrl;
      }

      @Override
      public String getUserAgent() {
        return "phone_model:" + Build.BRAND + "_" + Build.MODEL
            + ",system_version:" + Build.VERSION.RELEASE;
      }

      @Override
      public String getAuthorization() {
        // Returns null when there is no token; an empty token still gives "Bearer " with nothing
        // after it.
        String userToken = LocalCache.getUserTokenV2();
        if (userToken != null) {
          return "Bearer " + userToken;
        }
        return userToken;
      }

      @Override
      public String getLanguangeCode() {
        // Always reports the China locale, giving "zh-CN", whatever the device language is.
        Locale locale = Locale.CHINA;
        return locale.getLanguage() + "-" + locale.getCountry();
      }

      @Override
      public String getAppCode() {
        return LocalCache.getAppCode();
      }

      @Override
      public String getTagEnd() {
        return "2";
      }
    };
  }

  /**
   * Same priority as getWeexUrl, but the path is kept unchanged; this can return null or empty if
   * neither URL is saved.
   */
  private String getWxbServerUrl() {
    // 优先使用调试配置的服务地址
    String url = LocalCache.getDebugServiceUrl();

    if (TextUtils.isEmpty(url)) {
      url = LocalCache.getServiceUrl();
    }

    return url;
  }

  @SuppressWarnings("deprecation")
  private void initWeex() {
    WXSDKEngine.addCustomOptions("appName", "WXSample");
    WXSDKEngine.addCustomOptions("appGroup", "WXApp");
    WXSDKEngine.initialize(
        this,
        new InitConfig.Builder()
            .setImgAdapter(new ImageAdapter())
            .setHttpAdapter(new WeixiaoBaoWeexHttpAdapter())
            .build());
    // A failed registration is only printed. Modules registered before the failure stay
    // registered, and the rest are skipped; AppConfig.init still runs.
    try {
      WXSDKEngine.registerModule("WeexLoadingModule", WeexLoadingModule.class);
      WXSDKEngine.registerModule("WeexNavigatorModule", WeexNavigatorModule.class);
      WXSDKEngine.registerModule("WeexPickerModule", WeexPickerModule.class);
      WXSDKEngine.registerModule("WeexHttpModule", WeexHttpModule.class);
      WXSDKEngine.registerModule("WeexCallPhoneModule", WeexCallPhoneModule.class);
      WXSDKEngine.registerModule("WeexImageModule", WeexImageModule.class);
      WXSDKEngine.registerModule("simulateLocation", SimulateHttpRequestModule.class);
      WXSDKEngine.registerModule("WeexToolModule", WeexToolModule.class);
      WXSDKEngine.registerModule("event", WXEventModule.class);
    } catch (WXException e) {
      e.printStackTrace();
    }
    AppConfig.init(this);
  }

  public ServerManagerV2.BuildRetrofitConfig getRetrofitConfig() {
    return retrofitConfig;
  }

  private void createAlertPushNotificationChannel(String channelId, String channelName) {
    // Notification channels exist only from API 26, so on older versions this method does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationManager notificationManager =
          (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
      WXBLog.INSTANCE.e("tag21", "pkgname = " + getPackageName());
      // A channel's sound and vibration cannot be changed after it is created, so an existing
      // channel with this id is deleted and created again with the settings below.
      if (notificationManager.getNotificationChannel(channelId) != null) {
        notificationManager.deleteNotificationChannel(channelId);
      }
      NotificationChannel notificationChannel =
          new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
      notificationChannel.enableLights(true);
      notificationChannel.setLightColor(Color.BLUE);

      int id;
      // The "Ding" channel gets the warning_1 sound and every other channel gets warning, loaded
      // through an android.resource URI built from the package name and the raw resource id.
      if (Notification_ChannelID_Ding.equals(channelId)) {
        id = R.raw.warning_1;
      } else {
        id = R.raw.warning;
      }

      notificationChannel.setSound(Uri.parse(
          ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + MyApp.getInstance().getPackageName() + "/" + id),
          Notification.AUDIO_ATTRIBUTES_DEFAULT);
      notificationChannel.enableVibration(true);
      // The pattern alternates wait and vibrate: wait 1000 ms, vibrate 500 ms, then wait 1000 ms.
      notificationChannel.setVibrationPattern(new long[] {1000, 500, 1000});
      notificationManager.createNotificationChannel(notificationChannel);

      // Reads back what the system stored for the channel and logs it at error level, so it
      // appears even when lower levels are turned off.
      boolean enabled = notificationManager.areNotificationsEnabled();
      Uri sound = notificationChannel.getSound();
      AudioAttributes audioAttributes = notificationChannel.getAudioAttributes();

      WXBLog.INSTANCE.e("tag21", "channelName = " + channelName + "  enabled = " + enabled + " sound = " + sound
          + " audioAttributes = " + audioAttributes);
    }
  }
}
