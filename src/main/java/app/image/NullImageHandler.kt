/*
 * Implements ImageLoader with methods that do nothing: every load returns false at once, leaving
 * the ImageView as it was and never calling the callback. ImageLoaderProvider.create() returns an
 * instance of it, so a caller that gets this loader sees each request answered with false.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.init.function.TaggedValue
import app.init.function.ValueConsumer
import com.q.bdo.rZNz

class NullImageHandler : ImageLoader {
    override fun loadIntoViewCompat(
        imageView: ImageView,
        url: Any,
        width: Int,
        height: Int,
        n1: Int,
        n2: Int
    ): Boolean {
        // No argument is read, so no image or resource is ever applied to imageView.
        return false
    }

    override fun loadBitmapCompat(
        context: Context,
        url: Any,
        width: Int,
        height: Int,
        callback: ValueConsumer<TaggedValue<Bitmap>>
    ): Boolean {
        // callback is never called here, so false is the caller's only signal that no bitmap will
        // follow.
        return false
    }

    override fun loadIntoView(
        imageView: ImageView,
        url: Any,
        width: Int,
        height: Int,
        n1: Int,
        n2: Int,
        n3: Int
    ): Boolean {
        return false
    }

    override fun loadBitmap(
        context: Context,
        url: Any,
        width: Int,
        height: Int,
        n1: Int,
        callback: ValueConsumer<TaggedValue<Bitmap>>
    ): Boolean {
        return false
    }


    override fun loadBitmapSimple(
        context: Context,
        url: Any,
        width: Int,
        height: Int,
        callback: ValueConsumer<TaggedValue<Bitmap>>
    ): Boolean {
        return false
    }

    override fun loadIntoViewSimple(
        imageView: ImageView,
        url: Any,
        width: Int,
        height: Int,
        n1: Int,
        n2: Int
    ): Boolean {
        return false
    }

    companion object {
        @JvmField
        val TAG = rZNz.oO0O00(byteArrayOf(), 34)
    }
}
