/*
 * Maps drawable names to int resource ids, held as public static final fields of a final class
 * with no methods. Most fields get a literal in their declaration and are compile-time constants,
 * so classes that read them get the number copied in when they are compiled. Six fields are blank
 * finals assigned in the static block at the end, so readers of those six load the value from this
 * class at run time, once the class is initialized. Counting the static-block values, the ids rise
 * in declaration order and no two are equal.
 */
package app.drawable;

/**
 * Convenience class that holds drawable resource ids.
 */
public final class CommonDrawables {
	/**
	 * Literal-initialized ids like this one are copied into every class compiled against them, so
	 * changing a value only takes effect in those readers after they are recompiled.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;

	public static final int abc_action_bar_item_background_material = 2131165191;

	public static final int abc_btn_borderless_material = 2131165192;

	public static final int abc_btn_check_material = 2131165193;

	public static final int abc_btn_check_material_anim = 2131165194;

	public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;

	public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;

	public static final int abc_btn_colored_material = 2131165197;

	public static final int abc_btn_default_mtrl_shape = 2131165198;

	public static final int abc_btn_radio_material = 2131165199;

	public static final int abc_btn_radio_material_anim = 2131165200;

	public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;

	public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;

	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;

	public static final int abc_cab_background_internal_bg = 2131165205;

	public static final int abc_cab_background_top_material = 2131165206;

	public static final int abc_cab_background_top_mtrl_alpha = 2131165207;

	public static final int abc_control_background_material = 2131165208;

	public static final int abc_dialog_material_background = 2131165209;

	public static final int abc_edit_text_material = 2131165210;

	public static final int abc_ic_ab_back_material = 2131165211;

	public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;

	public static final int abc_ic_clear_material = 2131165213;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;

	public static final int abc_ic_go_search_api_material = 2131165215;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;

	public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;

	public static final int abc_ic_menu_overflow_material = 2131165218;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;

	public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;

	public static final int abc_ic_search_api_material = 2131165222;

	public static final int abc_ic_voice_search_api_material = 2131165223;

	public static final int abc_item_background_holo_dark = 2131165224;

	public static final int abc_item_background_holo_light = 2131165225;

	public static final int abc_list_divider_material = 2131165226;

	public static final int abc_list_divider_mtrl_alpha = 2131165227;

	public static final int abc_list_focused_holo = 2131165228;

	public static final int abc_list_longpressed_holo = 2131165229;

	public static final int abc_list_pressed_holo_dark = 2131165230;

	public static final int abc_list_pressed_holo_light = 2131165231;

	public static final int abc_list_selector_background_transition_holo_dark = 2131165232;

	public static final int abc_list_selector_background_transition_holo_light = 2131165233;

	public static final int abc_list_selector_disabled_holo_dark = 2131165234;

	public static final int abc_list_selector_disabled_holo_light = 2131165235;

	public static final int abc_list_selector_holo_dark = 2131165236;

	public static final int abc_list_selector_holo_light = 2131165237;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;

	public static final int abc_popup_background_mtrl_mult = 2131165239;

	public static final int abc_ratingbar_indicator_material = 2131165240;

	public static final int abc_ratingbar_material = 2131165241;

	public static final int abc_ratingbar_small_material = 2131165242;

	public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;

	public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;

	public static final int abc_scrubber_track_mtrl_alpha = 2131165247;

	public static final int abc_seekbar_thumb_material = 2131165248;

	public static final int abc_seekbar_tick_mark_material = 2131165249;

	public static final int abc_seekbar_track_material = 2131165250;

	public static final int abc_spinner_mtrl_am_alpha = 2131165251;

	/**
	 * Ids are not contiguous: this one is 2131165252 but the next field holds 2131165255, so an id
	 * cannot be found by adding an offset to a neighbour.
	 */
	public static final int abc_spinner_textfield_background_material = 2131165252;

	public static final int abc_switch_thumb_material = 2131165255;

	public static final int abc_switch_track_mtrl_alpha = 2131165256;

	public static final int abc_tab_indicator_material = 2131165257;

	public static final int abc_tab_indicator_mtrl_alpha = 2131165258;

	public static final int abc_text_cursor_material = 2131165259;

	/**
	 * Another jump: the field above holds 2131165259 and this one 2131165263.
	 */
	public static final int abc_textfield_activated_mtrl_alpha = 2131165263;

	public static final int abc_textfield_default_mtrl_alpha = 2131165264;

	public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;

	public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;

	public static final int abc_textfield_search_material = 2131165267;

	public static final int abc_vector_test = 2131165268;

	/**
	 * The sequence skips from 2131165268 above to 2131165271 here.
	 */
	public static final int avd_hide_password = 2131165271;

	public static final int avd_show_password = 2131165272;

