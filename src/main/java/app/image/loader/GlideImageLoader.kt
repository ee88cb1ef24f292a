/*
 * Implements ImageLoader so that each of its six load methods ignores its view, context, model,
 * size, resource and callback arguments, writes one info entry to StringStore built from two
 * decoded strings, and returns false. Calls share no state and need no particular order.
 */
package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.download.model.Callback
import app.download.model.Resource
import app.image.loader.store.StringStore
import app.strings.StringCodec
import com.q.bdo.StringDecoder

// Every request is only logged and reported as not handled
class GlideImageLoader : ImageLoader {

    /**
     * The view is never touched, so the placeholder and error resources are not applied; a false
     * result leaves the view as it was.
     */
    override fun loadIntoImageViewSized(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholderResId: Int,
        errorResId: Int
    ): Boolean {
        StringStore.info(StringDecoder.decode(byteArrayOf(), 40), StringCodec.decode(byteArrayOf(), 75))
        return false
    }

    /**
     * The callback is never invoked, so a caller waiting for a Resource must treat false as
     * meaning no result will arrive.
     */
    override fun loadBitmapSized(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        cacheKey: Int,
        callback: Callback<Resource<Bitmap>>
    ): Boolean {
        StringStore.info(StringDecoder.decode(byteArrayOf(), 16), StringCodec.decode(byteArrayOf(), 78))
        return false
    }

    override fun loadBitmap(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: Callback<Resource<Bitmap>>
    ): Boolean {
        StringStore.info(StringCodec.decode(byteArrayOf(), 166), StringCodec.decode(byteArrayOf(), 183))
        return false
    }

    override fun loadIntoImageViewFallback(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        fallbackResId: Int,
        errorResId: Int
    ): Boolean {
        StringStore.info(StringDecoder.decode(byteArrayOf(), 253), StringCodec.decode(byteArrayOf(), 209))
        return false
    }

    /**
     * Neither the placeholder nor the loading resource is shown, because the method returns before
     * any view work.
     */
    override fun loadIntoImageView(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholder: Int,
        loading: Int,
        errorResId: Int
    ): Boolean {
        StringStore.info(StringDecoder.decode(byteArrayOf(), 18), StringDecoder.decode(byteArrayOf(), 31))
        return false
    }

    override fun loadBitmapFallback(context: Context, model: Any, width: Int, height: Int, callback: Callback<Resource<Bitmap>>): Boolean {
        StringStore.info(StringCodec.decode(byteArrayOf(), 122), StringDecoder.decode(byteArrayOf(), 77))
        return false
    }

    companion object {
        @JvmField
        val KEY: String = StringCodec.decode(byteArrayOf(), 70)
    }
}
