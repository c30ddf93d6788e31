package com.seldania.pi;

/**
 * Generated view identifier constants, plain integer ids used to look up views.
 */
public final class R$id {
  /**
   * Each value is the previous one plus one, starting here at 0x7f0a0000. The top 16 bits, 0x7f0a,
   * are the same for every constant in the class, and only the low 16 bits count upward. Entries
   * are listed in ascending order of their names. So the position of a name in this list fixes its
   * value, and the list's order has to be kept when names are added or removed.
   */
  public static final int ALIGN_BASELINE = 0x7f0a0000;

  public static final int ALIGN_BOTTOM = 0x7f0a0001;

  public static final int ALIGN_CENTER = 0x7f0a0002;

  public static final int ALT = 0x7f0a0003;

  /**
   * All (0x7f0a0004) and all (0x7f0a003c) differ only in letter case, yet they are two separate
   * constants with two different values. Merging them, or relying on a case-insensitive lookup,
   * would make one id answer for views that used the other. The same applies to BOTTOM and bottom.
   */
  public static final int All = 0x7f0a0004;

  public static final int BLOCK = 0x7f0a0005;

  public static final int BOTH = 0x7f0a0006;

  public static final int BOTTOM = 0x7f0a0007;

  public static final int CTRL = 0x7f0a0008;

  public static final int FUNCTION = 0x7f0a0009;

  public static final int LEFT = 0x7f0a000a;

  public static final int LeftBottom = 0x7f0a000b;

  public static final int LeftTop = 0x7f0a000c;

  public static final int META = 0x7f0a000d;

  public static final int NONE = 0x7f0a000e;

  public static final int NORMAL = 0x7f0a000f;

  public static final int RIGHT = 0x7f0a0010;

  public static final int RightBottom = 0x7f0a0011;

  public static final int RightTop = 0x7f0a0012;

  public static final int SELECT = 0x7f0a0013;

  public static final int SHIFT = 0x7f0a0014;

  public static final int SYM = 0x7f0a0015;

  public static final int TOP = 0x7f0a0016;

  public static final int TRIANGLE = 0x7f0a0017;

  /**
   * The names are ordered by character code, not alphabetically ignoring case. Upper-case letters
   * sort first, then the underscore, then lower-case letters. That is why _byte through _short sit
   * between TRIANGLE and above. These five names differ from Java's primitive type keywords only
   * by the leading underscore. Dropping the underscore would not compile.
   */
  public static final int _byte = 0x7f0a0018;

  public static final int _double = 0x7f0a0019;

  public static final int _float = 0x7f0a001a;

  public static final int _integer = 0x7f0a001b;

  public static final int _long = 0x7f0a001c;

  public static final int _short = 0x7f0a001d;

  /**
   * Inserting a name anywhere before this point moves every later value up by one. For example,
   * one extra name that sorts before above would change above from 0x7f0a001e to 0x7f0a001f, and
   * d_tv_luck_value from 0x7f0a01ce to 0x7f0a01cf. These are static final int fields set from
   * constant expressions, so Java copies the numbers into any class that reads them at compile
   * time. Such classes keep the old numbers until they are recompiled against this file.
   */
  public static final int above = 0x7f0a001e;

  public static final int act_item_arrow = 0x7f0a001f;

  public static final int action = 0x7f0a0020;

  /**
   * The digit 0 sorts before the underscore, so action0 falls after action but before action_bar.
   * The same rule puts code1_tv through code5_tv ahead of code_label_view and code_tv, and
   * container_1 ahead of container_decode.
   */
  public static final int action0 = 0x7f0a0021;

  public static final int action_bar = 0x7f0a0022;

  public static final int action_bar_activity_content = 0x7f0a0023;

  public static final int action_bar_container = 0x7f0a0024;

  public static final int action_bar_root = 0x7f0a0025;

  public static final int action_bar_spinner = 0x7f0a0026;

  public static final int action_bar_subtitle = 0x7f0a0027;

  public static final int action_bar_title = 0x7f0a0028;

  public static final int action_container = 0x7f0a0029;

  public static final int action_context_bar = 0x7f0a002a;

  public static final int action_divider = 0x7f0a002b;

  public static final int action_image = 0x7f0a002c;

  public static final int action_menu_divider = 0x7f0a002d;

  public static final int action_menu_presenter = 0x7f0a002e;

  public static final int action_mode_bar = 0x7f0a002f;

