package com.seldania.pi;

/**
 * Holds the view id constants for this package. Each is a static final int, so every use is copied
 * into the calling class when it is compiled. Changing a value here without recompiling all
 * callers leaves them holding the old number. The class has no members other than these constants.
 */
public final class R$id {
  /**
   * Each value packs three fields, as Android resource ids do. The top byte 0x7f marks the app's
   * own package, the next byte (0x0a) is the resource type, and the low 16 bits are the entry
   * index. Here the entry is 0x039c, which is 924.
   */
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

  /**
   * The entry index carries into a new byte here with no gap: 0x03ff (1023) on iv_top1_name is
   * followed by 0x0400 (1024).
   */
  public static final int iv_top1_tag = 0x7f0a0400;

  public static final int iv_top2_avatar = 0x7f0a0401;

  public static final int iv_top2_name = 0x7f0a0402;

  public static final int iv_top3_avatar = 0x7f0a0403;

  public static final int iv_top3_name = 0x7f0a0404;

  /**
   * Names sort by character code, not by word. "iv_top1_avatar" through "iv_top3_name" come before
   * "iv_top_bg" because '1' to '3' sort below '_'.
   */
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

  /**
   * The iv_ prefix ends and keyword_ starts with no break in numbering. Prefixes do not get
   * separate ranges.
   */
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

  /**
   * "labeled", "labels_recycler" and then "largeLabel" follow one another because 'e' and 's' sort
   * before 'r' after "label"/"la". Uppercase letters have no effect on that position.
   */
  public static final int labeled = 0x7f0a042a;

  public static final int labels_recycler = 0x7f0a042b;

  /**
   * This camel-case name shares the numbering with the underscore names. Only the character order
   * of the name decides its slot.
   */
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
   * A short generic name like this is still a single id. Any layout that declares an id of this
   * name gets this same number, so separate screens can share it. A lookup must be made within the
   * right view tree to find the intended view.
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
   * "line", "line1" and "line3" come before "line_1" because digits sort below '_'.
   */
  public static final int line = 0x7f0a04c5;

  public static final int line1 = 0x7f0a04c6;

  public static final int line3 = 0x7f0a04c7;

  public static final int line_1 = 0x7f0a04c8;

  public static final int line_10 = 0x7f0a04c9;

  public static final int line_11_56 = 0x7f0a04ca;

  public static final int line_15_5 = 0x7f0a04cb;

  public static final int line_17_62 = 0x7f0a04cc;

  public static final int line_18_58 = 0x7f0a04cd;

  /**
   * Numeric parts are compared as text, not as numbers. "line_2" (0x7f0a04ce) comes after
   * "line_18_58" (0x7f0a04cd) because '2' sorts after '1'. Likewise "line_2_14" sits after
   * "line_28_38", and "line_3_60" after "line_36_35".
   */
  public static final int line_2 = 0x7f0a04ce;

  public static final int line_22_12 = 0x7f0a04cf;

  public static final int line_25_51 = 0x7f0a04d0;

  public static final int line_28_38 = 0x7f0a04d1;

  public static final int line_2_14 = 0x7f0a04d2;

  public static final int line_3 = 0x7f0a04d3;

  public static final int line_30_41 = 0x7f0a04d4;

  public static final int line_31_7 = 0x7f0a04d5;

  public static final int line_32_54 = 0x7f0a04d6;

  public static final int line_33_13 = 0x7f0a04d7;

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

  /**
   * "listMode" sorts before "list_item" because 'M' (0x4d) is below '_' (0x5f).
   */
  public static final int listMode = 0x7f0a04f4;

  public static final int list_item = 0x7f0a04f5;

  /**
   * The ll_ prefix sorts after "list" because 'l' is above 'i' in "li". The ll_ range therefore
   * starts here, after every li... name.
   */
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

  /**
   * This is the highest value in the class, entry 0x0564 (1380). Any id added with a later name
   * will take the next value after it.
   */
  public static final int ll_top_view = 0x7f0a0564;
}
