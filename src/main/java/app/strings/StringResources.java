/*
 * Declares named int constants, each fixed to a hexadecimal literal, with no methods or state.
 * Every field is public static final with a constant initializer, so Java copies the value into
 * each class that references it; a changed value reaches such a class only after that class is
 * recompiled. Values rise strictly in declaration order, and the names are ordered by ASCII
 * character code. As a result no two constants share a value, and all of them are usable as
 * distinct switch case labels.
 */
package app.strings;

public final class StringResources {
  /**
   * Upper-case names come first because capital letters sort before both the underscore and the
   * lower-case letters. This group holds seventeen values, 0x7f100000 through 0x7f100010.
   */
  public static final int ERROR_MESSAGE_AUTHENTICATION_REQUIRED = 0x7f100000;
  
  public static final int ERROR_MESSAGE_CLOUD_EMPTY = 0x7f100001;
  
  public static final int ERROR_MESSAGE_CREDIT_GRACE = 0x7f100002;
  
  public static final int ERROR_MESSAGE_EMPTY = 0x7f100003;
  
  public static final int ERROR_MESSAGE_INCORRECT_PARAMETER = 0x7f100004;
  
  public static final int ERROR_MESSAGE_INTERNAL_ERROR = 0x7f100005;
  
  public static final int ERROR_MESSAGE_INVOKE_FAIL = 0x7f100006;
  
  public static final int ERROR_MESSAGE_IS_MAX_LENGTH = 0x7f100007;
  
  public static final int ERROR_MESSAGE_LANGUAGE_SUPPORTED = 0x7f100008;
  
  public static final int ERROR_MESSAGE_MAXIMUM = 0x7f100009;
  
  public static final int ERROR_MESSAGE_MAX_LENGTH = 0x7f10000a;
  
  public static final int ERROR_MESSAGE_PARAMETER = 0x7f10000b;
  
  public static final int ERROR_MESSAGE_QUOTA_UP = 0x7f10000c;
  
  /**
   * QUOTA_UPGRADE precedes QUOTA_UP_ON for the same reason: after "QUOTA_UP", G sorts before the
   * underscore.
   */
  public static final int ERROR_MESSAGE_QUOTA_UPGRADE = 0x7f10000d;
  
  public static final int ERROR_MESSAGE_QUOTA_UP_ON = 0x7f10000e;
  
  public static final int ERROR_MESSAGE_SUBSCRIBE_FIRST = 0x7f10000f;
  
  public static final int ERROR_MESSAGE_TRANSLATED_REACHED = 0x7f100010;
  
  /**
   * The lower-case names pick up at the very next value after the last upper-case constant,
   * 0x7f100010.
   */
  public static final int abc_action_bar_home_description = 0x7f100011;
  
  public static final int abc_action_bar_up_description = 0x7f100012;
  
  public static final int abc_action_menu_overflow_description = 0x7f100013;
  
  public static final int abc_action_mode_done = 0x7f100014;
  
  public static final int abc_activity_chooser_view_see_all = 0x7f100015;
  
  /**
   * abc_activity_chooser_view_see_all sorts ahead of this name because, after "activity", the
   * underscore comes before c.
   */
  public static final int abc_activitychooserview_choose_application = 0x7f100016;
  
  public static final int abc_capital_off = 0x7f100017;
  
  public static final int abc_capital_on = 0x7f100018;
  
  public static final int abc_menu_alt_shortcut_label = 0x7f100019;
  
  public static final int abc_menu_ctrl_shortcut_label = 0x7f10001a;
  
  public static final int abc_menu_delete_shortcut_label = 0x7f10001b;
  
  public static final int abc_menu_enter_shortcut_label = 0x7f10001c;
  
  public static final int abc_menu_function_shortcut_label = 0x7f10001d;
  
  public static final int abc_menu_meta_shortcut_label = 0x7f10001e;
  
  public static final int abc_menu_shift_shortcut_label = 0x7f10001f;
  
  public static final int abc_menu_space_shortcut_label = 0x7f100020;
  
  public static final int abc_menu_sym_shortcut_label = 0x7f100021;
  
  public static final int abc_prepend_shortcut_label = 0x7f100022;
  
  public static final int abc_search_hint = 0x7f100023;
  
  public static final int abc_searchview_description_clear = 0x7f100024;
  
  public static final int abc_searchview_description_query = 0x7f100025;
  
