package com.iflytek.newsclient;

public final class R {

    public static final class anim {
        public static final int news_animation_fade_in = 0x7f040000;
        public static final int news_popup_enter = 0x7f040001;
        public static final int news_popup_exit = 0x7f040002;
        public static final int news_slide_down = 0x7f040003;
        public static final int news_slide_left_fade_in = 0x7f040004;
        public static final int news_slide_left_fade_out = 0x7f040005;
        public static final int news_slide_left_in = 0x7f040006;
        public static final int news_slide_right_in = 0x7f040007;
        public static final int news_slide_right_out = 0x7f040008;
        public static final int news_slide_up = 0x7f040009;
        public static final int news_splash_fade_in = 0x7f04000a;
        public static final int rotate_animation = 0x7f04000b;
    }

    public static final class array {
        public static final int email_suffix = 0x7f070000;
        public static final int handwrite_cloud_setting_entry_values = 0x7f070001;
        public static final int pinyin_shuangpin_entry_values = 0x7f070002;
        public static final int preferential_share_apps_packages = 0x7f070003;
        public static final int quickSideBarLetters = 0x7f070004;
        public static final int setting_share_apps_packages = 0x7f070005;
        public static final int setting_user_define_skin_font_style_entries = 0x7f070006;
        public static final int settings_hardkeyboard_english_input_entry_values = 0x7f070007;
        public static final int skin_change_auto_update_hz = 0x7f070008;
        public static final int skin_change_auto_update_wap_type = 0x7f070009;
        public static final int user_phrase_content = 0x7f07000a;
        public static final int vibrate_duration_entry_values = 0x7f07000b;
    }

    public static final class attr {
        public static final int dependWidth = 0x7f010003;
        public static final int dependencyRatio = 0x7f010004;
        public static final int drawShadow = 0x7f010000;
        public static final int enable = 0x7f010001;
        public static final int enableFontChange = 0x7f010002;
        public static final int layoutManager = 0x7f010015;
        public static final int layout_height = 0x7f01001a;
        public static final int layout_marginBottom = 0x7f01001e;
        public static final int layout_marginLeft = 0x7f01001b;
        public static final int layout_marginRight = 0x7f01001d;
        public static final int layout_marginTop = 0x7f01001c;
        public static final int layout_width = 0x7f010019;
        public static final int max_height = 0x7f010013;
        public static final int max_width = 0x7f010014;
        public static final int paddingBottom = 0x7f010022;
        public static final int paddingLeft = 0x7f01001f;
        public static final int paddingRight = 0x7f010021;
        public static final int paddingTop = 0x7f010020;
        public static final int ptr_content = 0x7f010007;
        public static final int ptr_duration_to_close = 0x7f01000a;
        public static final int ptr_duration_to_close_header = 0x7f01000b;
        public static final int ptr_header = 0x7f010006;
        public static final int ptr_keep_header_when_refresh = 0x7f01000d;
        public static final int ptr_pull_to_fresh = 0x7f01000c;
        public static final int ptr_ratio_of_header_height_to_refresh = 0x7f010009;
        public static final int ptr_resistance = 0x7f010008;
        public static final int ptr_rotate_ani_time = 0x7f010005;
        public static final int ratio = 0x7f010024;
        public static final int reverseLayout = 0x7f010017;
        public static final int sidebarBackgroundColor = 0x7f01000f;
        public static final int sidebarTextColor = 0x7f01000e;
        public static final int sidebarTextColorChoose = 0x7f010010;
        public static final int sidebarTextSize = 0x7f010011;
        public static final int sidebarTextSizeChoose = 0x7f010012;
        public static final int spanCount = 0x7f010016;
        public static final int stackFromEnd = 0x7f010018;
        public static final int textSize = 0x7f010023;
    }

