package com.torsaro.weibao.lib_base.alarm;

/**
 * Whether the alarm warning dialog may be shown; screens that open the camera or a picker set it
 * to false.
 */
public final class AlarmTipSetting {

    public static boolean showAlarmTipEnable = true;

    private AlarmTipSetting() {
    }
}
