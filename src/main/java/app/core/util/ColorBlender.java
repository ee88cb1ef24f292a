/*
 * Blends two packed ARGB colors by a fraction v. Each RGB channel is decoded with a 2.2 power,
 * interpolated, then re-encoded with the inverse power. Alpha is interpolated directly.
 */
package app.core.util;

import app.common.utils.StringBuilderUtils;

public final class ColorBlender {
    public static final ColorBlender INSTANCE = new ColorBlender();

    private ColorBlender() {
    }

    // Interpolates two ARGB colors; the RGB channels are blended in linear (gamma 2.2) space.
    public final int blendColor(float v, int colorA, int colorB) {
        // Each channel is taken by shift and mask with 255, so sign extension from an alpha above
        // 127 cannot leak into the value.
        float startAlpha = (colorA >> 24 & 255) / 255.0f;
        float startRed = (float) Math.pow((colorA >> 16 & 255) / 255.0f, 2.2d);
        float startGreen = (float) Math.pow((colorA >> 8 & 255) / 255.0f, 2.2d);
        float startBlue = (float) Math.pow((colorA & 255) / 255.0f, 2.2d);
        float endRed = (float) Math.pow((colorB >> 16 & 255) / 255.0f, 2.2d);
        float endGreen = (float) Math.pow((colorB >> 8 & 255) / 255.0f, 2.2d);
        float endBlue = (float) Math.pow((colorB & 255) / 255.0f, 2.2d);
        // Alpha skips the power step. Each lerpScaled call receives the end value, start value,
        // fraction and start value again.
        float alpha = StringBuilderUtils.StringHelper.lerpScaled((colorB >> 24 & 255) / 255.0f, startAlpha, v, startAlpha);
        float red = StringBuilderUtils.StringHelper.lerpScaled(endRed, startRed, v, startRed);
        float green = StringBuilderUtils.StringHelper.lerpScaled(endGreen, startGreen, v, startGreen);
        float blue = StringBuilderUtils.StringHelper.lerpScaled(endBlue, startBlue, v, startBlue);
        // 0.4545… is 1/2.2, undoing the decode: a channel of 128 gives 0.502, becomes about 0.220
        // after the power, and returns to 0.502, which is 128.
        float redOut = (float) Math.pow(red, 0.45454545454545453d) * 255.0f;
        float greenOut = (float) Math.pow(green, 0.45454545454545453d) * 255.0f;
        return Math.round(255.0f * alpha) << 24 | Math.round(redOut) << 16 | Math.round(greenOut) << 8 | Math.round((float) Math.pow(blue, 0.45454545454545453d) * 255.0f);
    }
}
