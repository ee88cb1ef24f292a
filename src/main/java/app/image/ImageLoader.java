/*
 * Declares image loading in two forms: drawing a source into an ImageView, or handing a Bitmap
 * wrapped in TaggedValue to a ValueConsumer callback. Each form has full, simple and compat
 * variants, and every method returns a boolean.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.init.function.TaggedValue;
import app.init.function.ValueConsumer;

public interface ImageLoader {
    /**
     * The source is an untyped Object, so each implementation decides which kinds it accepts. The
     * three trailing ints are passed along with the target size.
     */
    boolean loadIntoView(ImageView target, Object source, int width, int height,
                         int placeholder, int error, int fallback);

    boolean loadBitmap(Context context, Object source, int width, int height,
                       int placeholder, ValueConsumer<TaggedValue<Bitmap>> callback);

    /**
     * Takes the same arguments as loadIntoView minus the fallback value.
     */
    boolean loadIntoViewSimple(ImageView target, Object source, int width, int height,
                               int placeholder, int error);

    /**
     * Takes the same arguments as loadBitmap minus the placeholder value.
     */
    boolean loadBitmapSimple(Context context, Object source, int width, int height,
                             ValueConsumer<TaggedValue<Bitmap>> callback);

    boolean loadIntoViewCompat(ImageView view, Object obj, int intArg1, int intArg2,
                               int intArg3, int intArg4);

    boolean loadBitmapCompat(Context context, Object target, int width, int height,
                             ValueConsumer<TaggedValue<Bitmap>> callback);
}
