package com.iflytek.newsclient;

/**
 * Each constant is a resource id in the form 0xPPTTEEEE: package byte, type byte, then entry
 * index. Here the package is 0x7f and the layout type is 0x03, so 2130903040 is 0x7f030000, entry
 * 0. The values must match the resource table packaged with the app. A hand-changed number points
 * at a different layout or at none, and inflating it fails at run time.
 */
public final class R$layout {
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
