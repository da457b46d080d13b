package com.torsaro.weibao.lib_base.weex;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;

/**
 * Host of a Weex page, opened with the page's script URL as intent data. There is no JavaScript
 * engine in this build, so the screen shows which page was asked for: its name as the title and
 * the full URL as the text.
 */
public class WXPageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri page = getIntent().getData();

        TextView urlView = new TextView(this);
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        urlView.setPadding(padding, padding, padding, padding);
        urlView.setTextIsSelectable(true);
        urlView.setText(page != null ? page.toString() : "");
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(urlView);
        setContentView(scrollView);

        // "…/page/serveDetail/serveDetail.js?…" is titled "serveDetail".
        String name = page != null ? page.getLastPathSegment() : null;
        if (!TextUtils.isEmpty(name)) {
            setTitle(name.endsWith(".js") ? name.substring(0, name.length() - 3) : name);
        }
        setActionBarHomeBackStyle();
    }
}
