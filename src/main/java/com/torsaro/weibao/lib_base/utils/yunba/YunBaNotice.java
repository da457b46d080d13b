package com.torsaro.weibao.lib_base.utils.yunba;

import com.torsaro.weibao.lib_network.pigeon.inner.Notice;

/**
 * A pushed message as parsed from its JSON: it holds the notice.
 */
public class YunBaNotice {

    private Notice notice;

    public Notice getNotice() {
        return notice;
    }
}
