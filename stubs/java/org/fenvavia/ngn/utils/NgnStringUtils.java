// Stand-in for the NGN SIP stack (org.fenvavia.ngn; not served on Maven Central): string helpers used
// by module_task/modules/talk/imsdroid/CallActivity.java.
package org.fenvavia.ngn.utils;

/**
 * Null-safe string helpers.
 */
public final class NgnStringUtils {

    private NgnStringUtils() {
    }

    /** The number in the text, or the default when it is null or not a number. */
    public static long parseLong(String value, long defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
