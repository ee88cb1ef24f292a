/*
 * Holds process-wide static state: an initialized flag that starts false, and the Application
 * object.
 */
package app.state;

import android.annotation.SuppressLint;
import android.app.Application;

public final class AppGlobals {

    public static boolean initialized = false;

    @SuppressLint("StaticFieldLeak")
    public static Application application;
}
