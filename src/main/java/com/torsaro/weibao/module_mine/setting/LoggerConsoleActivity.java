/*
 * Log management menu in which each of three rows opens its own screen: the common library's
 * WXBLogConfigActivity, this module's logger configuration, and the log list.
 */
package com.torsaro.weibao.module_mine.setting;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsaro.common.ui.log.WXBLogConfigActivity;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.module_mine.R;

/**
 * 日志管理页面
 */
public class LoggerConsoleActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_logger_console);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    setActionBarHomeBackStyle();
    // getSupportActionBar can return null, so the up arrow is enabled only when a bar exists.
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    initView();
  }

  private void initView() {
    // All three ids must exist in activity_logger_console, or setting a listener below throws on a
    // null view.
    ConstraintLayout mCLConfigLog = findViewById(R.id.cl_config_log);
    ConstraintLayout mCLConfig = findViewById(R.id.cl_config);
    ConstraintLayout mListView = findViewById(R.id.cl_list_view);

    mCLConfigLog.setOnClickListener(v -> onClickConfigLog());
    mCLConfig.setOnClickListener(v -> onClickConfig());
    mListView.setOnClickListener(v -> onClickListView());
  }

  private void onClickConfigLog() {
    startActivity(new Intent(this, WXBLogConfigActivity.class));
  }

  private void onClickConfig() {
    startActivity(new Intent(this, LoggerConfigActivity.class));
  }

  private void onClickListView() {
    startActivity(new Intent(this, LoggerListViewActivity.class));
  }
}
