// Stand-in for the NGN SIP stack (org.fenvavia.ngn; not served on Maven Central): SIP URI helper used
// by module_task/modules/talk/imsdroid/CallActivity.java for the remote party's name.
package org.fenvavia.ngn.utils;

/**
 * SIP URI helpers.
 */
public final class NgnUriUtils {

    private NgnUriUtils() {
    }

    /**
     * The user part of a SIP/tel URI: "sip:1001@host;transport=udp" gives "1001"; null gives null.
     */
    public static String getDisplayName(String uri) {
        if (uri == null) {
            return null;
        }
        String name = uri.trim();
        int lt = name.indexOf('<');
        int gt = name.indexOf('>', lt + 1);
        if (lt >= 0 && gt > lt) {
            name = name.substring(lt + 1, gt);
        }
        int colon = name.indexOf(':');
        if (colon >= 0) {
            name = name.substring(colon + 1);
        }
        int end = name.length();
        for (char separator : new char[]{'@', ';', '?'}) {
            int index = name.indexOf(separator);
            if (index >= 0 && index < end) {
                end = index;
            }
        }
        return name.substring(0, end);
    }
}
