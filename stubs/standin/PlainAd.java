// Shared by the ad SDK stand-ins under stubs/ (com.qq.e, com.bytedance.sdk.openadsdk, com.baidu.mobads,
// com.kwad.sdk): the plain ad they answer with. Its view is a solid box with the word "Ad"; a
// full-screen ad shows it in a dialog over the activity, a splash ad inside the given container.
// Every callback reaches the app on the main thread, after the call that asked for it has returned.
package standin;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class PlainAd {
    /** How long a splash ad stays, and how long a video ad "plays" before it counts as watched. */
    public static final long PLAY_MS = 5000;

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static WeakReference<Activity> resumed = new WeakReference<>(null);
    private static boolean tracking;

    private PlainAd() {
    }

    public static void onMain(Runnable r) {
        main.post(r);
    }

    /** Starts following the resumed activity, for the ads whose show() names none. */
    public static synchronized void track(Context context) {
        if (tracking || context == null) {
            return;
        }
        if (context instanceof Activity) {
            resumed = new WeakReference<>((Activity) context);
        }
        Context app = context.getApplicationContext();
        if (!(app instanceof Application)) {
            return;
        }
        tracking = true;
        ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity a) {
                resumed = new WeakReference<>(a);
            }
            @Override public void onActivityCreated(Activity a, Bundle b) {
                resumed = new WeakReference<>(a);
            }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
    }

    /** The last resumed activity seen since {@link #track}, if it is still alive. */
    public static Activity currentActivity() {
        Activity a = resumed.get();
        return a == null || a.isFinishing() ? null : a;
    }

    /** The plain ad's view: a solid box with the word "Ad". */
    public static TextView view(Context context) {
        TextView v = new TextView(context);
        v.setText("Ad");
        v.setTextSize(24);
        v.setTextColor(Color.DKGRAY);
        v.setGravity(Gravity.CENTER);
        v.setBackgroundColor(Color.LTGRAY);
        v.setMinimumHeight(120);
        return v;
    }

    /** Runs r once, when v is first attached to a window (the ad is on screen). */
    public static void onShown(View v, Runnable r) {
        if (v.isAttachedToWindow()) {
            onMain(r);
            return;
        }
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
                r.run();
            }
            @Override public void onViewDetachedFromWindow(View view) { }
        });
    }

    /** Calls on a click of v (null: nothing). */
    public static void onClick(View v, Runnable r) {
        if (v != null && r != null) {
            v.setOnClickListener(x -> r.run());
        }
    }

    /**
     * Shows the plain ad full screen over the activity: a click on it calls onClick, PLAY_MS after
     * it opened onPlayed runs (it has been watched), and closing it (its "x" or back) calls
     * onClose with the share of PLAY_MS that had passed (1 once played). Returns false, showing
     * nothing, when there is no live activity.
     */
    public static boolean showFullScreen(Activity activity, Runnable onClick, Runnable onPlayed,
                                         Closer onClose) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        TextView ad = view(activity);
        onClick(ad, onClick);
        root.addView(ad, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(activity);
        close.setText("\u2715");
        close.setTextSize(20);
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(x -> dialog.dismiss());
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        long opened = System.currentTimeMillis();
        boolean[] played = {false};
        Runnable play = () -> {
            played[0] = true;
            if (onPlayed != null) {
                onPlayed.run();
            }
        };
        dialog.setOnDismissListener(d -> {
            main.removeCallbacks(play);
            float share = played[0] ? 1f : Math.min(1f, (System.currentTimeMillis() - opened) / (float) PLAY_MS);
            onClose.closed(played[0], share);
        });
        dialog.show();
        main.postDelayed(play, PLAY_MS);
        return true;
    }

    /** How a full-screen or splash ad was closed. */
    public interface Closer {
        /** played: the ad stayed its full time; share: the part of that time it stayed. */
        void closed(boolean played, float share);
    }

    /**
     * The plain splash ad: a full-size box with "Ad" and a "Skip" button. Once it is on screen,
     * shown runs; a click on the box calls onClick; "Skip" or the end of PLAY_MS removes it from
     * its parent and calls onClose (played false for a skip).
     */
    public static View splash(Context context, Runnable shown, Runnable onClick, Closer onClose) {
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        TextView ad = view(context);
        onClick(ad, onClick);
        root.addView(ad, new FrameLayout.LayoutParams(-1, -1));
        TextView skip = new TextView(context);
        skip.setText("Skip");
        skip.setPadding(24, 24, 24, 24);
        root.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        boolean[] closed = {false};
        long[] start = {0};
        Runnable[] end = new Runnable[1];
        Runnable finish = () -> {
            if (closed[0]) {
                return;
            }
            closed[0] = true;
            main.removeCallbacks(end[0]);
            if (root.getParent() instanceof ViewGroup) {
                ((ViewGroup) root.getParent()).removeView(root);
            }
        };
        end[0] = () -> {
            if (!closed[0]) {
                finish.run();
                onClose.closed(true, 1f);
            }
        };
        skip.setOnClickListener(x -> {
            if (!closed[0]) {
                finish.run();
                onClose.closed(false, start[0] == 0 ? 0f
                        : Math.min(1f, (System.currentTimeMillis() - start[0]) / (float) PLAY_MS));
            }
        });
        onShown(root, () -> {
            start[0] = System.currentTimeMillis();
            if (shown != null) {
                shown.run();
            }
            main.postDelayed(end[0], PLAY_MS);
        });
        return root;
    }
}
