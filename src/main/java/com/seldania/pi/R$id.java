/*
 * Maps each view name to a fixed, positive int id as a public static final field, with no methods
 * and no mutable state, so callers just read a field and there is no call order to follow. Values
 * rise strictly in declaration order, which means no two names share an id. A clash would show up
 * as a value that fails to climb. Names follow character-code order: all-caps and mixed-case names
 * first, then names led by an underscore, then lowercase names. That is why closely related names
 * can sit far apart, and why numbered names do not line up with numeric order.
 */
package com.seldania.pi;

/**
 * Generated view identifier constants, plain integer ids used to look up views.
 */
public final class R$id {
  /**
   * Every value here is a compile-time constant, so javac copies the literal into each class that
   * reads it instead of loading this field at run time. A class built against an old value keeps
   * that old number until it is recompiled, so editing a value here does not reach
   * already-compiled callers. This first value, 0x7f0a0000, is 2131361792 in decimal. That is
   * below 2^31, so it and every larger id shown stay positive ints.
   */
  public static final int ALIGN_BASELINE = 0x7f0a0000;

  /**
   * Because these are constant expressions, they can serve as case labels in a switch over a view
   * id. A switch that lists two of them compiles only because their values differ.
   */
  public static final int ALIGN_BOTTOM = 0x7f0a0001;

  public static final int ALIGN_CENTER = 0x7f0a0002;

  /**
   * ALT (0x7f0a0003) and All (0x7f0a0004) sit next to each other because 'L' (0x4C) sorts before
   * 'l' (0x6C). The second character decides the order, not case-folded spelling.
   */
  public static final int ALT = 0x7f0a0003;

  /**
   * All and the lowercase all further down are separate constants with different values,
   * 0x7f0a0004 and 0x7f0a003c. Java names are case-sensitive, so comparing an id against one never
   * matches the other.
   */
  public static final int All = 0x7f0a0004;

  public static final int BLOCK = 0x7f0a0005;

  public static final int BOTH = 0x7f0a0006;

  /**
   * BOTTOM (0x7f0a0007) and the lowercase bottom (0x7f0a006c) are distinct ids, 101 apart. Code
   * that checks one of them does not react to a view tagged with the other.
   */
  public static final int BOTTOM = 0x7f0a0007;

  public static final int CTRL = 0x7f0a0008;

  public static final int FUNCTION = 0x7f0a0009;

  /**
   * LEFT is 0x7f0a000a and lowercase left is 0x7f0a04ac. LeftBottom and LeftTop follow LEFT
   * directly because 'E' sorts before 'e'.
   */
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

  /**
   * TOP is the 23rd constant and holds 0x7f0a0016, which is 22 above ALIGN_BASELINE at 0x7f0a0000.
   * Within this run, each id equals the first value plus the constant's position. Lowercase top,
   * at 0x7f0a0833, is a different id.
   */
  public static final int TOP = 0x7f0a0016;

  public static final int TRIANGLE = 0x7f0a0017;

  /**
   * byte, double, float, long and short are reserved words in Java, so they cannot be bare field
   * names. This group carries a leading underscore, and _integer follows the same pattern. Since
   * '_' (0x5F) sorts after every capital letter and before every lowercase letter, the group lands
   * between TRIANGLE and above, at 0x7f0a0018 through 0x7f0a001d.
   */
  public static final int _byte = 0x7f0a0018;

  public static final int _double = 0x7f0a0019;

  public static final int _float = 0x7f0a001a;

  public static final int _integer = 0x7f0a001b;

  public static final int _long = 0x7f0a001c;

  public static final int _short = 0x7f0a001d;

  /**
   * above, at 0x7f0a001e, is the first all-lowercase name. From here on, a name's position among
   * its neighbours depends on character codes, and '_' and digits both sort before lowercase
   * letters.
   */
  public static final int above = 0x7f0a001e;

  public static final int act_item_arrow = 0x7f0a001f;

  public static final int action = 0x7f0a0020;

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
   * Lowercase all, at 0x7f0a003c, is not the same id as All at 0x7f0a0004. Both can coexist, and
   * lookups must use the exact spelling.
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
   * Lowercase bottom, at 0x7f0a006c, differs from BOTTOM at 0x7f0a0007 and from ALIGN_BOTTOM at
   * 0x7f0a0001. These are three unrelated values despite the shared word.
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

  /**
   * btnCancel (0x7f0a0075) comes before every btn_ name because 'C' (0x43) sorts below '_' (0x5F).
   * It is a separate id from btn_cancel (0x7f0a0087), which lies 18 positions later.
   */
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

  /**
   * btn_cancel, btn_cancel_2 and btnCancel are three distinct ids. btn_cancel_2 is exactly one
   * above btn_cancel because nothing sorts between them.
   */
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

  /**
   * btn_option_first, btn_option_second and btn_option_third hold 0x7f0a00ee, 0x7f0a00ef and
   * 0x7f0a00f0. They are consecutive only because the words first, second and third happen to sort
   * in that order, and nothing else falls between them.
   */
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
   * check_box (0x7f0a016e) and checkbox (0x7f0a016f) are neighbouring but separate ids. '_' sorts
   * before 'b', so the underscored name comes first.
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

  public static final int d_tv_luck_value = 0x7f0a01ce;

  public static final int d_tv_sub_des = 0x7f0a01cf;

  public static final int d_tv_sub_des2 = 0x7f0a01d0;

  public static final int d_tv_sub_title = 0x7f0a01d1;

  public static final int d_tv_sub_title2 = 0x7f0a01d2;

  public static final int d_tv_title = 0x7f0a01d3;

  public static final int daily_report_footer_layout = 0x7f0a01d4;

  public static final int data_container_layout = 0x7f0a01d5;

  public static final int data_layout = 0x7f0a01d6;

  public static final int date_recycler = 0x7f0a01d7;

  public static final int day = 0x7f0a01d8;

  public static final int day_recycler = 0x7f0a01d9;

  public static final int decode_title = 0x7f0a01da;

  public static final int decor_content_parent = 0x7f0a01db;

  public static final int default_activity_button = 0x7f0a01dc;

  public static final int default_mode = 0x7f0a01dd;

  public static final int design_bottom_sheet = 0x7f0a01de;

  public static final int design_menu_item_action_area = 0x7f0a01df;

  public static final int design_menu_item_action_area_stub = 0x7f0a01e0;

  public static final int design_menu_item_text = 0x7f0a01e1;

  public static final int design_navigation_view = 0x7f0a01e2;

  public static final int design_recycler_view = 0x7f0a01e3;

  public static final int detail_action_1 = 0x7f0a01e4;

  public static final int detail_action_2 = 0x7f0a01e5;

  public static final int detail_action_3 = 0x7f0a01e6;

  public static final int detail_action_4 = 0x7f0a01e7;

  public static final int detail_view_caiyun = 0x7f0a01e8;

  public static final int detail_view_ganqing = 0x7f0a01e9;

  public static final int detail_view_jiankang = 0x7f0a01ea;

  public static final int detail_view_renji = 0x7f0a01eb;

  public static final int detail_view_shiye = 0x7f0a01ec;

  public static final int detail_view_xueye = 0x7f0a01ed;

  public static final int details = 0x7f0a01ee;

  public static final int dimensions = 0x7f0a01ef;

  public static final int direct = 0x7f0a01f0;

  public static final int disableHome = 0x7f0a01f1;

  public static final int disabled = 0x7f0a01f2;

  public static final int divider = 0x7f0a01f3;

  public static final int dl_delta = 0x7f0a01f4;

  public static final int dlg_title = 0x7f0a01f5;

  public static final int double_button_layout = 0x7f0a01f6;

  public static final int download = 0x7f0a01f7;

  public static final int download_cancel = 0x7f0a01f8;

  public static final int download_info_progress = 0x7f0a01f9;

  public static final int download_tip = 0x7f0a01fa;

  public static final int duration = 0x7f0a01fb;

  public static final int edit_query = 0x7f0a01fc;

  public static final int edit_reply = 0x7f0a01fd;

  public static final int edit_search_friend = 0x7f0a01fe;

  public static final int edit_send_mail = 0x7f0a01ff;

  public static final int eight_card_label = 0x7f0a0200;

  public static final int eight_hide_image = 0x7f0a0201;

  public static final int eight_image_border = 0x7f0a0202;

  public static final int eight_open_image = 0x7f0a0203;

  public static final int emotion_layout = 0x7f0a0204;

  public static final int emotion_list = 0x7f0a0205;

  public static final int empty_bottom_view = 0x7f0a0206;

  public static final int empty_layout = 0x7f0a0207;

  public static final int empty_line = 0x7f0a0208;

  public static final int empty_recyclerview = 0x7f0a0209;

  public static final int empty_view = 0x7f0a020a;

  public static final int enable_service_text = 0x7f0a020b;

  public static final int end = 0x7f0a020c;

  public static final int end_padder = 0x7f0a020d;

  public static final int end_point_position = 0x7f0a020e;

  public static final int enterAlways = 0x7f0a020f;

  public static final int enterAlwaysCollapsed = 0x7f0a0210;

  public static final int entry_top_bg = 0x7f0a0211;

  public static final int et_code = 0x7f0a0212;

  public static final int et_comment_content = 0x7f0a0213;

  public static final int et_content = 0x7f0a0214;

  public static final int et_detail = 0x7f0a0215;

  public static final int et_edit = 0x7f0a0216;

  public static final int et_email = 0x7f0a0217;

  public static final int et_exchange = 0x7f0a0218;

  public static final int et_hidden = 0x7f0a0219;

  public static final int et_invite_code = 0x7f0a021a;

  public static final int et_mobile = 0x7f0a021b;

  public static final int et_msg = 0x7f0a021c;

  public static final int et_nickname = 0x7f0a021d;

  public static final int et_note = 0x7f0a021e;

  public static final int et_q_question = 0x7f0a021f;

  public static final int et_relation = 0x7f0a0220;

  public static final int et_relation_line = 0x7f0a0221;

  public static final int et_remark = 0x7f0a0222;

  public static final int et_search = 0x7f0a0223;

  public static final int et_search_keyword = 0x7f0a0224;

  public static final int et_title = 0x7f0a0225;

  public static final int et_verify_code = 0x7f0a0226;

  public static final int exitUntilCollapsed = 0x7f0a0227;

  public static final int expand = 0x7f0a0228;

  public static final int expand_activities_button = 0x7f0a0229;

  public static final int expanded_menu = 0x7f0a022a;

  public static final int extend_layout = 0x7f0a022b;

  public static final int famous_options_layout = 0x7f0a022c;

  public static final int famous_rank_layout = 0x7f0a022d;

  public static final int famous_search_code_recycler = 0x7f0a022e;

  public static final int famous_search_tag_recycler = 0x7f0a022f;

  public static final int fast_enter_view = 0x7f0a0230;

  public static final int ff_xun_zhang = 0x7f0a0231;

  /**
   * The ordinal prefixes sort as words, not as numbers. fifth_card_label is 0x7f0a0232,
   * first_card_label 0x7f0a023d, fourth_card_label 0x7f0a027e, second_card_label 0x7f0a0782,
   * sixth_card_label 0x7f0a07a9 and third_card_label 0x7f0a081f. Ascending id order therefore runs
   * fifth, first, fourth, second, sixth, third, so adding to one of these ids does not step to the
   * next ordinal.
   */
  public static final int fifth_card_label = 0x7f0a0232;

  public static final int fifth_friend_gender_layout = 0x7f0a0233;

  public static final int fifth_friend_layout = 0x7f0a0234;