    public static final class color {
        public static final int activity_bg_color = 0x7f080000;
        public static final int black = 0x7f080001;
        public static final int blue_0282e0 = 0x7f080002;
        public static final int blue_0e7ec4 = 0x7f080003;
        public static final int blue_129df5 = 0x7f080004;
        public static final int blue_1889dc = 0x7f080005;
        public static final int blue_2a90d7 = 0x7f080006;
        public static final int blue_303f9f = 0x7f080007;
        public static final int blue_3687F6 = 0x7f080008;
        public static final int blue_3d6aa8 = 0x7f080009;
        public static final int blue_3f51b5 = 0x7f08000a;
        public static final int blue_3f85e4 = 0x7f08000b;
        public static final int blue_4287e4 = 0x7f08000c;
        public static final int blue_4985e9 = 0x7f08000d;
        public static final int blue_4e8df6 = 0x7f08000e;
        public static final int blue_6592f7 = 0x7f08000f;
        public static final int blue_7195E3 = 0x7f080010;
        public static final int blue_732a90d7 = 0x7f080011;
        public static final int blue_87fdfd = 0x7f080012;
        public static final int blue_d5e8f6 = 0x7f080013;
        public static final int color_252629 = 0x7f080014;
        public static final int color_84878c = 0x7f080015;
        public static final int common_title_color = 0x7f080016;
        public static final int dialog_divider_line_color = 0x7f080017;
        public static final int gray_10 = 0x7f080018;
        public static final int gray_1E1F23 = 0x7f080019;
        public static final int gray_1c1d20 = 0x7f08001a;
        public static final int gray_33 = 0x7f08001b;
        public static final int gray_44 = 0x7f08001c;
        public static final int gray_50 = 0x7f08001d;
        public static final int gray_51 = 0x7f08001e;
        public static final int gray_525559 = 0x7f08001f;
        public static final int gray_54565a = 0x7f080020;
        public static final int gray_67676c = 0x7f080021;
        public static final int gray_787974 = 0x7f080022;
        public static final int gray_8c8c8c = 0x7f080023;
        public static final int gray_8e949c = 0x7f080024;
        public static final int gray_95 = 0x7f080025;
        public static final int gray_969aa0 = 0x7f080026;
        public static final int gray_99 = 0x7f080027;
        public static final int gray_9a = 0x7f080028;
        public static final int gray_B31E1F23 = 0x7f080029;
        public static final int gray_B6B8BB = 0x7f08002a;
        public static final int gray_D2 = 0x7f08002b;
        public static final int gray_E0 = 0x7f08002c;
        public static final int gray_E1 = 0x7f08002d;
        public static final int gray_E8 = 0x7f08002e;
        public static final int gray_b0 = 0x7f08002f;
        public static final int gray_b2 = 0x7f080030;
        public static final int gray_c2 = 0x7f080031;
        public static final int gray_c3 = 0x7f080032;
        public static final int gray_c6 = 0x7f080033;
        public static final int gray_c8 = 0x7f080034;
        public static final int gray_cc = 0x7f080035;
        public static final int gray_d4 = 0x7f080036;
        public static final int gray_d7d8d9 = 0x7f080037;
        public static final int gray_e2 = 0x7f080038;
        public static final int gray_e3 = 0x7f080039;
        public static final int gray_e5 = 0x7f08003a;
        public static final int gray_e6 = 0x7f08003b;
        public static final int gray_ef = 0x7f08003c;
        public static final int gray_eff0f7 = 0x7f08003d;
        public static final int gray_f0 = 0x7f08003e;
        public static final int gray_f2 = 0x7f08003f;
        public static final int gray_f3f4f5 = 0x7f080040;
        public static final int gray_f4 = 0x7f080041;
        public static final int gray_f4f5f6 = 0x7f080042;
        public static final int gray_f5 = 0x7f080043;
        public static final int gray_f5f7fa = 0x7f080044;
        public static final int gray_f6 = 0x7f080045;
        public static final int gray_f7 = 0x7f080046;
        public static final int gray_fbfbfc = 0x7f080047;
        public static final int gray_ffedec = 0x7f080048;
        public static final int green_2fa882 = 0x7f080049;
        public static final int green_37ba91 = 0x7f08004a;
        public static final int green_7efc5b = 0x7f08004b;
        public static final int list_divider_bg = 0x7f08004c;
        public static final int list_item_normal = 0x7f08004d;
        public static final int list_item_pressed = 0x7f08004e;
        public static final int new_webview_black = 0x7f08004f;
        public static final int news_broadcast_list_item_color = 0x7f08007d;
        public static final int news_broadcast_speed_text_color = 0x7f08007e;
        public static final int news_channel_name_text_color = 0x7f08007f;
        public static final int news_comment_button_text_color = 0x7f080080;
        public static final int news_common_red = 0x7f080050;
        public static final int news_detail_load_hot_cmt_btn_state = 0x7f080081;
        public static final int news_divider_color = 0x7f080051;
        public static final int news_home_broadcast_bar_bg = 0x7f080052;
        public static final int news_home_broadcast_bar_divider_color = 0x7f080053;
        public static final int news_home_menu_bar_bg = 0x7f080054;
        public static final int news_home_menu_divider_color = 0x7f080055;
        public static final int news_home_tab_text_color = 0x7f080056;
        public static final int news_info_text_color = 0x7f080057;
        public static final int news_pic_night_shadow_color = 0x7f080058;
        public static final int news_search_btn_color_state = 0x7f080082;
        public static final int news_setting_divider_color = 0x7f080059;
        public static final int news_text_comment_send_button_text_color = 0x7f080083;
        public static final int news_thin_dialog_footer_btn_bg = 0x7f080084;
        public static final int news_tip_text_color = 0x7f08005a;
        public static final int news_title_text_color = 0x7f08005b;
        public static final int news_up_text_color = 0x7f080085;
        public static final int red_66ff4a42 = 0x7f08005c;
        public static final int red_73FF463D = 0x7f08005d;
        public static final int red_97ff4a42 = 0x7f08005e;
        public static final int red_F85959 = 0x7f08005f;
        public static final int red_FF463D = 0x7f080060;
        public static final int red_ef0000 = 0x7f080061;
        public static final int red_f00000 = 0x7f080062;
        public static final int red_ff2016 = 0x7f080063;
        public static final int red_ff4081 = 0x7f080064;
        public static final int red_ff4a42 = 0x7f080065;
        public static final int red_ff4c42 = 0x7f080066;
        public static final int red_ffdbd9 = 0x7f080067;
        public static final int translucent_black_0a = 0x7f080068;
        public static final int translucent_black_0c = 0x7f080069;
        public static final int translucent_black_1a = 0x7f08006a;
        public static final int translucent_black_1f = 0x7f08006b;
        public static final int translucent_black_2e = 0x7f08006c;
        public static final int translucent_black_33 = 0x7f08006d;
        public static final int translucent_black_3f = 0x7f08006e;
        public static final int translucent_black_4c = 0x7f08006f;
        public static final int translucent_black_5f = 0x7f080070;
        public static final int translucent_black_66 = 0x7f080071;
        public static final int translucent_black_a7 = 0x7f080072;
        public static final int translucent_black_b2 = 0x7f080073;
        public static final int translucent_black_cc = 0x7f080074;
        public static final int translucent_white_10 = 0x7f080075;
        public static final int translucent_white_a1 = 0x7f080076;
        public static final int transparent = 0x7f080077;
        public static final int white = 0x7f080078;
        public static final int white_background = 0x7f080079;
        public static final int white_text = 0x7f08007a;
        public static final int yellow_f6c245 = 0x7f08007b;
        public static final int yellow_ffee2f = 0x7f08007c;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f060008;
        public static final int activity_vertical_margin = 0x7f060009;
        public static final int common_input_padding_left_right = 0x7f06000a;
        public static final int common_margin_left_right = 0x7f06000b;
        public static final int common_text_size_content = 0x7f06000c;
        public static final int common_text_size_title = 0x7f06000d;
        public static final int dislike_btn_height = 0x7f06000e;
        public static final int dislike_btn_width = 0x7f06000f;
        public static final int dislike_popwindow_height = 0x7f060010;
        public static final int dislike_popwindow_width = 0x7f060000;
        public static final int height_quicksidebartips = 0x7f060011;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f060012;
        public static final int news_channel_speaker_item_height = 0x7f060013;
        public static final int news_guide_btn_go_height = 0x7f060014;
        public static final int news_guide_btn_go_margin_bottom = 0x7f060001;
        public static final int news_guide_btn_go_margin_left_right = 0x7f060015;
        public static final int news_guide_btn_go_text_size = 0x7f060016;
        public static final int news_guide_drop_water_drop_down_distance = 0x7f060017;
        public static final int news_guide_drop_water_height = 0x7f060018;
        public static final int news_guide_drop_water_rise_up_from_radius = 0x7f060019;
        public static final int news_guide_drop_water_rise_up_to_radius = 0x7f06001a;
        public static final int news_guide_drop_water_rise_up_to_y = 0x7f06001b;
        public static final int news_guide_drop_water_width = 0x7f06001c;
        public static final int news_guide_subtitle_margin_top = 0x7f06001d;
        public static final int news_guide_title_margin_top = 0x7f06001e;
        public static final int news_guide_title_sub_text_size = 0x7f06001f;
        public static final int news_guide_title_text_size = 0x7f060020;
        public static final int news_guide_tts_view_margin_right_bottom = 0x7f060021;
        public static final int news_guide_tts_view_width_height = 0x7f060022;
        public static final int news_guide_wave_view_height = 0x7f060023;
        public static final int news_guide_wave_view_margin_left_right = 0x7f060024;
        public static final int news_guide_wave_view_margin_top = 0x7f060025;
        public static final int news_guide_wave_view_middle_offset_y = 0x7f060026;
        public static final int news_home_tab_img_size = 0x7f060027;
        public static final int news_home_tab_text_margin_top = 0x7f060028;
        public static final int news_home_tab_text_size = 0x7f060029;
        public static final int news_item_info_margin_left = 0x7f06002a;
        public static final int news_item_middle_pic_max_height = 0x7f06002b;
        public static final int news_item_right_pic_height = 0x7f06002c;
        public static final int news_item_right_pic_width = 0x7f06002d;
        public static final int news_item_three_pic_height = 0x7f06002e;
        public static final int news_morning_play_btn_width_height = 0x7f060002;
        public static final int news_morning_title_text_size = 0x7f060003;
        public static final int news_speaker_animation_middle_width_height = 0x7f06002f;
        public static final int news_speaker_animation_most_left_right_width_height = 0x7f060030;
        public static final int news_speaker_animation_second_left_right_width_height = 0x7f060031;
        public static final int news_speaker_most_left_right_img_translation_x = 0x7f060032;
        public static final int news_speaker_second_left_right_img_translation_x = 0x7f060033;
        public static final int news_speaker_view_margin_top = 0x7f060034;
        public static final int news_template_video_view_height = 0x7f060035;
        public static final int news_title_text_size = 0x7f060036;
        public static final int news_tts_float_view_padding = 0x7f060037;
        public static final int news_video_item_margin_bottom = 0x7f060038;
        public static final int olympic_express_add_channel_tip = 0x7f060004;
        public static final int operation_olympics_medal_title_text_size = 0x7f060005;
        public static final int seekbar_padding = 0x7f060039;
        public static final int speech_control_margin = 0x7f060006;
        public static final int textSize_quicksidebar = 0x7f06003a;
        public static final int textSize_quicksidebar_choose = 0x7f06003b;
        public static final int textSize_quicksidebartips = 0x7f06003c;
        public static final int title_tts_read_flag_margintop = 0x7f06003d;
        public static final int txtsize_btn_dislike = 0x7f060007;
        public static final int user_pic_size = 0x7f06003e;
        public static final int width_quicksidebar = 0x7f06003f;
        public static final int xlistview_loading_height = 0x7f060040;
        public static final int xlistview_other_tip_height = 0x7f060041;
    }

