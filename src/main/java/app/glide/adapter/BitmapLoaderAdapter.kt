/*
 * Adapts the ImageLoader interface onto ImageLoaderProvider.instance, looking the provider up on
 * every call and returning its Boolean result unchanged. The ImageView methods pass the target,
 * key, size and placeholder and error resources straight through. The Bitmap methods also pass a
 * lambda that copies the provider response's key, tag and value into a new Resource and hands it
 * to the caller's callback. The adapter keeps no state of its own.
 */
package app.glide.adapter

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.download.model.Callback
import app.download.model.Resource
import app.image.loader.ImageLoader
import app.image.ImageLoaderProvider

class BitmapLoaderAdapter : ImageLoader {
    // flags is accepted for the interface but not passed on
    override fun loadIntoImageView(target: ImageView, key: Any, flags: Int, w: Int, h: Int, placeholderRes: Int, errorRes: Int): Boolean {
        // This goes to loadIntoWithSize, while loadIntoImageViewSized goes to loadIntoViewSimple,
        // so the two size-taking methods differ in which provider method backs them.
        return ImageLoaderProvider.instance.loadIntoWithSize(
            target,
            key,
            w, h,
            placeholderRes, errorRes
        )
    }

    override fun loadIntoImageViewSized(target: ImageView, key: Any, w: Int, h: Int, placeholderRes: Int, errorRes: Int): Boolean {
        return ImageLoaderProvider.instance.loadIntoViewSimple(
            target,
            key,
            w, h,
            placeholderRes, errorRes
        )
    }


    /**
     * The callback runs only if and when the provider calls the lambda; this method itself returns
     * just the provider's Boolean.
     */
    override fun loadBitmap(context: Context, key: Any, w: Int, h: Int, callback: Callback<Resource<Bitmap>>): Boolean {
        return ImageLoaderProvider.instance.loadBitmapSimple(
            context,
            key,
            w, h,
            { response ->
                callback.accept(
                    Resource(
                        response.key,
                        response.tag,
                        response.value
                    )
                )
            }
        )
    }

    /**
     * This is the only Bitmap method that forwards flags, through the provider's loadBitmap
     * overload, while loadBitmap here maps to loadBitmapSimple.
     */
    override fun loadBitmapSized(context: Context, key: Any, w: Int, h: Int, flags: Int, callback: Callback<Resource<Bitmap>>): Boolean {
        return ImageLoaderProvider.instance.loadBitmap(
            context,
            key,
            w, h, flags,
            { response ->
                callback.accept(
                    Resource(
                        response.key,
                        response.tag,
                        response.value
                    )
                )
            }
        )
    }

    /**
     * This uses the provider's compat variant, and the response is rewrapped the same way as in
     * loadBitmap.
     */
    override fun loadBitmapFallback(context: Context, key: Any, w: Int, h: Int, callback: Callback<Resource<Bitmap>>): Boolean {
        return ImageLoaderProvider.instance.loadBitmapCompat(
            context,
            key,
            w, h,
            { response ->
                callback.accept(
                    Resource(
                        response.key,
                        response.tag,
                        response.value
                    )
                )
            }
        )
    }

    /**
     * This is the ImageView counterpart of loadBitmapFallback and is backed by loadIntoViewCompat.
     */
    override fun loadIntoImageViewFallback(target: ImageView, key: Any, w: Int, h: Int, placeholderRes: Int, errorRes: Int): Boolean {
        return ImageLoaderProvider.instance.loadIntoViewCompat(
            target,
            key,
            w, h,
            placeholderRes, errorRes
        )
    }
}