  public static final int fifth_hide_image = 0x7f0a0235;

  public static final int fifth_image_border = 0x7f0a0236;

  public static final int fifth_open_image = 0x7f0a0237;

  public static final int fifth_refer = 0x7f0a0238;

  public static final int fill = 0x7f0a0239;

  public static final int fill_horizontal = 0x7f0a023a;

  public static final int fill_vertical = 0x7f0a023b;

  public static final int filled = 0x7f0a023c;

  /**
   * first_card_label is 11 above fifth_card_label because fifth_friend_gender_layout through
   * fifth_refer and several fi/fl names sort between them.
   */
  public static final int first_card_label = 0x7f0a023d;

  public static final int first_friend_gender_layout = 0x7f0a023e;

  public static final int first_friend_layout = 0x7f0a023f;

  public static final int first_hide_image = 0x7f0a0240;

  public static final int first_image_border = 0x7f0a0241;

  public static final int first_keyword_view = 0x7f0a0242;

  public static final int first_layout = 0x7f0a0243;

  public static final int first_level_del_group = 0x7f0a0244;

  public static final int first_open_image = 0x7f0a0245;

  public static final int first_person = 0x7f0a0246;

  public static final int fish_layout = 0x7f0a0247;

  public static final int five_star_view = 0x7f0a0248;

  public static final int fixed = 0x7f0a0249;

  public static final int fl_ad_container = 0x7f0a024a;

  public static final int fl_add_pai = 0x7f0a024b;

  public static final int fl_avatar = 0x7f0a024c;

  public static final int fl_baike_layout = 0x7f0a024d;

  public static final int fl_birthday = 0x7f0a024e;

  public static final int fl_born_city = 0x7f0a024f;

  public static final int fl_born_location = 0x7f0a0250;

  public static final int fl_born_time = 0x7f0a0251;

  public static final int fl_bottom_layout = 0x7f0a0252;

  public static final int fl_category_outside = 0x7f0a0253;

  public static final int fl_city = 0x7f0a0254;

  public static final int fl_container = 0x7f0a0255;

  public static final int fl_content = 0x7f0a0256;

  public static final int fl_cover = 0x7f0a0257;

  public static final int fl_delta = 0x7f0a0258;

  public static final int fl_edit_layout = 0x7f0a0259;

  public static final int fl_education = 0x7f0a025a;

  public static final int fl_feeling = 0x7f0a025b;

  public static final int fl_header = 0x7f0a025c;

  public static final int fl_invite_back = 0x7f0a025d;

  public static final int fl_item_bg = 0x7f0a025e;

  public static final int fl_layout = 0x7f0a025f;

  public static final int fl_left = 0x7f0a0260;

  public static final int fl_left_master = 0x7f0a0261;

  public static final int fl_load_more_layout = 0x7f0a0262;

  public static final int fl_lock = 0x7f0a0263;

  public static final int fl_main_container = 0x7f0a0264;

  public static final int fl_old_mobile = 0x7f0a0265;

  public static final int fl_panel_view = 0x7f0a0266;

  public static final int fl_profession = 0x7f0a0267;

  public static final int fl_report = 0x7f0a0268;

  public static final int fl_right_master = 0x7f0a0269;

  public static final int fl_search = 0x7f0a026a;

  public static final int fl_search_container = 0x7f0a026b;

  public static final int fl_shiqu = 0x7f0a026c;

  public static final int fl_single = 0x7f0a026d;

  public static final int fl_tab = 0x7f0a026e;

  public static final int fl_tarot_dairy_layout = 0x7f0a026f;

  public static final int fl_time_zone = 0x7f0a0270;

  public static final int fl_tip = 0x7f0a0271;

  public static final int fl_title = 0x7f0a0272;

  public static final int fl_title_layout = 0x7f0a0273;

  public static final int fl_user_guide = 0x7f0a0274;

  public static final int fl_user_info = 0x7f0a0275;

  public static final int fleet_time_list = 0x7f0a0276;

  public static final int flex_end = 0x7f0a0277;

  public static final int flex_start = 0x7f0a0278;

  public static final int flow_text = 0x7f0a0279;

  public static final int footer = 0x7f0a027a;

  public static final int forecast_layout = 0x7f0a027b;

  public static final int forever = 0x7f0a027c;

  public static final int forward = 0x7f0a027d;

  public static final int fourth_card_label = 0x7f0a027e;

  public static final int fourth_friend_gender_layout = 0x7f0a027f;

  public static final int fourth_friend_layout = 0x7f0a0280;

  public static final int fourth_hide_image = 0x7f0a0281;

  public static final int fourth_image_border = 0x7f0a0282;

  public static final int fourth_keyword_view = 0x7f0a0283;

  public static final int fourth_open_image = 0x7f0a0284;

  public static final int fourth_refer = 0x7f0a0285;

  public static final int fragment_container = 0x7f0a0286;

  public static final int frameContent = 0x7f0a0287;

  public static final int fromBottom = 0x7f0a0288;

  public static final int fx_title = 0x7f0a0289;

  public static final int g_bottom_view = 0x7f0a028a;

  public static final int ge_xing_recycler_view = 0x7f0a028b;

  public static final int gender_bottom_line = 0x7f0a028c;

  public static final int gender_self_layout = 0x7f0a028d;

  public static final int gesture_layout = 0x7f0a028e;

  public static final int ghost_view = 0x7f0a028f;

  /**
   * gone (0x7f0a0290) comes just before googleFooterProgress (0x7f0a0291) because the third
   * character 'n' sorts before 'o'. Shared leading letters do not keep longer prefixes together.
   */
  public static final int gone = 0x7f0a0290;

  public static final int googleFooterProgress = 0x7f0a0291;

  public static final int googleHeaderProgress = 0x7f0a0292;

  public static final int gq_refer = 0x7f0a0293;

  public static final int gr_line_layout = 0x7f0a0294;

  public static final int gradient = 0x7f0a0295;

  public static final int grid_recycler = 0x7f0a0296;

  public static final int grid_recycler_view = 0x7f0a0297;

  public static final int group_divider = 0x7f0a0298;

  public static final int group_list_container = 0x7f0a0299;

  public static final int group_recycler = 0x7f0a029a;

  public static final int group_sale_type_2 = 0x7f0a029b;

  public static final int groups = 0x7f0a029c;

  /**
   * guide_line (0x7f0a029d) and guideline (0x7f0a029e) are different ids one apart. Matching a
   * view against one will not match the other.
   */
  public static final int guide_line = 0x7f0a029d;

  public static final int guideline = 0x7f0a029e;

  public static final int guiren_guide = 0x7f0a029f;

  public static final int guiren_layout = 0x7f0a02a0;

  public static final int head = 0x7f0a02a1;

  public static final int head_layout = 0x7f0a02a2;

  public static final int header_layout = 0x7f0a02a3;

  public static final int header_view = 0x7f0a02a4;

  public static final int headers = 0x7f0a02a5;

  /**
   * heart_test_radio_1 through heart_test_radio_6 run from 0x7f0a02a6 to 0x7f0a02ab with no gaps.
   * Here heart_test_radio_1 + 5 equals heart_test_radio_6, but only because each suffix is a
   * single digit. With two-digit suffixes the sort order stops matching the number, as the
   * tv_digit_ names show.
   */
  public static final int heart_test_radio_1 = 0x7f0a02a6;

  public static final int heart_test_radio_2 = 0x7f0a02a7;

  public static final int heart_test_radio_3 = 0x7f0a02a8;

  public static final int heart_test_radio_4 = 0x7f0a02a9;

  public static final int heart_test_radio_5 = 0x7f0a02aa;

  public static final int heart_test_radio_6 = 0x7f0a02ab;

  public static final int hint = 0x7f0a02ac;

  public static final int hl_header = 0x7f0a02ad;

  public static final int hms_message_text = 0x7f0a02ae;

  public static final int hms_progress_bar = 0x7f0a02af;

  public static final int hms_progress_text = 0x7f0a02b0;

  public static final int home = 0x7f0a02b1;

  public static final int homeAsUp = 0x7f0a02b2;

  public static final int horizontal = 0x7f0a02b3;

  public static final int horizontal_line = 0x7f0a02b4;

  public static final int host = 0x7f0a02b5;

  public static final int hour = 0x7f0a02b6;

  public static final int human_panel = 0x7f0a02b7;

  public static final int ib_back = 0x7f0a02b8;

  public static final int ib_check = 0x7f0a02b9;

  public static final int ib_download = 0x7f0a02ba;

  public static final int ib_floating = 0x7f0a02bb;

  public static final int ib_home = 0x7f0a02bc;

  public static final int ib_mailbox = 0x7f0a02bd;

  public static final int ib_my = 0x7f0a02be;

  public static final int ib_next = 0x7f0a02bf;

  public static final int ib_pre = 0x7f0a02c0;

  public static final int ib_record = 0x7f0a02c1;

  public static final int ib_report_list = 0x7f0a02c2;

  public static final int ib_right = 0x7f0a02c3;

  public static final int ib_right_second = 0x7f0a02c4;

  public static final int ib_tarot_list = 0x7f0a02c5;

  public static final int icon = 0x7f0a02c6;

  public static final int icon_fifth = 0x7f0a02c7;

  public static final int icon_first = 0x7f0a02c8;

  public static final int icon_fourth = 0x7f0a02c9;

  public static final int icon_group = 0x7f0a02ca;

  public static final int icon_layout = 0x7f0a02cb;

  public static final int icon_loading = 0x7f0a02cc;

  public static final int icon_search = 0x7f0a02cd;

  public static final int icon_second = 0x7f0a02ce;

  public static final int icon_sixth = 0x7f0a02cf;

  public static final int icon_third = 0x7f0a02d0;

  public static final int id_flow_layout = 0x7f0a02d1;

  public static final int ifRoom = 0x7f0a02d2;

  public static final int image = 0x7f0a02d3;

  public static final int image_view_crop = 0x7f0a02d4;

  public static final int image_view_logo = 0x7f0a02d5;

  public static final int image_view_state_aspect_ratio = 0x7f0a02d6;

  public static final int image_view_state_rotate = 0x7f0a02d7;

  public static final int image_view_state_scale = 0x7f0a02d8;

  public static final int img_container = 0x7f0a02d9;

  public static final int immersion_fits_layout_overlap = 0x7f0a02da;

  public static final int immersion_navigation_bar_view = 0x7f0a02db;

  public static final int immersion_status_bar_view = 0x7f0a02dc;

  public static final int indicator = 0x7f0a02dd;

  public static final int indicator_bai_ke = 0x7f0a02de;

  public static final int indicator_left = 0x7f0a02df;

  public static final int indicator_right = 0x7f0a02e0;

  public static final int indicator_view = 0x7f0a02e1;

  public static final int indicator_zhuanye = 0x7f0a02e2;

  public static final int info = 0x7f0a02e3;

  public static final int invalid_coupon_list = 0x7f0a02e4;

  public static final int invisible = 0x7f0a02e5;

  public static final int invite_code_line = 0x7f0a02e6;

  public static final int invite_layout = 0x7f0a02e7;

  public static final int italic = 0x7f0a02e8;

  public static final int item = 0x7f0a02e9;

  public static final int item_container = 0x7f0a02ea;

  public static final int item_layout = 0x7f0a02eb;

  public static final int item_line = 0x7f0a02ec;

  public static final int item_touch_helper_previous_elevation = 0x7f0a02ed;

  /**
   * ivLoadMore (0x7f0a02ee) sorts ahead of every iv_ name because 'L' is below '_'. It sits
   * directly before iv_ad at 0x7f0a02ef.
   */
  public static final int ivLoadMore = 0x7f0a02ee;

