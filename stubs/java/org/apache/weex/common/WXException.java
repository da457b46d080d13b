// Stand-in for Apache Weex (org.apache.weex; not served on Maven Central): the checked exception of
// module registration (caught in lib_base/MyApp.java) and of module calls.
package org.apache.weex.common;

/**
 * A module could not be registered or called.
 */
public class WXException extends Exception {

    public WXException(String message) {
        super(message);
    }

    public WXException(String message, Throwable cause) {
        super(message, cause);
    }
}
