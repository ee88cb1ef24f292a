/*
 * A typed request-option builder in which every instance method forwards to BaseRequestOptions and
 * casts the result back to RequestOptions, so chained calls keep this type. Most static factories
 * start from a new instance and apply one setting, so each caller gets its own object. The six
 * no-argument factories instead build their options once, call autoClone, store the result in a
 * static field and return that same object on every later call.
 */
package app.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.DownsampleMode;
import app.image.request.BaseRequestOptions;
import app.image.request.OptionSet;
import app.image.load.Transformation;
import app.image.load.engine.strategy.PermissionFragment;
import app.image.load.ResourceTransformation;
import app.image.load.Option;
import app.image.load.DecodeOptions;
import app.image.load.bitmap.DownsampleStrategy;

public final class RequestOptions extends BaseRequestOptions implements Cloneable {

    // Shared, auto-cloning instances handed out by the no-argument factories below.
    private static RequestOptions noTransformationOptions;
    /**
     * Filled on the first centerCrop() call and reused afterwards.
     */
    private static RequestOptions centerCropOptions;
    /**
     * Filled on the first circleCrop() call and reused afterwards.
     */
    private static RequestOptions circleCropOptions;
    /**
     * Filled on the first dontTransform() call and reused afterwards.
     */
    private static RequestOptions dontTransformOptions;
    /**
     * Filled on the first dontAnimate() call and reused afterwards.
     */
    private static RequestOptions dontAnimateOptions;
    /**
     * Filled on the first fitCenter() call and reused afterwards.
     */
    private static RequestOptions fitCenterOptions;

    @CheckResult
    @NonNull
    public static RequestOptions skipMemoryCache(boolean skip) {
        // Returns a new object per call, and both true and false reach withSkipMemoryCache
        // unchanged.
        return new RequestOptions().withSkipMemoryCache(skip);
    }

    @CheckResult
    @NonNull
    public static RequestOptions sizeMultiplier(@FloatRange(from = 0f, to = 1f) float sizeMultiplier) {
        // @FloatRange is only a lint check, so a value such as 1.5 still reaches
        // withSizeMultiplier unaltered.
        return new RequestOptions().withSizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public static RequestOptions priority(int priority) {
        // The int priority is forwarded as is, and this factory applies no range check.
        return new RequestOptions().withPriority(priority);
    }

    @CheckResult
    @NonNull
    public static RequestOptions transform(@NonNull Transformation transformation) {
        // Takes a general Transformation, unlike bitmapTransform, which requires a
        // ResourceTransformation of Bitmap.
        return new RequestOptions().withTransform(transformation);
    }

    @CheckResult
    @NonNull
    public static RequestOptions centerCrop() {
        // Built only on the first call; after that, centerCrop() == centerCrop() is true because
        // the cached object is returned.
        if (centerCropOptions == null) {
            centerCropOptions = new RequestOptions().applyCenterCrop().autoClone();
        }
        return centerCropOptions;
    }

    @CheckResult
    @NonNull
    public static RequestOptions placeholder(@DrawableRes int resourceId) {
        // This is the resource-id form; a Drawable placeholder is set only through the instance
        // method withPlaceholderDrawable, which has no static factory.
        return new RequestOptions().withPlaceholder(resourceId);
    }

    @CheckResult
    @NonNull
    public static RequestOptions fallbackDrawable(@Nullable Drawable nullable) {
        // A null drawable is passed through, as the @Nullable parameter allows.
        return new RequestOptions().withFallbackDrawable(nullable);
    }

    @CheckResult
    @NonNull
    public static RequestOptions error(@DrawableRes int resourceId) {
        // This is the resource-id variant; errorDrawable below takes a Drawable object instead.
        return new RequestOptions().withError(resourceId);
    }

    @CheckResult
    @NonNull
    public static RequestOptions encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        // The Bitmap.CompressFormat value, for example PNG or JPEG, is forwarded to
        // withEncodeFormat unchanged.
        return new RequestOptions().withEncodeFormat(compressFormat);
    }