  public static final int iv_ad = 0x7f0a02ef;

  public static final int iv_add = 0x7f0a02f0;

  public static final int iv_add_icon = 0x7f0a02f1;

  public static final int iv_add_stamp = 0x7f0a02f2;

  public static final int iv_ali_pay = 0x7f0a02f3;

  public static final int iv_alipay = 0x7f0a02f4;

  public static final int iv_allow = 0x7f0a02f5;

  public static final int iv_allow_down = 0x7f0a02f6;

  public static final int iv_allow_view = 0x7f0a02f7;

  public static final int iv_anim_first = 0x7f0a02f8;

  public static final int iv_anim_second = 0x7f0a02f9;

  public static final int iv_anim_third = 0x7f0a02fa;

  public static final int iv_arrow_down = 0x7f0a02fb;

  public static final int iv_author_avatar = 0x7f0a02fc;

  public static final int iv_author_code = 0x7f0a02fd;

  public static final int iv_avatar = 0x7f0a02fe;

  /**
   * iv_avatar, iv_avatar1, iv_avatar2 and iv_avatar_icon are consecutive at 0x7f0a02fe through
   * 0x7f0a0301. Digits (0x31, 0x32) sort before '_', so the numbered names come ahead of the
   * underscored one.
   */
  public static final int iv_avatar1 = 0x7f0a02ff;

  public static final int iv_avatar2 = 0x7f0a0300;

  public static final int iv_avatar_icon = 0x7f0a0301;

  public static final int iv_avatar_left = 0x7f0a0302;

  public static final int iv_avatar_right = 0x7f0a0303;

  public static final int iv_back = 0x7f0a0304;

  public static final int iv_backed_image = 0x7f0a0305;

  public static final int iv_background = 0x7f0a0306;

  public static final int iv_baike_search = 0x7f0a0307;

  public static final int iv_banner = 0x7f0a0308;

  public static final int iv_bck_container = 0x7f0a0309;

  public static final int iv_be_friend = 0x7f0a030a;

  public static final int iv_bg = 0x7f0a030b;

  public static final int iv_blue_point = 0x7f0a030c;

  public static final int iv_blur_bg = 0x7f0a030d;

  public static final int iv_bottom = 0x7f0a030e;

  public static final int iv_bottom_ad = 0x7f0a030f;

  public static final int iv_bottom_bg = 0x7f0a0310;

  public static final int iv_bucket_cover = 0x7f0a0311;

  public static final int iv_camera_image = 0x7f0a0312;

  public static final int iv_cancel = 0x7f0a0313;

  public static final int iv_card = 0x7f0a0314;

  public static final int iv_center = 0x7f0a0315;

  public static final int iv_center_card = 0x7f0a0316;

  public static final int iv_center_view = 0x7f0a0317;

  public static final int iv_checked = 0x7f0a0318;

  public static final int iv_clear_keyword = 0x7f0a0319;

  public static final int iv_close = 0x7f0a031a;

  public static final int iv_code = 0x7f0a031b;

  public static final int iv_collect = 0x7f0a031c;

  public static final int iv_content = 0x7f0a031d;

  public static final int iv_continue = 0x7f0a031e;

  public static final int iv_continue_find = 0x7f0a031f;

  public static final int iv_couple = 0x7f0a0320;

  public static final int iv_coupon_new = 0x7f0a0321;

  public static final int iv_cover = 0x7f0a0322;

  public static final int iv_cover_disable = 0x7f0a0323;

  public static final int iv_custom = 0x7f0a0324;

  public static final int iv_cutting_line = 0x7f0a0325;

  public static final int iv_decode = 0x7f0a0326;

  public static final int iv_decode2 = 0x7f0a0327;

  public static final int iv_del = 0x7f0a0328;

  public static final int iv_delete = 0x7f0a0329;

  public static final int iv_delta = 0x7f0a032a;

  public static final int iv_delta_bg = 0x7f0a032b;

  public static final int iv_detail_btn = 0x7f0a032c;

  public static final int iv_detail_icon = 0x7f0a032d;

  public static final int iv_detail_icon1 = 0x7f0a032e;

  public static final int iv_direction_icon = 0x7f0a032f;

  public static final int iv_divide = 0x7f0a0330;

  public static final int iv_divide_line = 0x7f0a0331;

  public static final int iv_divide_line2 = 0x7f0a0332;

  public static final int iv_down = 0x7f0a0333;

  public static final int iv_download_btn = 0x7f0a0334;

  public static final int iv_e_title_icon = 0x7f0a0335;

  public static final int iv_edit_avatar = 0x7f0a0336;

  public static final int iv_eighth = 0x7f0a0337;

  public static final int iv_element = 0x7f0a0338;

  public static final int iv_empty_2 = 0x7f0a0339;

  public static final int iv_empty_receive_mailbox = 0x7f0a033a;

  public static final int iv_empty_send_mailbox = 0x7f0a033b;

  public static final int iv_enter = 0x7f0a033c;

  public static final int iv_exchanged = 0x7f0a033d;

  public static final int iv_exp = 0x7f0a033e;

  public static final int iv_fail = 0x7f0a033f;

  public static final int iv_famous_add = 0x7f0a0340;

  public static final int iv_fifth = 0x7f0a0341;

  public static final int iv_fifth_avatar = 0x7f0a0342;

  public static final int iv_fifth_card = 0x7f0a0343;

  public static final int iv_fifth_clear = 0x7f0a0344;

  public static final int iv_finger = 0x7f0a0345;

  public static final int iv_finish = 0x7f0a0346;

  public static final int iv_first = 0x7f0a0347;

  public static final int iv_first_avatar = 0x7f0a0348;

  public static final int iv_first_card = 0x7f0a0349;

  public static final int iv_first_clear = 0x7f0a034a;

  public static final int iv_fourth = 0x7f0a034b;

  public static final int iv_fourth_avatar = 0x7f0a034c;

  public static final int iv_fourth_card = 0x7f0a034d;

  public static final int iv_fourth_clear = 0x7f0a034e;

  public static final int iv_from_add = 0x7f0a034f;

  public static final int iv_from_famous = 0x7f0a0350;

  public static final int iv_from_pi = 0x7f0a0351;

  public static final int iv_gender = 0x7f0a0352;

  public static final int iv_go_match = 0x7f0a0353;

  public static final int iv_gr = 0x7f0a0354;

  public static final int iv_guide = 0x7f0a0355;

  public static final int iv_guide_four = 0x7f0a0356;

  public static final int iv_guide_one = 0x7f0a0357;

  public static final int iv_guide_three = 0x7f0a0358;

  public static final int iv_guide_two = 0x7f0a0359;

  public static final int iv_hand_view = 0x7f0a035a;

  public static final int iv_head = 0x7f0a035b;

  public static final int iv_heart_ecg = 0x7f0a035c;

  public static final int iv_hide_ques = 0x7f0a035d;

  public static final int iv_hourse = 0x7f0a035e;

  public static final int iv_ic_star = 0x7f0a035f;

  public static final int iv_icon = 0x7f0a0360;

  public static final int iv_icon1 = 0x7f0a0361;

  public static final int iv_icon2 = 0x7f0a0362;

  public static final int iv_icon3 = 0x7f0a0363;

  public static final int iv_identity_card = 0x7f0a0364;

  public static final int iv_image = 0x7f0a0365;

  public static final int iv_image_center = 0x7f0a0366;

  public static final int iv_item_first = 0x7f0a0367;

  public static final int iv_item_image = 0x7f0a0368;

  public static final int iv_item_second = 0x7f0a0369;

  public static final int iv_item_selected = 0x7f0a036a;

  public static final int iv_kl_lock = 0x7f0a036b;

  public static final int iv_la_element = 0x7f0a036c;

  public static final int iv_label = 0x7f0a036d;

  public static final int iv_left = 0x7f0a036e;

  public static final int iv_left_avatar = 0x7f0a036f;

  public static final int iv_left_card = 0x7f0a0370;

  public static final int iv_left_checked = 0x7f0a0371;

  public static final int iv_left_cloud = 0x7f0a0372;

  public static final int iv_left_elements = 0x7f0a0373;

  public static final int iv_left_emotion = 0x7f0a0374;

  public static final int iv_left_image = 0x7f0a0375;

  public static final int iv_left_people = 0x7f0a0376;

  public static final int iv_left_sex = 0x7f0a0377;

  public static final int iv_left_y = 0x7f0a0378;

  public static final int iv_life_number = 0x7f0a0379;

  public static final int iv_like = 0x7f0a037a;

  public static final int iv_link = 0x7f0a037b;

  /**
   * iv_liu_1 through iv_liu_9 occupy 0x7f0a037c through 0x7f0a0384. That is nine ids in a row, so
   * iv_liu_1 + 8 is iv_liu_9. Single-digit suffixes keep character order and numeric order the
   * same here.
   */
  public static final int iv_liu_1 = 0x7f0a037c;

  public static final int iv_liu_2 = 0x7f0a037d;

  public static final int iv_liu_3 = 0x7f0a037e;

  public static final int iv_liu_4 = 0x7f0a037f;

  public static final int iv_liu_5 = 0x7f0a0380;

  public static final int iv_liu_6 = 0x7f0a0381;

  public static final int iv_liu_7 = 0x7f0a0382;

  public static final int iv_liu_8 = 0x7f0a0383;

  public static final int iv_liu_9 = 0x7f0a0384;

  public static final int iv_liunian_link = 0x7f0a0385;

  public static final int iv_lock = 0x7f0a0386;

  public static final int iv_logo = 0x7f0a0387;

  public static final int iv_lover = 0x7f0a0388;

  public static final int iv_luoji_image = 0x7f0a0389;

  public static final int iv_mail = 0x7f0a038a;

  public static final int iv_master_code = 0x7f0a038b;

  public static final int iv_match_tag = 0x7f0a038c;

  public static final int iv_media_image = 0x7f0a038d;

  public static final int iv_message_fail = 0x7f0a038e;

  public static final int iv_month = 0x7f0a038f;

  public static final int iv_multi_radio = 0x7f0a0390;

  public static final int iv_my_identity_bg = 0x7f0a0391;

  public static final int iv_name = 0x7f0a0392;

  public static final int iv_nei_yi = 0x7f0a0393;

  public static final int iv_net_error = 0x7f0a0394;

  public static final int iv_new_tag = 0x7f0a0395;

  public static final int iv_no_data = 0x7f0a0396;

  public static final int iv_number_icon = 0x7f0a0397;

  public static final int iv_option_category_allow = 0x7f0a0398;

  public static final int iv_option_classify = 0x7f0a0399;

  public static final int iv_option_code_classify = 0x7f0a039a;

  public static final int iv_option_figure_classify = 0x7f0a039b;

  public static final int iv_option_status_allow = 0x7f0a039c;

  public static final int iv_option_type = 0x7f0a039d;

  public static final int iv_overdue = 0x7f0a039e;

  public static final int iv_pay_method = 0x7f0a039f;

  public static final int iv_percent_image = 0x7f0a03a0;

  public static final int iv_play = 0x7f0a03a1;

  public static final int iv_point = 0x7f0a03a2;

  public static final int iv_progress = 0x7f0a03a3;

  public static final int iv_q_title_icon = 0x7f0a03a4;

  public static final int iv_qq = 0x7f0a03a5;

  public static final int iv_qq_left = 0x7f0a03a6;

  public static final int iv_qq_right = 0x7f0a03a7;