  public static final int action_mode_bar_stub = 0x7f0a0030;

  public static final int action_mode_close_button = 0x7f0a0031;

  public static final int action_text = 0x7f0a0032;

  public static final int actions = 0x7f0a0033;

  public static final int activity_chooser_view_content = 0x7f0a0034;

  public static final int adapter_container = 0x7f0a0035;

  public static final int add = 0x7f0a0036;

  public static final int advantage_list = 0x7f0a0037;

  public static final int after_running_year_layout = 0x7f0a0038;

  public static final int after_unlock_layout = 0x7f0a0039;

  public static final int alertTitle = 0x7f0a003a;

  public static final int ali_player_view = 0x7f0a003b;

  /**
   * This lower-case all is distinct from All near the top of the list. Code that finds views by
   * this id does not match views tagged with the other one.
   */
  public static final int all = 0x7f0a003c;

  public static final int allsize_textview = 0x7f0a003d;

  public static final int always = 0x7f0a003e;

  public static final int alwaysHide = 0x7f0a003f;

  public static final int alwaysShow = 0x7f0a0040;

  public static final int alwaysShowAfterTouch = 0x7f0a0041;

  public static final int apk_progress = 0x7f0a0042;

  public static final int apk_size = 0x7f0a0043;

  public static final int app_layout = 0x7f0a0044;

  public static final int app_title = 0x7f0a0045;

  public static final int app_user_avatar = 0x7f0a0046;

  public static final int app_user_birthday = 0x7f0a0047;

  public static final int app_user_gender = 0x7f0a0048;

  public static final int app_user_nickname = 0x7f0a0049;

  public static final int app_user_option = 0x7f0a004a;

  public static final int appbar = 0x7f0a004b;

  public static final int appsize_textview = 0x7f0a004c;

  public static final int article_area_layout = 0x7f0a004d;

  public static final int async = 0x7f0a004e;

  public static final int attention_center_month = 0x7f0a004f;

  public static final int attention_center_title = 0x7f0a0050;

  public static final int attention_left_month = 0x7f0a0051;

  public static final int attention_left_title = 0x7f0a0052;

  public static final int attention_right_month = 0x7f0a0053;

  public static final int attention_right_title = 0x7f0a0054;

  public static final int auto = 0x7f0a0055;

  public static final int back_iv = 0x7f0a0056;

  public static final int back_up = 0x7f0a0057;

  public static final int backward = 0x7f0a0058;

  public static final int barrier = 0x7f0a0059;

  public static final int baseline = 0x7f0a005a;

  public static final int bef_line = 0x7f0a005b;

  public static final int before_lock_layout = 0x7f0a005c;

  public static final int beginning = 0x7f0a005d;

  public static final int ben_ming_indicator = 0x7f0a005e;

  public static final int bevel = 0x7f0a005f;

  public static final int bg_border = 0x7f0a0060;

  public static final int bg_choose = 0x7f0a0061;

  public static final int bg_image_line = 0x7f0a0062;

  public static final int bg_outer = 0x7f0a0063;

  public static final int bg_top = 0x7f0a0064;

  public static final int birthday_layout = 0x7f0a0065;

  public static final int birthday_link = 0x7f0a0066;

  public static final int blew = 0x7f0a0067;

  public static final int blocking = 0x7f0a0068;

  public static final int body = 0x7f0a0069;

  public static final int body_main_view = 0x7f0a006a;

  public static final int both_month_week_view = 0x7f0a006b;

  /**
   * Lower-case bottom, at 0x7f0a006c, is unrelated to upper-case BOTTOM at 0x7f0a0007. They only
   * look alike.
   */
  public static final int bottom = 0x7f0a006c;

  public static final int bottom_button_layout = 0x7f0a006d;

  public static final int bottom_empty_line = 0x7f0a006e;

  public static final int bottom_focus_view = 0x7f0a006f;

  public static final int bottom_layout = 0x7f0a0070;

  public static final int bottom_line = 0x7f0a0071;

  public static final int bottom_panel_layout = 0x7f0a0072;

  public static final int bottom_view = 0x7f0a0073;

  public static final int browse_sql = 0x7f0a0074;

  public static final int btnCancel = 0x7f0a0075;

  public static final int btnSubmit = 0x7f0a0076;

  public static final int btn_10_delta = 0x7f0a0077;

  public static final int btn_20_delta = 0x7f0a0078;

