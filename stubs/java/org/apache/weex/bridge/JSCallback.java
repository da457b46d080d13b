// Stand-in for Apache Weex (org.apache.weex; not served on Maven Central): the callback a script
// passes to a module method (lib_base/weex/module/*.java call invoke once).
package org.apache.weex.bridge;

/**
 * Hands a module method's answer back to its caller.
 */
public interface JSCallback {
    void invoke(Object data);
}
