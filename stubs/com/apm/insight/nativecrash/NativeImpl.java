// Stand-in for the APM crash SDK (com.apm.insight): its native crash handler. No native library
// runs on the JVM, so no native crash is ever being handled.
package com.apm.insight.nativecrash;

public class NativeImpl {
    /** Whether a native crash is being handled: never. */
    public static boolean oo0o0OOO() {
        return false;
    }
}
