// Stand-in for Apache Weex (org.apache.weex; not served on Maven Central): the HTTP adapter type that
// InitConfig.Builder.setHttpAdapter takes (lib_base/MyApp.java passes the app's
// WeixiaoBaoWeexHttpAdapter). Nothing in the app shows its methods, so none are declared.
package org.apache.weex.adapter;

/**
 * HTTP service given to the engine.
 */
public interface IWXHttpAdapter {
}
