// Stand-in for AndroidAutoSize (me.jessyan.autosize): scales each activity's density so that the
// screen width spans the design width in dp. From the first getInstance() on, every activity
// created is adapted (unless cancelled): the listener's onAdaptBefore runs first (it may set the
// design size and the screen size), then the activity's and the application's display metrics get
// density = screenWidth / designWidthInDp (the font scale kept), then onAdaptAfter. With no design
// width set, nothing is changed.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.utils.ScreenUtils;

public class AutoSizeConfig {
    private static AutoSizeConfig instance;

    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();
    private onAdaptListener listener;
    private int designWidthInDp;
    private int designHeightInDp;
    private int screenWidth;
    private int screenHeight;
    private float systemDensity;
    private float systemScaledDensity;

    private AutoSizeConfig() {
    }

    public static synchronized AutoSizeConfig getInstance() {
        if (instance == null) {
            instance = new AutoSizeConfig();
            Application app = currentApplication();
            if (app != null) {
                instance.start(app);
            }
        }
        return instance;
    }

    // The library is started with no context here, so it asks the framework for the application.
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    private void start(Application app) {
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        systemDensity = dm.density;
        systemScaledDensity = dm.scaledDensity;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) {
                adapt(app, activity);
            }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    private void adapt(Application app, Activity activity) {
        if (externalAdaptManager.isCancelled(activity.getClass())) {
            return;
        }
        onAdaptListener l = listener;
        if (l != null) {
            l.onAdaptBefore(activity, activity);
        }
        int width = screenWidth > 0 ? screenWidth : ScreenUtils.getScreenSize(activity)[0];
        if (designWidthInDp > 0 && width > 0 && systemDensity > 0) {
            float density = width / (float) designWidthInDp;
            float scaledDensity = density * (systemScaledDensity / systemDensity);
            int densityDpi = (int) (density * 160);
            for (DisplayMetrics dm : new DisplayMetrics[]{
                    activity.getResources().getDisplayMetrics(), app.getResources().getDisplayMetrics()}) {
                dm.density = density;
                dm.scaledDensity = scaledDensity;
                dm.densityDpi = densityDpi;
            }
        }
        if (l != null) {
            l.onAdaptAfter(activity, activity);
        }
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        this.listener = listener;
        return this;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return externalAdaptManager;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
        return this;
    }

    /** Kept with the width; the density follows the width. */
    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        this.designHeightInDp = designHeightInDp;
        return this;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }
}
