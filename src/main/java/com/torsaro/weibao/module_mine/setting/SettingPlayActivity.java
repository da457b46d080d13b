package com.torsaro.weibao.module_mine.setting;

import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.module_mine.R;

/**
 * Video playback setting: whether videos play over the mobile network (LocalCache 4G play, read by
 * the video player screens).
 */
public class SettingPlayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_play);
        setTitle("视频播放");
        setActionBarHomeBackStyle();
        SwitchCompat sw4gPlay = findViewById(R.id.sw_4g_play);
        sw4gPlay.setChecked(LocalCache.isEnable4Gplay());
        sw4gPlay.setOnCheckedChangeListener((buttonView, isChecked) -> LocalCache.saveEnable4Gplay(isChecked));
    }
}
