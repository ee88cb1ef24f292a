/*
 * Seven int constants for animation resources, valued 2130772065 to 2130772071 and rising by one
 * per line as the names run in ascending character order.
 */
package com.bytedance.sdk.dp;

public final class R$anim {
    public static final int ttdp_anim_comment_in = 2130772065;
    public static final int ttdp_anim_comment_out = 2130772066;
    public static final int ttdp_anim_no_anim = 2130772067;
    public static final int ttdp_anim_right_in = 2130772068;
    public static final int ttdp_anim_right_out = 2130772069;
    public static final int ttdp_text_chain_in = 2130772070;
    public static final int ttdp_text_chain_out = 2130772071;
}
