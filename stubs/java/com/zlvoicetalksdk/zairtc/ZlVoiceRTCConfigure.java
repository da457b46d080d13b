// Stand-in for the vendor voice-call SDK zairtc (com.zlvoicetalksdk; proprietary, not served on Maven
// Central): the configuration passed to ZlVoiceRTC.Create in module_task/modules/talk/
// VoiceTalkFragment.java, which only uses the defaults.
package com.zlvoicetalksdk.zairtc;

/**
 * Call settings (the app uses the defaults; none are declared).
 */
public class ZlVoiceRTCConfigure {
}
