/*
 * Holds this package's debug switch, which is used by HexDigest. On the first isEnabled call, it
 * calls a reflectively located static String method and hashes the value with HexDigest. It
 * compares that hash to a decoded constant. The answer is kept in cachedState, and logDebug writes
 * only while it is 1.
 */
package app.hash.sha;

import com.runtime.strings.StringDecoder;

import java.lang.reflect.Method;

import app.log2.Logger;
import app.strings.encoded.runtime.decode.EncodedStrings;

public class DebugGate {
    // -1 = not yet checked, 0 = disabled, 1 = enabled
    public static int cachedState = -1;

    static {
        EncodedStrings.decode(new byte[]{},20);
    }

    /**
     * Collapses every lookup or invocation failure into null, which isEnabled treats as disabled.
     */
    public static String invokeStringMethod(String arg) {
        try {
            Class<?> c = Class.forName(EncodedStrings.decode(new byte[]{},202));
            Method m = c.getDeclaredMethod(EncodedStrings.decode(new byte[]{},190), String.class);
            return (String) m.invoke(null, arg);
        } catch (Throwable t) {
            return null;
        }
    }
    public static void logDebug(String msg) {
        if (DebugGate.isEnabled()) {
            Logger.logDebug(EncodedStrings.decode(new byte[]{},109), msg);
        }
    }
    public static boolean isEnabled() {
        if (cachedState == 1) return true;
        if (cachedState == 0) return false;
        // Only the unset state runs the check; other unexpected values fall through to false.
        if (cachedState == -1) {
            // not yet determined; check via reflection
            try {
                String v = invokeStringMethod(EncodedStrings.decode(new byte[]{},21));
                if (v != null && StringDecoder.decode(new byte[]{},184).equals(HexDigest.digestHex(v))) {
                    cachedState = 1;
                    return true;
                }
            } catch (Throwable ignored) {}
            // Both mismatches and errors are recorded as 0, so later calls return immediately.
            cachedState = 0;
        }
        return false;
    }

}