  public static final int btn_add = 0x7f0a0079;

  public static final int btn_add_people = 0x7f0a007a;

  public static final int btn_agree_layout = 0x7f0a007b;

  public static final int btn_alipay = 0x7f0a007c;

  public static final int btn_armt_rank = 0x7f0a007d;

  public static final int btn_auditing = 0x7f0a007e;

  public static final int btn_back = 0x7f0a007f;

  public static final int btn_bai_ke = 0x7f0a0080;

  public static final int btn_base_test = 0x7f0a0081;

  public static final int btn_ben_ming = 0x7f0a0082;

  public static final int btn_buy = 0x7f0a0083;

  public static final int btn_buy_now = 0x7f0a0084;

  public static final int btn_buy_test = 0x7f0a0085;

  public static final int btn_cai_yun = 0x7f0a0086;

  public static final int btn_cancel = 0x7f0a0087;

  public static final int btn_cancel_2 = 0x7f0a0088;

  public static final int btn_change = 0x7f0a0089;

  public static final int btn_change_type = 0x7f0a008a;

  public static final int btn_channel_huawei = 0x7f0a008b;

  public static final int btn_channel_mi = 0x7f0a008c;

  public static final int btn_check = 0x7f0a008d;

  public static final int btn_check_all = 0x7f0a008e;

  public static final int btn_check_all_rank = 0x7f0a008f;

  public static final int btn_check_detail = 0x7f0a0090;

  public static final int btn_check_detail_example = 0x7f0a0091;

  public static final int btn_check_example = 0x7f0a0092;

  public static final int btn_check_human = 0x7f0a0093;

  public static final int btn_check_result = 0x7f0a0094;

  public static final int btn_choose_delete = 0x7f0a0095;

  public static final int btn_chu_ru_ping_an = 0x7f0a0096;

  public static final int btn_close = 0x7f0a0097;

  public static final int btn_collect = 0x7f0a0098;

  public static final int btn_confirm = 0x7f0a0099;

  public static final int btn_coupon = 0x7f0a009a;

  public static final int btn_decode = 0x7f0a009b;

  public static final int btn_del = 0x7f0a009c;

  public static final int btn_delete = 0x7f0a009d;

  public static final int btn_delta_selected = 0x7f0a009e;

  public static final int btn_detail = 0x7f0a009f;

  public static final int btn_detail_read = 0x7f0a00a0;

  public static final int btn_done = 0x7f0a00a1;

  public static final int btn_download = 0x7f0a00a2;

  public static final int btn_dp = 0x7f0a00a3;

  public static final int btn_draft = 0x7f0a00a4;

  public static final int btn_edit = 0x7f0a00a5;

  public static final int btn_energy_layout = 0x7f0a00a6;

  public static final int btn_expend = 0x7f0a00a7;

  public static final int btn_expend_control = 0x7f0a00a8;

  public static final int btn_famous_add = 0x7f0a00a9;

  public static final int btn_famous_math_rank = 0x7f0a00aa;

  public static final int btn_fei_huang_teng_da = 0x7f0a00ab;

  public static final int btn_fly_star = 0x7f0a00ac;

  public static final int btn_force_download = 0x7f0a00ad;

  public static final int btn_full_screen = 0x7f0a00ae;

  public static final int btn_gan_qing = 0x7f0a00af;

  public static final int btn_gender_female = 0x7f0a00b0;

  public static final int btn_gender_male = 0x7f0a00b1;

  public static final int btn_give_up = 0x7f0a00b2;

  public static final int btn_go = 0x7f0a00b3;

  public static final int btn_go_invite = 0x7f0a00b4;

  public static final int btn_go_match = 0x7f0a00b5;

  public static final int btn_go_pi = 0x7f0a00b6;

  public static final int btn_go_purchase = 0x7f0a00b7;

  public static final int btn_go_top1 = 0x7f0a00b8;

  public static final int btn_go_top2 = 0x7f0a00b9;

  public static final int btn_go_top3 = 0x7f0a00ba;

  public static final int btn_go_write = 0x7f0a00bb;

  public static final int btn_gq = 0x7f0a00bc;

  public static final int btn_guide = 0x7f0a00bd;

  public static final int btn_heart = 0x7f0a00be;

  public static final int btn_home_label = 0x7f0a00bf;

  public static final int btn_invite = 0x7f0a00c0;

  public static final int btn_jf = 0x7f0a00c1;

