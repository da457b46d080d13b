// Stand-in for the vendor voice-call SDK zairtc (com.zlvoicetalksdk; proprietary, not served on Maven
// Central), written from module_task/modules/talk/VoiceTalkFragment.java. The call is a device (a
// WebSocket/RTC audio link), so nothing is sent: each call's outcome is reported to the registered
// listener, posted to the main thread as the SDK's own callbacks would arrive later. LoginIn reports
// onLoginSuccess (onLoginError(-1) without account or url); MakeCall reports onConnectedStart(0)
// once logged in (onMakeCallError otherwise); TerminateCall reports onConnectTermanite(code, "")
// for a connected call. After Destory no event of that session is delivered.
package com.zlvoicetalksdk.zairtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One voice-call session: login, call, hang up, microphone switch.
 */
public class ZlVoiceRTC {

    private static final int CALL_ID = 0;
    private static ZlVoiceRTC current;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context host;
    private final IZlVoiceRTCEventListener listener;
    private final ZlVoiceRTCConfigure configure;
    private volatile boolean destroyed;
    private boolean loggedIn;
    private boolean inCall;
    private boolean audioEnabled = true;
    private String account;
    private String serverUrl;
    private String callee;

    private ZlVoiceRTC(Context host, IZlVoiceRTCEventListener listener, ZlVoiceRTCConfigure configure) {
        this.host = host;
        this.listener = listener;
        this.configure = configure;
    }

    /** Makes the session (replacing and ending any earlier one) and keeps the listener. */
    public static synchronized ZlVoiceRTC Create(Context host, IZlVoiceRTCEventListener listener, ZlVoiceRTCConfigure configure) {
        if (current != null) {
            current.destroyed = true;
        }
        current = new ZlVoiceRTC(host, listener, configure);
        return current;
    }

    /** Ends the current session; its pending and later events are dropped. */
    public static synchronized void Destory() {
        if (current != null) {
            current.destroyed = true;
            current = null;
        }
    }

    public synchronized void LoginIn(String account, String password, String serverUrl) {
        if (account == null || account.isEmpty() || serverUrl == null || serverUrl.isEmpty()) {
            loggedIn = false;
            report(l -> l.onLoginError(-1));
            return;
        }
        this.account = account;
        this.serverUrl = serverUrl;
        loggedIn = true;
        report(IZlVoiceRTCEventListener::onLoginSuccess);
    }

    /** Logs in again with the last account; reports like LoginIn. */
    public synchronized void RefreshLogin() {
        if (account == null) {
            return;
        }
        LoginIn(account, "", serverUrl);
    }

    public synchronized void MakeCall(String callee) {
        if (!loggedIn) {
            report(l -> l.onMakeCallError(-1, "not logged in"));
            return;
        }
        if (callee == null || callee.isEmpty()) {
            report(l -> l.onMakeCallError(-1, "no callee"));
            return;
        }
        this.callee = callee;
        inCall = true;
        report(l -> l.onConnectedStart(CALL_ID));
    }

    public synchronized void TerminateCall(int code) {
        if (!inCall) {
            return;
        }
        inCall = false;
        callee = null;
        report(l -> l.onConnectTermanite(code, ""));
    }

    /** Switches the microphone on or off (kept only). */
    public synchronized void SetAudioEnable(boolean enable) {
        audioEnabled = enable;
    }

    private interface Event {
        void deliver(IZlVoiceRTCEventListener listener);
    }

    private void report(Event event) {
        if (listener == null) {
            return;
        }
        mainHandler.post(() -> {
            if (!destroyed) {
                event.deliver(listener);
            }
        });
    }
}
