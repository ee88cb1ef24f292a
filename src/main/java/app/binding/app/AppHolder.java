/*
 * Process-wide static slots for the Application instance and an initialization flag.
 */
package app.binding.app;

import android.app.Application;

public final class AppHolder {
    public static Application application;
    public static boolean initialized;
}