  public static final int btn_jf_store = 0x7f0a00c2;

  public static final int btn_jian_kang_chang_shou = 0x7f0a00c3;

  public static final int btn_jifen_store = 0x7f0a00c4;

  public static final int btn_keyboard_down = 0x7f0a00c5;

  public static final int btn_keyboard_up = 0x7f0a00c6;

  public static final int btn_left = 0x7f0a00c7;

  public static final int btn_left_report = 0x7f0a00c8;

  public static final int btn_like = 0x7f0a00c9;

  public static final int btn_load_more = 0x7f0a00ca;

  public static final int btn_location = 0x7f0a00cb;

  public static final int btn_lock = 0x7f0a00cc;

  public static final int btn_login = 0x7f0a00cd;

  public static final int btn_logout = 0x7f0a00ce;

  /**
   * Each year-suffixed name is its own constant, following in consecutive order: 0x7f0a00cf,
   * 0x7f0a00d0, 0x7f0a00d1. Adding another year here would shift btn_lucky_color_layout and
   * everything after it by one.
   */
  public static final int btn_lookback_2019 = 0x7f0a00cf;

  public static final int btn_lookback_2020 = 0x7f0a00d0;

  public static final int btn_lookback_2021 = 0x7f0a00d1;

  public static final int btn_lucky_color_layout = 0x7f0a00d2;

  public static final int btn_match = 0x7f0a00d3;

  public static final int btn_mi = 0x7f0a00d4;

  public static final int btn_more = 0x7f0a00d5;

  public static final int btn_my_agree = 0x7f0a00d6;

  public static final int btn_my_collect = 0x7f0a00d7;

  public static final int btn_my_comment = 0x7f0a00d8;

  public static final int btn_my_coupon = 0x7f0a00d9;

  public static final int btn_my_decode = 0x7f0a00da;

  public static final int btn_my_famous_rank = 0x7f0a00db;

  public static final int btn_my_match_rank = 0x7f0a00dc;

  public static final int btn_my_pai = 0x7f0a00dd;

  public static final int btn_my_wishing = 0x7f0a00de;

  public static final int btn_my_write = 0x7f0a00df;

  /**
   * btn_nex_skip and btn_next_skip both exist, with values 0x7f0a00e0 and 0x7f0a00e3. They are
   * separate ids, so removing either one as a duplicate would break whatever still refers to it.
   * The shorter-prefix-first rule also applies: btn_next comes before btn_next_page and
   * btn_next_skip.
   */
  public static final int btn_nex_skip = 0x7f0a00e0;

  public static final int btn_next = 0x7f0a00e1;

  public static final int btn_next_page = 0x7f0a00e2;

  public static final int btn_next_skip = 0x7f0a00e3;

  public static final int btn_no_delta = 0x7f0a00e4;

  public static final int btn_no_pass = 0x7f0a00e5;

  public static final int btn_notice = 0x7f0a00e6;

  public static final int btn_notice_layout = 0x7f0a00e7;

  public static final int btn_ok = 0x7f0a00e8;

  public static final int btn_online = 0x7f0a00e9;

  public static final int btn_open = 0x7f0a00ea;

  public static final int btn_option_classify = 0x7f0a00eb;

  public static final int btn_option_code_classify = 0x7f0a00ec;

  public static final int btn_option_figure_classify = 0x7f0a00ed;

  public static final int btn_option_first = 0x7f0a00ee;

  public static final int btn_option_second = 0x7f0a00ef;

  public static final int btn_option_third = 0x7f0a00f0;

  public static final int btn_option_type = 0x7f0a00f1;

  public static final int btn_package_money = 0x7f0a00f2;

  public static final int btn_pai_deduction = 0x7f0a00f3;

  public static final int btn_pai_zhi = 0x7f0a00f4;

  public static final int btn_pay_method = 0x7f0a00f5;

  public static final int btn_pi_list = 0x7f0a00f6;

  public static final int btn_pre_page = 0x7f0a00f7;

  public static final int btn_pro_update = 0x7f0a00f8;

  public static final int btn_progress = 0x7f0a00f9;

  public static final int btn_progress_bar = 0x7f0a00fa;

  public static final int btn_published = 0x7f0a00fb;

  public static final int btn_purchase = 0x7f0a00fc;

  public static final int btn_qbook_history = 0x7f0a00fd;

  public static final int btn_qiu_shi_ji_shun = 0x7f0a00fe;

