/*
 * Gates debug output for the checksum code. isEnabled finds a static String method by reflection
 * and passes its result through ChecksumHexDigest. It compares the hex with a decoded constant and
 * caches the verdict in cachedState. logThrowable is the only logging path, and it writes nothing
 * unless the verdict is enabled.
 */
package app.support.checksum.hash.digest.hex;

import com.runtime.strings.StringDecoder;

import java.lang.reflect.Method;

import app.log2.Logger;
import app.strings.encoded.runtime.decode.EncodedStrings;

public class ChecksumDebugGate {
    // -1 = not yet checked, 0 = disabled, 1 = enabled
    public static int cachedState = -1;

    static {
        EncodedStrings.decode(new byte[]{},200);
    }

    /**
     * Returns null instead of propagating, whatever goes wrong during lookup or invocation.
     */
    public static String invokeStringMethod(String arg) {
        try {
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{},40));
            Method m = c.getDeclaredMethod(EncodedStrings.decode(new byte[]{},74), String.class);
            return (String) m.invoke(null, arg);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * ChecksumHexDigest reports its failures here, so those errors are visible only when the gate
     * is enabled.
     */
    public static void logThrowable(String msg, Throwable t) {
        if (ChecksumDebugGate.isEnabled()) {
            Logger.logDebugThrowable(EncodedStrings.decode(new byte[]{},135), msg, t);
        }
    }

    public static boolean isEnabled() {
        if (cachedState == 1) return true;
        if (cachedState == 0) return false;
        if (cachedState == -1) {
            // not yet determined; check via reflection
            try {
                // If the value is null, the hash comparison is skipped and the state becomes 0.
                String v = invokeStringMethod(StringDecoder.decode(new byte[]{},77));
                if (v != null && StringDecoder.decode(new byte[]{},219).equals(ChecksumHexDigest.digestHex(v))) {
                    cachedState = 1;
                    return true;
                }
            } catch (Throwable ignored) {}
            // Caching 0 here means the reflective check runs at most once after a definite answer.
            cachedState = 0;
        }
        return false;
    }
}