  public static final int iv_qr = 0x7f0a03a8;

  public static final int iv_qr_code = 0x7f0a03a9;

  public static final int iv_qr_image = 0x7f0a03aa;

  public static final int iv_qrcode2 = 0x7f0a03ab;

  public static final int iv_ques_image = 0x7f0a03ac;

  public static final int iv_question = 0x7f0a03ad;

  public static final int iv_rank = 0x7f0a03ae;

  public static final int iv_relation_1 = 0x7f0a03af;

  public static final int iv_relation_2 = 0x7f0a03b0;

  public static final int iv_relation_rank_top = 0x7f0a03b1;

  public static final int iv_reply = 0x7f0a03b2;

  public static final int iv_reply_avatar = 0x7f0a03b3;

  public static final int iv_report = 0x7f0a03b4;

  public static final int iv_request_answer = 0x7f0a03b5;

  public static final int iv_right = 0x7f0a03b6;

  public static final int iv_right_allow = 0x7f0a03b7;

  public static final int iv_right_avatar = 0x7f0a03b8;

  public static final int iv_right_btn = 0x7f0a03b9;

  public static final int iv_right_card = 0x7f0a03ba;

  public static final int iv_right_checked = 0x7f0a03bb;

  public static final int iv_right_cloud = 0x7f0a03bc;

  public static final int iv_right_element = 0x7f0a03bd;

  public static final int iv_right_emotion = 0x7f0a03be;

  public static final int iv_right_icon = 0x7f0a03bf;

  public static final int iv_right_image = 0x7f0a03c0;

  public static final int iv_right_people = 0x7f0a03c1;

  public static final int iv_right_sex = 0x7f0a03c2;

  public static final int iv_right_wish_icon = 0x7f0a03c3;

  public static final int iv_right_y = 0x7f0a03c4;

  public static final int iv_rotation_view = 0x7f0a03c5;

  public static final int iv_running_year_num = 0x7f0a03c6;

  public static final int iv_scroll_guide = 0x7f0a03c7;

  public static final int iv_search = 0x7f0a03c8;

  public static final int iv_search_down = 0x7f0a03c9;

  public static final int iv_second = 0x7f0a03ca;

  public static final int iv_second_avatar = 0x7f0a03cb;

  public static final int iv_second_card = 0x7f0a03cc;

  public static final int iv_second_clear = 0x7f0a03cd;

  public static final int iv_selected = 0x7f0a03ce;

  public static final int iv_selected_icon = 0x7f0a03cf;

  public static final int iv_self_avatar = 0x7f0a03d0;

  public static final int iv_send = 0x7f0a03d1;

  public static final int iv_send_btn = 0x7f0a03d2;

  public static final int iv_setting = 0x7f0a03d3;

  public static final int iv_seventh = 0x7f0a03d4;

  public static final int iv_sex = 0x7f0a03d5;

  public static final int iv_share = 0x7f0a03d6;

  public static final int iv_share_logo = 0x7f0a03d7;

  public static final int iv_share_qq = 0x7f0a03d8;

  public static final int iv_share_timeline = 0x7f0a03d9;

  public static final int iv_share_wb = 0x7f0a03da;

  public static final int iv_share_wx = 0x7f0a03db;

  public static final int iv_shuxuan_store = 0x7f0a03dc;

  public static final int iv_single_radio = 0x7f0a03dd;

  public static final int iv_sixth = 0x7f0a03de;

  public static final int iv_sixth_avatar = 0x7f0a03df;

  public static final int iv_sixth_card = 0x7f0a03e0;

  public static final int iv_sixth_clear = 0x7f0a03e1;

  public static final int iv_stamp = 0x7f0a03e2;

  public static final int iv_star = 0x7f0a03e3;

  public static final int iv_star_option = 0x7f0a03e4;

  public static final int iv_status = 0x7f0a03e5;

  public static final int iv_store = 0x7f0a03e6;

  public static final int iv_tab_icon = 0x7f0a03e7;

  public static final int iv_tab_line = 0x7f0a03e8;

  public static final int iv_tag = 0x7f0a03e9;

  public static final int iv_tag_card = 0x7f0a03ea;

  public static final int iv_tag_title = 0x7f0a03eb;

  public static final int iv_tarot_arrow_down = 0x7f0a03ec;

  public static final int iv_tarot_card = 0x7f0a03ed;

  public static final int iv_tarot_image = 0x7f0a03ee;

  public static final int iv_tarot_multi_image = 0x7f0a03ef;

  public static final int iv_tarot_new_tag = 0x7f0a03f0;

  public static final int iv_tarot_share_card = 0x7f0a03f1;

  public static final int iv_td_bir = 0x7f0a03f2;

  public static final int iv_teacher_avatar = 0x7f0a03f3;

  public static final int iv_tell_ta = 0x7f0a03f4;

  public static final int iv_third = 0x7f0a03f5;

  public static final int iv_third_avatar = 0x7f0a03f6;

  public static final int iv_third_card = 0x7f0a03f7;

  public static final int iv_third_clear = 0x7f0a03f8;

  public static final int iv_title = 0x7f0a03f9;

  public static final int iv_title_1 = 0x7f0a03fa;

  public static final int iv_title_2 = 0x7f0a03fb;

  public static final int iv_title_icon = 0x7f0a03fc;

  public static final int iv_top = 0x7f0a03fd;

  public static final int iv_top1_avatar = 0x7f0a03fe;

  public static final int iv_top1_name = 0x7f0a03ff;

  public static final int iv_top1_tag = 0x7f0a0400;

  public static final int iv_top2_avatar = 0x7f0a0401;

  public static final int iv_top2_name = 0x7f0a0402;

  public static final int iv_top3_avatar = 0x7f0a0403;

  public static final int iv_top3_name = 0x7f0a0404;

  public static final int iv_top_bg = 0x7f0a0405;

  public static final int iv_top_image = 0x7f0a0406;

  public static final int iv_top_img = 0x7f0a0407;

  public static final int iv_top_num = 0x7f0a0408;

  public static final int iv_top_right_img = 0x7f0a0409;

  public static final int iv_topic = 0x7f0a040a;

  public static final int iv_translate = 0x7f0a040b;

  public static final int iv_ty_entry = 0x7f0a040c;

  public static final int iv_ty_title_icon = 0x7f0a040d;

  public static final int iv_union_code = 0x7f0a040e;

  public static final int iv_user_avatar = 0x7f0a040f;

  public static final int iv_video_cover = 0x7f0a0410;

  public static final int iv_voice_no_play = 0x7f0a0411;

  public static final int iv_voice_play = 0x7f0a0412;

  public static final int iv_wai_yi = 0x7f0a0413;

  public static final int iv_watermark = 0x7f0a0414;

  public static final int iv_wb = 0x7f0a0415;

  public static final int iv_weixin = 0x7f0a0416;

  public static final int iv_write_mail = 0x7f0a0417;

  public static final int iv_wuwei_share = 0x7f0a0418;

  public static final int iv_wx = 0x7f0a0419;

  public static final int iv_wx_pay = 0x7f0a041a;

  public static final int iv_xuan_decode = 0x7f0a041b;

  public static final int iv_xun_zhang = 0x7f0a041c;

  public static final int iv_zhanbu = 0x7f0a041d;

  public static final int keyword_layout = 0x7f0a041e;

  public static final int keyword_search_option = 0x7f0a041f;

  public static final int keyword_view = 0x7f0a0420;

  public static final int kl_left_line = 0x7f0a0421;

  public static final int kl_more_report_top = 0x7f0a0422;

  public static final int kl_recommend_article_view = 0x7f0a0423;

  public static final int kl_recommend_article_view_2 = 0x7f0a0424;

  public static final int kl_right_line = 0x7f0a0425;

  public static final int kl_tv_title = 0x7f0a0426;

  public static final int label_option_expand_view = 0x7f0a0427;

  public static final int label_recycler = 0x7f0a0428;

  public static final int label_recycler_view = 0x7f0a0429;

  public static final int labeled = 0x7f0a042a;

  public static final int labels_recycler = 0x7f0a042b;

  public static final int largeLabel = 0x7f0a042c;

  public static final int latest_message_layout = 0x7f0a042d;

  public static final int layout_1 = 0x7f0a042e;

  public static final int layout_after_lock_layout = 0x7f0a042f;

  public static final int layout_answer = 0x7f0a0430;

  public static final int layout_aspect_ratio = 0x7f0a0431;

  public static final int layout_author_info = 0x7f0a0432;

  public static final int layout_avatar = 0x7f0a0433;

  public static final int layout_avatar_info = 0x7f0a0434;

  public static final int layout_big_text = 0x7f0a0435;

  public static final int layout_bottom = 0x7f0a0436;

  public static final int layout_bottom_card_des = 0x7f0a0437;

  public static final int layout_btn = 0x7f0a0438;

  public static final int layout_buy = 0x7f0a0439;

  public static final int layout_buy_test = 0x7f0a043a;

  public static final int layout_cai_yun = 0x7f0a043b;

  public static final int layout_cai_zhi = 0x7f0a043c;

  public static final int layout_card = 0x7f0a043d;

  public static final int layout_career = 0x7f0a043e;

  public static final int layout_center = 0x7f0a043f;

  public static final int layout_characteristic_code = 0x7f0a0440;

  public static final int layout_choose_tag = 0x7f0a0441;

  public static final int layout_choose_tag_container = 0x7f0a0442;

  public static final int layout_color_first_group = 0x7f0a0443;

  public static final int layout_container = 0x7f0a0444;

  public static final int layout_content = 0x7f0a0445;

  public static final int layout_coupon_label = 0x7f0a0446;

  public static final int layout_daibiao = 0x7f0a0447;

  public static final int layout_decode = 0x7f0a0448;

  public static final int layout_delta = 0x7f0a0449;

  public static final int layout_desc_sub = 0x7f0a044a;

  public static final int layout_di_diao = 0x7f0a044b;

  public static final int layout_east = 0x7f0a044c;

  public static final int layout_east_north = 0x7f0a044d;

  public static final int layout_east_north_north = 0x7f0a044e;

  public static final int layout_east_south = 0x7f0a044f;

  public static final int layout_east_south_south = 0x7f0a0450;

  public static final int layout_emotion = 0x7f0a0451;

  public static final int layout_female = 0x7f0a0452;

  public static final int layout_female2 = 0x7f0a0453;

  public static final int layout_fifth = 0x7f0a0454;

  public static final int layout_first = 0x7f0a0455;

  public static final int layout_fourth = 0x7f0a0456;

  public static final int layout_fw_container = 0x7f0a0457;

  public static final int layout_gui_ren_yun = 0x7f0a0458;

  public static final int layout_guide_close = 0x7f0a0459;

  public static final int layout_health = 0x7f0a045a;

  public static final int layout_hide_ques = 0x7f0a045b;

  public static final int layout_home_page_show = 0x7f0a045c;

  public static final int layout_jifen_label = 0x7f0a045d;

  public static final int layout_jingshennengliang = 0x7f0a045e;

  public static final int layout_layer1 = 0x7f0a045f;

  public static final int layout_layer2 = 0x7f0a0460;

  public static final int layout_layer2_title = 0x7f0a0461;

  public static final int layout_layer3 = 0x7f0a0462;

  public static final int layout_layer3_title = 0x7f0a0463;

  public static final int layout_layer4 = 0x7f0a0464;

  public static final int layout_layer4_title = 0x7f0a0465;

  public static final int layout_left = 0x7f0a0466;

  public static final int layout_lock = 0x7f0a0467;

  public static final int layout_locked = 0x7f0a0468;