  public static final int btn_qq = 0x7f0a00ff;

  public static final int btn_question = 0x7f0a0100;

  public static final int btn_reply = 0x7f0a0101;

  public static final int btn_report = 0x7f0a0102;

  public static final int btn_report_hot = 0x7f0a0103;

  public static final int btn_report_new = 0x7f0a0104;

  public static final int btn_resend = 0x7f0a0105;

  public static final int btn_reset = 0x7f0a0106;

  public static final int btn_retry = 0x7f0a0107;

  public static final int btn_right = 0x7f0a0108;

  public static final int btn_right_report = 0x7f0a0109;

  public static final int btn_sao_chu_mei_yun = 0x7f0a010a;

  public static final int btn_save = 0x7f0a010b;

  public static final int btn_scroll_top = 0x7f0a010c;

  public static final int btn_search = 0x7f0a010d;

  public static final int btn_section = 0x7f0a010e;

  public static final int btn_see = 0x7f0a010f;

  public static final int btn_see_detail = 0x7f0a0110;

  public static final int btn_send = 0x7f0a0111;

  public static final int btn_send_me = 0x7f0a0112;

  public static final int btn_setting = 0x7f0a0113;

  public static final int btn_share = 0x7f0a0114;

  public static final int btn_share_img = 0x7f0a0115;

  public static final int btn_share_wx = 0x7f0a0116;

  public static final int btn_sheng_chan_ping_an = 0x7f0a0117;

  public static final int btn_shi_ye = 0x7f0a0118;

  public static final int btn_shou_hu_ai_qing = 0x7f0a0119;

  public static final int btn_sign_in = 0x7f0a011a;

  public static final int btn_simple_2_1 = 0x7f0a011b;

  public static final int btn_simple_3_1 = 0x7f0a011c;

  public static final int btn_simple_4_1 = 0x7f0a011d;

  public static final int btn_single_ok = 0x7f0a011e;

  public static final int btn_skip = 0x7f0a011f;

  public static final int btn_start = 0x7f0a0120;

  public static final int btn_start_pre = 0x7f0a0121;

  public static final int btn_sy = 0x7f0a0122;

  public static final int btn_tarot = 0x7f0a0123;

  public static final int btn_tarot_dairy = 0x7f0a0124;

  public static final int btn_test = 0x7f0a0125;

  public static final int btn_timeline = 0x7f0a0126;

  public static final int btn_tip_know = 0x7f0a0127;

  public static final int btn_tm_2_1 = 0x7f0a0128;

  public static final int btn_tm_3_1 = 0x7f0a0129;

  public static final int btn_tm_4_1 = 0x7f0a012a;

  public static final int btn_to_author = 0x7f0a012b;

  public static final int btn_to_coupon_group = 0x7f0a012c;

  public static final int btn_to_detail = 0x7f0a012d;

  public static final int btn_to_fly_star = 0x7f0a012e;

  public static final int btn_to_jifen = 0x7f0a012f;

  public static final int btn_to_lucky_color = 0x7f0a0130;

  public static final int btn_to_purchase = 0x7f0a0131;

  public static final int btn_to_running = 0x7f0a0132;

  public static final int btn_tz = 0x7f0a0133;

  public static final int btn_update = 0x7f0a0134;

  public static final int btn_use = 0x7f0a0135;

  public static final int btn_user_guide_close = 0x7f0a0136;

  public static final int btn_user_info = 0x7f0a0137;

  public static final int btn_verify = 0x7f0a0138;

  public static final int btn_wb = 0x7f0a0139;

  public static final int btn_weichat = 0x7f0a013a;

  public static final int btn_wishing = 0x7f0a013b;

  public static final int btn_wishing_wall = 0x7f0a013c;

  public static final int btn_wuwei_share = 0x7f0a013d;

  public static final int btn_wx = 0x7f0a013e;

  public static final int btn_wx_circle = 0x7f0a013f;

  public static final int btn_ys = 0x7f0a0140;

  public static final int btn_zhao_cai_jin_bao = 0x7f0a0141;

  public static final int btn_zhuanye = 0x7f0a0142;

  public static final int buttonPanel = 0x7f0a0143;

  public static final int button_submit = 0x7f0a0144;

  public static final int buy_inside_view = 0x7f0a0145;

  public static final int buy_layout = 0x7f0a0146;