    /**
     * Each constant is a resource id in the form 0xPPTTEEEE: package byte, type byte, then entry
     * index. Here the package is 0x7f and the layout type is 0x03, so 2130903040 is 0x7f030000, entry
     * 0. The values must match the resource table packaged with the app. A hand-changed number points
     * at a different layout or at none, and inflating it fails at run time.
     */
    public static final class layout {
        /**
         * Entries are in name order and each id is one more than the one before. Inserting a layout
         * shifts every later id.
         */
        public static final int broadcast_control_bar = 2130903040;
        public static final int news_activity_local_select = 2130903041;
        public static final int news_animation_view_speakers = 2130903042;
        public static final int news_animation_view_user_guide = 2130903043;
        public static final int news_animation_view_water_relative = 2130903044;
        public static final int news_base_fragment_placeholder_layout = 2130903045;
        public static final int news_broadcast_activity_layout = 2130903046;
        public static final int news_broadcast_list_dialog_layout = 2130903047;
        public static final int news_broadcast_list_item_layout = 2130903048;
        public static final int news_broadcast_panel_layout = 2130903049;
        public static final int news_category_item_desc_layout = 2130903050;
        public static final int news_category_item_view = 2130903051;
        public static final int news_category_sublist_activity = 2130903052;
        public static final int news_catetory_sub_list_item = 2130903053;
        public static final int news_channel_edit_layout = 2130903054;
        public static final int news_channel_item_layout = 2130903055;
        public static final int news_comment_detail = 2130903056;
        public static final int news_comment_detail_activity = 2130903057;
        public static final int news_comment_detail_reply_item = 2130903058;
        public static final int news_comment_input = 2130903059;
        public static final int news_comment_item = 2130903060;
        public static final int news_comment_label = 2130903061;
        public static final int news_common_ptr_layout = 2130903062;
        public static final int news_commonlistview_footer = 2130903063;
        public static final int news_content_pic_num_view = 2130903064;
        public static final int news_custom_dialog_layout = 2130903065;
        public static final int news_detail_no_cmt_tip_view = 2130903066;
        public static final int news_dialog_splitter = 2130903067;
        public static final int news_explore_subscribe_layout = 2130903068;
        public static final int news_favorite_activity = 2130903069;
        public static final int news_float_action_view = 2130903070;
        public static final int news_friend_share_item = 2130903071;
        public static final int news_friend_share_layout = 2130903072;
        public static final int news_guess_like_subscribe_view = 2130903073;
        public static final int news_home_background_view = 2130903074;
        public static final int news_home_layout = 2130903075;
        public static final int news_home_listview = 2130903076;
        public static final int news_home_menu_bar = 2130903077;
        public static final int news_layout_bottom_bar = 2130903078;
        public static final int news_layout_comment_indicator = 2130903079;
        public static final int news_layout_comment_input = 2130903080;
        public static final int news_layout_video_desc = 2130903081;
        public static final int news_list_item_pop = 2130903082;
        public static final int news_listview_footer_layout = 2130903083;
        public static final int news_load_fail_layout = 2130903084;
        public static final int news_loading_dialog_layout = 2130903085;
        public static final int news_login_dialog_view = 2130903086;
        public static final int news_logout_setting_view = 2130903087;
        public static final int news_lyric_layout = 2130903088;
        public static final int news_messagebox_layout = 2130903089;
        public static final int news_morningnews_view = 2130903090;
        public static final int news_msg_detail = 2130903091;
        public static final int news_olympic_express_view = 2130903092;
        public static final int news_olympics_medal_item = 2130903093;
        public static final int news_olympics_medal_view = 2130903094;
        public static final int news_quick_slide_view_header = 2130903095;
        public static final int news_quick_slide_view_item = 2130903096;
        public static final int news_relative_video_view = 2130903097;
        public static final int news_round_dialog_footer_layout = 2130903098;
        public static final int news_search_activity = 2130903099;
        public static final int news_search_box_view = 2130903100;
        public static final int news_search_dialog = 2130903101;
        public static final int news_search_fragment = 2130903102;
        public static final int news_search_result = 2130903103;
        public static final int news_small_loading_view = 2130903104;
        public static final int news_speaker_choose_item_layout = 2130903105;
        public static final int news_speaker_choose_layout = 2130903106;
        public static final int news_special_card_view = 2130903107;
        public static final int news_speech_comment_audition = 2130903108;
        public static final int news_speech_comment_record = 2130903109;
        public static final int news_speech_control_view = 2130903110;
        public static final int news_splash_screen = 2130903111;
        public static final int news_subscribe_action_view = 2130903112;
        public static final int news_subscribe_edit_layout2 = 2130903113;
        public static final int news_subscribe_fragment_layout = 2130903114;
        public static final int news_subscribe_item = 2130903115;
        public static final int news_subscribe_item_edit_layout = 2130903116;
        public static final int news_subscribe_newslist_activity = 2130903117;
        public static final int news_suggest_subscribe_item = 2130903118;
        public static final int news_suggestion_activity = 2130903119;
        public static final int news_template_middle_news_video = 2130903120;
        public static final int news_template_middle_pic_interaction = 2130903121;
        public static final int news_template_middle_video = 2130903122;
        public static final int news_template_news_info = 2130903123;
        public static final int news_template_news_info_interaction = 2130903124;
        public static final int news_template_no_pic = 2130903125;
        public static final int news_template_no_pic_channel_interaction = 2130903126;
        public static final int news_template_one_pic_left = 2130903127;
        public static final int news_template_one_pic_middle = 2130903128;
        public static final int news_template_pic_gather = 2130903129;
        public static final int news_template_pic_gather_title_buttom = 2130903130;
        public static final int news_template_three_pic = 2130903131;
        public static final int news_template_title_and_tts_view = 2130903132;
        public static final int news_thin_dialog_footer_layout = 2130903133;
        public static final int news_thumb_item_layout = 2130903134;
        public static final int news_thumb_preview_activity = 2130903135;
        public static final int news_thumb_relative_suggestion_layout = 2130903136;
        public static final int news_thumb_suggest_news_item_layout = 2130903137;
        public static final int news_title_setting_item_layout = 2130903138;
        public static final int news_title_setting_view_layout = 2130903139;
        public static final int news_typeface_set_activity = 2130903140;
        public static final int news_user_page_center_layout = 2130903141;
        public static final int news_user_page_layout = 2130903142;
        public static final int news_user_panel_setting_view = 2130903143;
        public static final int news_version_check_dialog_body_layout = 2130903144;
        public static final int news_version_update_dialog_body_layout = 2130903145;
        public static final int news_vertical_thin_dialog_footer_layout = 2130903146;
        public static final int news_video_2ctrl_iflyvideoview = 2130903147;
        public static final int news_video_controller = 2130903148;
        public static final int news_view_home_channel_news = 2130903149;
        public static final int news_view_pic_text = 2130903150;
        public static final int news_view_recyclerview = 2130903151;
        public static final int news_xlistview_header = 2130903152;
        /**
         * 2130903153 - 2130903040 = 113, so this is entry 0x71 and the id is 0x7f030071. The entry
         * index must stay within the four low hex digits.
         */
        public static final int pager_navigator_layout = 2130903153;
        /**
         * Fields here are static final int constants, so Java copies their values into every class
         * that reads them at compile time. If a value changes, every reader must be recompiled, or it
         * keeps the old id and inflates the wrong layout.
         */
        public static final int pager_navigator_layout_no_scroll = 2130903154;
    }

