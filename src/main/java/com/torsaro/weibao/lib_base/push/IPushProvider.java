package com.torsaro.weibao.lib_base.push;

import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Push service, reached through ARouter: logs the user in to the push channel after a login, and
 * reads the message a push notification tap started the app with.
 */
public interface IPushProvider extends IProvider {

    /**
     * The push message carried by the intent that started the app from a notification, or null.
     */
    String initOfflinePushData(Intent intent);

    /** Logs the account in to the push channel with its signature. */
    void pushLogin(String account, String sig);
}
