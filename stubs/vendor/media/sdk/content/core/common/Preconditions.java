// Stand-in for the content SDK (vendor.media.sdk.content): argument checks.
package vendor.media.sdk.content.core.common;

public class Preconditions {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