  public static final int abc_searchview_description_search = 0x7f100026;
  
  public static final int abc_searchview_description_submit = 0x7f100027;
  
  public static final int abc_searchview_description_voice = 0x7f100028;
  
  public static final int abc_shareactionprovider_share_with = 0x7f100029;
  
  public static final int abc_shareactionprovider_share_with_application = 0x7f10002a;
  
  public static final int abc_toolbar_collapse_description = 0x7f10002b;
  
  /**
   * Values skip here: no constant in this class holds 0x7f10002c through 0x7f100040. Neighbouring
   * constants are therefore not offsets of one another and cannot be computed by adding one.
   */
  public static final int app_name = 0x7f100041;
  
  /**
   * app_name precedes appbar_scrolling_view_behavior because the underscore sorts before b.
   */
  public static final int appbar_scrolling_view_behavior = 0x7f100042;
  
  /**
   * 0x7f100043 is not held by any constant, so the value jumps by two here.
   */
  public static final int bottom_sheet_behavior = 0x7f100044;
  
  /**
   * bottom_sheet_behavior precedes bottomsheet_action_expand_halfway since the underscore sorts
   * before s, and the value skips 0x7f100046 after this entry.
   */
  public static final int bottomsheet_action_expand_halfway = 0x7f100045;
  
  public static final int character_counter_content_description = 0x7f100047;
  
  public static final int character_counter_overflowed_content_description = 0x7f100048;
  
  public static final int character_counter_pattern = 0x7f100049;
  
  public static final int chip_text = 0x7f10004a;
  
  public static final int clear_text_end_icon_content_description = 0x7f10004b;
  
  /**
   * No constant holds 0x7f10004c, which sits between this value and
   * clear_text_end_icon_content_description.
   */
  public static final int common_huawei_services_unknown_issue = 0x7f10004d;
  
  public static final int error_icon_content_description = 0x7f10004e;
  
  public static final int exposed_dropdown_menu_content_description = 0x7f10004f;
  
  public static final int fab_transformation_scrim_behavior = 0x7f100050;
  
  public static final int fab_transformation_sheet_behavior = 0x7f100051;
  
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f100052;
  
  public static final int hms_apk_not_installed_hints = 0x7f100053;
  
  public static final int hms_bindfaildlg_message = 0x7f100054;
  
  public static final int hms_bindfaildlg_title = 0x7f100055;
  
  public static final int hms_confirm = 0x7f100056;
  
  public static final int hms_is_spoof = 0x7f100057;
  
  public static final int hms_spoof_hints = 0x7f100058;
  
  public static final int icon_content_description = 0x7f100059;
  
  public static final int item_view_role_description = 0x7f10005a;
  
  /**
   * The value skips 0x7f10005b, which sits between this constant and item_view_role_description.
   */
  public static final int material_clock_display_divider = 0x7f10005c;
  
  public static final int material_clock_toggle_content_description = 0x7f10005d;
  
  public static final int material_hour_selection = 0x7f10005e;
  
  public static final int material_hour_suffix = 0x7f10005f;
  
  public static final int material_minute_selection = 0x7f100060;
  
  public static final int material_minute_suffix = 0x7f100061;
  
  public static final int material_slider_range_end = 0x7f100062;
  
  public static final int material_slider_range_start = 0x7f100063;
  
  public static final int material_timepicker_am = 0x7f100064;
  
  public static final int material_timepicker_clock_mode_description = 0x7f100065;
  
  public static final int material_timepicker_hour = 0x7f100066;
  
  public static final int material_timepicker_minute = 0x7f100067;
  
  public static final int material_timepicker_pm = 0x7f100068;
  
  public static final int material_timepicker_select_time = 0x7f100069;
  
  public static final int material_timepicker_text_input_mode_description = 0x7f10006a;
  
  public static final int mtrl_badge_numberless_content_description = 0x7f10006b;
  
  public static final int mtrl_chip_close_icon_content_description = 0x7f10006c;
  
  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f10006d;
  
  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f10006e;
  
  /**
   * a11y sorts before announce because the digit 1 precedes every letter, giving 0x7f10006f here
   * and 0x7f100071 for the announce entry.
   */
  public static final int mtrl_picker_a11y_next_month = 0x7f10006f;
  
  public static final int mtrl_picker_a11y_prev_month = 0x7f100070;
  
