/*
 * Dagger component that takes app-wide bindings from ApplicationComponent and the splash view from
 * SplashPresenterModule.
 */
package com.torsaro.weibao.module_global.start;

import com.torsaro.weibao.lib_base.dagger.components.ApplicationComponent;

import dagger.Component;

/** Injects the splash screen's presenter. */
@Component(dependencies = ApplicationComponent.class, modules = SplashPresenterModule.class)
interface SplashComponent {
    void inject(SplashActivity activity);
}
