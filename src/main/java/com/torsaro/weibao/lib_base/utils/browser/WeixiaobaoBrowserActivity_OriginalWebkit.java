/*
 * Displays the page at a URL passed in the intent, using the platform WebView, and is registered
 * for the route "/global/privacy". onCreate reads the URL, installs a WebViewClient and settings,
 * then calls onRefreshView. onRefreshView is also the retry entry: it hides the content, shows a
 * loading dialog and loads requestUrl. On page finish or a main-frame error, the client's load
 * flag decides whether mRoot or the refresh view is shown. Back steps through the web history
 * first, and destroying the screen ends the whole app process.
 */
package com.torsaro.weibao.lib_base.utils.browser;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper;

//
// 使用原生WebView加载的H5页面
//

@Route(path = "/global/privacy")
public class WeixiaobaoBrowserActivity_OriginalWebkit extends BaseEmptyActivity {


    WebView webView;
    /**
     * Starts as the intent URL. onPageFinished overwrites it with the finished page's URL, so a
     * retry through onRefreshView reloads the last finished address, for example the target of a
     * redirect.
     */
    private String requestUrl;
    /**
     * Holds the last scale reported by onScaleChanged, and starts at 1.
     */
    private float webViewScale = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because a window feature cannot be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_webview_original);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }

        // requestUrl is assigned inside the condition: "browser_url", or "url" as the privacy route
        // passes it. A missing intent or an empty URL closes the screen before any WebView setup.
        if (getIntent() == null || TextUtils.isEmpty(requestUrl = getIntent().hasExtra("browser_url")
                ? getIntent().getStringExtra("browser_url") : getIntent().getStringExtra("url"))) {
            CustomToast.showToast("參數缺失");
            finish();
            return;
        }

        WXBLog.INSTANCE.d(TAG, "onCreate() called with: requestUrl = [" + requestUrl + "]" + " software");

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient() {

            // Set to true when a page starts and to false on a main-frame error. Because
            // onReceivedError fires before onPageFinished, a failed load reaches
            // showContentByLoadState with false and shows the retry view.
            boolean mIsLoadSuccess = false;

            @Override
            public void onScaleChanged(WebView webView, float oldScale, float newScale) {
                super.onScaleChanged(webView, oldScale, newScale);
                webViewScale = newScale;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                WXBLog.INSTANCE.d(TAG, "onPageStarted() called with: webView = [" + webView + "], s = [" + s + "], bitmap = [" + bitmap + "]");
                super.onPageStarted(webView, s, bitmap);
                mIsLoadSuccess = true;
            }


            @Override
            public void onPageFinished(WebView webView, String s) {
                WXBLog.INSTANCE.d(TAG, "onPageFinished() called with: title = [" + webView.getTitle() + "], url = [" + s + "]" + " mIsLoadSuccess:" + mIsLoadSuccess);

                requestUrl = s;

                super.onPageFinished(webView, s);
                DialogDisplayHelper.Ins.hide(WeixiaobaoBrowserActivity_OriginalWebkit.this);
                WeixiaobaoBrowserActivity_OriginalWebkit.this.setTitle(webView.getTitle());

                showContentByLoadState();
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                WXBLog.INSTANCE.d(TAG, "onReceivedError() called with: webView = [" + webView + "], i = [" + i + "], s = [" + s + "], s1 = [" + s1 + "]");

                super.onReceivedError(webView, i, s, s1);

                // From API 23 the request-based overload below handles errors, and its super call
                // can forward here. Returning early keeps a single error from being handled twice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }

                mIsLoadSuccess = false;
                showContentByLoadState();
            }


            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                WXBLog.INSTANCE.d(TAG, "onReceivedError() called with: webView = [" + webView + "], webResourceRequest = [" + webResourceRequest + "], webResourceError = [" + webResourceError + "]");

                super.onReceivedError(webView, webResourceRequest, webResourceError);

                // Only a failed main document counts. A failed image or script inside the page
                // leaves the page visible.
                if (webResourceRequest.isForMainFrame()) {
                    mIsLoadSuccess = false;
                    showContentByLoadState();
                }
            }

            /**
             * 根据网页加载状态，显示网页主页面或重试页面
             */
            private void showContentByLoadState() {
                WXBLog.INSTANCE.d(TAG, "showContentByLoadState() called mIsLoadSuccess:" + mIsLoadSuccess + " no redrawCharts");
                if (mIsLoadSuccess) {
                    WeixiaobaoBrowserActivity_OriginalWebkit.this.hideRefreshView();
                    mRoot.setVisibility(View.VISIBLE);
                } else {
                    showRefreshView();
                    mRoot.setVisibility(View.GONE);
                }
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // false lets the WebView load every link itself, so navigation stays inside this
                // screen and adds to its back history.
                return false;
            }
        });

        WebSettings webSettings = webView.getSettings();


        // 是否启用js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setBuiltInZoomControls(false);  // 是否显示缩放按钮，默认false
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);  // 隐藏缩放控件


        // 允许页面弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启DOM存储功能
        webSettings.setDomStorageEnabled(true);
        // 禁用缓存
        webSettings.setAppCacheEnabled(false);
        // 禁止加载本地文件
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // 禁止保存密码
        webSettings.setSavePassword(false);

        // 200 sets the initial zoom to 200 percent. Combined with setUseWideViewPort(false), this
        // fixes the starting page scale.
        webView.setInitialScale(200);
        // Exposes this activity's @JavascriptInterface methods, such as saveImageToAlbum, to page
        // scripts as window.Android.
        webView.addJavascriptInterface(this, "Android");


        // The first load uses the same path as a user retry.
        onRefreshView();
    }


    @Override
    protected void onRefreshView() {
        WXBLog.INSTANCE.d(TAG, ">>>>>>>>>onRefreshView() called");
        // The content stays hidden with the loading dialog up until onPageFinished hides the
        // dialog and picks the view. hideRefreshView clears any retry view left by an earlier
        // failure.
        mRoot.setVisibility(View.GONE);
        DialogDisplayHelper.Ins.show(this);
        webView.loadUrl(requestUrl);
        hideRefreshView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        WXBLog.INSTANCE.d(TAG, ">>>>>>>>>>>>>>onDestroy() called kill self");

        // Killing the process ends every activity and service in it, not only this screen, and
        // System.exit is reached only if the kill has not already taken effect.
        Process.killProcess(Process.myPid());
        System.exit(0);
    }


    @Override
    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history. The activity closes only when no earlier page
        // remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * 保存图片，提供给H5页面调用
     *
     * @param imgUrl 图片地址
     */
    @JavascriptInterface
    public void saveImageToAlbum(String imgUrl) {
        // Called from the page's JavaScript on a WebView background thread rather than the UI
        // thread. At present it only logs the URL.
        WXBLog.INSTANCE.d(TAG, "saveImageToAlbum() called with: imgUrl = [" + imgUrl + "]");
    }
}
