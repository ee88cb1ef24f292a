/*
 * Converts dp to whole pixels using the system display density, rounded to the nearest int. For
 * example, 10 dp at density 1.5 gives 15.
 */
package app.core.util;

import android.content.res.Resources;

import kotlin.math.MathKt;

public final class DensityUtilsKt {
    public static final int dpFloatToPx(float dp) {
        return MathKt.roundToInt(Resources.getSystem().getDisplayMetrics().density * dp);
    }

    public static final int dpToPx(int dp) {
        return MathKt.roundToInt(Resources.getSystem().getDisplayMetrics().density * dp);
    }
}
