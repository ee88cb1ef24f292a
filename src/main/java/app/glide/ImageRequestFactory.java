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

import app.image.ImageLoader;
import app.image.ImageLoaderBuilder;

public final class ImageRequestFactory {

    private ImageRequestFactory() {}

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void clearMemory() {
        ImageLoader.clearMemory();
    }

    @NonNull
    public static AppSession with(@NonNull Context context) {
        return (AppSession) ImageLoader.with(context);
    }

    @NonNull
    public static AppSession with(@NonNull Fragment fragment) {
        return (AppSession) ImageLoader.with(fragment);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initialize(ImageLoader instance) {
        ImageLoader.initialize(instance);
    }

    @NonNull
    public static ImageLoader getComponent(@NonNull Context context) {
        return ImageLoader.get(context);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void reset() {
        ImageLoader.reset();
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setup(@NonNull Context context, @NonNull ImageLoaderBuilder builder) {
        ImageLoader.setup(context, builder);
    }

    @NonNull
    public static AppSession withView(@NonNull View view) {
        return (AppSession) ImageLoader.with(view);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return ImageLoader.getPhotoCacheDir(context);
    }

    @Deprecated
    @NonNull
    public static AppSession withFrameworkFragment(@NonNull android.app.Fragment fragment) {
        return (AppSession) ImageLoader.with(fragment);
    }

    @Nullable
    public static File getCacheFile(@NonNull Context context, @NonNull String safeKey) {
        return ImageLoader.getCacheFile(context, safeKey);
    }

    @NonNull
    public static AppSession withFragmentActivity(@NonNull FragmentActivity activity) {
        return (AppSession) ImageLoader.with(activity);
    }

    @NonNull
    public static AppSession withActivity(@NonNull Activity activity) {
        return (AppSession) ImageLoader.with(activity);
    }
}
