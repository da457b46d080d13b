/*
 * Copies the stored logger settings into a radio group and six priority check boxes when the
 * screen is created. The save button reads those widgets back into a new settings bean, stores it
 * through LocalCache and closes the screen. The widget fields are shared between the two steps, so
 * onClickSave relies on onCreate having set them.
 */
package com.torsaro.weibao.module_mine.setting;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.entity.LoggerConfigBean;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.module_mine.R;

/**
 * Edits the logger settings kept by LocalCache: output place (logcat, or CSV files on disk) and
 * the priorities written. The application reads them once at start, so a saved change takes
 * effect after a restart.
 */
public class LoggerConfigActivity extends BaseActivity {

    /**
     * Widget references found in onCreate and read back when saving.
     */
    private RadioGroup rgOutputPlace;
    private CheckBox cbVerbose;
    private CheckBox cbDebug;
    private CheckBox cbInfo;
    private CheckBox cbWarn;
    private CheckBox cbError;
    private CheckBox cbAssert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logger_config);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setActionBarHomeBackStyle();
        setTitle("日志输出配置");

        rgOutputPlace = findViewById(R.id.rg_output_place);
        cbVerbose = findViewById(R.id.cb_verbose);
        cbDebug = findViewById(R.id.cb_debug);
        cbInfo = findViewById(R.id.cb_info);
        cbWarn = findViewById(R.id.cb_warn);
        cbError = findViewById(R.id.cb_error);
        cbAssert = findViewById(R.id.cb_assert);

        // The settings are read once, so the widgets show the stored state as it was when the
        // screen opened.
        LoggerConfigBean config = LocalCache.getLoggerConfig();
        // Output place 1 is the CSV file; any other value is logcat.
        rgOutputPlace.check(config.getOutputPlace() == 1 ? R.id.rb_output_file : R.id.rb_output_logcat);
        cbVerbose.setChecked(config.isOutputVerbose());
        cbDebug.setChecked(config.isOutputDebug());
        cbInfo.setChecked(config.isOutputInfo());
        cbWarn.setChecked(config.isOutputWarn());
        cbError.setChecked(config.isOutputError());
        cbAssert.setChecked(config.isOutputAssert());

        findViewById(R.id.btn_save).setOnClickListener(v -> onClickSave());
    }

    /**
     * A fresh bean is filled from the widgets rather than editing the stored one, so every field
     * is rewritten from what is on screen.
     */
    private void onClickSave() {
        LoggerConfigBean config = new LoggerConfigBean();
        // Only the file button gives 1. The logcat button, or no checked button
        // (getCheckedRadioButtonId returns -1), gives 0.
        config.setOutputPlace(rgOutputPlace.getCheckedRadioButtonId() == R.id.rb_output_file ? 1 : 0);
        config.setOutputVerbose(cbVerbose.isChecked());
        config.setOutputDebug(cbDebug.isChecked());
        config.setOutputInfo(cbInfo.isChecked());
        config.setOutputWarn(cbWarn.isChecked());
        config.setOutputError(cbError.isChecked());
        config.setOutputAssert(cbAssert.isChecked());
        LocalCache.saveLoggerConfig(config);
        // The toast tells the user the change applies after the app restarts; the screen then
        // closes.
        Toast.makeText(getActivity(), "已保存，重启应用后生效", Toast.LENGTH_SHORT).show();
        finish();
    }
}
