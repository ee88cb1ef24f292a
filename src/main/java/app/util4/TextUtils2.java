/*
 * Text checks that accept null: null and zero-length text count as empty, and isValid is the
 * inverse.
 */
package app.util4;

/** Text checks of the router. */
public final class TextUtils2 {
    private TextUtils2() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isValid(CharSequence text) {
        return !isEmpty(text);
    }
}
