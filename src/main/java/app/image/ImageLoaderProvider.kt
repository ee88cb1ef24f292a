/*
 * Offers one shared image loader that implements ImageLoader by handing every call, with its
 * arguments unchanged, to the loader that getOrCreate() from LazyValue returns. The shared
 * instance is built on first access, and setValue gives it a GlideImageLoader before it is
 * returned to anyone. create() yields a NullImageHandler, whose methods all answer false. The
 * three convenience methods default their numeric arguments to 0 and route to the forwarding
 * overrides.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.config.error.LazyValue
import app.image.glide.loader.GlideImageLoader
import app.init.function.TaggedValue
import app.init.function.ValueConsumer

class ImageLoaderProvider : LazyValue<ImageLoader>(), ImageLoader {

    override fun loadIntoViewCompat(
        imageView: ImageView,
        url: Any,
        width: Int,
        height: Int,
        n1: Int,
        n2: Int
    ): Boolean {
        // getOrCreate() runs on each call instead of its result being kept in a field, so whatever
        // it returns at that moment gets the request.
        return getOrCreate().loadIntoViewCompat(imageView, url, width, height, n1, n2)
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
        return getOrCreate().loadIntoView(imageView, url, width, height, n1, n2, n3)
    }

    override fun loadIntoViewSimple(
        imageView: ImageView,
        url: Any,
        width: Int,
        height: Int,
        n1: Int,
        n2: Int
    ): Boolean {
        return getOrCreate().loadIntoViewSimple(imageView, url, width, height, n1, n2)
    }

    override fun loadBitmapSimple(
        context: Context,
        url: Any,
        width: Int,
        height: Int,
        callback: ValueConsumer<TaggedValue<Bitmap>>
    ): Boolean {
        // The bitmap reaches the caller only through callback; the Boolean is just what the
        // delegate returns.
        return getOrCreate().loadBitmapSimple(context, url, width, height, callback)
    }

    override fun loadBitmapCompat(
        context: Context,
        url: Any,
        width: Int,
        height: Int,
        callback: ValueConsumer<TaggedValue<Bitmap>>
    ): Boolean {
        return getOrCreate().loadBitmapCompat(context, url, width, height, callback)
    }

    override fun loadBitmap(
        context: Context,
        url: Any,
        width: Int,
        height: Int,
        n1: Int,
        callback: ValueConsumer<TaggedValue<Bitmap>>
    ): Boolean {
        return getOrCreate().loadBitmap(context, url, width, height, n1, callback)
    }

    /**
     * The loader built here does no work: each of its methods returns false without touching the
     * view or the callback.
     */
    override fun create(): ImageLoader {
        return NullImageHandler()
    }

    /**
     * Any argument left out is 0, and that 0 goes to the delegate as is.
     */
    fun loadIntoWithSize(
        imageView: ImageView,
        url: Any,
        width: Int = 0,
        height: Int = 0,
        placeholder: Int = 0,
        error: Int = 0
    ): Boolean {
        return loadIntoView(imageView, url, width, height, height, placeholder, error)
    }

    fun loadIntoSimple(
        imageView: ImageView,
        url: Any,
        placeholder: Int = 0,
        maxSize: Int = 0,
        error: Int = 0
    ): Boolean {
        return loadIntoViewCompat(imageView, url, placeholder, placeholder, maxSize, error)
    }

    fun loadIntoDefault(
        imageView: ImageView,
        url: Any,
        width: Int = 0,
        height: Int = 0,
        placeholder: Int = 0
    ): Boolean {
        return loadIntoViewSimple(imageView, url, width, width, height, placeholder)
    }

    companion object {

        /**
         * Kotlin's lazy uses synchronized initialization by default, so concurrent first reads
         * build a single provider, and setValue completes before it is published.
         */
        private val instanceLazy = lazy {
            val provider = ImageLoaderProvider()
            provider.setValue(GlideImageLoader())
            provider
        }

        @JvmField
        val TAG = o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00.oO0O00(byteArrayOf(), 219)

        val instance: ImageLoaderProvider
            @JvmStatic
            get() = instanceLazy.value
    }
}