  public static final int mtrl_picker_announce_current_selection = 0x7f100071;
  
  public static final int mtrl_picker_cancel = 0x7f100072;
  
  public static final int mtrl_picker_confirm = 0x7f100073;
  
  public static final int mtrl_picker_date_header_selected = 0x7f100074;
  
  public static final int mtrl_picker_date_header_title = 0x7f100075;
  
  public static final int mtrl_picker_date_header_unselected = 0x7f100076;
  
  /**
   * The date_header names precede day_of_week because, after "da", t sorts before y.
   */
  public static final int mtrl_picker_day_of_week_column_header = 0x7f100077;
  
  public static final int mtrl_picker_invalid_format = 0x7f100078;
  
  public static final int mtrl_picker_invalid_format_example = 0x7f100079;
  
  public static final int mtrl_picker_invalid_format_use = 0x7f10007a;
  
  public static final int mtrl_picker_invalid_range = 0x7f10007b;
  
  public static final int mtrl_picker_navigate_to_year_description = 0x7f10007c;
  
  public static final int mtrl_picker_out_of_range = 0x7f10007d;
  
  public static final int mtrl_picker_range_header_only_end_selected = 0x7f10007e;
  
  public static final int mtrl_picker_range_header_only_start_selected = 0x7f10007f;
  
  public static final int mtrl_picker_range_header_selected = 0x7f100080;
  
  public static final int mtrl_picker_range_header_title = 0x7f100081;
  
  public static final int mtrl_picker_range_header_unselected = 0x7f100082;
  
  public static final int mtrl_picker_save = 0x7f100083;
  
  public static final int mtrl_picker_text_input_date_hint = 0x7f100084;
  
  /**
   * Within the text_input names, date_range_end_hint and date_range_start_hint fall between
   * date_hint and day_abbr, since "date" sorts before "day".
   */
  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f100085;
  
  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f100086;
  
  public static final int mtrl_picker_text_input_day_abbr = 0x7f100087;
  
  public static final int mtrl_picker_text_input_month_abbr = 0x7f100088;
  
  public static final int mtrl_picker_text_input_year_abbr = 0x7f100089;
  
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f10008a;
  
  public static final int mtrl_picker_toggle_to_day_selection = 0x7f10008b;
  
  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f10008c;
  
  public static final int mtrl_picker_toggle_to_year_selection = 0x7f10008d;
  
  /**
   * The value jumps from 0x7f10008d to 0x7f100090, and again to 0x7f100093 for the next constant.
   */
  public static final int not_support_language = 0x7f100090;
  
  public static final int password_toggle_content_description = 0x7f100093;
  
  /**
   * The path_password names follow password_toggle_content_description because, after "pa", s
   * sorts before t.
   */
  public static final int path_password_eye = 0x7f100094;
  
  public static final int path_password_eye_mask_strike_through = 0x7f100095;
  
  public static final int path_password_eye_mask_visible = 0x7f100096;
  
  public static final int path_password_strike_through = 0x7f100097;
  
  public static final int picture_all_audio = 0x7f100098;
  
  public static final int picture_audio = 0x7f100099;
  
  public static final int picture_audio_empty = 0x7f10009a;
  
  public static final int picture_audio_error = 0x7f10009b;
  
  public static final int picture_camera = 0x7f10009c;
  
  public static final int picture_camera_roll = 0x7f10009d;
  
  public static final int picture_camera_roll_num = 0x7f10009e;
  
  public static final int picture_cancel = 0x7f10009f;
  
  public static final int picture_choose_limit_seconds = 0x7f1000a0;
  
  public static final int picture_choose_max_seconds = 0x7f1000a1;
  
  public static final int picture_choose_min_seconds = 0x7f1000a2;
  
  public static final int picture_completed = 0x7f1000a3;
  
  public static final int picture_confirm = 0x7f1000a4;
  
  public static final int picture_data_exception = 0x7f1000a5;
  
  public static final int picture_data_null = 0x7f1000a6;
  
  public static final int picture_default_original_image = 0x7f1000a7;
  
  public static final int picture_done = 0x7f1000a8;
  
  public static final int picture_done_front_num = 0x7f1000a9;
  
  public static final int picture_editor = 0x7f1000aa;
  
  public static final int picture_empty = 0x7f1000ab;
  
  public static final int picture_empty_audio_title = 0x7f1000ac;
  