  public static final int layout_logout = 0x7f0a0469;

  public static final int layout_lookback_2019 = 0x7f0a046a;

  public static final int layout_lookback_2020 = 0x7f0a046b;

  public static final int layout_lookback_2021 = 0x7f0a046c;

  public static final int layout_male = 0x7f0a046d;

  public static final int layout_mi_recharge = 0x7f0a046e;

  public static final int layout_missing_code = 0x7f0a046f;

  public static final int layout_multi = 0x7f0a0470;

  public static final int layout_multi_option = 0x7f0a0471;

  public static final int layout_multi_question = 0x7f0a0472;

  public static final int layout_north = 0x7f0a0473;

  public static final int layout_open = 0x7f0a0474;

  public static final int layout_page_count = 0x7f0a0475;

  public static final int layout_pai = 0x7f0a0476;

  public static final int layout_price = 0x7f0a0477;

  public static final int layout_pro_update = 0x7f0a0478;

  public static final int layout_progress = 0x7f0a0479;

  public static final int layout_qr_container = 0x7f0a047a;

  public static final int layout_qr_share = 0x7f0a047b;

  public static final int layout_radar_container = 0x7f0a047c;

  public static final int layout_recycler = 0x7f0a047d;

  public static final int layout_relation = 0x7f0a047e;

  public static final int layout_report = 0x7f0a047f;

  public static final int layout_result = 0x7f0a0480;

  public static final int layout_result_view = 0x7f0a0481;

  public static final int layout_right = 0x7f0a0482;

  public static final int layout_right_btn = 0x7f0a0483;

  public static final int layout_rotate_wheel = 0x7f0a0484;

  public static final int layout_scale_wheel = 0x7f0a0485;

  public static final int layout_second = 0x7f0a0486;

  public static final int layout_self = 0x7f0a0487;

  public static final int layout_send = 0x7f0a0488;

  public static final int layout_share = 0x7f0a0489;

  public static final int layout_share_card = 0x7f0a048a;

  public static final int layout_sign_in = 0x7f0a048b;

  public static final int layout_similarity = 0x7f0a048c;

  public static final int layout_single = 0x7f0a048d;

  public static final int layout_sixth = 0x7f0a048e;

  public static final int layout_slogan = 0x7f0a048f;

  public static final int layout_small_text = 0x7f0a0490;

  public static final int layout_south = 0x7f0a0491;

  public static final int layout_star = 0x7f0a0492;

  public static final int layout_study = 0x7f0a0493;

  public static final int layout_tag = 0x7f0a0494;

  public static final int layout_tag_keyword = 0x7f0a0495;

  public static final int layout_tag_view = 0x7f0a0496;

  public static final int layout_tarot_container = 0x7f0a0497;

  public static final int layout_tarot_zb = 0x7f0a0498;

  public static final int layout_test_explain = 0x7f0a0499;

  public static final int layout_third = 0x7f0a049a;

  public static final int layout_top = 0x7f0a049b;

  public static final int layout_top_card_des = 0x7f0a049c;

  public static final int layout_top_card_view = 0x7f0a049d;

  public static final int layout_top_view = 0x7f0a049e;

  public static final int layout_user_base = 0x7f0a049f;

  public static final int layout_user_pro = 0x7f0a04a0;

  public static final int layout_wealth = 0x7f0a04a1;

  public static final int layout_west = 0x7f0a04a2;

  public static final int layout_west_north = 0x7f0a04a3;

  public static final int layout_west_north_north = 0x7f0a04a4;

  public static final int layout_west_south = 0x7f0a04a5;

  public static final int layout_west_south_south = 0x7f0a04a6;

  public static final int layout_wuwei_frame = 0x7f0a04a7;

  public static final int layout_you_know = 0x7f0a04a8;

  public static final int leader_border_view = 0x7f0a04a9;

  public static final int leader_container = 0x7f0a04aa;

  public static final int leader_language_layout = 0x7f0a04ab;

  /**
   * Lowercase left is 0x7f0a04ac, far from LEFT at 0x7f0a000a. The left_ names that follow are
   * consecutive with it because '_' sorts after the end of the bare word.
   */
  public static final int left = 0x7f0a04ac;

  public static final int left_arrow = 0x7f0a04ad;

  public static final int left_avatar = 0x7f0a04ae;

  public static final int left_avatar_layout = 0x7f0a04af;

  public static final int left_coupon_title = 0x7f0a04b0;

  public static final int left_decode = 0x7f0a04b1;

  public static final int left_delta = 0x7f0a04b2;

  public static final int left_delta_layout = 0x7f0a04b3;

  public static final int left_design = 0x7f0a04b4;

  public static final int left_frame_layout = 0x7f0a04b5;

  public static final int left_gender_layout = 0x7f0a04b6;

  public static final int left_gender_line = 0x7f0a04b7;

  public static final int left_image = 0x7f0a04b8;

  public static final int left_layout = 0x7f0a04b9;

  public static final int left_line = 0x7f0a04ba;

  public static final int left_master_code = 0x7f0a04bb;

  public static final int left_pai_title = 0x7f0a04bc;

  public static final int left_pai_zhi = 0x7f0a04bd;

  public static final int left_personality = 0x7f0a04be;

  public static final int left_report_layout = 0x7f0a04bf;

  public static final int left_result_num = 0x7f0a04c0;

  public static final int letter_layout = 0x7f0a04c1;

  public static final int life_code_delta_layout = 0x7f0a04c2;

  public static final int lifenumber_layout = 0x7f0a04c3;

  public static final int lijian_layout = 0x7f0a04c4;

  /**
   * line (0x7f0a04c5), line1 (0x7f0a04c6) and line3 (0x7f0a04c7) come before every line_ name
   * because digits sort below '_'. This makes line1 and line_1 different ids three apart.
   */
  public static final int line = 0x7f0a04c5;

  public static final int line1 = 0x7f0a04c6;

  public static final int line3 = 0x7f0a04c7;

  /**
   * line_1 is 0x7f0a04c8 and the very next id, 0x7f0a04c9, is line_10, not line_2. Comparison is
   * by character, so "line_10" sorts right after "line_1".
   */
  public static final int line_1 = 0x7f0a04c8;

  public static final int line_10 = 0x7f0a04c9;

  public static final int line_11_56 = 0x7f0a04ca;

  public static final int line_15_5 = 0x7f0a04cb;

  public static final int line_17_62 = 0x7f0a04cc;

  public static final int line_18_58 = 0x7f0a04cd;

  /**
   * line_2 lands at 0x7f0a04ce, six above line_1. line_10, line_11_56, line_15_5, line_17_62 and
   * line_18_58 all sort in between.
   */
  public static final int line_2 = 0x7f0a04ce;

  public static final int line_22_12 = 0x7f0a04cf;

  public static final int line_25_51 = 0x7f0a04d0;

  public static final int line_28_38 = 0x7f0a04d1;

  /**
   * line_2_14 (0x7f0a04d2) follows line_28_38 because '_' (0x5F) sorts above '8' (0x38). Names
   * sharing the prefix "line_2" therefore order by what comes after the 2, not by the full number.
   */
  public static final int line_2_14 = 0x7f0a04d2;

  public static final int line_3 = 0x7f0a04d3;

  public static final int line_30_41 = 0x7f0a04d4;

  public static final int line_31_7 = 0x7f0a04d5;

  public static final int line_32_54 = 0x7f0a04d6;

  public static final int line_33_13 = 0x7f0a04d7;

  /**
   * line_34 sits between line_33_13 and line_36_35 because only the characters after "line_3" are
   * compared.
   */
  public static final int line_34 = 0x7f0a04d8;

  public static final int line_36_35 = 0x7f0a04d9;

  public static final int line_3_60 = 0x7f0a04da;

  public static final int line_40_37 = 0x7f0a04db;

  public static final int line_42_53 = 0x7f0a04dc;

  public static final int line_43_23 = 0x7f0a04dd;

  public static final int line_44_26 = 0x7f0a04de;

  public static final int line_45_21 = 0x7f0a04df;

  public static final int line_46_29 = 0x7f0a04e0;

  public static final int line_48_16 = 0x7f0a04e1;

  public static final int line_49_19 = 0x7f0a04e2;

  public static final int line_50_27 = 0x7f0a04e3;

  public static final int line_55_39 = 0x7f0a04e4;

  public static final int line_57_20 = 0x7f0a04e5;

  public static final int line_59_6 = 0x7f0a04e6;

  public static final int line_61_24 = 0x7f0a04e7;

  public static final int line_63_4 = 0x7f0a04e8;

  public static final int line_64_47 = 0x7f0a04e9;

  /**
   * line_8_1 and line_9_52 come after line_64_47 because their first differing character, '8' or
   * '9', is above '6'. Single-digit leads land last in this run even though they are numerically
   * smaller.
   */
  public static final int line_8_1 = 0x7f0a04ea;

  public static final int line_9_52 = 0x7f0a04eb;

  public static final int line_coupon = 0x7f0a04ec;

  public static final int line_hot = 0x7f0a04ed;

  public static final int line_new = 0x7f0a04ee;

  public static final int line_to_view = 0x7f0a04ef;

  public static final int line_view = 0x7f0a04f0;

  public static final int line_view2 = 0x7f0a04f1;

  public static final int line_view_float = 0x7f0a04f2;

  public static final int list = 0x7f0a04f3;

  public static final int listMode = 0x7f0a04f4;

  public static final int list_item = 0x7f0a04f5;

  public static final int ll_add = 0x7f0a04f6;

  public static final int ll_add2 = 0x7f0a04f7;

  public static final int ll_answered_view = 0x7f0a04f8;

  public static final int ll_avatar = 0x7f0a04f9;

  public static final int ll_balabala = 0x7f0a04fa;

  public static final int ll_birthday = 0x7f0a04fb;

  public static final int ll_bottom = 0x7f0a04fc;

  public static final int ll_bottom_layout = 0x7f0a04fd;

  public static final int ll_camera = 0x7f0a04fe;

  public static final int ll_category = 0x7f0a04ff;

  public static final int ll_consult = 0x7f0a0500;

  public static final int ll_container = 0x7f0a0501;

  public static final int ll_container_view = 0x7f0a0502;

  public static final int ll_content = 0x7f0a0503;

  public static final int ll_content_bottom = 0x7f0a0504;

  public static final int ll_content_info = 0x7f0a0505;

  public static final int ll_decode_four = 0x7f0a0506;

  public static final int ll_decode_one = 0x7f0a0507;

  public static final int ll_decode_three = 0x7f0a0508;

  public static final int ll_decode_two = 0x7f0a0509;

  public static final int ll_delta = 0x7f0a050a;

  public static final int ll_double = 0x7f0a050b;

  public static final int ll_double_report = 0x7f0a050c;

  public static final int ll_editable = 0x7f0a050d;

  public static final int ll_element = 0x7f0a050e;

  public static final int ll_emotion = 0x7f0a050f;

  public static final int ll_empty_view = 0x7f0a0510;

  public static final int ll_female = 0x7f0a0511;

  public static final int ll_fifth_part = 0x7f0a0512;

  public static final int ll_fly_report_title_1 = 0x7f0a0513;

  public static final int ll_forth_part = 0x7f0a0514;

  public static final int ll_friend_container = 0x7f0a0515;

  public static final int ll_gender_female = 0x7f0a0516;

  public static final int ll_gender_male = 0x7f0a0517;

  public static final int ll_head = 0x7f0a0518;

  public static final int ll_hidden = 0x7f0a0519;

  public static final int ll_home_bottom = 0x7f0a051a;

