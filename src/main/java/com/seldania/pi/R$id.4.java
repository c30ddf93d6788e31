package com.seldania.pi;

/**
 * View id constants for this app package. Each value packs three fields as 0xPPTTEEEE: the top
 * byte is the package (0x7f), the next byte is the type index (0x0a for every entry here), and the
 * low 16 bits are the entry index. The entries here run from 0x072d to 0x08f7, which is 459
 * consecutive ids, one per line, with names in ascending string order. View lookups match on the
 * integer, not the name, so each value must be unique among all id entries. These are compile-time
 * constants, so every class that reads one holds its own inlined copy. Changing a number here
 * without rebuilding those classes leaves them pointing at the old value. Being constants also
 * lets them serve as switch case labels.
 */
public final class R$id {
    /**
     * Worked example: 0x7f0a0000 is 2130706432, and the entry 0x072d is 1837, so this value is
     * 2131363629. The top bit is clear, so every value in this class is a positive int.
     */
    public static final int rlv_union = 0x7f0a072d;
    /**
     * rootView, root_layout, root_parent_view and root_view are four separate ids. A lookup with
     * one of them never finds a view that carries another.
     */
    public static final int rootView = 0x7f0a072e;
    public static final int root_layout = 0x7f0a072f;
    public static final int root_parent_view = 0x7f0a0730;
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
    /**
     * The enabled and disabled variants are separate ids, one apart. Code choosing between them
     * must name each one, since the offset only holds while no new name sorts between them.
     */
    public static final int sb_pai_bi = 0x7f0a0754;
    public static final int sb_pai_bi_disable = 0x7f0a0755;
    public static final int sb_pai_zhi = 0x7f0a0756;
    public static final int sb_pai_zhi_disable = 0x7f0a0757;
    public static final int sb_range = 0x7f0a0758;
    public static final int scale = 0x7f0a0759;
    public static final int scale_scroll_wheel = 0x7f0a075a;
    /**
     * These twelve compass ids are consecutive from 0x075b to 0x0766, but they are ordered by
     * name, not by direction. Stepping by offsets from score_east therefore does not walk around
     * the compass.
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
     * scrollView, scroll_view, scroolview, scrollview_share and sv_scrollview are all distinct
     * ids. A layout tagged with one spelling is not found under another.
     */
    public static final int scrollView = 0x7f0a076c;
    public static final int scroll_content_layout = 0x7f0a076d;
    public static final int scroll_layout = 0x7f0a076e;
    public static final int scroll_two_mail_layout = 0x7f0a076f;
    public static final int scroll_view = 0x7f0a0770;
    public static final int scrollable = 0x7f0a0771;
    public static final int scrollview_share = 0x7f0a0772;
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
     * The ordinal prefixes sort as strings, so second, seventh, sixth and third appear in that
     * order in this class. The ids do not follow card order, and each slot has to be referenced by
     * name.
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
    /**
     * The sixth group has a sixth_refer entry that the seventh group lacks. The groups are not
     * equal in size, so their ids cannot be paired by a fixed offset.
     */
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
     * tab_1 and tab_2 are one apart only because nothing sorts between them. Adding tab_10 would
     * sit between them and push tab_2 up by one.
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
    public static final int tvTitle = 0x7f0a0853;
    /**
     * Digits sort before letters, so tv_10_delta and tv_20_delta come ahead of
     * tv_about_life_number and every other tv_a name.
     */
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
    /**
     * tv_age_18 through tv_age_40 are consecutive, and tv_age_more follows them at 0x0865. That
     * holds only while each age suffix stays two digits, since any three-digit suffix such as 100
     * would sort before 18.
     */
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
     * tv_answer_1 through tv_answer_6 run from 0x086b to 0x0870, so tv_answer_1 + 5 equals
     * tv_answer_6. The tv_answer_option ids follow directly as a second block, which means
     * tv_answer_1 + 6 is tv_answer_option1, not a seventh answer.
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
    /**
     * tv_content and tv_content_1 are adjacent but distinct ids. A view tagged with one does not
     * answer a lookup for the other.
     */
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
     * tv_date_1 through tv_date_8 are consecutive, from 0x08d3 to 0x08da. Adding tv_date_10 would
     * sort right after tv_date_1 and shift tv_date_2 through tv_date_8 up by one.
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
     * Names compare as strings, so tv_digit_10 comes directly after tv_digit_1. tv_digit_1 + 1 is
     * tv_digit_10 (0x08f4), not tv_digit_2, which means a digit position maps to its id only
     * through an explicit table, never by adding to tv_digit_1.
     */
    public static final int tv_digit_1 = 0x7f0a08f3;
    public static final int tv_digit_10 = 0x7f0a08f4;
    public static final int tv_digit_11 = 0x7f0a08f5;
    public static final int tv_digit_12 = 0x7f0a08f6;
    /**
     * Any id added with a name that sorts earlier in this list raises every later entry by one,
     * this one included. Numeric copies of these values stored outside the build, such as in saved
     * state or preferences, can then refer to a different view.
     */
    public static final int tv_digit_13 = 0x7f0a08f7;

}
