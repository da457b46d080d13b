package com.torsaro.weibao.lib_base.dagger.components;

import com.torsaro.weibao.lib_base.dagger.modules.MyApplicationModule;
import com.torsaro.weibao.lib_base.utils.app_manage.CrashHandler;

import dagger.Component;

/** The application graph that MyApp builds; screen components depend on it. */
@Component(modules = MyApplicationModule.class)
public interface ApplicationComponent {
    CrashHandler crashHandler();
}
