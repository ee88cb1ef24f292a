// Stands in for a string-builder helper of the app.
package app.common.lang.text;

public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static StringBuilder concatNewBuilder3(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }
}