  public static final int picture_empty_title = 0x7f1000ad;
  
  public static final int picture_error = 0x7f1000ae;
  
  public static final int picture_gif_tag = 0x7f1000af;
  
  public static final int picture_go_setting = 0x7f1000b0;
  
  public static final int picture_jurisdiction = 0x7f1000b1;
  
  public static final int picture_know = 0x7f1000b2;
  
  public static final int picture_long_chart = 0x7f1000b3;
  
  public static final int picture_message_audio_max_num = 0x7f1000b4;
  
  public static final int picture_message_max_num = 0x7f1000b5;
  
  public static final int picture_message_video_max_num = 0x7f1000b6;
  
  public static final int picture_min_img_num = 0x7f1000b7;
  
  public static final int picture_min_video_num = 0x7f1000b8;
  
  public static final int picture_not_crop_data = 0x7f1000b9;
  
  public static final int picture_original_image = 0x7f1000ba;
  
  public static final int picture_pause_audio = 0x7f1000bb;
  
  public static final int picture_photo_camera = 0x7f1000bc;
  
  public static final int picture_photo_pictures = 0x7f1000bd;
  
  public static final int picture_photo_recording = 0x7f1000be;
  
  /**
   * picture_photograph follows the three picture_photo_ names because, after "photo", the
   * underscore sorts before g.
   */
  public static final int picture_photograph = 0x7f1000bf;
  
  public static final int picture_play_audio = 0x7f1000c0;
  
  public static final int picture_please = 0x7f1000c1;
  
  public static final int picture_please_select = 0x7f1000c2;
  
  public static final int picture_preview = 0x7f1000c3;
  
  public static final int picture_preview_image_num = 0x7f1000c4;
  
  public static final int picture_preview_num = 0x7f1000c5;
  
  public static final int picture_prompt = 0x7f1000c6;
  
  public static final int picture_prompt_content = 0x7f1000c7;
  
  public static final int picture_quit_audio = 0x7f1000c8;
  
  public static final int picture_record_video = 0x7f1000c9;
  
  public static final int picture_recording_time_is_short = 0x7f1000ca;
  
  public static final int picture_rule = 0x7f1000cb;
  
  public static final int picture_save_error = 0x7f1000cc;
  
  public static final int picture_save_success = 0x7f1000cd;
  
  public static final int picture_select = 0x7f1000ce;
  
  public static final int picture_send = 0x7f1000cf;
  
  public static final int picture_send_num = 0x7f1000d0;
  
  public static final int picture_stop_audio = 0x7f1000d1;
  
  public static final int picture_take_picture = 0x7f1000d2;
  
  public static final int picture_tape = 0x7f1000d3;
  
  public static final int picture_video_error = 0x7f1000d4;
  
  public static final int picture_video_toast = 0x7f1000d5;
  
  public static final int picture_warning = 0x7f1000d6;
  
  public static final int picture_webp_tag = 0x7f1000d7;
  
  public static final int rec_fail = 0x7f1000d8;
  
  public static final int rec_fail_check_net = 0x7f1000d9;
  
  public static final int rec_fail_content_short = 0x7f1000da;
  
  public static final int search_menu_title = 0x7f1000db;
  
  public static final int speech_file_too_small = 0x7f1000dc;
  
  /**
   * speech_fille_error follows speech_file_too_small because, after "speech_fil", e sorts before
   * l.
   */
  public static final int speech_fille_error = 0x7f1000dd;
  
  /**
   * The value skips 0x7f1000de through 0x7f1000e0.
   */
  public static final int status_bar_notification_info_overflow = 0x7f1000e1;
  
  /**
   * The next jump is the widest in the class, from 0x7f1000e1 to 0x7f100115.
   */
  public static final int ucrop_crop = 0x7f100115;
  
  public static final int ucrop_gif_tag = 0x7f100116;
  
  public static final int ucrop_label_edit_photo = 0x7f100117;
  
  public static final int ucrop_label_original = 0x7f100118;
  
  public static final int ucrop_menu_crop = 0x7f100119;
  
  public static final int ucrop_rotate = 0x7f10011a;
  
  /**
   * The last and largest value in the class. A name that sorts after this one keeps the ascending
   * pattern only if it takes a value above 0x7f10011b.
   */
  public static final int ucrop_scale = 0x7f10011b;
}
