/*
 * Draws a filled rectangle, rounded when the corner radius exceeds 1 px, with an optional stroke,
 * and swaps in pressed colors while the view is pressed. The color and radius setters redraw only
 * when the value actually changes. onBoundsChange copies the bounds into the shared rect, which
 * both draw and getOutline use. onStateChange updates the pressed flag that draw reads to pick its
 * colors, and a color of 0 is treated as unset throughout.
 */
package app.ui.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.StateSet
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import app.util3.DensityConverter as DimensUtils
import kotlin.jvm.JvmStatic

class RoundRectDrawable(context: Context?, fillColor: Int) : Drawable() {

    @ColorInt
    var fillColor: Int = 0
        set(@ColorInt value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }


    @ColorInt
    var strokeColor: Int = 0
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    /**
     * These setters redraw only while pressed, because draw reads the pressed colors only in that
     * state.
     */
    @ColorInt
    var pressedStrokeColor: Int = 0
        set(value) {
            if (field != value) {
                field = value
                if (pressed) invalidateSelf()
            }
        }

    var strokeWidth: Float = 1f

    @ColorInt
    var pressedFillColor: Int = 0
        set(value) {
            if (field != value) {
                field = value
                if (pressed) invalidateSelf()
            }
        }

    /**
     * The default is 2 dp in pixels when a context is given. The factory methods pass null, so
     * they start at 5 px before applying their own radius.
     */
    var cornerRadius: Float = if (context != null) DimensUtils.dpToPx(context, 2f).toFloat() else 5f
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    private val pressedState = intArrayOf(android.R.attr.state_pressed)

    private var pressed = false

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    private val rect = RectF()

    /**
     * This is read only in onBoundsChange, so it must be set before bounds are assigned to take
     * effect.
     */
    var pill = false

    private val padding = Rect()

    private val size = Point()

    init { this.fillColor = fillColor }

    override fun draw(canvas: Canvas) {
        // A pressed color of 0 falls back to the normal color, so pressed with pressedFillColor 0
        // still draws fillColor.
        val fillPaint = (if (pressed && pressedFillColor != 0) pressedFillColor else fillColor)
            .also { paint.color = it }

        val strokePaint = if (pressed && pressedStrokeColor != 0) pressedStrokeColor
        else strokeColor

        // Nothing is drawn when both resolved colors are 0. A fill of 0 with a nonzero stroke
        // still paints a transparent fill before the stroke.
        if (fillPaint == 0 && strokePaint == 0) return

        // A radius of 1 px or less draws a plain rectangle over the bounds instead.
        if (cornerRadius > 1f)
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        else
            canvas.drawRect(bounds, paint)

        if (strokePaint != 0) {
            // The paint is shared across draws, so its fill style is restored after stroking;
            // otherwise the next draw would only outline.
            val oldStyle = paint.style
            paint.apply {
                style = Paint.Style.STROKE
                strokeWidth = this@RoundRectDrawable.strokeWidth
                color = strokePaint
            }
            if (cornerRadius > 1f)
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
            else
                canvas.drawRect(bounds, paint)
            paint.style = oldStyle
        }
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding.set(left, top, right, bottom)
        invalidateSelf()
    }

    fun setSize(width: Int, height: Int) {
        size.set(width, height)
        invalidateSelf()
    }

    /**
     * Each side falls back to 35 px until setSize gives it a positive value.
     */
    override fun getIntrinsicHeight() = if (size.y <= 0) 35 else size.y
    override fun getIntrinsicWidth() = if (size.x <= 0) 35 else size.x

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        rect.set(bounds)
        // Half the height gives fully round ends, so bounds of 100 by 40 give a radius of 20.
        if (pill) cornerRadius = rect.height() / 2f
    }

    override fun onStateChange(state: IntArray): Boolean {
        // Without a pressed fill color, state changes are ignored, which matches isStateful
        // returning false in that case.
        if (pressedFillColor == 0) return false
        val oldPressed = pressed
        // This is true when the current state array contains state_pressed.
        pressed = StateSet.stateSetMatches(pressedState, state)
        // Returning true on a pressed change makes the framework redraw with the other colors.
        return if (oldPressed != pressed) true
        else super.onStateChange(state)
    }

    override fun isStateful() = if (pressedFillColor != 0) true else super.isStateful()

    override fun setAlpha(alpha: Int) { }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setColorFilter(colorFilter: ColorFilter?) { }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getOutline(outline: Outline) {
        if (cornerRadius > 1f) {
            outline.setRoundRect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt(), cornerRadius)
        } else
            outline.setRect(bounds)
        outline.alpha = 1f
    }

    override fun getPadding(padding: Rect): Boolean {
        return if (this.padding.left != 0 && this.padding.top != 0 && this.padding.right != 0 && this.padding.bottom != 0)
            padding.set(this.padding).let { true }
        else super.getPadding(this.padding)
    }

    companion object {
        /**
         * The radius is recomputed from the height on every bounds change.
         */
        @JvmStatic
        fun pill(@ColorInt color: Int) =
            RoundRectDrawable(null, color).also { it.pill = true }

        @JvmStatic
        fun roundRect(@ColorInt color: Int, radius: Float) =
            RoundRectDrawable(null, color).also { it.cornerRadius = radius }

        /**
         * The fill is transparent, so this draws nothing unless a stroke color is set, yet its
         * outline still carries the corner shape.
         */
        @JvmStatic
        fun cornerOnly(radius: Float) =
            RoundRectDrawable(null, 0).also { it.cornerRadius = radius }
    }
}
