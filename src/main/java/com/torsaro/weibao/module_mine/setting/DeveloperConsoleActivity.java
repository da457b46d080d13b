package com.torsaro.weibao.module_mine.setting;

import android.content.Intent;
import android.os.Bundle;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.module_mine.R;

/**
 * Developer console, opened by a long press on the about screen's logo. Its one entry leads to
 * the logger console.
 */
public class DeveloperConsoleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer_console);
        setActionBarHomeBackStyle();
        setTitle("开发者控制台");
        findViewById(R.id.tv_logger_console).setOnClickListener(
                v -> startActivity(new Intent(this, LoggerConsoleActivity.class)));
    }
}
