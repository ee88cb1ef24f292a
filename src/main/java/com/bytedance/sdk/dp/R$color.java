/*
 * Defines 46 public static final int fields that map color names to numbers, which other code
 * reads by field name, for example R$color.ttdp_white_color, and never by the number itself. The
 * names run in ascending character order and each value is one more than the line above, so the
 * count follows from the ends: 2131100458 − 2131100413 + 1 = 46. Each initializer is a constant
 * expression, so any class that reads a field holds its own copy of the number, and editing a
 * value here does not reach classes built before the edit.
 */
package com.bytedance.sdk.dp;

public final class R$color {
    public static final int ttdp_background_switch_off = 2131100413;
    public static final int ttdp_background_switch_on = 2131100414;
    public static final int ttdp_banner_up_text_color = 2131100415;
    public static final int ttdp_black_color = 2131100416;
    /**
     * ttdp_dislike_dialog_bg here (2131100417) and R$drawable.ttdp_dislike_dialog_bg (2131231846)
     * share a name but not a value, so the nested class written at the call site decides which
     * number a caller gets.
     */
    public static final int ttdp_dislike_dialog_bg = 2131100417;
    public static final int ttdp_dislike_divider_color = 2131100418;
    public static final int ttdp_dislike_index_dislike_color = 2131100419;
    public static final int ttdp_dislike_index_dislike_des_color = 2131100420;
    /**
     * ttdp_divider also exists in R$id, as 2131298182; this one is 2131100421, and the two are not
     * interchangeable.
     */
    public static final int ttdp_divider = 2131100421;
    public static final int ttdp_divider_privacy_dialog = 2131100422;
    public static final int ttdp_draw_author_activity_bg = 2131100423;
    public static final int ttdp_draw_comment_error_btn_color = 2131100424;
    public static final int ttdp_edittext_hint_color = 2131100425;
    public static final int ttdp_feed_grid_card_background_color = 2131100426;
    public static final int ttdp_loading_color1 = 2131100427;
    public static final int ttdp_loading_color2 = 2131100428;
    public static final int ttdp_native_ad_click_area_bg_color = 2131100429;
    public static final int ttdp_news_default_color = 2131100430;
    public static final int ttdp_news_detail_like_divide_line_color = 2131100431;
    public static final int ttdp_news_error_toast_bg_color = 2131100432;
    public static final int ttdp_news_error_toast_text_color = 2131100433;
    public static final int ttdp_news_item_divider_color = 2131100434;
    public static final int ttdp_news_no_network_tip_color = 2131100435;
    public static final int ttdp_news_source_text_color = 2131100436;
    public static final int ttdp_news_stick_text_color = 2131100437;
    public static final int ttdp_news_tab_divider_color = 2131100438;
    public static final int ttdp_news_tab_indicator_color = 2131100439;
    public static final int ttdp_news_tab_text_color = 2131100440;
    public static final int ttdp_news_title_text_color = 2131100441;
    public static final int ttdp_news_update_toast_bg_color = 2131100442;
    public static final int ttdp_news_video_duration_bg_color = 2131100443;
    public static final int ttdp_privacy_setting_title_color = 2131100444;
    public static final int ttdp_report_btn_background_disabled = 2131100445;
    public static final int ttdp_report_btn_background_enabled = 2131100446;
    public static final int ttdp_report_et_limit_text_color = 2131100447;
    public static final int ttdp_report_split_line_color = 2131100448;
    public static final int ttdp_report_text_color = 2131100449;
    public static final int ttdp_report_title_text_color = 2131100450;
    public static final int ttdp_text_color_privacy_btn = 2131100451;
    public static final int ttdp_text_color_privacy_dialog = 2131100452;
    /**
     * The field is a plain int, so passing it where another table's constant is expected compiles
     * without complaint; this table's range, 2131100413 to 2131100458, lies above all of R$anim's
     * values and below all of R$dimen's, so none of these numbers equals any other table's value.
     */
    public static final int ttdp_transparent_color = 2131100453;
    public static final int ttdp_video_card_item_bg_color = 2131100454;
    public static final int ttdp_video_card_load_anim_color = 2131100455;
    public static final int ttdp_video_card_load_text_color = 2131100456;
    public static final int ttdp_webview_error_text_color = 2131100457;
    public static final int ttdp_white_color = 2131100458;
}
