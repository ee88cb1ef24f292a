/*
 * A static facade over Glide in which each method forwards to one Glide static call, and the
 * request-starting methods cast the returned manager to AppSession. Those casts succeed only while
 * Glide is set up to create AppSession managers, and otherwise throw ClassCastException. The
 * testing hooks initialize, setup and reset replace or discard Glide's process-wide singleton,
 * which the other methods then read.
 */
package app.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

import android.annotation.SuppressLint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

public final class ImageRequestFactory {

    /**
     * The private constructor keeps the class static-only.
     */
    private ImageRequestFactory() {}

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void clearMemory() {
        Glide.enableHardwareBitmaps();
    }

    @NonNull
    public static AppSession with(@NonNull Context context) {
        return (AppSession) Glide.with(context);
    }

    @NonNull
    public static AppSession with(@NonNull Fragment fragment) {
        return (AppSession) Glide.with(fragment);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initialize(Glide instance) {
        // Installs the given instance as Glide's global singleton, which later with and
        // getComponent calls use.
        Glide.init(instance);
    }

    @NonNull
    public static Glide getComponent(@NonNull Context context) {
        return Glide.get(context);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void reset() {
        // Drops the global singleton, so the next Glide lookup builds a fresh one.
        Glide.tearDown();
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setup(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    @NonNull
    public static AppSession withView(@NonNull View view) {
        return (AppSession) Glide.with(view);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // Returns null when Glide cannot provide a cache directory, so callers must check the
        // result.
        return Glide.getPhotoCacheDir(context);
    }

    @Deprecated
    @NonNull
    public static AppSession withFrameworkFragment(@NonNull android.app.Fragment fragment) {
        return (AppSession) Glide.with(fragment);
    }

    @Nullable
    public static File getCacheFile(@NonNull Context context, @NonNull String safeKey) {
        // safeKey names the subdirectory under the cache directory, and the same null rule as
        // getPhotoCacheDir applies.
        return Glide.getPhotoCacheDir(context, safeKey);
    }

    @NonNull
    public static AppSession withFragmentActivity(@NonNull FragmentActivity activity) {
        return (AppSession) Glide.with(activity);
    }

    @NonNull
    public static AppSession withActivity(@NonNull Activity activity) {
        return (AppSession) Glide.with(activity);
    }
}
