package com.seldania.pi;

/**
 * Each constant is a view ID of the form 0xPPTTEEEE: package byte PP, type byte TT and a 16-bit
 * entry index EEEE. Every value here shares the prefix 0x7f0a, so only the low 16 bits tell them
 * apart. As static final ints with constant initializers, these values are copied into every class
 * that reads them at build time. Changing one value here without rebuilding those classes leaves
 * them holding the old number.
 */
public final class R$id {
  /**
   * Worked example: 0x7f0a01cf splits into package 0x7f, type 0x0a and entry 0x01cf, which is 463.
   * Because the top byte is 0x7f, below 0x80, every value in this class is positive as a signed
   * int. Code may therefore compare or sort these IDs without sign surprises.
   */
  public static final int d_tv_sub_des = 0x7f0a01cf;

  public static final int d_tv_sub_des2 = 0x7f0a01d0;

  public static final int d_tv_sub_title = 0x7f0a01d1;

  public static final int d_tv_sub_title2 = 0x7f0a01d2;

  public static final int d_tv_title = 0x7f0a01d3;

  public static final int daily_report_footer_layout = 0x7f0a01d4;

  public static final int data_container_layout = 0x7f0a01d5;

  public static final int data_layout = 0x7f0a01d6;

  public static final int date_recycler = 0x7f0a01d7;

  /**
   * The entries rise by exactly one in plain ASCII order of their names, with uppercase letters
   * and '_' sorting before lowercase. "d_tv_title" comes before "daily_report_footer_layout" and
   * "day" because '_' (0x5F) is below 'a' (0x61). Inserting or removing a name shifts the value of
   * every later entry by one.
   */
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

  /**
   * "disableHome" sorts before "disabled" because 'H' (0x48) is below 'd' (0x64). The step from
   * 0x7f0a01f1 to 0x7f0a01f2 follows that case-sensitive order, not dictionary order.
   */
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

  /**
   * The entry index carries from 0x01ff to 0x0200 here, and the step is still exactly one. Nothing
   * in the ID changes meaning at a byte boundary of the entry part.
   */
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

  public static final int gone = 0x7f0a0290;

  /**
   * "googleFooterProgress" follows "gone" because "goo" sorts after "gon". That places it at
   * 0x7f0a0291, one past gone at 0x7f0a0290.
   */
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

  public static final int guide_line = 0x7f0a029d;

  public static final int guideline = 0x7f0a029e;

  public static final int guiren_guide = 0x7f0a029f;

  public static final int guiren_layout = 0x7f0a02a0;

  public static final int head = 0x7f0a02a1;

  public static final int head_layout = 0x7f0a02a2;

  public static final int header_layout = 0x7f0a02a3;

  public static final int header_view = 0x7f0a02a4;

  public static final int headers = 0x7f0a02a5;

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
   * "ivLoadMore" precedes every "iv_" name because 'L' (0x4C) is below '_' (0x5F). Renaming it to
   * use an underscore would move it and renumber the entries between.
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
   * The numbered names sort by character, not by numeric value. "iv_avatar" at 0x7f0a02fe comes
   * before "iv_avatar1" at 0x7f0a02ff and "iv_avatar2" at 0x7f0a0300. A tenth avatar named
   * "iv_avatar10" would sort between 1 and 2.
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

  /**
   * iv_icon, iv_icon1, iv_icon2 and iv_icon3 are four separate IDs, 0x7f0a0360 to 0x7f0a0363.
   * Lookups by any one of them match only the view declared with that exact name.
   * Views.findViewById returns null when the inflated layout holds none.
   */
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

  /**
   * This is the highest value in the class, 0x7f0a039b, which is entry 923. The class spans
   * entries 463 to 923, which is 461 constants with no gaps between them.
   */
  public static final int iv_option_figure_classify = 0x7f0a039b;
}
