/*
 * Holds a fixed table of named int constants and nothing else: no method here reads or changes
 * them, and the class can be neither instantiated nor extended. Every value is a constant
 * expression, so any class that names one of these fields gets the number copied into its own
 * bytecode at compile time instead of reading this class at run time. The values rise strictly in
 * the same alphabetical order as the names, so every value is distinct. The numbers are not dense,
 * which matters to any code that works with them by value rather than by field name.
 */
package com.seldania.mi;

/**
 * Declared final so no subclass can add or shadow entries. Together with the private constructor
 * at the end, this makes the class a namespace for static fields only, reached as R$drawable.name
 * without ever holding an instance.
 */
public final class R$drawable {
    /**
     * Each field is public static final with a literal initializer, which makes it a compile-time
     * constant. It can therefore serve as a case label in a switch, and its value is inlined
     * wherever it is used. If a number here changes, classes already compiled against the old
     * value keep the old number until they are recompiled too. Neighbouring entries usually differ
     * by one: this field holds 0x7f080006 and the next holds 0x7f080007.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
    public static final int abc_action_bar_item_background_material = 0x7f080007;
    public static final int abc_btn_borderless_material = 0x7f080008;
    public static final int abc_btn_check_material = 0x7f080009;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
    public static final int abc_btn_colored_material = 0x7f08000c;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000d;
    public static final int abc_btn_radio_material = 0x7f08000e;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;
    public static final int abc_cab_background_internal_bg = 0x7f080013;
    public static final int abc_cab_background_top_material = 0x7f080014;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;
    public static final int abc_control_background_material = 0x7f080016;
    public static final int abc_dialog_material_background = 0x7f080017;
    public static final int abc_edit_text_material = 0x7f080018;
    public static final int abc_ic_ab_back_material = 0x7f080019;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;
    public static final int abc_ic_clear_material = 0x7f08001b;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;
    public static final int abc_ic_go_search_api_material = 0x7f08001d;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_menu_overflow_material = 0x7f080020;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;
    public static final int abc_ic_search_api_material = 0x7f080024;
    public static final int abc_ic_star_black_16dp = 0x7f080025;
    public static final int abc_ic_star_black_36dp = 0x7f080026;
    public static final int abc_ic_star_black_48dp = 0x7f080027;
    public static final int abc_ic_star_half_black_16dp = 0x7f080028;
    public static final int abc_ic_star_half_black_36dp = 0x7f080029;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002a;
    public static final int abc_ic_voice_search_api_material = 0x7f08002b;
    public static final int abc_item_background_holo_dark = 0x7f08002c;
    public static final int abc_item_background_holo_light = 0x7f08002d;
    public static final int abc_list_divider_material = 0x7f08002e;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;
    public static final int abc_list_focused_holo = 0x7f080030;
    public static final int abc_list_longpressed_holo = 0x7f080031;
    public static final int abc_list_pressed_holo_dark = 0x7f080032;
    public static final int abc_list_pressed_holo_light = 0x7f080033;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080037;
    public static final int abc_list_selector_holo_dark = 0x7f080038;
    public static final int abc_list_selector_holo_light = 0x7f080039;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003b;
    public static final int abc_ratingbar_indicator_material = 0x7f08003c;
    public static final int abc_ratingbar_material = 0x7f08003d;
    public static final int abc_ratingbar_small_material = 0x7f08003e;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;
    public static final int abc_seekbar_thumb_material = 0x7f080044;
    public static final int abc_seekbar_tick_mark_material = 0x7f080045;
    public static final int abc_seekbar_track_material = 0x7f080046;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;
    public static final int abc_spinner_textfield_background_material = 0x7f080048;
    public static final int abc_switch_thumb_material = 0x7f080049;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;
    public static final int abc_tab_indicator_material = 0x7f08004b;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;
    public static final int abc_text_cursor_material = 0x7f08004d;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_search_material = 0x7f080058;
    public static final int abc_vector_test = 0x7f080059;
    /**
     * The numbering carries straight on across a change of prefix. abc_vector_test ends at
     * 0x7f080059 and this entry takes 0x7f08005a, so the sequence does not restart per prefix;
     * ordering follows the full name across the whole table.
     */
    public static final int animlist_shake = 0x7f08005a;
    public static final int arrow_right_disable = 0x7f08005b;
    public static final int arrow_right_normal = 0x7f08005c;
    public static final int arrow_right_pressed = 0x7f08005d;
    public static final int avatar_background_white = 0x7f08005e;
    /**
     * The sequence skips a value here. The previous field holds 0x7f08005e and this one holds
     * 0x7f080060, so no name in this class carries 0x7f08005f. Code that walks a numeric range
     * instead of naming fields would meet values like that one with no field behind them.
     */
    public static final int avd_hide_password = 0x7f080060;
    public static final int avd_show_password = 0x7f080061;
    /**
     * A much larger jump follows. avd_show_password is 0x7f080061 and this field is 0x7f080202, so
     * the 0x1a0 values between them have no name here. Because of holes like this, the number of
     * fields says nothing about the largest value, and a table keyed by these values needs a map
     * rather than an array indexed from 0x7f080006.
     */
    public static final int choose_selected = 0x7f080202;
    public static final int chuck_ic_delete_white_24dp = 0x7f080203;
    public static final int chuck_ic_https_grey_24dp = 0x7f080204;
    public static final int chuck_ic_notification_white_24dp = 0x7f080205;
    public static final int chuck_ic_search_white_24dp = 0x7f080206;
    public static final int chuck_ic_share_white_24dp = 0x7f080207;
    /**
     * The design_ entries run without gaps from 0x7f08021a to 0x7f08021f: six names for six
     * consecutive values. Adjacent names map to adjacent numbers when no other name sorts between
     * them.
     */
    public static final int design_bottom_navigation_item_background = 0x7f08021a;
    public static final int design_fab_background = 0x7f08021b;
    public static final int design_ic_visibility = 0x7f08021c;
    public static final int design_ic_visibility_off = 0x7f08021d;
    public static final int design_password_eye = 0x7f08021e;
    public static final int design_snackbar_background = 0x7f08021f;
    /**
     * The float_ names fill 0x7f080226 through 0x7f080231, twelve consecutive values. The previous
     * field, design_snackbar_background at 0x7f08021f, is followed by six unnamed values before
     * this run starts.
     */
    public static final int float_hide_tip_back = 0x7f080226;
    public static final int float_hide_tip_nor = 0x7f080227;
    public static final int float_hide_tip_sel = 0x7f080228;
    public static final int float_new_msg_win_arrow = 0x7f080229;
    public static final int float_new_msg_win_close = 0x7f08022a;
    public static final int float_new_msg_win_horn = 0x7f08022b;
    public static final int float_new_msg_win_line = 0x7f08022c;
    public static final int float_window_disable = 0x7f08022d;
    public static final int float_window_left = 0x7f08022e;
    public static final int float_window_nor = 0x7f08022f;
    public static final int float_window_right = 0x7f080230;
    public static final int float_window_shine = 0x7f080231;
    /**
     * This field stands alone between two gaps. float_window_shine ends at 0x7f080231, this takes
     * 0x7f080265, and the next name starts at 0x7f08028c.
     */
    public static final int game_icon = 0x7f080265;
    public static final int ic_activity_window_checked = 0x7f08028c;
    public static final int ic_activity_window_normal = 0x7f08028d;
    /**
     * This pair sits at 0x7f0804b3 and 0x7f0804b4. That is 0x226 values past
     * ic_activity_window_normal at 0x7f08028d, the widest hole in the table.
     */
    public static final int ic_launcher = 0x7f0804b3;
    public static final int ic_launcher_background = 0x7f0804b4;
    public static final int ic_mtrl_chip_checked_black = 0x7f08050d;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08050e;
    public static final int ic_mtrl_chip_close_circle = 0x7f08050f;
    /**
     * The icon_ names are not contiguous even though they share a prefix. The icon_red_point_ pair
     * takes 0x7f0806ec and 0x7f0806ed, while icon_sdk_fault jumps to 0x7f0806f3.
     */
    public static final int icon_red_point_left = 0x7f0806ec;
    public static final int icon_red_point_right = 0x7f0806ed;
    public static final int icon_sdk_fault = 0x7f0806f3;
    /**
     * This starts the longest unbroken run in the table, from 0x7f0807a9 here to 0x7f080803 at
     * mtrl_tabs_default_indicator. That is 91 consecutive values for 91 consecutive names,
     * covering the mifloat_, mio_, mip_ and mtrl_ prefixes.
     */
    public static final int mifloat_enter_icon_gray = 0x7f0807a9;
    public static final int mifloat_enter_icon_white = 0x7f0807aa;
    public static final int mifloat_menu_coup = 0x7f0807ab;
    public static final int mifloat_menu_gift = 0x7f0807ac;
    public static final int mifloat_menu_welfare = 0x7f0807ad;
    /**
     * Names that differ only by a suffix, such as _nor and _press or _n and _p further down, are
     * separate fields with separate numbers. For example, mio_list_item_single_bg_60_n holds
     * 0x7f0807c4 and its _p partner holds 0x7f0807c5, so one cannot be derived from the other
     * without naming it.
     */
    public static final int mio_activity_window_close = 0x7f0807ae;
    public static final int mio_auto_login_icon = 0x7f0807af;
    public static final int mio_bg_100_ff7e00 = 0x7f0807b0;
    public static final int mio_bg_100_ff7e00_stroke = 0x7f0807b1;
    public static final int mio_bg_corner_fa6400_24 = 0x7f0807b2;
    public static final int mio_bg_half_corner_blue_24 = 0x7f0807b3;
    public static final int mio_close = 0x7f0807b4;
    public static final int mio_close_button = 0x7f0807b5;
    public static final int mio_connect_failure = 0x7f0807b6;
    public static final int mio_corner_12_bot_1b1f26 = 0x7f0807b7;
    public static final int mio_corner_12_top_17191e = 0x7f0807b8;
    public static final int mio_corner_16_lb_rb = 0x7f0807b9;
    public static final int mio_corner_16_top_17191e = 0x7f0807ba;
    public static final int mio_corner_24_wite_bg = 0x7f0807bb;
    public static final int mio_couppon_left = 0x7f0807bc;
    public static final int mio_couppon_right = 0x7f0807bd;
    public static final int mio_download_failure = 0x7f0807be;
    public static final int mio_download_service = 0x7f0807bf;
    public static final int mio_empty_dark = 0x7f0807c0;
    public static final int mio_icon_login_wait = 0x7f0807c1;
    public static final int mio_img_title = 0x7f0807c2;
    public static final int mio_install = 0x7f0807c3;
    public static final int mio_list_item_single_bg_60_n = 0x7f0807c4;
    public static final int mio_list_item_single_bg_60_p = 0x7f0807c5;
    public static final int mio_login_failure = 0x7f0807c6;
    public static final int mio_login_msg_back = 0x7f0807c7;
    public static final int mio_login_third_account_mi = 0x7f0807c8;
    public static final int mio_login_third_account_mi_pure = 0x7f0807c9;
    public static final int mio_login_third_account_qq = 0x7f0807ca;
    public static final int mio_login_third_account_qq_pure = 0x7f0807cb;
    public static final int mio_login_third_account_wb = 0x7f0807cc;
    public static final int mio_login_third_account_wechat = 0x7f0807cd;
    public static final int mio_login_third_account_wechat_disable = 0x7f0807ce;
    public static final int mio_login_third_account_weibo = 0x7f0807cf;
    public static final int mio_login_third_account_weibo_disable = 0x7f0807d0;
    public static final int mio_login_third_account_wx = 0x7f0807d1;
    public static final int mio_login_wait_default_icon = 0x7f0807d2;
    /**
     * The mio_mipay_ entries form a block from 0x7f0807d3 to 0x7f0807de. Other names containing
     * mipay, such as mip_mipay_shape_uncheck, fall outside it. Grouping by a shared substring
     * therefore does not give a contiguous range; only full-name order decides position.
     */
    public static final int mio_mipay_back_ic = 0x7f0807d3;
    public static final int mio_mipay_coupon_bg = 0x7f0807d4;
    public static final int mio_mipay_coupon_lock = 0x7f0807d5;
    public static final int mio_mipay_coupon_receive = 0x7f0807d6;
    public static final int mio_mipay_coupon_red_bg = 0x7f0807d7;
    public static final int mio_mipay_coupon_yellow_bg = 0x7f0807d8;
    public static final int mio_mipay_dialog_close = 0x7f0807d9;
    public static final int mio_mipay_payment_alipay = 0x7f0807da;
    public static final int mio_mipay_payment_arrow = 0x7f0807db;
    public static final int mio_mipay_payment_close = 0x7f0807dc;
    public static final int mio_mipay_payment_wx = 0x7f0807dd;
    public static final int mio_mipay_rule_ic = 0x7f0807de;
    public static final int mio_mipay_shape_check_blue = 0x7f0807df;
    public static final int mio_notice_checkbox_nor = 0x7f0807e0;
    public static final int mio_notice_checkbox_sel = 0x7f0807e1;
    public static final int mio_notice_dialog_icon = 0x7f0807e2;
    public static final int mio_notice_text_dialog_close = 0x7f0807e3;
    public static final int mio_payment_selector_check_blue = 0x7f0807e4;
    public static final int mio_payment_shape_check_disable = 0x7f0807e5;
    public static final int mio_progress_horizontal = 0x7f0807e6;
    public static final int mio_selector_dialog_cancel_blue = 0x7f0807e7;
    public static final int mio_selector_dialog_cancel_white = 0x7f0807e8;
    public static final int mio_selector_login_item = 0x7f0807e9;
    public static final int mio_selector_mipayment_item = 0x7f0807ea;
    public static final int mio_selector_notice_checkbox = 0x7f0807eb;
    public static final int mio_shape_activity_window_button = 0x7f0807ec;
    public static final int mio_shape_alert_background = 0x7f0807ed;
    public static final int mio_shape_alert_dialog_button_cancel = 0x7f0807ee;
    public static final int mio_shape_alert_dialog_button_sure = 0x7f0807ef;
    public static final int mio_shape_auto_login_dialog_bg = 0x7f0807f0;
    public static final int mio_shape_auto_login_dialog_change_button = 0x7f0807f1;
    public static final int mio_shape_check_stand_background = 0x7f0807f2;
    public static final int mio_shape_dialog_cancel_blue_nor = 0x7f0807f3;
    public static final int mio_shape_dialog_cancel_blue_press = 0x7f0807f4;
    public static final int mio_shape_dialog_cancel_white_nor = 0x7f0807f5;
    public static final int mio_shape_dialog_cancel_white_press = 0x7f0807f6;
    public static final int mio_shape_last_login_tip = 0x7f0807f7;
    public static final int mio_shape_loading_bg = 0x7f0807f8;
    public static final int mio_shape_login_normal = 0x7f0807f9;
    public static final int mio_shape_login_press = 0x7f0807fa;
    public static final int mio_shape_placeholder = 0x7f0807fb;
    public static final int mio_shape_simple_dialog_left_btn = 0x7f0807fc;
    public static final int mio_shape_simple_dialog_right_btn = 0x7f0807fd;
    public static final int mio_time_out = 0x7f0807fe;
    public static final int mio_wechat_disable = 0x7f0807ff;
    public static final int mio_weibo_disable = 0x7f080800;
    /**
     * This name sorts after every mio_ name because p follows o. It therefore takes 0x7f080801,
     * the value right after mio_weibo_disable at 0x7f080800.
     */
    public static final int mip_mipay_shape_uncheck = 0x7f080801;
    public static final int mtrl_snackbar_background = 0x7f080802;
    public static final int mtrl_tabs_default_indicator = 0x7f080803;
    /**
     * The long run ends here. mtrl_tabs_default_indicator holds 0x7f080803 and this field holds
     * 0x7f080808, leaving the four values 0x7f080804 to 0x7f080807 unnamed.
     */
    public static final int navigation_empty_icon = 0x7f080808;
    /**
     * The notification_ names take eleven consecutive values, 0x7f08080a through 0x7f080814, after
     * one unnamed value at 0x7f080809. notify_panel_notification_icon_bg then continues at
     * 0x7f080815.
     */
    public static final int notification_action_background = 0x7f08080a;
    public static final int notification_bg = 0x7f08080b;
    public static final int notification_bg_low = 0x7f08080c;
    public static final int notification_bg_low_normal = 0x7f08080d;
    public static final int notification_bg_low_pressed = 0x7f08080e;
    public static final int notification_bg_normal = 0x7f08080f;
    public static final int notification_bg_normal_pressed = 0x7f080810;
    public static final int notification_icon_background = 0x7f080811;
    public static final int notification_template_icon_bg = 0x7f080812;
    public static final int notification_template_icon_low_bg = 0x7f080813;
    public static final int notification_tile_bg = 0x7f080814;
    public static final int notify_panel_notification_icon_bg = 0x7f080815;
    /**
     * One value is skipped again: 0x7f080816 has no name, and this field sits at 0x7f080817.
     */
    public static final int pop_choose_normal = 0x7f080817;
    /**
     * These three names share a prefix and hold consecutive values, 0x7f080875 to 0x7f080877.
     */
    public static final int retry_btn_default = 0x7f080875;
    public static final int retry_btn_press = 0x7f080876;
    public static final int retry_btn_selector = 0x7f080877;
    /**
     * Even one prefix can hold a hole. The selector_ names take 0x7f0808cc and 0x7f0808cd, skip
     * 0x7f0808ce, then resume at 0x7f0808cf and 0x7f0808d0.
     */
    public static final int selector_btn_float_window_close_blue = 0x7f0808cc;
    public static final int selector_btn_float_window_close_white = 0x7f0808cd;
    public static final int selector_float_tip_check = 0x7f0808cf;
    public static final int selector_fw_menu_welfare = 0x7f0808d0;
    /**
     * The shake_ and shape_ names together fill seven consecutive values, 0x7f0808ec to
     * 0x7f0808f2. After them, shape_me_red_point jumps to 0x7f0808f9.
     */
    public static final int shake_1 = 0x7f0808ec;
    public static final int shake_2 = 0x7f0808ed;
    public static final int shape_background_float_window_close_button_blue_normal = 0x7f0808ee;
    public static final int shape_background_float_window_close_button_blue_press = 0x7f0808ef;
    public static final int shape_background_float_window_close_button_white_normal = 0x7f0808f0;
    public static final int shape_background_float_window_close_button_white_press = 0x7f0808f1;
    public static final int shape_float_new_msg_win_background = 0x7f0808f2;
    public static final int shape_me_red_point = 0x7f0808f9;
    /**
     * This pair holds 0x7f080908 and 0x7f080909, the last values before the gap to the final three
     * fields.
     */
    public static final int tooltip_frame_dark = 0x7f080908;
    public static final int tooltip_frame_light = 0x7f080909;
    /**
     * The table ends with three consecutive values, 0x7f0809b5 to 0x7f0809b7. welfare, at
     * 0x7f0809b7, is the largest number in the class, and abc_ab_share_pack_mtrl_alpha, at
     * 0x7f080006, the smallest. Every field lies between those two bounds.
     */
    public static final int weibosdk_common_shadow_top = 0x7f0809b5;
    public static final int weibosdk_empty_failed = 0x7f0809b6;
    public static final int welfare = 0x7f0809b7;

    /**
     * Without this private constructor Java would add a public default one. Keeping it private
     * means code outside the class cannot create instances, while every field stays reachable
     * through the class name.
     */
    private R$drawable() {
    }
}
