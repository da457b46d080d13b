// Stand-in for Apache Weex (org.apache.weex; not served on Maven Central): the image-loader adapter
// type that InitConfig.Builder.setImgAdapter takes (lib_base/MyApp.java passes the app's
// ImageAdapter). Nothing in the app shows its methods, so none are declared.
package org.apache.weex.adapter;

/**
 * Image loading service given to the engine.
 */
public interface IWXImgLoaderAdapter {
}