    @CheckResult
    @NonNull
    public static RequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return new RequestOptions().withDownsample(downsampleStrategy);
    }

    @CheckResult
    @NonNull
    public static RequestOptions errorDrawable(@Nullable Drawable drawable) {
        // This is the Drawable-object variant of error, and null is allowed.
        return new RequestOptions().withErrorDrawable(drawable);
    }

    @CheckResult
    @NonNull
    public static RequestOptions override(int width, int height) {
        // Takes width then height, so override(100, 200) forwards width 100 and height 200 to
        // withOverride.
        return new RequestOptions().withOverride(width, height);
    }

    @CheckResult
    @NonNull
    public static <T> RequestOptions set(@NonNull Option<T> option, @NonNull T value) {
        // The shared type parameter ties value to option at compile time, so an Option<Integer>
        // accepts only an Integer.
        return new RequestOptions().withOption(option, value);
    }

    @CheckResult
    @NonNull
    public static RequestOptions fitCenter() {
        if (fitCenterOptions == null) {
            // Uses the same lazy caching as centerCrop, but with its own field so the two shared
            // objects never coincide.
            fitCenterOptions = new RequestOptions().applyFitCenter().autoClone();
        }
        return fitCenterOptions;
    }

    @CheckResult
    @NonNull
    public static RequestOptions decodeOptions(@NonNull DecodeOptions options) {
        // Wraps a whole DecodeOptions object rather than a single Option, unlike set.
        return new RequestOptions().withDecodeOptions(options);
    }

    @CheckResult
    @NonNull
    public static RequestOptions downsampleStrategy(@NonNull DownsampleMode mode) {
        // Uses the DownsampleMode overload; downsample above takes a DownsampleStrategy instead.
        return new RequestOptions().withDownsampleMode(mode);
    }

    @CheckResult
    @NonNull
    public static RequestOptions circleCrop() {
        if (circleCropOptions == null) {
            // circleCropOptions is set once here, and no code in this class resets it.
            circleCropOptions = new RequestOptions().applyCircleCrop().autoClone();
        }
        return circleCropOptions;
    }

    @CheckResult
    @NonNull
    public static RequestOptions decodeType(@NonNull Class<?> clazz) {
        // Class<?> accepts any class, for example Bitmap.class, and nothing here checks what is
        // passed.
        return new RequestOptions().withDecodeType(clazz);
    }

    @CheckResult
    @NonNull
    public static RequestOptions dontAnimate() {
        if (dontAnimateOptions == null) {
            // Cached like the other no-argument factories; autoClone runs before storing, so the
            // stored object is the one autoClone returned.
            dontAnimateOptions = new RequestOptions().applyDontAnimate().autoClone();
        }
        return dontAnimateOptions;
    }

    @CheckResult
    @NonNull
    public static RequestOptions dontTransform() {
        if (dontTransformOptions == null) {
            // dontTransform and noTransformation use separate caches and separate superclass
            // methods.
            dontTransformOptions = new RequestOptions().applyDontTransform().autoClone();
        }
        return dontTransformOptions;
    }

    @CheckResult
    @NonNull
    public static RequestOptions frame(@IntRange(from = 0) long value) {
        // @IntRange(from = 0) is advisory only, so a negative long passes to withFrame unchanged.
        return new RequestOptions().withFrame(value);
    }


    @CheckResult
    @NonNull
    public static RequestOptions diskCacheStrategy(@NonNull PermissionFragment strategy) {
        // Takes the disk cache strategy, typed as PermissionFragment, and forwards it to
        // withDiskCacheStrategy.
        return new RequestOptions().withDiskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public static RequestOptions quality(@IntRange(from=0, to=100) int value) {
        // The 0 to 100 range is checked by lint only, so quality(150) still forwards 150.
        return new RequestOptions().withQuality(value);
    }

    @CheckResult
    @NonNull
    public static RequestOptions bitmapTransform(@NonNull ResourceTransformation<Bitmap> transformation) {
        // Restricted to ResourceTransformation<Bitmap>; see transform for the general
        // Transformation form.
        return new RequestOptions().withBitmapTransform(transformation);
    }

    @CheckResult
    @NonNull
    public static RequestOptions timeout(@IntRange(from = 0) int timeout) {
        // Negative timeouts are not rejected here; only the annotation states the lower bound of
        // 0.
        return new RequestOptions().withTimeout(timeout);
    }

    @CheckResult
    @NonNull
    public static RequestOptions noTransformation() {
        if (noTransformationOptions == null) {
            // Stores into noTransformationOptions, which, like the other five caches, is static
            // and therefore shared process-wide.
            noTransformationOptions = new RequestOptions().applyNoTransformation().autoClone();
        }
        return noTransformationOptions;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions applyOptionalCenterCrop() {
        // Forwards and narrows the return type; the cast throws ClassCastException if the
        // superclass returns an object that is not a RequestOptions.
        return (RequestOptions) super.applyOptionalCenterCrop();
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final RequestOptions withBitmapTransforms(@NonNull ResourceTransformation<Bitmap>... transformations) {
        return (RequestOptions) super.withBitmapTransforms(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions withQuality(@IntRange(from = 0L, to = 100L) int quality) {
        return (RequestOptions) super.withQuality(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions applyFitCenter() {
        return (RequestOptions) super.applyFitCenter();
    }

    @Override
    @NonNull
    public RequestOptions lock() {
        // lock and autoClone lack @CheckResult, so lint does not flag calls that discard their
        // result.
        return (RequestOptions) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> RequestOptions withOptionalTransform(@NonNull Class<Y> resourceClass, @NonNull ResourceTransformation<Y> transformation) {
        // The type parameter Y makes resourceClass and transformation agree, for example
        // Bitmap.class with a ResourceTransformation<Bitmap>.
        return (RequestOptions) super.withOptionalTransform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions applyOptionalFitCenter() {
        return (RequestOptions) super.applyOptionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        // The boolean is forwarded unchanged, and the resulting state is decided by the
        // superclass.
        return (RequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions withDownsample(@NonNull DownsampleStrategy strategy) {
        return (RequestOptions) super.withDownsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions withDecodeType(@NonNull Class<?> clazz) {
        return (RequestOptions) super.withDecodeType(clazz);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions withFrame(@IntRange(from = 0L) long frame) {
        return (RequestOptions) super.withFrame(frame);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions withDecodeOptions(@NonNull DecodeOptions options) {
        return (RequestOptions) super.withDecodeOptions(options);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions applyDontTransform() {
        return (RequestOptions) super.applyDontTransform();
    }

    @Override
    @NonNull
    public RequestOptions autoClone() {
        // The object returned here is what the cached no-argument factories above store.
        return (RequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions withDownsampleMode(@NonNull DownsampleMode mode) {
        return (RequestOptions) super.withDownsampleMode(mode);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions withEncodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (RequestOptions) super.withEncodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions withTransform(@NonNull Transformation transformation) {
        // This overload takes a Transformation; the one below takes a class plus a
        // ResourceTransformation.
        return (RequestOptions) super.withTransform(transformation);
    }

    @Override
    @CheckResult
    public RequestOptions clone() {
        return (RequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions applyOptionalCenterInside() {
        return (RequestOptions) super.applyOptionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions applyOptionalCircleCrop() {
        return (RequestOptions) super.applyOptionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions applyCenterCrop() {
        return (RequestOptions) super.applyCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions withError(@DrawableRes int resourceId) {
        return (RequestOptions) super.withError(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> RequestOptions withTransform(@NonNull Class<Y> resourceClass, @NonNull ResourceTransformation<Y> transformation) {
        return (RequestOptions) super.withTransform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions withBitmapTransform(@NonNull ResourceTransformation<Bitmap> transformation) {
        return (RequestOptions) super.withBitmapTransform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions withOverride(int width, int height) {
        // Uses the same width-then-height order as the static override factory.
        return (RequestOptions) super.withOverride(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions disallowHardwareConfig() {
        // Takes no argument, so the call itself is the setting.
        return (RequestOptions) super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions withSizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // @FloatRange here uses 0.0 to 1.0 doubles, while the static factory uses 0f to 1f; both
        // are lint-only.
        return (RequestOptions) super.withSizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions useAnimationPool(boolean flag) {
        return (RequestOptions) super.useAnimationPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions withTimeout(@IntRange(from = 0L) int timeout) {
        return (RequestOptions) super.withTimeout(timeout);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions applyNoTransformation() {
        return (RequestOptions) super.applyNoTransformation();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions withPlaceholderDrawable(@Nullable Drawable drawable) {
        return (RequestOptions) super.withPlaceholderDrawable(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions applyDontAnimate() {
        return (RequestOptions) super.applyDontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions onlyRetrieveFromCache(boolean flag) {
        return (RequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions withFallback(@DrawableRes int resourceId) {
        // This is the resource-id fallback; withFallbackDrawable takes a Drawable instead.
        return (RequestOptions) super.withFallback(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions apply(@NonNull OptionSet<?> other) {
        // Accepts an OptionSet of any type parameter and forwards it unchanged to the superclass.
        return (RequestOptions) super.apply(other);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions withFallbackDrawable(@Nullable Drawable drawable) {
        return (RequestOptions) super.withFallbackDrawable(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions withDiskCacheStrategy(@NonNull PermissionFragment strategy) {
        return (RequestOptions) super.withDiskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> RequestOptions withOption(@NonNull Option<Y> option, @NonNull Y value) {
        // Y is inferred per call from option, so an Option<Boolean> requires a Boolean value.
        return (RequestOptions) super.withOption(option, value);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final RequestOptions withTransforms(@NonNull ResourceTransformation<Bitmap>... transformations) {
        // Deprecated, and final for the same @SafeVarargs reason as withBitmapTransforms, which
        // shares its parameter list but calls a different superclass method.
        return (RequestOptions) super.withTransforms(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions applyCircleCrop() {
        return (RequestOptions) super.applyCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions withErrorDrawable(@Nullable Drawable drawable) {
        return (RequestOptions) super.withErrorDrawable(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions withSkipMemoryCache(boolean skip) {
        return (RequestOptions) super.withSkipMemoryCache(skip);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions withPlaceholder(@DrawableRes int resourceId) {
        return (RequestOptions) super.withPlaceholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions withTheme(@Nullable Resources.Theme theme) {
        // A null theme is accepted and passed on, as the @Nullable parameter allows.
        return (RequestOptions) super.withTheme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions withPriority(int priority) {
        return (RequestOptions) super.withPriority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions withOptionalTransform(@NonNull ResourceTransformation<Bitmap> transformation) {
        // Unlike the class-keyed overload above, this one is fixed to Bitmap transformations.
        return (RequestOptions) super.withOptionalTransform(transformation);
    }
}
