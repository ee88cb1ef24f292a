package app.plugin.loader;

import android.app.Application;
import android.content.Context;

/**
 * A module's start-up hook. SLService finds the implementations by name in the manifest's
 * meta-data, sorts them by priority (highest first) and forwards the Application's life-cycle.
 */
public interface StartupTask {

    int getPriority();

    /** From Application.attachBaseContext. */
    void onAttach(Application app, Context base, boolean isMainProcess);

    /** From Application.onCreate. */
    void onCreate(Application app, boolean isMainProcess);

    void onTerminate(Application app);

    void onLowMemory(Application app);

    void onTrimMemory(Application app, int level);
}
