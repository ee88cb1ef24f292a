/*
 * Builds a PorterDuff color filter that tints a drawable with the color its tint list gives for
 * the drawable's current state.
 */
package app.tint;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class TintHelper {
    @Nullable
    public static PorterDuffColorFilter createTintFilter(@NonNull Drawable drawable, @Nullable ColorStateList tint, @Nullable PorterDuff.Mode tintMode) {
        // If either the tint or the mode is missing, there is nothing to apply, so there is no
        // filter.
        if (tint == null || tintMode == null) {
            return null;
        }
        int[] state = drawable.getState();
        // The fallback 0 is transparent. The color is fixed at call time, so a state change needs
        // a new filter.
        int color = tint.getColorForState(state, 0);
        return new PorterDuffColorFilter(color, tintMode);
    }
}
