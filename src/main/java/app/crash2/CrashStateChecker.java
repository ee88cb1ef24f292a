/*
 * Reports whether a crash is in progress by combining a Java-side flag with NativeImpl.oo0o0OOO().
 * The two methods differ only in which Java flag they read.
 */
package app.crash2;

import com.apm.insight.nativecrash.NativeImpl;

import app.crash.core.runtime.DefaultInterruptHandler;
import app.crash.core.state.CrashFlags;

public final class CrashStateChecker {
    public static boolean isNativeCrashForced() {
        boolean handlerFlag = DefaultInterruptHandler.isValidExceptionType;
        Boolean threadFlag = CrashFlags.threadCrashing.get();
        // An unset (null) thread flag counts as false, and the native check runs only when that
        // flag is not true.
        return (threadFlag != null && threadFlag.booleanValue()) || (NativeImpl.oo0o0OOO());
    }

    public static boolean isNativeCrashCaptureEnabled() {
        boolean handlerFlag = DefaultInterruptHandler.isValidExceptionType;
        return (CrashFlags.crashing) || (NativeImpl.oo0o0OOO());
    }
}
