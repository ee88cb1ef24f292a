/*
 * Holds a singleton instance and three string keys decoded during class initialization.
 */
package app.binding.ui.model;

import com.guard.strings.StringDecoder;

public final class Constants {
    public static final Constants INSTANCE = new Constants();
    /**
     * Each key is decoded once when the class initializes, not on every access.
     */
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{},
            236);
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, 161);
    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{},
            22);
}