    /**
     * Type byte 0x05: recommend1 is 0x7f050000 and recommend2 is 0x7f050001.
     */
    public static final class raw {
        public static final int recommend1 = 2131034112;
        public static final int recommend2 = 2131034113;
    }

    /**
     * String ids use type byte 0x0a, so about_app, 2131361792, is 0x7f0a0000. An id names the string,
     * not its text. The text is looked up at run time for the current locale and configuration, so one
     * id can yield different text on different devices. Passing the int where text is expected shows
     * the number, not the string.
     */
    public static final class string {
        /**
         * Entries are in name order with consecutive ids. Adding, removing or renaming a string
         * renumbers every later entry, so stored or hard-coded copies of these numbers go stale.
         */
        public static final int about_app = 2131361792;
        public static final int action_settings = 2131361793;
        public static final int app_name = 2131361794;
        public static final int browser_exception_error = 2131361795;
        public static final int browser_exception_resion1 = 2131361796;
        public static final int browser_exception_resion2 = 2131361797;
        public static final int browser_exception_retry = 2131361798;
        public static final int browser_exception_set_net = 2131361799;
        public static final int btn_text_play_all_news = 2131361800;
        public static final int comment_load_error_tip = 2131361801;
        public static final int error_network_exception = 2131361802;
        public static final int friend_share_qr_code_tag = 2131361803;
        public static final int hello_world = 2131361804;
        public static final int home_title = 2131361805;
        public static final int logout = 2131361806;
        public static final int news_app = 2131361807;
        public static final int news_broadcast_setting_title = 2131361808;
        public static final int news_default_share_url = 2131361809;
        public static final int news_hint_input_suggestion = 2131361810;
        public static final int news_load_error_tip = 2131361811;
        public static final int news_qq_contact_guanfang = 2131361812;
        public static final int news_qq_contact_haoma = 2131361813;
        public static final int news_setting_title = 2131361814;
        public static final int news_sina_weibo_package = 2131361815;
        public static final int news_suggest_commit = 2131361816;
        public static final int news_suggest_contacts_tip = 2131361817;
        public static final int news_suggestion_title = 2131361818;
        public static final int news_weibo_end = 2131361819;
        public static final int news_weibo_pre = 2131361820;
        public static final int news_weibo_share = 2131361821;
        public static final int not_updated_yet = 2131361822;
        public static final int reco_dialog_cancel = 2131361823;
        public static final int reco_dialog_finish = 2131361824;
        public static final int reco_dialog_title = 2131361825;
        public static final int setting_common = 2131361826;
        public static final int setting_default_share_url = 2131361827;
        public static final int setting_friend_share_content_title = 2131361828;
        public static final int setting_friend_share_content_title_withqrcode = 2131361829;
        public static final int setting_friend_share_qr_code_title = 2131361830;
        public static final int setting_mms_package = 2131361831;
        public static final int setting_momo_package = 2131361832;
        public static final int setting_qq_package = 2131361833;
        public static final int setting_qq_to_friend_classname = 2131361834;
        public static final int setting_qq_to_pc_classname = 2131361835;
        public static final int setting_qzone_package = 2131361836;
        public static final int setting_renren_package = 2131361837;
        public static final int setting_sougou_ime_package = 2131361838;
        public static final int setting_tencent_mm_package = 2131361839;
        public static final int setting_tencent_wblog_package = 2131361840;
        public static final int setting_typeface = 2131361841;
        public static final int share_current_window = 2131361842;
        public static final int share_default_title = 2131361843;
        public static final int share_more_button_text = 2131361844;
        public static final int share_to_qq_friend = 2131361845;
        public static final int share_to_qzone = 2131361846;
        public static final int share_to_renren = 2131361847;
        public static final int share_to_weibo = 2131361848;
        public static final int shortcut_dialog_cancel = 2131361849;
        public static final int shortcut_dialog_confirm = 2131361850;
        public static final int shortcut_dialog_content = 2131361851;
        public static final int splash_ads_skip = 2131361852;
        public static final int suggest_text_tip_copy = 2131361853;
        public static final int talk_back_back_btn = 2131361854;
        public static final int talk_back_broadcast_back_btn = 2131361855;
        public static final int talk_back_broadcast_finish_btn = 2131361856;
        public static final int talk_back_broadcast_menu_btn = 2131361857;
        public static final int talk_back_broadcast_next_btn = 2131361858;
        public static final int talk_back_broadcast_play_or_pause_btn = 2131361859;
        public static final int talk_back_broadcast_set_btn = 2131361860;
        public static final int talk_back_channel = 2131361861;
        public static final int talk_back_channel_close_btn = 2131361862;
        public static final int talk_back_morning_news_tts_read = 2131361863;
        public static final int talk_back_tts_collapse_btn = 2131361864;
        public static final int talk_back_tts_next_btn = 2131361865;
        public static final int talk_back_tts_play_or_pause_btn = 2131361866;
        public static final int talk_back_tts_prev_btn = 2131361867;
        public static final int talk_back_tts_read = 2131361868;
        public static final int talk_back_tts_speaker_choose = 2131361869;
        public static final int talk_back_tts_view = 2131361870;
        public static final int time_error = 2131361871;
        /**
         * updated_at, updated_just_now and the xlistview hint entries are separate ids. Code that
         * picks one by state must map each state to its own constant, not compute one id from another
         * by offset.
         */
        public static final int updated_at = 2131361872;
        public static final int updated_just_now = 2131361873;
        public static final int wx_app_name = 2131361874;
        public static final int wx_share_to_friend = 2131361875;
        public static final int wx_share_to_timeline = 2131361876;
        public static final int xlistview_footer_hint_disabled = 2131361877;
        public static final int xlistview_footer_hint_normal = 2131361878;
        public static final int xlistview_footer_hint_ready = 2131361879;
        public static final int xlistview_header_hint_loading = 2131361880;
        public static final int xlistview_header_hint_normal = 2131361881;
        public static final int xlistview_header_hint_ready = 2131361882;
        public static final int xlistview_header_hint_success = 2131361883;
        /**
         * 2131361884 - 2131361792 = 92, so this last entry is 0x7f0a005c. All 93 strings fit in the
         * entry field.
         */
        public static final int xlistview_header_last_time = 2131361884;
    }

