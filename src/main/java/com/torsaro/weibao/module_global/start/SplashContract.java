package com.torsaro.weibao.module_global.start;

/** What the splash presenter and its screen call on each other. */
interface SplashContract {

    interface View {
        void gotoLogin();

        void gotoHome(boolean showPointGuide);

        void toast(String msg);

        void requestProcess(boolean active);

        boolean isUserLogin();

        void post(Runnable runnable);

        void postDelay(Runnable runnable, int delayMillis);
    }

    interface Presenter {
        void created();

        void goWeibao();

        void detach();
    }
}
