/*
 * Maps a SeekBar onto the notification stream's volume. It starts at the stream's current level,
 * and each drag by the user is written straight back through AudioManager.
 */
package com.torsaro.weibao.module_mine.setting;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.SeekBar;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.module_mine.R;

/**
 * Sound setting: the volume of the notification sounds, in which the app's alerts ring.
 */
public class VolumeSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volume_setting);
        setTitle("声音");
        setActionBarHomeBackStyle();
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        SeekBar sbVolume = findViewById(R.id.sb_volume);
        // The max is set before the progress so the bar's scale is the stream's own step count.
        // With a max of 7 and a volume of 3, the bar starts at 3 of 7.
        sbVolume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION));
        sbVolume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the user's drags change the volume; progress set from code is not written
                // back.
                if (fromUser) {
                    // Flag 0 changes the volume without showing the system volume panel or playing
                    // a sound.
                    audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, progress, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
