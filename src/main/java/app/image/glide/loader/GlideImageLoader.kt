/*
 * Adapts Glide to the ImageLoader interface along two routes: bitmap loads handed to a
 * ValueConsumer, and drawable loads placed straight into an ImageView. Each public method passes
 * its scaling choice as a lambda to one of two private helpers. The scaling choice is centerInside
 * with RoundedCorners, fitCenter or centerCrop. Each helper builds the Glide request, lets the
 * lambda adjust it, then starts the load. View loads also go through applyPlaceholders for size
 * and fallback images.
 */
package app.image.glide.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.init.function.TaggedValue
import app.init.function.ValueConsumer
import app.image.ImageLoader
import com.guard.strings.StringDecoder
import com.ralsaria.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class GlideImageLoader : ImageLoader {

    override fun loadBitmap(
        context: Context,
        data: Any,
        roundPx: Int,
        width: Int,
        height: Int,
        block: ValueConsumer<TaggedValue<Bitmap>>
    ): Boolean {
        loadBitmap(
            context,
            data,
            block
        ) { requestBuilder, _ ->
            if (width > 0 && height > 0) {
                requestBuilder.override(width, height)
            }
            requestBuilder.centerInside()
            requestBuilder.transform(RoundedCorners(roundPx))
        }
        // True is returned as soon as the request starts; whether the load worked is reported
        // later through block.
        return true
    }

    override fun loadIntoView(
        view: android.widget.ImageView,
        data: Any,
        roundPx: Int,
        placeholderRes: Int,
        errorRes: Int,
        width: Int,
        height: Int
    ): Boolean {
        // Size and placeholders are set before the scaling and rounding steps on the same builder.
        loadInto(view, data) { requestBuilder, _ ->
            applyPlaceholders(requestBuilder, width, height, placeholderRes, errorRes)
            requestBuilder.centerInside()
            requestBuilder.transform(RoundedCorners(roundPx))
        }
        return true
    }

    override fun loadIntoViewSimple(
        view: android.widget.ImageView,
        data: Any,
        placeholderRes: Int,
        errorRes: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadInto(view, data) { requestBuilder, _ ->
            applyPlaceholders(requestBuilder, width, height, placeholderRes, errorRes)
            requestBuilder.fitCenter()
        }
        return true
    }

    override fun loadBitmapCompat(
        context: Context,
        data: Any,
        width: Int,
        height: Int,
        block: ValueConsumer<TaggedValue<Bitmap>>
    ): Boolean {
        loadBitmap(
            context,
            data,
            block
        ) { requestBuilder, _ ->
            if (width > 0 && height > 0) {
                requestBuilder.override(width, height)
            }
            requestBuilder.centerCrop()
        }
        return true
    }

    override fun loadIntoViewCompat(
        view: android.widget.ImageView,
        data: Any,
        placeholderRes: Int,
        errorRes: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadInto(view, data) { requestBuilder, _ ->
            applyPlaceholders(requestBuilder, width, height, placeholderRes, errorRes)
            requestBuilder.centerCrop()
        }
        return true
    }

    override fun loadBitmapSimple(
        context: Context,
        data: Any,
        width: Int,
        height: Int,
        block: ValueConsumer<TaggedValue<Bitmap>>
    ): Boolean {
        loadBitmap(
            context,
            data,
            block
        ) { requestBuilder, _ ->
            if (width > 0 && height > 0) {
                requestBuilder.override(width, height)
            }
            requestBuilder.fitCenter()
        }
        return true
    }

    /**
     * Builds a bitmap request, lets block1 configure it, then starts it with a CustomTarget so the
     * result goes to block rather than to a view.
     */
    private fun loadBitmap(
        context: Context,
        data: Any,
        block: ValueConsumer<TaggedValue<Bitmap>>,
        block1: (RequestBuilder<Bitmap>, RequestBuilder<Bitmap>) -> Unit
    ) {
        val sizedTarget = Glide.with(context)
            .asBitmap()
            .load(data)
        val requestBuilder = sizedTarget
        // Both lambda arguments are the same builder object; all configuration must happen here
        // because into starts the request right after.
        block1(requestBuilder, sizedTarget)
        // Hands the loaded bitmap, or a failure result, to the consumer
        sizedTarget.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                // On success the bitmap is wrapped as a value, so the consumer can tell it apart
                // from the failure case.
                block.accept(TaggedValue.Factory.ofValue(resource))
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                // On failure the consumer still gets a call, with a TaggedValue built from a
                // StringDecoder tag instead of a bitmap, so block hears back in both outcomes.
                block.accept(TaggedValue.Factory.create(tag = StringDecoder.decode(byteArrayOf(), 187)))
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // 清理资源，通常不需要处理
            }
        })
    }

    /**
     * Drawable counterpart of loadBitmap, binding the request to the view's context and loading
     * into the view itself.
     */
    private fun loadInto(
        view: android.widget.ImageView,
        data: Any,
        block: (RequestBuilder<Drawable>, RequestBuilder<Drawable>) -> Unit
    ) {
        val sizedTarget = Glide.with(view.context).load(data)
        val requestBuilder = sizedTarget
        block(requestBuilder, sizedTarget)
        // Runs after the caller's lambda, so it applies to every view load regardless of the
        // scaling chosen.
        requestBuilder.dontAnimate()
        sizedTarget.into(view)
    }

    // Optional size, then placeholder and error images, falling back to the default image
    private fun applyPlaceholders(
        builder: RequestBuilder<*>,
        width: Int,
        height: Int,
        placeholderRes: Int,
        errorRes: Int
    ) {
        // Zero or negative dimensions skip override, matching the bitmap methods.
        if (width > 0 && height > 0) {
            builder.override(width, height)
        }
        // A resource id of 0 means none was given, so R.mipmap.jcu is used; for example,
        // placeholderRes 0 with errorRes set shows jcu while loading and errorRes on failure.
        if (placeholderRes != 0) {
            builder.placeholder(placeholderRes)
        }else {
            builder.placeholder(R.mipmap.jcu)
        }
        if (errorRes != 0) {
            builder.error(errorRes)
        }else {
            builder.error(R.mipmap.jcu)
        }
    }
}
