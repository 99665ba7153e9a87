package com.iflytek.newsclient;

/**
 * String ids use type byte 0x0a, so about_app, 2131361792, is 0x7f0a0000. An id names the string,
 * not its text. The text is looked up at run time for the current locale and configuration, so one
 * id can yield different text on different devices. Passing the int where text is expected shows
 * the number, not the string.
 */
public final class R$string {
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
