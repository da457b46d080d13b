/*
 * Shared constants for the network layer and its callers: extra keys, a timestamp pattern,
 * picture-count caps, a placeholder object, and three nested groups of codes. Interface fields are
 * implicitly public static final. The String and int ones are compile-time constants copied into
 * each class that reads them, so changing a value means rebuilding those classes too.
 */
package com.torsaro.weibao.lib_network.core;

public interface ConstantsNew {
    /**
     * SimpleDateFormat syntax: HH gives 24-hour hours 00 to 23, and seconds are kept, with no zone
     * or milliseconds.
     */
    String FORMAT_TIME = "yyyy-MM-dd HH:mm:ss";
    String BUNDLE_MSG_INFO_MAIN_DELIVERY = "bundle_msg_info_main_delivery";
    String BUNDLE_PUSH_CLICK_MSG = "bundle_push_click_msg";
    String ACTION_MSG_INFO_MAIN_DELIVERY = "action_msg_info_main_delivery";
    String BUNDLE_MSG_INFO_SPLASH_DELIVERY = "bundle_msg_info_splash_delivery";
    String BUNDLE_CHANNEL = "bundle_channel";
    String BUNDLE_PUSH_MSG_DELIVERY = "bundle_push_msg_delivery";
    String BUNDLE_EDITABLE = "bundle_editable";
    String BUNDLE_DATA_KEY1 = "bundle_data_key1";
    String BUNDLE_DATA_KEY2 = "bundle_data_key2";
    String BUNDLE_DATA_KEY3 = "bundle_data_key3";
    String BUNDLE_DATA_KEY4 = "bundle_data_key4";
    String BUNDLE_DATA_KEY5 = "bundle_data_key5";
    String BUNDLE_DATA_KEY6 = "bundle_data_key6";
    String BUNDLE_DATA_KEY7 = "bundle_data_key7";
    String VIDEO_PLAY_ACTIVITY_FROM = "video_play_activity_from";
    String BUNDLE_HIDE_VIDEO = "bundle_hide_video";
    String BUNDLE_DATA_FORCE_UNEDITABLE = "bundle_data_force_uneditable";
    int MAINT_ITEM_MAX_PICTURE_COUNT = 3;
    int SV_LIFT_CHECK_MAX_PICTURE_COUNT = 9;
    /**
     * One instance is created when the interface initialises and is shared by all users. As a
     * plain Object it equals only itself, so it can serve as a non-null item where null is not
     * accepted, as in RxJava 3 streams.
     */
    Object RX_PLACEHOLDER = new Object();

    String ALARM_EXTRA_PLOT_ID = "extra_plot_id";
    String ALARM_EXTRA_SEARCH_KEYWORD = "extra_search_keyword";
    String ALARM_EXTRA_EVENT_TYPE = "extra_event_type";
    String ALARM_EXTRA_EVENT_TYPE_INVERSE = "extra_event_type_inverse";

    String BUNDLE_SCHEMA_DATA = "bundle_schema_data";

    public interface ReportLocation {
        String START = "REPORT_START";
        String REPORT = "REPORT_LOCATION";
        String END_BY_SELF = "REPORT_END";
        String END_BY_YUNBA = "REPORT_END_FROM_YUNBA";
    }

    public interface Browser {
        String BROWSER_TITLE = "browser_title";
        String BROWSER_URL = "browser_url";
    }

    public interface TaskTypeQuickFilter {
        int RESCUE = 1;
        int MAINTENANCE = 3;
        int FIX = 4;
    }

}
