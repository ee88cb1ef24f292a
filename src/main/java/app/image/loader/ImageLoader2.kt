/*
 * Implements ImageLoader by forwarding every call to an inner loader that it reaches through
 * LazyValue's getOrCompute, with compute supplying a GlideImageLoader as that inner loader.
 * Callers share one ImageLoader2 from getInstance, which Kotlin's lazy delegate creates on first
 * access. The extra overloads at the end fill in fixed argument values and route through the
 * overriding methods, so they reach the same inner loader.
 */
package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.cache.lazy.LazyValue
import app.download.model.Callback
import app.download.model.Resource
import app.util.strings.codec.StringDecoder

/**
 * ImageLoader2 - ImageLoader with LazyValue
 * 
 * This class wraps the ImageLoader functionality using LazyValue for lazy initialization.
 */
class ImageLoader2 : LazyValue<ImageLoader>(), ImageLoader {
    
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 88)
        
        @JvmStatic
        fun getInstance(): ImageLoader2 {
            return sharedInstance
        }
        
        /**
         * Kotlin's lazy uses synchronized mode by default, so concurrent first calls to
         * getInstance still yield a single shared ImageLoader2.
         */
        private val sharedInstance: ImageLoader2 by lazy { ImageLoader2() }
    }
    
    /**
     * This is the one place that picks the backing implementation; swapping the returned loader
     * changes what every forwarding method below talks to.
     */
    override fun compute(): ImageLoader {
        // Return GlideImageLoader as the default implementation
        return GlideImageLoader()
    }
    
    /**
     * The Boolean result is whatever the inner loader returns; no extra handling is added here.
     */
    override fun loadBitmap(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: Callback<Resource<Bitmap>>
    ): Boolean {
        return getOrCompute().loadBitmap(context, model, width, height, callback)
    }
    
    /**
     * The options value is handed to the inner loader unchanged, so its meaning is defined there.
     */
    override fun loadBitmapSized(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        options: Int,
        callback: Callback<Resource<Bitmap>>
    ): Boolean {
        return getOrCompute().loadBitmapSized(context, model, width, height, options, callback)
    }
    
    /**
     * Uses the same parameter list as loadBitmap but calls the inner loader's fallback entry
     * point.
     */
    override fun loadBitmapFallback(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: Callback<Resource<Bitmap>>
    ): Boolean {
        return getOrCompute().loadBitmapFallback(context, model, width, height, callback)
    }
    
    /**
     * Takes both a placeholder and an error resource id alongside options, all passed straight
     * through.
     */
    override fun loadIntoImageView(
        imageView: ImageView,
        model: Any,
        width: Int,
        height: Int,
        options: Int,
        placeholderResId: Int,
        errorResId: Int
    ): Boolean {
        return getOrCompute().loadIntoImageView(imageView, model, width, height, options, placeholderResId, errorResId)
    }
    
    override fun loadIntoImageViewFallback(
        imageView: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholderResId: Int,
        errorResId: Int
    ): Boolean {
        return getOrCompute().loadIntoImageViewFallback(imageView, model, width, height, placeholderResId, errorResId)
    }
    
    override fun loadIntoImageViewSized(
        imageView: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholderResId: Int,
        errorResId: Int
    ): Boolean {
        return getOrCompute().loadIntoImageViewSized(imageView, model, width, height, placeholderResId, errorResId)
    }
    
    /**
     * Loads into the ImageView via the fallback path, passing the width as both size arguments
     */
    fun loadIntoView(
        imageView: ImageView,
        model: Any,
        width: Int = 0,
        height: Int = 0,
        placeholderResId: Int = 0
    ): Boolean {
        return loadIntoImageViewFallback(imageView, model, width, width, height, placeholderResId)
    }
    
    /**
     * Loads into the ImageView via the sized path, passing the width as both size arguments
     */
    fun loadIntoViewCentered(
        imageView: ImageView,
        model: Any,
        width: Int = 0,
        height: Int = 0,
        placeholderResId: Int = 0
    ): Boolean {
        return loadIntoImageViewSized(imageView, model, width, width, height, placeholderResId)
    }
    
    /**
     * Loads into the ImageView, passing the height also as the options value
     */
    fun loadIntoViewWithSize(
        imageView: ImageView,
        model: Any,
        width: Int = 0,
        height: Int = 0,
        placeholderResId: Int = 0,
        errorResId: Int = 0
    ): Boolean {
        return loadIntoImageView(imageView, model, width, height, height, placeholderResId, errorResId)
    }

    /** The loads as the content lists call them: no size, no placeholder. */
    fun loadIntoImageViewFallback(imageView: ImageView, model: Any): Boolean =
        loadIntoImageViewFallback(imageView, model, 0, 0, 0, 0)

    /**
     * Passes 0 for the width, height and both resource ids, then goes through the six-argument
     * override to reach the inner loader.
     */
    fun loadIntoImageViewSized(imageView: ImageView, model: Any): Boolean =
        loadIntoImageViewSized(imageView, model, 0, 0, 0, 0)
}