  public static final int ll_indicator = 0x7f0a051b;

  public static final int ll_invite_code = 0x7f0a051c;

  public static final int ll_invite_container = 0x7f0a051d;

  public static final int ll_invite_friend = 0x7f0a051e;

  public static final int ll_layout = 0x7f0a051f;

  public static final int ll_left = 0x7f0a0520;

  public static final int ll_left_bottom = 0x7f0a0521;

  public static final int ll_letter_layout = 0x7f0a0522;

  public static final int ll_life_number_title = 0x7f0a0523;

  public static final int ll_link = 0x7f0a0524;

  public static final int ll_link1 = 0x7f0a0525;

  public static final int ll_link2 = 0x7f0a0526;

  public static final int ll_link3 = 0x7f0a0527;

  public static final int ll_link4 = 0x7f0a0528;

  public static final int ll_load_fail = 0x7f0a0529;

  public static final int ll_mailbox_btn = 0x7f0a052a;

  public static final int ll_main_container = 0x7f0a052b;

  public static final int ll_main_layout = 0x7f0a052c;

  public static final int ll_male = 0x7f0a052d;

  public static final int ll_marquee_layout = 0x7f0a052e;

  public static final int ll_master_code = 0x7f0a052f;

  public static final int ll_match_value_title = 0x7f0a0530;

  public static final int ll_month_choose_view = 0x7f0a0531;

  public static final int ll_more = 0x7f0a0532;

  public static final int ll_my_delta = 0x7f0a0533;

  public static final int ll_name_left = 0x7f0a0534;

  public static final int ll_name_right = 0x7f0a0535;

  public static final int ll_nav_bar = 0x7f0a0536;

  public static final int ll_no_data = 0x7f0a0537;

  public static final int ll_none = 0x7f0a0538;

  public static final int ll_not_answer_view = 0x7f0a0539;

  public static final int ll_not_open = 0x7f0a053a;

  public static final int ll_notice_layout = 0x7f0a053b;

  public static final int ll_open = 0x7f0a053c;

  public static final int ll_option = 0x7f0a053d;

  public static final int ll_other = 0x7f0a053e;

  public static final int ll_outside_title = 0x7f0a053f;

  public static final int ll_pay_method = 0x7f0a0540;

  public static final int ll_phone_msg = 0x7f0a0541;

  public static final int ll_profile = 0x7f0a0542;

  public static final int ll_qr_code = 0x7f0a0543;

  public static final int ll_qr_view = 0x7f0a0544;

  public static final int ll_read = 0x7f0a0545;

  public static final int ll_recharge_delta = 0x7f0a0546;

  public static final int ll_record = 0x7f0a0547;

  public static final int ll_relation_layout = 0x7f0a0548;

  public static final int ll_relation_title = 0x7f0a0549;

  public static final int ll_reply_layout = 0x7f0a054a;

  public static final int ll_report_container = 0x7f0a054b;

  public static final int ll_report_record = 0x7f0a054c;

  public static final int ll_report_title_1 = 0x7f0a054d;

  public static final int ll_right = 0x7f0a054e;

  public static final int ll_right_bottom = 0x7f0a054f;

  public static final int ll_second_part = 0x7f0a0550;

  public static final int ll_select = 0x7f0a0551;

  public static final int ll_send = 0x7f0a0552;

  public static final int ll_share = 0x7f0a0553;

  public static final int ll_share_view = 0x7f0a0554;

  public static final int ll_show_pai = 0x7f0a0555;

  public static final int ll_similarity = 0x7f0a0556;

  public static final int ll_status = 0x7f0a0557;

  public static final int ll_ta_title1 = 0x7f0a0558;

  public static final int ll_ta_title2 = 0x7f0a0559;

  public static final int ll_tap = 0x7f0a055a;

  public static final int ll_tarot_type = 0x7f0a055b;

  public static final int ll_third = 0x7f0a055c;

  public static final int ll_third_part = 0x7f0a055d;

  public static final int ll_time = 0x7f0a055e;

  public static final int ll_title = 0x7f0a055f;

  public static final int ll_title_info = 0x7f0a0560;

  public static final int ll_title_layout = 0x7f0a0561;

  public static final int ll_together = 0x7f0a0562;

  public static final int ll_top_label = 0x7f0a0563;

  public static final int ll_top_view = 0x7f0a0564;

