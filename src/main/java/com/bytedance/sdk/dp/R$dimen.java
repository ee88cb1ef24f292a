/*
 * Dimension constants: 81 public static final int fields, one per measurement name, read by field
 * name from other classes. The values start at 2131166204 and rise by one per line while the names
 * run in ascending character order, so a name's place in the list fixes its number:
 * ttdp_news_title_text_size, the 53rd entry, is 2131166204 + 52 = 2131166256. Each number only
 * identifies an entry, so subtracting or comparing two of them gives no information about the
 * sizes they stand for. As constant expressions, the values are copied into the classes that read
 * them.
 */
package com.bytedance.sdk.dp;

public final class R$dimen {
    /**
     * The first value, 2131166204, lies above R$color's last value (2131100458), so the dimension
     * and color ranges do not overlap.
     */
    public static final int ttdp_default_loading_side = 2131166204;
    public static final int ttdp_dimen_grid_item_height = 2131166205;
    public static final int ttdp_dimen_report_btn_height = 2131166206;
    public static final int ttdp_dimen_report_btn_text_size = 2131166207;
    public static final int ttdp_dimen_report_btn_width = 2131166208;
    public static final int ttdp_dimen_report_et_limit_text_size = 2131166209;
    public static final int ttdp_dimen_report_split_line_height = 2131166210;
    public static final int ttdp_dimen_report_text_size = 2131166211;
    /**
     * Whole-name character order puts ttdp_dislike_detail_default_bar_height (2131166212) ahead of
     * ttdp_dislike_dialog_arrow_shift (2131166213), because after the shared prefix ttdp_dislike_d
     * the letter 'e' sorts before 'i'.
     */
    public static final int ttdp_dislike_detail_default_bar_height = 2131166212;
    public static final int ttdp_dislike_dialog_arrow_shift = 2131166213;
    public static final int ttdp_dislike_dialog_max_width = 2131166214;
    public static final int ttdp_dislike_dialog_radius = 2131166215;
    public static final int ttdp_dislike_dialog_tobar_space = 2131166216;
    public static final int ttdp_dislike_feed_item_horizontal_margin = 2131166217;
    public static final int ttdp_dislike_list_item_horizontal_outside_padding = 2131166218;
    public static final int ttdp_native_ad_button_radius = 2131166219;
    public static final int ttdp_native_ad_click_area_radius = 2131166220;
    public static final int ttdp_news_big_image_height = 2131166221;
    public static final int ttdp_news_channel_text_size = 2131166222;
    public static final int ttdp_news_comment_margin_left = 2131166223;
    /**
     * Paired names get separate entries: ttdp_news_detail_favor_img_height is 2131166224 and the
     * matching _width is 2131166225, so a caller that needs both measurements has to read both
     * fields.
     */
    public static final int ttdp_news_detail_favor_img_height = 2131166224;
    public static final int ttdp_news_detail_favor_img_width = 2131166225;
    public static final int ttdp_news_detail_like_divide_line_height = 2131166226;
    public static final int ttdp_news_detail_like_divide_line_width = 2131166227;
    public static final int ttdp_news_detail_like_img_height = 2131166228;
    public static final int ttdp_news_detail_like_layout_height = 2131166229;
    public static final int ttdp_news_detail_like_margin = 2131166230;
    public static final int ttdp_news_detail_like_text_size = 2131166231;
    public static final int ttdp_news_detail_share_img_height = 2131166232;
    public static final int ttdp_news_detail_share_img_width = 2131166233;
    public static final int ttdp_news_dislike_height = 2131166234;
    public static final int ttdp_news_dislike_margin_right = 2131166235;
    public static final int ttdp_news_dislike_width = 2131166236;
    public static final int ttdp_news_error_toast_width = 2131166237;
    public static final int ttdp_news_image_rect_round_radius = 2131166238;
    /**
     * An int holds each value comfortably: the largest one here, 2131166284, is about 16 million
     * below Integer.MAX_VALUE (2147483647).
     */
    public static final int ttdp_news_item_divider_height = 2131166239;
    public static final int ttdp_news_no_network_icon_height = 2131166240;
    public static final int ttdp_news_no_network_icon_width = 2131166241;
    public static final int ttdp_news_no_network_text_margin_top = 2131166242;
    public static final int ttdp_news_no_network_text_size = 2131166243;
    public static final int ttdp_news_no_update_toast_width = 2131166244;
    public static final int ttdp_news_small_image_layout_height = 2131166245;
    public static final int ttdp_news_small_image_margin_left = 2131166246;
    public static final int ttdp_news_small_image_width = 2131166247;
    /**
     * This entry sits after ttdp_news_small_image_width and not beside the
     * ttdp_news_video_duration_ constants further down, because ordering uses the full name and
     * ttdp_news_small_ sorts before ttdp_news_source_ and ttdp_news_video_.
     */
    public static final int ttdp_news_small_video_duration_bg_height = 2131166248;
    public static final int ttdp_news_source_margin_bottom = 2131166249;
    public static final int ttdp_news_source_margin_top = 2131166250;
    public static final int ttdp_news_source_text_size = 2131166251;
    public static final int ttdp_news_three_image_height = 2131166252;
    public static final int ttdp_news_three_image_margin_left = 2131166253;
    public static final int ttdp_news_title_margin_left = 2131166254;
    public static final int ttdp_news_title_margin_top = 2131166255;
    public static final int ttdp_news_title_text_size = 2131166256;
    public static final int ttdp_news_toast_height = 2131166257;
    public static final int ttdp_news_toast_layout_height = 2131166258;
    public static final int ttdp_news_toast_text_size = 2131166259;
    public static final int ttdp_news_update_toast_width = 2131166260;
    public static final int ttdp_news_video_duration_bg_height = 2131166261;
    public static final int ttdp_news_video_duration_bg_width = 2131166262;
    public static final int ttdp_news_video_duration_margin_bottom = 2131166263;
    public static final int ttdp_news_video_duration_margin_right = 2131166264;
    public static final int ttdp_news_video_duration_text_size = 2131166265;
    public static final int ttdp_news_video_play_size = 2131166266;
    /**
     * The ttdp_video_card_ names form one run of 17 values, 2131166267 to 2131166283;
     * ttdp_video_single_card_item_shadow_height follows it, because "card" sorts before "single".
     */
    public static final int ttdp_video_card_dislike_height = 2131166267;
    public static final int ttdp_video_card_dislike_width = 2131166268;
    public static final int ttdp_video_card_footer_width = 2131166269;
    public static final int ttdp_video_card_item_divider_width = 2131166270;
    public static final int ttdp_video_card_item_height = 2131166271;
    public static final int ttdp_video_card_item_offset = 2131166272;
    public static final int ttdp_video_card_item_shadow_height = 2131166273;
    public static final int ttdp_video_card_item_width = 2131166274;
    public static final int ttdp_video_card_iv_margin_top = 2131166275;
    public static final int ttdp_video_card_iv_round_radius = 2131166276;
    public static final int ttdp_video_card_load_text_size = 2131166277;
    public static final int ttdp_video_card_margin = 2131166278;
    public static final int ttdp_video_card_margin_bottom = 2131166279;
    public static final int ttdp_video_card_refresh_anim_height = 2131166280;
    public static final int ttdp_video_card_refresh_anim_width = 2131166281;
    public static final int ttdp_video_card_refresh_text_margin_left = 2131166282;
    public static final int ttdp_video_card_text_size = 2131166283;
    /**
     * The last and largest value, 2131166284, is below R$drawable's first value (2131231827), so
     * no dimension constant collides with a drawable constant.
     */
    public static final int ttdp_video_single_card_item_shadow_height = 2131166284;
}
