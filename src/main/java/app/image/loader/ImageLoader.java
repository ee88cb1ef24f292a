/*
 * Image-loading interface with two kinds of target: three methods deliver a Resource<Bitmap> to a
 * callback, and three load straight into an ImageView. Each kind has a plain-size,
 * fallback-resource and sized-with-placeholder variant, and every method returns a boolean.
 */
package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.download.model.Resource;
import app.download.model.Callback;

public interface ImageLoader {
    /**
     * The model is typed as Object, so the implementation decides which sources it accepts.
     */
    boolean loadBitmap(Context context, Object model, int w, int h, Callback<Resource<Bitmap>> callback);

    boolean loadBitmapFallback(Context context, Object model, int fallbackResId, int fallbackPosition, Callback<Resource<Bitmap>> callback);

    boolean loadBitmapSized(Context context, Object model, int width, int height, int placeholder, Callback<Resource<Bitmap>> callback);

    /**
     * Unlike the callback methods, the ImageView variants return their result only as the boolean.
     */
    boolean loadIntoImageView(ImageView target, Object model, int width, int height, int placeholder, int densityDpi, int scaleMode);

    boolean loadIntoImageViewFallback(ImageView target, Object model, int fallbackResId, int transform, int placeholder, int animation);

    boolean loadIntoImageViewSized(ImageView target, Object model, int width, int height, int placeholder, int animation);
}
