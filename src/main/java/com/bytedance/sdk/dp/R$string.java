/*
 * Defines 69 string names as int constants that other classes read by field name, for example
 * R$string.ttdp_str_retry. The values go up by one per line, from 2131821451 to 2131821519, as the
 * names run in ascending character order, so the count is 2131821519 − 2131821451 + 1 = 69. Every
 * value here is above all values in the other six tables, and each is a constant expression that
 * reading classes copy.
 */
package com.bytedance.sdk.dp;

public final class R$string {
    /**
     * The first value, 2131821451, lies above R$layout's last (2131493549), so string and layout
     * numbers never coincide.
     */
    public static final int ttdp_back_tip = 2131821451;
    public static final int ttdp_complete = 2131821452;
    public static final int ttdp_dislike_index_dislike_hint = 2131821453;
    public static final int ttdp_dislike_index_dislike_text = 2131821454;
    public static final int ttdp_dislike_toast = 2131821455;
    public static final int ttdp_dislike_video = 2131821456;
    public static final int ttdp_draw_item_native_ad_click_retry_text = 2131821457;
    public static final int ttdp_news_draw_video_text = 2131821458;
    /**
     * R$id has a ttdp_news_error_toast_text too, valued 2131298334; this string constant is
     * 2131821459.
     */
    public static final int ttdp_news_error_toast_text = 2131821459;
    public static final int ttdp_news_favor_cancel_text = 2131821460;
    public static final int ttdp_news_favor_success_text = 2131821461;
    public static final int ttdp_news_favor_text = 2131821462;
    public static final int ttdp_news_has_favor_text = 2131821463;
    public static final int ttdp_news_has_like_text = 2131821464;
    public static final int ttdp_news_like_text = 2131821465;
    public static final int ttdp_news_loading_text = 2131821466;
    public static final int ttdp_news_no_data = 2131821467;
    public static final int ttdp_news_no_network_tip = 2131821468;
    public static final int ttdp_news_no_update_toast_text = 2131821469;
    public static final int ttdp_news_share_text = 2131821470;
    public static final int ttdp_news_stick_text = 2131821471;
    public static final int ttdp_news_update_toast_text = 2131821472;
    /**
     * ttdp_news_update_toast_text_for_recommendation (2131821473) is a separate entry from
     * ttdp_news_update_toast_text (2131821472) and is read through its own field.
     */
    public static final int ttdp_news_update_toast_text_for_recommendation = 2131821473;
    public static final int ttdp_no_more_data_tip = 2131821474;
    public static final int ttdp_open_live_from_micro_video_failed_hint = 2131821475;
    public static final int ttdp_privacy_desc = 2131821476;
    public static final int ttdp_red_first_tip = 2131821477;
    public static final int ttdp_report_fail_tip = 2131821478;
    public static final int ttdp_report_item_select_tip = 2131821479;
    public static final int ttdp_report_no_network_tip = 2131821480;
    public static final int ttdp_report_original_correct_link_tip = 2131821481;
    public static final int ttdp_report_original_link_tip = 2131821482;
    public static final int ttdp_report_success_tip = 2131821483;
    public static final int ttdp_request_fail_tip = 2131821484;
    public static final int ttdp_search_related = 2131821485;
    public static final int ttdp_str_author_page_error = 2131821486;
    public static final int ttdp_str_back = 2131821487;
    public static final int ttdp_str_cancel = 2131821488;
    public static final int ttdp_str_choose = 2131821489;
    public static final int ttdp_str_comment_count = 2131821490;
    /**
     * ttdp_str_comment_count2 (2131821491) and ttdp_str_comment_count (2131821490) are separate
     * entries, so reading one never gives the other's number.
     */
    public static final int ttdp_str_comment_count2 = 2131821491;
    public static final int ttdp_str_comment_tag1 = 2131821492;
    public static final int ttdp_str_comment_tag2 = 2131821493;
    public static final int ttdp_str_copy_success = 2131821494;
    public static final int ttdp_str_copylink = 2131821495;
    public static final int ttdp_str_draw_comment_error = 2131821496;
    public static final int ttdp_str_draw_guide = 2131821497;
    public static final int ttdp_str_draw_more = 2131821498;
    public static final int ttdp_str_draw_ringtone = 2131821499;
    public static final int ttdp_str_error_tip1 = 2131821500;
    public static final int ttdp_str_look_more = 2131821501;
    /**
     * ttdp_str_network_error (2131821502) and ttdp_str_network_error_retry (2131821503) are
     * distinct constants; a caller needs the field whose full name matches.
     */
    public static final int ttdp_str_network_error = 2131821502;
    public static final int ttdp_str_network_error_retry = 2131821503;
    public static final int ttdp_str_no_comment_tip = 2131821504;
    public static final int ttdp_str_no_network_tip = 2131821505;
    public static final int ttdp_str_no_wifi_tip = 2131821506;
    public static final int ttdp_str_privacy_setting = 2131821507;
    public static final int ttdp_str_report = 2131821508;
    public static final int ttdp_str_retry = 2131821509;
    public static final int ttdp_str_seek_net_tip = 2131821510;
    public static final int ttdp_str_settle = 2131821511;
    public static final int ttdp_str_share_tag1 = 2131821512;
    public static final int ttdp_str_video_error = 2131821513;
    public static final int ttdp_str_video_replay = 2131821514;
    /**
     * ttdp_title_personalized_recommendation sorts between ttdp_str_video_replay and
     * ttdp_today_hot because "ti" falls between "st" and "to".
     */
    public static final int ttdp_title_personalized_recommendation = 2131821515;
    public static final int ttdp_today_hot = 2131821516;
    public static final int ttdp_video_card_load_text = 2131821517;
    public static final int ttdp_video_card_refresh_text = 2131821518;
    /**
     * 2131821519, the last value, is the largest number in all seven tables, and it is still about
     * 15.7 million below Integer.MAX_VALUE (2147483647).
     */
    public static final int ttdp_video_card_text = 2131821519;
}
