/*
 * Gives Dagger the splash view this module was built with, so the presenter can receive it as
 * SplashContract.View.
 */
package com.torsaro.weibao.module_global.start;

import dagger.Module;
import dagger.Provides;

/** Hands the splash screen to its presenter. */
@Module
public class SplashPresenterModule {

    private final SplashContract.View view;

    SplashPresenterModule(SplashContract.View view) {
        this.view = view;
    }

    @Provides
    SplashContract.View provideView() {
        return view;
    }
}
