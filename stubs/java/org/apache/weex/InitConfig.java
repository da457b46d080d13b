// Stand-in for Apache Weex (org.apache.weex; not served on Maven Central): the adapters handed to
// WXSDKEngine.initialize in lib_base/MyApp.java.
package org.apache.weex;

import org.apache.weex.adapter.IWXHttpAdapter;
import org.apache.weex.adapter.IWXImgLoaderAdapter;

/**
 * The engine's image and HTTP adapters.
 */
public class InitConfig {

    private final IWXImgLoaderAdapter imgAdapter;
    private final IWXHttpAdapter httpAdapter;

    private InitConfig(Builder builder) {
        this.imgAdapter = builder.imgAdapter;
        this.httpAdapter = builder.httpAdapter;
    }

    /**
     * Collects the adapters; build() makes the config.
     */
    public static class Builder {
        private IWXImgLoaderAdapter imgAdapter;
        private IWXHttpAdapter httpAdapter;

        public Builder setImgAdapter(IWXImgLoaderAdapter adapter) {
            this.imgAdapter = adapter;
            return this;
        }

        public Builder setHttpAdapter(IWXHttpAdapter adapter) {
            this.httpAdapter = adapter;
            return this;
        }

        public InitConfig build() {
            return new InitConfig(this);
        }
    }
}
