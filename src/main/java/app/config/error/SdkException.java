/*
 * Checked exception with an optional message and cause, so callers must declare or catch it.
 */
package app.config.error;

public final class SdkException extends Exception {

    public SdkException(String message) {
        super(message);
    }

    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }

    public SdkException(Throwable cause) {
        super(cause);
    }

    public SdkException() {
    }
}
