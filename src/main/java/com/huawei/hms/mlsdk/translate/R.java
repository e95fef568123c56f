package com.huawei.hms.mlsdk.translate;

public final class R {

    public static final class color {
        public static final int emui_color_gray_1 = 2131034229;
        public static final int emui_color_gray_10 = 2131034230;
        public static final int emui_color_gray_7 = 2131034231;
    }

    public static final class id {
        public static final int enable_service_text = 2131230945;
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131427361;
    }

    public static final class string {
        public static final int ERROR_MESSAGE_AUTHENTICATION_REQUIRED = 2131755008;
        public static final int ERROR_MESSAGE_CLOUD_EMPTY = 2131755009;
        public static final int ERROR_MESSAGE_CREDIT_GRACE = 2131755010;
        public static final int ERROR_MESSAGE_EMPTY = 2131755011;
        public static final int ERROR_MESSAGE_INCORRECT_PARAMETER = 2131755012;
        public static final int ERROR_MESSAGE_INTERNAL_ERROR = 2131755013;
        public static final int ERROR_MESSAGE_INVOKE_FAIL = 2131755014;
        public static final int ERROR_MESSAGE_IS_MAX_LENGTH = 2131755015;
        public static final int ERROR_MESSAGE_LANGUAGE_SUPPORTED = 2131755016;
        public static final int ERROR_MESSAGE_MAXIMUM = 2131755017;
        public static final int ERROR_MESSAGE_MAX_LENGTH = 2131755018;
        public static final int ERROR_MESSAGE_PARAMETER = 2131755019;
        public static final int ERROR_MESSAGE_QUOTA_UP = 2131755020;
        public static final int ERROR_MESSAGE_QUOTA_UPGRADE = 2131755021;
        public static final int ERROR_MESSAGE_QUOTA_UP_ON = 2131755022;
        public static final int ERROR_MESSAGE_SUBSCRIBE_FIRST = 2131755023;
        public static final int ERROR_MESSAGE_TRANSLATED_REACHED = 2131755024;
        public static final int app_name = 2131755073;
        public static final int common_huawei_services_unknown_issue = 2131755085;
        public static final int hms_apk_not_installed_hints = 2131755091;
        public static final int hms_bindfaildlg_message = 2131755092;
        public static final int hms_bindfaildlg_title = 2131755093;
        public static final int hms_confirm = 2131755094;
        public static final int hms_is_spoof = 2131755095;
        public static final int hms_spoof_hints = 2131755096;
    }

    public static final class style {
        public static final int Base_Translucent = 2131820774;
    }
}
