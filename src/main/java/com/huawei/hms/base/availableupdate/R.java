package com.huawei.hms.base.availableupdate;

public final class R {

    public static final class color {

        public static final int upsdk_color_gray_1 = 2131100336;

        public static final int upsdk_color_gray_10 = 2131100337;

        public static final int upsdk_color_gray_7 = 2131100338;

        public static final int emui_color_gray_1 = 2131099930;

        public static final int emui_color_gray_10 = 2131099931;

        public static final int emui_color_gray_7 = 2131099932;

        private color() {
        }
    }

    public static final class dimen {

        public static final int upsdk_margin_xs = 2131165751;

        public static final int upsdk_margin_m = 2131165750;

        public static final int upsdk_margin_l = 2131165749;

        public static final int upsdk_master_body_2 = 2131165752;

        public static final int upsdk_master_subtitle = 2131165753;

        private dimen() {
        }
    }

    public static final class drawable {

        public static final int upsdk_cancel_bg = 2131231423;

        public static final int upsdk_cancel_normal = 2131231424;

        public static final int upsdk_cancel_pressed_bg = 2131231425;

        public static final int upsdk_third_download_bg = 2131231426;

        private drawable() {
        }
    }

    public static final class id {

        public static final int download_info_progress = 2131362379;

        public static final int divider = 2131362373;

        public static final int cancel_bg = 2131361999;

        public static final int cancel_imageview = 2131362001;

        public static final int action = 2131361849;

        public static final int content_layout = 2131362304;

        public static final int name_layout = 2131363172;

        public static final int enable_service_text = 2131362401;

        public static final int hms_progress_text = 2131362586;

        public static final int hms_progress_bar = 2131362585;

        public static final int hms_message_text = 2131362584;

        public static final int appsize_textview = 2131361896;

        public static final int version_textview = 2131364493;

        public static final int scroll_layout = 2131363372;

        public static final int content_textview = 2131362306;

        public static final int size_layout = 2131363413;

        public static final int allsize_textview = 2131361888;

        public static final int third_app_warn_text = 2131363546;

        public static final int name_textview = 2131363173;

        public static final int third_app_dl_progress_text = 2131363544;

        public static final int third_app_dl_progressbar = 2131363545;

        public static final int version_layout = 2131364492;

        private id() {
        }
    }

    public static final class layout {

        public static final int upsdk_ota_update_view = 2131559071;

        public static final int activity_endisable_service = 2131558473;

        public static final int upsdk_app_dl_progress_dialog = 2131559070;

        public static final int hms_download_progress = 2131558800;

        private layout() {
        }
    }

    public static final class string {

        public static final int hms_cancel_after_cancel = 2131886382;

        public static final int hms_abort = 2131886377;

        public static final int hms_bindfaildlg_message = 2131886379;

        public static final int hms_download_failure = 2131886387;

        public static final int upsdk_checking_update_prompt = 2131886879;

        public static final int upsdk_detail = 2131886881;

        public static final int hms_bindfaildlg_title = 2131886380;

        public static final int hms_downloading_loading = 2131886390;

        public static final int hms_cancel_install_message = 2131886383;

        public static final int hms_install_after_cancel = 2131886392;

        public static final int hms_update_message_new = 2131886403;

        public static final int hms_spoof_hints = 2131886399;

        public static final int upsdk_choice_update = 2131886880;

        public static final int upsdk_ota_force_cancel_new = 2131886887;

        public static final int hms_cancel = 2131886381;

        public static final int hms_abort_message = 2131886378;

        public static final int hms_update_title = 2131886405;

        public static final int hms_is_spoof = 2131886394;

        public static final int hms_update_continue = 2131886401;

        public static final int upsdk_mobile_dld_warn = 2131886883;

        public static final int upsdk_no_available_network_prompt_toast = 2131886884;

        public static final int hms_download_no_space = 2131886388;

        public static final int upsdk_ota_notify_updatebtn = 2131886888;

        public static final int hms_checking = 2131886385;

        public static final int ag_sdk_cbg_root = 2131886158;

        public static final int hms_confirm = 2131886386;

        public static final int hms_install = 2131886391;

        public static final int upsdk_update_check_no_new_version = 2131886894;

        public static final int hms_install_message = 2131886393;

        public static final int upsdk_third_app_dl_install_failed = 2131886892;

        public static final int upsdk_app_size = 2131886875;

        public static final int upsdk_app_version = 2131886876;

        public static final int hms_update_nettype = 2131886404;

        public static final int upsdk_ota_app_name = 2131886885;

        public static final int upsdk_getting_message_fail_prompt_toast = 2131886882;

        public static final int upsdk_third_app_dl_sure_cancel_download = 2131886893;

        public static final int hms_update_message = 2131886402;

        public static final int upsdk_ota_cancel = 2131886886;

        public static final int hms_download_retry = 2131886389;

        public static final int upsdk_app_download_installing = 2131886874;

        public static final int upsdk_app_download_info_new = 2131886873;

        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131886891;

        public static final int upsdk_ota_title = 2131886889;

        public static final int upsdk_storage_utils = 2131886890;

        public static final int hms_retry = 2131886398;

        public static final int upsdk_appstore_install = 2131886877;

        public static final int upsdk_cancel = 2131886878;

        public static final int hms_update = 2131886400;

        public static final int hms_check_failure = 2131886384;

        private string() {
        }
    }

    public static final class style {

        public static final int Base_Translucent = 2131951854;

        private style() {
        }
    }

    private R() {
    }
}