	public static final int btn_checkbox_checked_mtrl = 2131165298;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165299;

	public static final int btn_checkbox_unchecked_mtrl = 2131165300;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165301;

	public static final int btn_radio_off_mtrl = 2131165302;

	public static final int btn_radio_off_to_on_mtrl_animation = 2131165303;

	public static final int btn_radio_on_mtrl = 2131165304;

	public static final int btn_radio_on_to_off_mtrl_animation = 2131165305;

	public static final int design_bottom_navigation_item_background = 2131165307;

	public static final int design_fab_background = 2131165308;

	public static final int design_ic_visibility = 2131165309;

	public static final int design_ic_visibility_off = 2131165310;

	/**
	 * No initializer here, so this is not a compile-time constant and cannot be a switch case
	 * label or an annotation value. Its value, 2131165311, is set in the static block and falls
	 * between the ids on either side, 2131165310 and 2131165312.
	 */
	public static final int design_password_eye;

	public static final int design_snackbar_background = 2131165312;

	public static final int ic_clock_black_24dp = 2131165317;

	public static final int ic_keyboard_black_24dp = 2131165320;

	public static final int ic_mtrl_checked_circle = 2131165321;

	public static final int ic_mtrl_chip_checked_black = 2131165322;

	public static final int ic_mtrl_chip_checked_circle = 2131165323;

	public static final int ic_mtrl_chip_close_circle = 2131165324;

	/**
	 * The ids jump from 2131165324 above to 2131165371 here.
	 */
	public static final int material_cursor_drawable = 2131165371;

	/**
	 * Blank final like design_password_eye; the static block gives it 2131165372, between
	 * 2131165371 above and 2131165373 below.
	 */
	public static final int material_ic_calendar_black_24dp;

	public static final int material_ic_clear_black_24dp = 2131165373;

	/**
	 * Blank final; assigned 2131165374 in the static block, between 2131165373 and 2131165375.
	 */
	public static final int material_ic_edit_black_24dp;

	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165375;

	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165376;

	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165377;

	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165378;

	public static final int material_ic_menu_arrow_down_black_24dp = 2131165379;

	public static final int material_ic_menu_arrow_up_black_24dp = 2131165380;

	public static final int mtrl_dialog_background = 2131165381;

	/**
	 * Blank final; assigned 2131165382 in the static block, filling the slot between 2131165381
	 * and 2131165383.
	 */
	public static final int mtrl_dropdown_arrow;

	public static final int mtrl_ic_arrow_drop_down = 2131165383;

	public static final int mtrl_ic_arrow_drop_up = 2131165384;

	/**
	 * Blank final; assigned 2131165385 in the static block, between 2131165384 and 2131165386.
	 */
	public static final int mtrl_ic_cancel;

	public static final int mtrl_ic_error = 2131165386;

	public static final int mtrl_popupmenu_background = 2131165387;

	public static final int mtrl_popupmenu_background_dark = 2131165388;

	public static final int mtrl_tabs_default_indicator = 2131165389;

	/**
	 * Last of the six blank finals; assigned 2131165390 in the static block, just before
	 * 2131165391 below.
	 */
	public static final int navigation_empty_icon;

	public static final int notification_action_background = 2131165391;

	public static final int notification_bg = 2131165392;

	public static final int notification_bg_low = 2131165393;

	public static final int notification_bg_low_normal = 2131165394;

	public static final int notification_bg_low_pressed = 2131165395;

	public static final int notification_bg_normal = 2131165396;

	public static final int notification_bg_normal_pressed = 2131165397;

	public static final int notification_icon_background = 2131165398;

	public static final int notification_template_icon_bg = 2131165399;

	public static final int notification_template_icon_low_bg = 2131165400;

	public static final int notification_tile_bg = 2131165401;

	public static final int notify_panel_notification_icon_bg = 2131165402;

	/**
	 * The sequence jumps from 2131165402 above to 2131165524 here.
	 */
	public static final int test_custom_background = 2131165524;

	public static final int tooltip_frame_dark = 2131165526;

	public static final int tooltip_frame_light = 2131165527;

	static {
		// This block runs once, when the class is initialized, and must assign each of the six
		// blank finals exactly once; leaving one out or assigning one twice will not compile.
		// Until it has run, code cannot observe these six values through normal access, because
		// reading any of them first triggers class initialization.
		design_password_eye = 2131165311;
		material_ic_calendar_black_24dp = 2131165372;
		material_ic_edit_black_24dp = 2131165374;
		mtrl_dropdown_arrow = 2131165382;
		mtrl_ic_cancel = 2131165385;
		// Keep each value here in step with the declaration order above if the ascending,
		// duplicate-free sequence matters to callers.
		navigation_empty_icon = 2131165390;
	}
}
