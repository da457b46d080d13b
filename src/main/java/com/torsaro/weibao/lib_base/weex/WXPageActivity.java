package com.torsaro.weibao.lib_base.weex;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;

import org.apache.weex.IWXRenderListener;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.common.WXRenderStrategy;

/**
 * Host of a Weex page, opened with the page's script URL as intent data. The engine's page instance
 * renders the page into this screen, gives the registered modules this screen as their context and
 * receives this screen's activity results.
 */
public class WXPageActivity extends BaseActivity implements IWXRenderListener {

    private WXSDKInstance mWXSDKInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri page = getIntent().getData();

        // "…/page/serveDetail/serveDetail.js?…" is titled "serveDetail".
        String name = page != null ? page.getLastPathSegment() : null;
        if (!TextUtils.isEmpty(name)) {
            setTitle(name.endsWith(".js") ? name.substring(0, name.length() - 3) : name);
        }
        setActionBarHomeBackStyle();

        mWXSDKInstance = new WXSDKInstance(this);
        mWXSDKInstance.registerRenderListener(this);
        if (page != null) {
            mWXSDKInstance.renderByUrl(getTitle().toString(), page.toString(), null, null, WXRenderStrategy.APPEND_ASYNC);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mWXSDKInstance.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWXSDKInstance.onActivityDestroy();
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        setContentView(view);
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
    }
}
