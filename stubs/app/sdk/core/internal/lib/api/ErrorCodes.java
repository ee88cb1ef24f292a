// Stand-in for the content SDK's internals (app.sdk.core.internal.lib): the message of an error code.
package app.sdk.core.internal.lib.api;

public final class ErrorCodes {
    private ErrorCodes() {}

    public static String getMessage(int code) {
        return "error " + code;
    }
}
