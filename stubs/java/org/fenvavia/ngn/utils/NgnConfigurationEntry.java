// Stand-in for the NGN SIP stack (org.fenvavia.ngn; not served on Maven Central): configuration keys.
// module_task/modules/talk/imsdroid/CallActivity.java reads GENERAL_SEND_DEVICE_INFO through the
// engine's configuration service.
package org.fenvavia.ngn.utils;

/**
 * Names of configuration entries.
 */
public final class NgnConfigurationEntry {

    /** Whether the device orientation is sent to the remote party during a video call. */
    public static final String GENERAL_SEND_DEVICE_INFO = "GENERAL_SEND_DEVICE_INFO";

    private NgnConfigurationEntry() {
    }
}
