/*
 * An image view that releases its drawable when detached from the window and restores it on
 * reattach, keeping it in cachedDrawable in the meantime. Restoration is skipped if the cached
 * bitmap was recycled or if another drawable was set while detached. onDraw catches rendering
 * exceptions, logs them and clears the image. Separately, the view keeps a map from id to views it
 * has looked up.
 */
package com.app

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.binding4.LogUtils
import com.q.codec.StringDecoder
import java.util.LinkedHashMap

class RecyclingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * This holds the last drawable seen at detach; it stays set after restoring.
     */
    private var cachedDrawable: Drawable? = null
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A null cache means nothing to restore, as on the first attach.
        cachedDrawable?.let { drawable ->
            val isBitmapValid = if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // A recycled bitmap cannot be drawn; drawables that are not bitmaps are counted as
                // valid.
                !(bitmap == null || bitmap.isRecycled)
            } else true
            
            // A drawable set while detached is kept and not overwritten.
            if (isBitmapValid && this.drawable == null) {
                setImageDrawable(drawable)
            }
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The drawable must be captured before the next line clears it.
        cachedDrawable = drawable
        setImageDrawable(null)
    }
    
    public override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            // 捕获可能的渲染异常
            LogUtils.logFormat(e, StringDecoder.decode(byteArrayOf(),165))
            // Clearing the image stops later draws from hitting the same failure again.
            setImageDrawable(null)
        }
    }

    fun findCachedView(id: Int): View? {
        // Only found views are cached, so a lookup that returns null repeats findViewById each
        // time.
        return viewCache[id] ?: findViewById<View>(id)?.also { view ->
            viewCache[id] = view
        }
    }

    fun clearCache() {
        viewCache.clear()
    }
}
