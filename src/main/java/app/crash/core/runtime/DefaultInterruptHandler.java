package app.crash.core.runtime;

/** The default crash handler's state: whether the exception being handled is of a valid type. */
public final class DefaultInterruptHandler {
    public static volatile boolean isValidExceptionType;

    private DefaultInterruptHandler() {
    }
}
