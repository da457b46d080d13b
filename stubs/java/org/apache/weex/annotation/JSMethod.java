// Stand-in for Apache Weex (org.apache.weex; not served on Maven Central): marks the module methods
// that script may call. Used by lib_base/weex/module/*.java; read at run time by
// WXSDKEngine.callModuleMethod.
package org.apache.weex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A module method callable by name; uiThread says whether it must run on the main thread.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSMethod {
    boolean uiThread() default true;
}