  public static final int buy_outside_view = 0x7f0a0147;

  public static final int calendarLayout = 0x7f0a0148;

  public static final int calendarView = 0x7f0a0149;

  public static final int cancel = 0x7f0a014a;

  public static final int cancel_action = 0x7f0a014b;

  public static final int cancel_bg = 0x7f0a014c;

  public static final int cancel_imageview = 0x7f0a014d;

  public static final int cancel_layout = 0x7f0a014e;

  public static final int card_caiyun = 0x7f0a014f;

  public static final int card_ganqing = 0x7f0a0150;

  public static final int card_jiankang = 0x7f0a0151;

  public static final int card_layout = 0x7f0a0152;

  public static final int card_renji = 0x7f0a0153;

  public static final int card_shiye = 0x7f0a0154;

  public static final int card_summary = 0x7f0a0155;

  public static final int card_view = 0x7f0a0156;

  /**
   * The four year-suffixed card_view ids follow the plain card_view in consecutive order,
   * 0x7f0a0157 through 0x7f0a015a. The plain card_view is 0x7f0a0156.
   */
  public static final int card_view_2019 = 0x7f0a0157;

  public static final int card_view_2020 = 0x7f0a0158;

  public static final int card_view_2021 = 0x7f0a0159;

  public static final int card_view_2022 = 0x7f0a015a;

  public static final int card_xueye = 0x7f0a015b;

  public static final int cb_agree = 0x7f0a015c;

  public static final int cb_black = 0x7f0a015d;

  public static final int cb_check = 0x7f0a015e;

  public static final int cb_lunar = 0x7f0a015f;

  public static final int cb_page_check = 0x7f0a0160;

  public static final int center = 0x7f0a0161;

  public static final int center_guideline = 0x7f0a0162;

  public static final int center_horizontal = 0x7f0a0163;

  public static final int center_line = 0x7f0a0164;

  public static final int center_vertical = 0x7f0a0165;

  public static final int chains = 0x7f0a0166;

  public static final int change_friend_layout = 0x7f0a0167;

  public static final int chat_item_content = 0x7f0a0168;

  public static final int chat_item_content_dt_image = 0x7f0a0169;

  public static final int chat_item_content_message = 0x7f0a016a;

  public static final int chat_msg_input_box = 0x7f0a016b;

  public static final int chatbox_open = 0x7f0a016c;

  public static final int check_all_bai_ke_layout = 0x7f0a016d;

  /**
   * check_box, checkbox and cb_check are three different constants. Their values are 0x7f0a016e,
   * 0x7f0a016f and 0x7f0a015e.
   */
  public static final int check_box = 0x7f0a016e;

  public static final int checkbox = 0x7f0a016f;

  public static final int choose_layout = 0x7f0a0170;

  public static final int choose_recycler_view = 0x7f0a0171;

  public static final int chronometer = 0x7f0a0172;

  public static final int circle = 0x7f0a0173;

  public static final int city_tip = 0x7f0a0174;

  public static final int cl_container_view = 0x7f0a0175;

  public static final int cl_g_center = 0x7f0a0176;

  public static final int cl_genbu_center = 0x7f0a0177;

  public static final int cl_jiangu_center = 0x7f0a0178;

  public static final int cl_left = 0x7f0a0179;

  public static final int cl_loulong_center = 0x7f0a017a;

  public static final int cl_luoji_center = 0x7f0a017b;

  public static final int cl_main_bottom = 0x7f0a017c;

  public static final int cl_multi_layout = 0x7f0a017d;

  public static final int cl_qingxu_center = 0x7f0a017e;

  public static final int cl_qr = 0x7f0a017f;

  public static final int cl_simple_layout = 0x7f0a0180;

  public static final int cl_tarot_card_container = 0x7f0a0181;

  public static final int cl_top = 0x7f0a0182;

  public static final int cl_top_layout = 0x7f0a0183;

  public static final int cl_tounao_center = 0x7f0a0184;

  public static final int cl_yizhili_center = 0x7f0a0185;

  public static final int cl_zhijue_center = 0x7f0a0186;

  public static final int clamp = 0x7f0a0187;

  public static final int classic = 0x7f0a0188;

  public static final int clear = 0x7f0a0189;

  public static final int clip_horizontal = 0x7f0a018a;

  public static final int clip_vertical = 0x7f0a018b;

  public static final int code = 0x7f0a018c;

  public static final int code1_tv = 0x7f0a018d;

