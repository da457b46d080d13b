package com.torsaro.weibao.lib_base.dagger.modules;

import com.torsaro.weibao.lib_base.MyApp;

import dagger.Module;
import dagger.Provides;

/** Hands the application to the objects of the application graph. */
@Module
public class MyApplicationModule {

    private final MyApp app;

    public MyApplicationModule(MyApp app) {
        this.app = app;
    }

    @Provides
    MyApp provideApp() {
        return app;
    }
}