    /**
     * Type byte 0x0b: Animation_Activity is 0x7f0b0000, and the rest follow in name order. A dot in a
     * style name appears here as an underscore.
     */
    public static final class style {
        public static final int Animation_Activity = 2131427328;
        public static final int BaseDialog = 2131427329;
        public static final int BottomDialogAnimation = 2131427330;
        public static final int FloatDialog = 2131427331;
        public static final int News_AppTheme = 2131427332;
        public static final int News_AppTheme_SlideUpAnimation = 2131427333;
        public static final int News_ThumbBlackBgTheme = 2131427334;
        public static final int PopupAnimation = 2131427335;
        public static final int SlideUpAnimationStyle = 2131427336;
        public static final int Splash = 2131427337;
        public static final int Transparent_activity = 2131427338;
        public static final int Transparent_dialog = 2131427339;
    }

    /**
     * Each int[] lists attribute ids sorted ascending. The index constants are positions in that array
     * and in the TypedArray built from it, not declaration order.
     */
    public static final class styleable {
        public static final int DependencyLayout_dependWidth = 0;
        public static final int DependencyLayout_dependencyRatio = 1;
        public static final int[] DependencyLayout = {2130771971, 2130771972};
        public static final int PtrClassicHeader_ptr_rotate_ani_time = 0;
        public static final int[] PtrClassicHeader = {2130771973};
        public static final int PtrFrameLayout_ptr_content = 1;
        public static final int PtrFrameLayout_ptr_duration_to_close = 4;
        public static final int PtrFrameLayout_ptr_duration_to_close_header = 5;
        /**
         * ptr_header is index 0 because its attribute, 2130771974 (0x7f010006), has the smallest id.
         * Reordering the array without changing the indexes reads the wrong attribute.
         */
        public static final int PtrFrameLayout_ptr_header = 0;
        public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 7;
        public static final int PtrFrameLayout_ptr_pull_to_fresh = 6;
        public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 3;
        public static final int PtrFrameLayout_ptr_resistance = 2;
        public static final int[] PtrFrameLayout = {2130771974, 2130771975, 2130771976, 2130771977, 2130771978,
                2130771979, 2130771980, 2130771981};
        public static final int QuickSideBarView_sidebarBackgroundColor = 1;
        public static final int QuickSideBarView_sidebarTextColor = 0;
        public static final int QuickSideBarView_sidebarTextColorChoose = 2;
        public static final int QuickSideBarView_sidebarTextSize = 3;
        public static final int QuickSideBarView_sidebarTextSizeChoose = 4;
        public static final int[] QuickSideBarView = {2130771982, 2130771983, 2130771984, 2130771985, 2130771986};
        public static final int RangeLinearLayout_max_height = 0;
        public static final int RangeLinearLayout_max_width = 1;
        public static final int[] RangeLinearLayout = {2130771987, 2130771988};
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 1;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int RecyclerView_spanCount = 2;
        public static final int RecyclerView_stackFromEnd = 4;
        /**
         * 16842948 is 0x010100c4, a platform attribute from package 0x01. It sorts before app
         * attributes, so RecyclerView_android_orientation is 0.
         */
        public static final int[] RecyclerView = {16842948, 2130771989, 2130771990, 2130771991, 2130771992};
        public static final int Skin_layout_height = 1;
        public static final int Skin_layout_marginBottom = 5;
        public static final int Skin_layout_marginLeft = 2;
        public static final int Skin_layout_marginRight = 4;
        public static final int Skin_layout_marginTop = 3;
        public static final int Skin_layout_width = 0;
        public static final int Skin_paddingBottom = 9;
        public static final int Skin_paddingLeft = 6;
        public static final int Skin_paddingRight = 8;
        public static final int Skin_paddingTop = 7;
        public static final int Skin_textSize = 10;
        public static final int[] Skin = {2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998,
                2130771999, 2130772000, 2130772001, 2130772002, 2130772003};
        public static final int[] app = {2130772004};
        /**
         * Indexes the single entry of app; 0 is the only valid index.
         */
        public static final int app_ratio = 0;
    }
}