  public static final int code2_tv = 0x7f0a018e;

  public static final int code3_tv = 0x7f0a018f;

  public static final int code4_tv = 0x7f0a0190;

  public static final int code5_tv = 0x7f0a0191;

  public static final int code_label_view = 0x7f0a0192;

  public static final int code_tv = 0x7f0a0193;

  public static final int collapseActionView = 0x7f0a0194;

  public static final int collapsingToolbar = 0x7f0a0195;

  public static final int column = 0x7f0a0196;

  public static final int column_reverse = 0x7f0a0197;

  public static final int constraint_layout = 0x7f0a0198;

  public static final int constraint_share_layout = 0x7f0a0199;

  public static final int contact_us_layout = 0x7f0a019a;

  public static final int container = 0x7f0a019b;

  public static final int container_1 = 0x7f0a019c;

  public static final int container_2 = 0x7f0a019d;

  public static final int container_3 = 0x7f0a019e;

  public static final int container_decode = 0x7f0a019f;

  public static final int container_entry = 0x7f0a01a0;

  public static final int container_layout = 0x7f0a01a1;

  public static final int container_lifenumber = 0x7f0a01a2;

  public static final int container_main_container = 0x7f0a01a3;

  public static final int container_view = 0x7f0a01a4;

  public static final int content = 0x7f0a01a5;

  public static final int contentPanel = 0x7f0a01a6;

  public static final int content_container = 0x7f0a01a7;

  public static final int content_layout = 0x7f0a01a8;

  public static final int content_list = 0x7f0a01a9;

  public static final int content_textview = 0x7f0a01aa;

  public static final int coordinator = 0x7f0a01ab;

  public static final int coordinator_layout = 0x7f0a01ac;

  public static final int coupon_unread_point = 0x7f0a01ad;

  public static final int custom = 0x7f0a01ae;

  public static final int customPanel = 0x7f0a01af;

  public static final int custom_scrollview = 0x7f0a01b0;

  public static final int cv_bottom = 0x7f0a01b1;

  public static final int cv_explain = 0x7f0a01b2;

  public static final int cv_price = 0x7f0a01b3;

  public static final int cv_purchase = 0x7f0a01b4;

  public static final int cv_test_intro = 0x7f0a01b5;

  public static final int cv_test_result = 0x7f0a01b6;

  public static final int cv_test_start = 0x7f0a01b7;

  public static final int cv_top = 0x7f0a01b8;

  public static final int d_blur_sub_view = 0x7f0a01b9;

  /**
   * A name sorts right after any name it extends. So d_blur_sub_view2 directly follows
   * d_blur_sub_view, and d_iv_sub_card2 follows d_iv_sub_card.
   */
  public static final int d_blur_sub_view2 = 0x7f0a01ba;

  public static final int d_blur_view = 0x7f0a01bb;

  public static final int d_bottom_line = 0x7f0a01bc;

  public static final int d_cl_container = 0x7f0a01bd;

  public static final int d_iv_card = 0x7f0a01be;

  public static final int d_iv_qr = 0x7f0a01bf;

  public static final int d_iv_sub_card = 0x7f0a01c0;

  public static final int d_iv_sub_card2 = 0x7f0a01c1;

  public static final int d_iv_tag_left_line = 0x7f0a01c2;

  public static final int d_iv_tag_right_line = 0x7f0a01c3;

  public static final int d_lock_view = 0x7f0a01c4;

  public static final int d_qr_title = 0x7f0a01c5;

  public static final int d_top_line = 0x7f0a01c6;

  public static final int d_tv_card_sub_tag = 0x7f0a01c7;

  public static final int d_tv_card_sub_tag2 = 0x7f0a01c8;

  public static final int d_tv_card_tag = 0x7f0a01c9;

  public static final int d_tv_des = 0x7f0a01ca;

  public static final int d_tv_keyword = 0x7f0a01cb;

  public static final int d_tv_keyword_value = 0x7f0a01cc;

  public static final int d_tv_luck = 0x7f0a01cd;

  /**
   * This is the highest value in the class, with a low part of 0x01ce, which is 462. Counting from
   * 0x0000, the class holds 463 constants. Any gap or repeated value in the low part would mean
   * the consecutive, sorted numbering above no longer holds. The low part has room for values up
   * to 0xffff.
   */
  public static final int d_tv_luck_value = 0x7f0a01ce;
}
