// Stand-in for the vendor voice-call SDK zairtc (com.zlvoicetalksdk; proprietary, not served on Maven
// Central): the event listener that module_task/modules/talk/VoiceTalkFragment.java implements.
package com.zlvoicetalksdk.zairtc;

/**
 * Told the outcomes of login and calls.
 */
public interface IZlVoiceRTCEventListener {
    void onInitFailed(int ret, String reason);

    void onLoginSuccess();

    void onLoginError(int errCode);

    void onMakeCallError(int errCode, String msg);

    void onCallIncoming(String user);

    void onConnectedStart(int id);

    void onConnectTermanite(int id, String reason);
}
