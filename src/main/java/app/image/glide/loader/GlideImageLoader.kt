package app.image.glide.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.init.function.TaggedValue
import app.init.function.ValueConsumer
import app.image.ImageLoader
import com.guard.strings.StringDecoder
import com.ralsaria.android.R
import o0OOOooo.o00Oo0o0.oO0O00.oOOo0O
import o0OOOooo.o00Oo0o0.oO0O00.oo000oOo_2
import o0OOOooo.o00Oo0o0.oO0O00.o0oooo0.o0O0o0o0.oOOoo0
import o0OOOooo.o00Oo0o0.oO0O00.o0oooo0.oo0o0OOO.oO00O0o
import o0OOOooo.o00Oo0o0.oO0O00.oOoo00Oo.o000000o.oo000oOo.o00o0oo0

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
                requestBuilder.ooOooOO(width, height)
            }
            requestBuilder.oOOoo0()
            requestBuilder.o0ooO0o(o00o0oo0(roundPx))
        }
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
        loadInto(view, data) { requestBuilder, _ ->
            applyPlaceholders(requestBuilder, width, height, placeholderRes, errorRes)
            requestBuilder.oOOoo0()
            requestBuilder.o0ooO0o(o00o0oo0(roundPx))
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
            requestBuilder.ooOOO00()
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
                requestBuilder.ooOooOO(width, height)
            }
            requestBuilder.oO0oo0o()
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
            requestBuilder.oO0oo0o()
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
                requestBuilder.ooOooOO(width, height)
            }
            requestBuilder.ooOOO00()
        }
        return true
    }

    private fun loadBitmap(
        context: Context,
        data: Any,
        block: ValueConsumer<TaggedValue<Bitmap>>,
        block1: (oOOo0O<Bitmap>, oOOo0O<Bitmap>) -> Unit
    ) {
        val sizedTarget = oo000oOo_2.oo0OO0OO(context)
            .o0O0o0o0()
            .oo00o00O(data)
        val requestBuilder = sizedTarget
        block1(requestBuilder, sizedTarget)
        // Hands the loaded bitmap, or a failure result, to the consumer
        sizedTarget.o0OOO000(object : oOOoo0<Bitmap>() {
            override fun oO0oo0o(
                resource: Bitmap,
                transition: oO00O0o<in Bitmap>?
            ) {
                block.accept(TaggedValue.Factory.ofValue(resource))
            }

            override fun O0O0Oo(errorDrawable: Drawable?) {
                super.O0O0Oo(errorDrawable)
                block.accept(TaggedValue.Factory.create(tag = StringDecoder.decode(byteArrayOf(), 187)))
            }

            override fun oo000oOo(placeholder: Drawable?) {
                // 清理资源，通常不需要处理
            }
        })
    }

    private fun loadInto(
        view: android.widget.ImageView,
        data: Any,
        block: (oOOo0O<Drawable>, oOOo0O<Drawable>) -> Unit
    ) {
        val sizedTarget = oo000oOo_2.oo0OO0OO(view.context).o00o0oo0(data)
        val requestBuilder = sizedTarget
        block(requestBuilder, sizedTarget)
        requestBuilder.o00Oo0o0()
        sizedTarget.ooO0o0oo(view)
    }

    // Optional size, then placeholder and error images, falling back to the default image
    private fun applyPlaceholders(
        builder: oOOo0O<*>,
        width: Int,
        height: Int,
        placeholderRes: Int,
        errorRes: Int
    ) {
        if (width > 0 && height > 0) {
            builder.ooOooOO(width, height)
        }
        if (placeholderRes != 0) {
            builder.oOOO000O(placeholderRes)
        }else {
            builder.oOOO000O(R.mipmap.jcu)
        }
        if (errorRes != 0) {
            builder.o0OO00oO(errorRes)
        }else {
            builder.o0OO00oO(R.mipmap.jcu)
        }
    }
}
