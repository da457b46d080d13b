/*
 * Extends the base application to start the location foreground service on a repeating timer when
 * a user session and an app setting allow it, and passes memory-pressure callbacks on to Glide's
 * image caches.
 */
package com.torsaro.weibao;

import android.content.Intent;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.user.response.AppDTO;
import com.torsaro.weibao.ui.main.service.VisualDispatchLocationService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class App extends MyApp {

    @Override
    public void onCreate() {
        super.onCreate();

        // The first tick fires one minute after onCreate, then one every three minutes; ticks are
        // produced on the io scheduler and handled on the main thread.
        Observable.interval(1, 3, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    AppDTO appDTO = LocalCache.getAppDTO();
                    // All three must hold: a non-empty token, stored user info, and an AppDTO
                    // whose code equals "1"; otherwise the tick does nothing.
                    if(!TextUtils.isEmpty(LocalCache.getUserTokenV2()) && LocalCache.getUserInfo() != null &&
                            appDTO != null && TextUtils.equals(appDTO.getCode(), "1")) {
                        Utils.startForegroundService(App.this, new Intent(App.this, VisualDispatchLocationService.class));
                    }
                });
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if(level == TRIM_MEMORY_UI_HIDDEN) {
            //应用界面已不可见，此时可以执行应用内存回收等
            Glide.get(this).clearMemory();
        }
        // Runs at every level, including right after the full clear above.
        Glide.get(this).trimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }
}