    public static final int rlv_union = 0x7f0a072d;
    /**
     * rootView (0x7f0a072e), root_layout (0x7f0a072f), root_parent_view (0x7f0a0730) and root_view
     * (0x7f0a0731) are four separate ids. rootView comes first because 'V' sorts below '_'.
     */
    public static final int rootView = 0x7f0a072e;
    public static final int root_layout = 0x7f0a072f;
    public static final int root_parent_view = 0x7f0a0730;
    /**
     * root_view differs from rootView by three. A lookup with either spelling finds only views
     * declared with that exact name.
     */
    public static final int root_view = 0x7f0a0731;
    public static final int rotate_scroll_wheel = 0x7f0a0732;
    public static final int round = 0x7f0a0733;
    public static final int round_rect = 0x7f0a0734;
    public static final int row = 0x7f0a0735;
    public static final int row_reverse = 0x7f0a0736;
    public static final int rtv_msg_tip = 0x7f0a0737;
    public static final int rv_bucket = 0x7f0a0738;
    public static final int rv_career_content = 0x7f0a0739;
    public static final int rv_character_content = 0x7f0a073a;
    public static final int rv_common_suggestion = 0x7f0a073b;
    public static final int rv_content = 0x7f0a073c;
    public static final int rv_coupon_list = 0x7f0a073d;
    public static final int rv_describe_content = 0x7f0a073e;
    public static final int rv_emotion = 0x7f0a073f;
    public static final int rv_goal_content = 0x7f0a0740;
    public static final int rv_lead_language = 0x7f0a0741;
    public static final int rv_locked_content = 0x7f0a0742;
    public static final int rv_media = 0x7f0a0743;
    public static final int rv_outside = 0x7f0a0744;
    public static final int rv_pay_method = 0x7f0a0745;
    public static final int rv_personal_suggestion = 0x7f0a0746;
    public static final int rv_recycler = 0x7f0a0747;
    public static final int rv_relation = 0x7f0a0748;
    public static final int rv_running_year = 0x7f0a0749;
    public static final int rv_search_result = 0x7f0a074a;
    public static final int rv_together = 0x7f0a074b;
    public static final int rv_topbar = 0x7f0a074c;
    public static final int rv_xiaoxuan_decode = 0x7f0a074d;
    public static final int ry_content = 0x7f0a074e;
    public static final int ry_lead_language = 0x7f0a074f;
    public static final int sat = 0x7f0a0750;
    public static final int save_image_matrix = 0x7f0a0751;
    public static final int save_non_transition_alpha = 0x7f0a0752;
    public static final int save_scale_type = 0x7f0a0753;
    public static final int sb_pai_bi = 0x7f0a0754;
    public static final int sb_pai_bi_disable = 0x7f0a0755;
    public static final int sb_pai_zhi = 0x7f0a0756;
    public static final int sb_pai_zhi_disable = 0x7f0a0757;
    /**
     * sb_range is one above sb_pai_zhi_disable, since no other sb_ name sorts between them.
     */
    public static final int sb_range = 0x7f0a0758;
    public static final int scale = 0x7f0a0759;
    public static final int scale_scroll_wheel = 0x7f0a075a;
    /**
     * score_east through score_west_south_south are twelve consecutive ids, 0x7f0a075b to
     * 0x7f0a0766. Their order is alphabetical (east, east_north, east_north_north, east_south,
     * east_south_south, north, south, west and so on), not a fixed compass sequence.
     */
    public static final int score_east = 0x7f0a075b;
    public static final int score_east_north = 0x7f0a075c;
    public static final int score_east_north_north = 0x7f0a075d;
    public static final int score_east_south = 0x7f0a075e;
    public static final int score_east_south_south = 0x7f0a075f;
    public static final int score_north = 0x7f0a0760;
    public static final int score_south = 0x7f0a0761;
    public static final int score_west = 0x7f0a0762;
    public static final int score_west_north = 0x7f0a0763;
    public static final int score_west_north_north = 0x7f0a0764;
    public static final int score_west_south = 0x7f0a0765;
    public static final int score_west_south_south = 0x7f0a0766;
    public static final int screen = 0x7f0a0767;
    public static final int screenshot_image = 0x7f0a0768;
    public static final int scroll = 0x7f0a0769;
    public static final int scrollIndicatorDown = 0x7f0a076a;
    public static final int scrollIndicatorUp = 0x7f0a076b;
    /**
     * scrollView (0x7f0a076c) and scroll_view (0x7f0a0770) are different ids, four apart.
     * scroll_content_layout, scroll_layout and scroll_two_mail_layout sort between them.
     */
    public static final int scrollView = 0x7f0a076c;
    public static final int scroll_content_layout = 0x7f0a076d;
    public static final int scroll_layout = 0x7f0a076e;
    public static final int scroll_two_mail_layout = 0x7f0a076f;
    public static final int scroll_view = 0x7f0a0770;
    public static final int scrollable = 0x7f0a0771;
    public static final int scrollview_share = 0x7f0a0772;
    /**
     * scroolview (0x7f0a0773) comes after scrollview_share because 'o' sorts above 'l' at the
     * fifth character. It is a separate id from every scroll name above.
     */
    public static final int scroolview = 0x7f0a0773;
    public static final int search = 0x7f0a0774;
    public static final int search_badge = 0x7f0a0775;
    public static final int search_bar = 0x7f0a0776;
    public static final int search_button = 0x7f0a0777;
    public static final int search_close_btn = 0x7f0a0778;
    public static final int search_edit_frame = 0x7f0a0779;
    public static final int search_go_btn = 0x7f0a077a;
    public static final int search_layout = 0x7f0a077b;
    public static final int search_mag_icon = 0x7f0a077c;
    public static final int search_option_layout = 0x7f0a077d;
    public static final int search_plate = 0x7f0a077e;
    public static final int search_src_text = 0x7f0a077f;
    public static final int search_voice_btn = 0x7f0a0780;
    /**
     * second (0x7f0a0781) sorts directly before the second_ family. Like the other ordinal groups,
     * its values have no numeric link to the first_ or third_ names.
     */
    public static final int second = 0x7f0a0781;
    public static final int second_card_label = 0x7f0a0782;
    public static final int second_friend_gender_layout = 0x7f0a0783;
    public static final int second_friend_layout = 0x7f0a0784;
    public static final int second_hide_image = 0x7f0a0785;
    public static final int second_image_border = 0x7f0a0786;
    public static final int second_keyword_view = 0x7f0a0787;
    public static final int second_layout = 0x7f0a0788;
    public static final int second_open_image = 0x7f0a0789;
    public static final int second_person = 0x7f0a078a;
    public static final int seekbar_layout = 0x7f0a078b;
    public static final int selectLayout = 0x7f0a078c;
    public static final int selectView = 0x7f0a078d;
    public static final int select_dialog_listview = 0x7f0a078e;
    public static final int selected = 0x7f0a078f;
    public static final int self_layout = 0x7f0a0790;
    public static final int send_bless_layout = 0x7f0a0791;
    public static final int send_layout = 0x7f0a0792;
    public static final int send_layout_one = 0x7f0a0793;
    public static final int seventh_card_label = 0x7f0a0794;
    public static final int seventh_hide_image = 0x7f0a0795;
    public static final int seventh_image_border = 0x7f0a0796;
    public static final int seventh_open_image = 0x7f0a0797;
    public static final int sgv_recharge = 0x7f0a0798;
    public static final int share_curl = 0x7f0a0799;
    public static final int share_empty_height = 0x7f0a079a;
    public static final int share_head_layout = 0x7f0a079b;
    public static final int share_layout = 0x7f0a079c;
    public static final int share_qr_view = 0x7f0a079d;
    public static final int share_radar_layout = 0x7f0a079e;
    public static final int share_scrollview = 0x7f0a079f;
    public static final int share_text = 0x7f0a07a0;
    public static final int shortcut = 0x7f0a07a1;
    public static final int showCustom = 0x7f0a07a2;
    public static final int showHome = 0x7f0a07a3;
    public static final int showTitle = 0x7f0a07a4;
    public static final int showWhenTouch = 0x7f0a07a5;
    public static final int shrink = 0x7f0a07a6;
    public static final int single = 0x7f0a07a7;
    public static final int single_mode = 0x7f0a07a8;
    public static final int sixth_card_label = 0x7f0a07a9;
    public static final int sixth_friend_gender_layout = 0x7f0a07aa;
    public static final int sixth_friend_layout = 0x7f0a07ab;
    public static final int sixth_hide_image = 0x7f0a07ac;
    public static final int sixth_image_border = 0x7f0a07ad;
    public static final int sixth_open_image = 0x7f0a07ae;
    public static final int sixth_refer = 0x7f0a07af;
    public static final int size = 0x7f0a07b0;
    public static final int size_layout = 0x7f0a07b1;
    public static final int sl_tarot_card_expand = 0x7f0a07b2;
    public static final int sliding_tab_layout = 0x7f0a07b3;
    public static final int smallLabel = 0x7f0a07b4;
    public static final int small_title_layout = 0x7f0a07b5;
    public static final int snackbar_action = 0x7f0a07b6;
    public static final int snackbar_text = 0x7f0a07b7;
    public static final int snap = 0x7f0a07b8;
    public static final int snapMargins = 0x7f0a07b9;
    public static final int solid = 0x7f0a07ba;
    public static final int sort_switch_layout = 0x7f0a07bb;
    public static final int space_around = 0x7f0a07bc;
    public static final int space_between = 0x7f0a07bd;
    public static final int space_evenly = 0x7f0a07be;
    public static final int spacer = 0x7f0a07bf;
    public static final int split_action_bar = 0x7f0a07c0;
    public static final int spread = 0x7f0a07c1;
    public static final int spread_inside = 0x7f0a07c2;
    public static final int src_atop = 0x7f0a07c3;
    public static final int src_in = 0x7f0a07c4;
    public static final int src_over = 0x7f0a07c5;
    public static final int ssl = 0x7f0a07c6;
    public static final int stamp_layout = 0x7f0a07c7;
    public static final int standard = 0x7f0a07c8;
    public static final int star_layout = 0x7f0a07c9;
    public static final int start = 0x7f0a07ca;
    public static final int start_inside_view = 0x7f0a07cb;
    public static final int start_outside_view = 0x7f0a07cc;
    public static final int state_aspect_ratio = 0x7f0a07cd;
    public static final int state_rotate = 0x7f0a07ce;
    public static final int state_scale = 0x7f0a07cf;
    public static final int state_tv = 0x7f0a07d0;
    public static final int status = 0x7f0a07d1;
    public static final int status_bar_latest_event_content = 0x7f0a07d2;
    public static final int stll_layout = 0x7f0a07d3;
    public static final int stretch = 0x7f0a07d4;
    public static final int sub_reply_recycler = 0x7f0a07d5;
    public static final int submenuarrow = 0x7f0a07d6;
    public static final int submit_area = 0x7f0a07d7;
    public static final int suggest_layout = 0x7f0a07d8;
    public static final int sun = 0x7f0a07d9;
    public static final int sv_container = 0x7f0a07da;
    public static final int sv_scroll_view = 0x7f0a07db;
    public static final int sv_scrollview = 0x7f0a07dc;
    public static final int swipe = 0x7f0a07dd;
    public static final int swipe_content = 0x7f0a07de;
    public static final int swipe_empty = 0x7f0a07df;
    public static final int swipe_left = 0x7f0a07e0;
    public static final int swipe_load_more_footer = 0x7f0a07e1;
    public static final int swipe_refresh_header = 0x7f0a07e2;
    public static final int swipe_refresh_layout = 0x7f0a07e3;
    public static final int swipe_right = 0x7f0a07e4;
    public static final int swipe_target = 0x7f0a07e5;
    public static final int switch_button = 0x7f0a07e6;
    public static final int switch_container = 0x7f0a07e7;
    public static final int switch_diagnosis = 0x7f0a07e8;
    public static final int sy_refer = 0x7f0a07e9;
    public static final int tabMode = 0x7f0a07ea;
    /**
     * tab_1 and tab_2 are consecutive at 0x7f0a07eb and 0x7f0a07ec, but tabMode sorts before both
     * because 'M' is below '_'.
     */
    public static final int tab_1 = 0x7f0a07eb;
    public static final int tab_2 = 0x7f0a07ec;
    public static final int tab_container = 0x7f0a07ed;
    public static final int tab_layout = 0x7f0a07ee;
    public static final int tab_layout_line = 0x7f0a07ef;
    public static final int tabs = 0x7f0a07f0;
    public static final int tag_key_data = 0x7f0a07f1;
    public static final int tag_key_position = 0x7f0a07f2;
    public static final int tag_layout_helper_bg = 0x7f0a07f3;
    public static final int tag_transition_group = 0x7f0a07f4;
    public static final int tag_unhandled_key_event_manager = 0x7f0a07f5;
    public static final int tag_unhandled_key_listeners = 0x7f0a07f6;
    public static final int tarot_card = 0x7f0a07f7;
    public static final int tarot_check_et = 0x7f0a07f8;
    /**
     * tarot_check_et_a through tarot_check_et_d are consecutive at 0x7f0a07f9 to 0x7f0a07fc.
     * tarot_check_ll and its a to d variants follow at 0x7f0a07fd to 0x7f0a0801, so each lettered
     * group can be stepped through by adding 0 to 3 to its _a id.
     */
    public static final int tarot_check_et_a = 0x7f0a07f9;
    public static final int tarot_check_et_b = 0x7f0a07fa;
    public static final int tarot_check_et_c = 0x7f0a07fb;
    public static final int tarot_check_et_d = 0x7f0a07fc;
    public static final int tarot_check_ll = 0x7f0a07fd;
    public static final int tarot_check_ll_a = 0x7f0a07fe;
    public static final int tarot_check_ll_b = 0x7f0a07ff;
    public static final int tarot_check_ll_c = 0x7f0a0800;
    public static final int tarot_check_ll_d = 0x7f0a0801;
    public static final int tarot_choose_view = 0x7f0a0802;
    public static final int tarot_first_explain = 0x7f0a0803;
    public static final int tarot_info_view = 0x7f0a0804;
    public static final int tarot_question_title = 0x7f0a0805;
    public static final int tarot_second_explain = 0x7f0a0806;
    public static final int tarot_select_head = 0x7f0a0807;
    public static final int tarot_selection_view = 0x7f0a0808;
    public static final int tarot_shuffle_tips = 0x7f0a0809;
    public static final int tarot_shuffle_view = 0x7f0a080a;
    public static final int tarot_third_explain = 0x7f0a080b;
    public static final int tarot_type_select = 0x7f0a080c;
    public static final int tarot_year_entry = 0x7f0a080d;
    /**
     * text (0x7f0a080e) and text2 (0x7f0a080f) are adjacent. textSpacerNoButtons follows because
     * '2' (0x32) is below 'S' (0x53), and text_input_password_toggle comes after textStart because
     * 'S' is below '_'.
     */
    public static final int text = 0x7f0a080e;
    public static final int text2 = 0x7f0a080f;
    public static final int textSpacerNoButtons = 0x7f0a0810;
    public static final int textSpacerNoTitle = 0x7f0a0811;
    public static final int textStart = 0x7f0a0812;
    public static final int text_input_password_toggle = 0x7f0a0813;
    public static final int text_layout = 0x7f0a0814;
    public static final int text_list = 0x7f0a0815;
    public static final int text_view_rotate = 0x7f0a0816;
    public static final int text_view_scale = 0x7f0a0817;
    /**
     * textinput_counter comes after text_view_scale because '_' sorts below 'i'. The textinput_
     * names are therefore a separate block from the text_ names.
     */
    public static final int textinput_counter = 0x7f0a0818;
    public static final int textinput_error = 0x7f0a0819;
    public static final int textinput_helper_text = 0x7f0a081a;
    public static final int the_same_famous_view = 0x7f0a081b;
    public static final int third_app_dl_progress_text = 0x7f0a081c;
    public static final int third_app_dl_progressbar = 0x7f0a081d;
    public static final int third_app_warn_text = 0x7f0a081e;
    public static final int third_card_label = 0x7f0a081f;
    public static final int third_friend_gender_layout = 0x7f0a0820;
    public static final int third_friend_layout = 0x7f0a0821;
    public static final int third_hide_image = 0x7f0a0822;
    public static final int third_image_border = 0x7f0a0823;
    public static final int third_keyword_view = 0x7f0a0824;
    public static final int third_login_layout = 0x7f0a0825;
    public static final int third_open_image = 0x7f0a0826;
    public static final int time = 0x7f0a0827;
    public static final int timepicker = 0x7f0a0828;
    /**
     * title (0x7f0a0829) and tvTitle (0x7f0a0853) are unrelated ids. A view found under one name
     * cannot be looked up with the other.
     */
    public static final int title = 0x7f0a0829;
    public static final int titleDividerNoCustom = 0x7f0a082a;
    public static final int title_bai_ke = 0x7f0a082b;
    public static final int title_layout = 0x7f0a082c;
    public static final int title_template = 0x7f0a082d;
    public static final int title_zhuanye = 0x7f0a082e;
    public static final int today_send_times = 0x7f0a082f;
    public static final int together_layout = 0x7f0a0830;
    public static final int toolbar = 0x7f0a0831;
    public static final int toolbar_title = 0x7f0a0832;
    /**
     * Lowercase top is 0x7f0a0833, a different id from TOP at 0x7f0a0016. The top_ names that
     * follow are consecutive with it.
     */
    public static final int top = 0x7f0a0833;
    public static final int topPanel = 0x7f0a0834;
    public static final int top_bar = 0x7f0a0835;
    public static final int top_check_tv = 0x7f0a0836;
    public static final int top_delta_view = 0x7f0a0837;
    public static final int top_fly_view = 0x7f0a0838;
    public static final int top_human_body_view = 0x7f0a0839;
    public static final int top_image = 0x7f0a083a;
    public static final int top_info_layout = 0x7f0a083b;
    public static final int top_layout = 0x7f0a083c;
    public static final int top_line = 0x7f0a083d;
    public static final int top_lover_view = 0x7f0a083e;
    public static final int top_nav_view = 0x7f0a083f;
    public static final int top_other_view = 0x7f0a0840;
    public static final int top_out_view = 0x7f0a0841;
    public static final int top_rank_recycler = 0x7f0a0842;
    public static final int top_recycler = 0x7f0a0843;
    public static final int top_tarot_view = 0x7f0a0844;
    public static final int top_text_tv = 0x7f0a0845;
    public static final int top_title_view = 0x7f0a0846;
    public static final int top_user_info_layout = 0x7f0a0847;
    public static final int top_view = 0x7f0a0848;
    public static final int top_view_1 = 0x7f0a0849;
    public static final int topic_scrollview_option = 0x7f0a084a;
    public static final int total_size = 0x7f0a084b;
    public static final int touch_outside = 0x7f0a084c;
    public static final int touch_view = 0x7f0a084d;
    public static final int transition_current_scene = 0x7f0a084e;
    public static final int transition_layout_save = 0x7f0a084f;
    public static final int transition_position = 0x7f0a0850;
    public static final int transition_scene_layoutid_cache = 0x7f0a0851;
    public static final int transition_transform = 0x7f0a0852;
    /**
     * tvTitle sorts ahead of every tv_ name because 'T' (0x54) is below '_' (0x5F). It sits right
     * before tv_10_delta.
     */
    public static final int tvTitle = 0x7f0a0853;
    public static final int tv_10_delta = 0x7f0a0854;
    public static final int tv_20_delta = 0x7f0a0855;
    public static final int tv_about_life_number = 0x7f0a0856;
    public static final int tv_active_mode = 0x7f0a0857;
    public static final int tv_active_value = 0x7f0a0858;
    public static final int tv_add = 0x7f0a0859;
    public static final int tv_add_famous = 0x7f0a085a;
    public static final int tv_add_friend = 0x7f0a085b;
    public static final int tv_add_title = 0x7f0a085c;
    public static final int tv_advance = 0x7f0a085d;
    public static final int tv_advantage_title = 0x7f0a085e;
    public static final int tv_age_18 = 0x7f0a085f;
    public static final int tv_age_22 = 0x7f0a0860;
    public static final int tv_age_25 = 0x7f0a0861;
    public static final int tv_age_30 = 0x7f0a0862;
    public static final int tv_age_35 = 0x7f0a0863;
    public static final int tv_age_40 = 0x7f0a0864;
    public static final int tv_age_more = 0x7f0a0865;
    public static final int tv_agree = 0x7f0a0866;
    public static final int tv_agree_count = 0x7f0a0867;
    public static final int tv_alipay = 0x7f0a0868;
    public static final int tv_anchor = 0x7f0a0869;
    public static final int tv_answer = 0x7f0a086a;
    /**
     * tv_answer_1 through tv_answer_6 run from 0x7f0a086b to 0x7f0a0870, and tv_answer_option1
     * through tv_answer_option6 continue at 0x7f0a0871 to 0x7f0a0876. '_' sorts before 'o', so the
     * short names come first.
     */
    public static final int tv_answer_1 = 0x7f0a086b;
    public static final int tv_answer_2 = 0x7f0a086c;
    public static final int tv_answer_3 = 0x7f0a086d;
    public static final int tv_answer_4 = 0x7f0a086e;
    public static final int tv_answer_5 = 0x7f0a086f;
    public static final int tv_answer_6 = 0x7f0a0870;
    public static final int tv_answer_option1 = 0x7f0a0871;
    public static final int tv_answer_option2 = 0x7f0a0872;
    public static final int tv_answer_option3 = 0x7f0a0873;
    public static final int tv_answer_option4 = 0x7f0a0874;
    public static final int tv_answer_option5 = 0x7f0a0875;
    public static final int tv_answer_option6 = 0x7f0a0876;
    public static final int tv_article_title = 0x7f0a0877;
    public static final int tv_author_name = 0x7f0a0878;
    public static final int tv_author_read_count = 0x7f0a0879;
    public static final int tv_avatar = 0x7f0a087a;
    public static final int tv_back_center_title = 0x7f0a087b;
    public static final int tv_banner = 0x7f0a087c;
    public static final int tv_big_text = 0x7f0a087d;
    public static final int tv_big_title = 0x7f0a087e;
    public static final int tv_bind = 0x7f0a087f;
    public static final int tv_bind_phone_hint = 0x7f0a0880;
    public static final int tv_birthday = 0x7f0a0881;
    public static final int tv_birthday2 = 0x7f0a0882;
    public static final int tv_birthday_title = 0x7f0a0883;
    public static final int tv_black_content = 0x7f0a0884;
    public static final int tv_black_tip = 0x7f0a0885;
    public static final int tv_born_city = 0x7f0a0886;
    public static final int tv_born_location = 0x7f0a0887;
    public static final int tv_born_time = 0x7f0a0888;
    public static final int tv_bottom_center = 0x7f0a0889;
    public static final int tv_bottom_label = 0x7f0a088a;
    public static final int tv_bottom_point = 0x7f0a088b;
    public static final int tv_bottom_zz = 0x7f0a088c;
    public static final int tv_bottom_zz_tag = 0x7f0a088d;
    public static final int tv_bucket_name = 0x7f0a088e;
    public static final int tv_buy = 0x7f0a088f;
    public static final int tv_buy_time = 0x7f0a0890;
    public static final int tv_by_running_year = 0x7f0a0891;
    public static final int tv_by_year = 0x7f0a0892;
    public static final int tv_cai_yun = 0x7f0a0893;
    public static final int tv_cai_zhi = 0x7f0a0894;
    public static final int tv_calculate = 0x7f0a0895;
    public static final int tv_camera_txt = 0x7f0a0896;
    public static final int tv_cancel = 0x7f0a0897;
    public static final int tv_cancel_send = 0x7f0a0898;
    public static final int tv_card_explain = 0x7f0a0899;
    public static final int tv_card_explain_tip = 0x7f0a089a;
    public static final int tv_card_name = 0x7f0a089b;
    public static final int tv_card_title = 0x7f0a089c;
    public static final int tv_career = 0x7f0a089d;
    public static final int tv_career_content = 0x7f0a089e;
    public static final int tv_career_title = 0x7f0a089f;
    public static final int tv_center_content = 0x7f0a08a0;
    public static final int tv_center_label = 0x7f0a08a1;
    public static final int tv_change_one = 0x7f0a08a2;
    public static final int tv_change_one2 = 0x7f0a08a3;
    public static final int tv_change_profile = 0x7f0a08a4;
    public static final int tv_change_profile2 = 0x7f0a08a5;
    public static final int tv_character_title = 0x7f0a08a6;
    public static final int tv_charge_value = 0x7f0a08a7;
    public static final int tv_check_all = 0x7f0a08a8;
    public static final int tv_check_all_bai_ke = 0x7f0a08a9;
    public static final int tv_check_more = 0x7f0a08aa;
    public static final int tv_check_report = 0x7f0a08ab;
    public static final int tv_check_result = 0x7f0a08ac;
    public static final int tv_choose_title = 0x7f0a08ad;
    public static final int tv_city = 0x7f0a08ae;
    public static final int tv_classify = 0x7f0a08af;
    public static final int tv_click_tarot_tip = 0x7f0a08b0;
    public static final int tv_click_to_play = 0x7f0a08b1;
    public static final int tv_coast = 0x7f0a08b2;
    public static final int tv_code = 0x7f0a08b3;
    public static final int tv_code_description = 0x7f0a08b4;
    public static final int tv_code_nickname = 0x7f0a08b5;
    public static final int tv_color_title = 0x7f0a08b6;
    public static final int tv_comment = 0x7f0a08b7;
    public static final int tv_comment_content = 0x7f0a08b8;
    public static final int tv_comment_count = 0x7f0a08b9;
    public static final int tv_comment_label = 0x7f0a08ba;
    public static final int tv_compare_title = 0x7f0a08bb;
    public static final int tv_complaint = 0x7f0a08bc;
    public static final int tv_confirm = 0x7f0a08bd;
    public static final int tv_consult = 0x7f0a08be;
    public static final int tv_content = 0x7f0a08bf;
    public static final int tv_content_1 = 0x7f0a08c0;
    public static final int tv_content_check = 0x7f0a08c1;
    public static final int tv_content_count = 0x7f0a08c2;
    public static final int tv_content_tip = 0x7f0a08c3;
    public static final int tv_copy = 0x7f0a08c4;
    public static final int tv_copyright = 0x7f0a08c5;
    public static final int tv_countdown_time = 0x7f0a08c6;
    public static final int tv_coupon = 0x7f0a08c7;
    public static final int tv_coupon_deadline = 0x7f0a08c8;
    public static final int tv_coupon_delta = 0x7f0a08c9;
    public static final int tv_coupon_price = 0x7f0a08ca;
    public static final int tv_coupon_title = 0x7f0a08cb;
    public static final int tv_coupon_total = 0x7f0a08cc;
    public static final int tv_course_title = 0x7f0a08cd;
    public static final int tv_create_time = 0x7f0a08ce;
    public static final int tv_cur_month = 0x7f0a08cf;
    public static final int tv_current_evn = 0x7f0a08d0;
    public static final int tv_d_top_image = 0x7f0a08d1;
    public static final int tv_date = 0x7f0a08d2;
    /**
     * tv_date_1 through tv_date_8 are consecutive at 0x7f0a08d3 to 0x7f0a08da. Every suffix is a
     * single digit, so tv_date_1 + n is tv_date_(n+1) for n from 0 to 7.
     */
    public static final int tv_date_1 = 0x7f0a08d3;
    public static final int tv_date_2 = 0x7f0a08d4;
    public static final int tv_date_3 = 0x7f0a08d5;
    public static final int tv_date_4 = 0x7f0a08d6;
    public static final int tv_date_5 = 0x7f0a08d7;
    public static final int tv_date_6 = 0x7f0a08d8;
    public static final int tv_date_7 = 0x7f0a08d9;
    public static final int tv_date_8 = 0x7f0a08da;
    public static final int tv_day = 0x7f0a08db;
    public static final int tv_db = 0x7f0a08dc;
    public static final int tv_decode_hint = 0x7f0a08dd;
    public static final int tv_define_title = 0x7f0a08de;
    public static final int tv_define_value = 0x7f0a08df;
    public static final int tv_del = 0x7f0a08e0;
    public static final int tv_delete = 0x7f0a08e1;
    public static final int tv_delta = 0x7f0a08e2;
    public static final int tv_delta_date = 0x7f0a08e3;
    public static final int tv_delta_label = 0x7f0a08e4;
    public static final int tv_delta_num = 0x7f0a08e5;
    public static final int tv_delta_value = 0x7f0a08e6;
    public static final int tv_des = 0x7f0a08e7;
    public static final int tv_des2 = 0x7f0a08e8;
    public static final int tv_desc = 0x7f0a08e9;
    public static final int tv_describe_title = 0x7f0a08ea;
    public static final int tv_description = 0x7f0a08eb;
    public static final int tv_detail = 0x7f0a08ec;
    public static final int tv_detail_btn = 0x7f0a08ed;
    public static final int tv_detail_content = 0x7f0a08ee;
    public static final int tv_detail_keyword = 0x7f0a08ef;
    public static final int tv_detail_title = 0x7f0a08f0;
    public static final int tv_detail_title1 = 0x7f0a08f1;
    public static final int tv_di_diao = 0x7f0a08f2;
    /**
     * tv_digit_1 is 0x7f0a08f3 and the next id, 0x7f0a08f4, belongs to tv_digit_10, not
     * tv_digit_2. Two-digit suffixes sort right after "1", so tv_digit_1 + 1 does not give the
     * second digit view.
     */
    public static final int tv_digit_1 = 0x7f0a08f3;
    public static final int tv_digit_10 = 0x7f0a08f4;
    public static final int tv_digit_11 = 0x7f0a08f5;
    public static final int tv_digit_12 = 0x7f0a08f6;
    /**
     * tv_digit_13, at 0x7f0a08f7, is four above tv_digit_1, with tv_digit_10 through tv_digit_12
     * in between. It is the highest value in the table.
     */
    public static final int tv_digit_13 = 0x7f0a08f7;
}
