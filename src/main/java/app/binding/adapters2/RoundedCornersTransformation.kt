/*
 * Clips a bitmap for Glide to a rounded rectangle whose four corner radii are given in dp and
 * turned into pixels once, at construction. The init block builds a cache key from the raw dp
 * values and stores pixel radii in the fields. Glide uses equals, hashCode and updateDiskCacheKey
 * to tell instances apart, and transform draws the source through a shader into a pooled bitmap of
 * the same size.
 */
package app.binding.adapters2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import java.security.MessageDigest
import app.strings.StringDecoder
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

/**
 * Rounds each corner of a bitmap with its own radius, given in dp.
 */
class RoundedCornersTransformation(
    context: Context,
    topLeft: Float = 0F,
    bottomLeft: Float = 0F,
    topRight: Float = 0F,
    bottomRight: Float = 0F
) : BitmapTransformation() {
    private val key: String
    private val topLeft: Float
    private val topRight: Float
    private val bottomLeft: Float
    private val bottomRight: Float
    private val keyBytes: ByteArray
    override fun equals(other: Any?): Boolean {
        return (other is RoundedCornersTransformation
                && topLeft == other.topLeft
                && topRight == other.topRight
                && bottomLeft == other.bottomLeft
                && bottomRight == other.bottomRight)
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // Adds each radius's raw float bits to the key's hash; overflow simply wraps.
        result += topLeft.toBits()
        result += topRight.toBits()
        result += bottomLeft.toBits()
        result += bottomRight.toBits()
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(keyBytes)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height

        // Size comes from the source, so outWidth and outHeight are not used.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Alpha is needed so pixels outside the rounded path stay transparent.
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        val paint = Paint()
        paint.isAntiAlias = true
        val bitmapShader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = bitmapShader
        val roundedRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // Path.addRoundRect takes an x and a y radius per corner, clockwise from top left.
        val cornerRadii = floatArrayOf(
            topLeft, topLeft,
            topRight, topRight,
            bottomRight, bottomRight,
            bottomLeft, bottomLeft
        )
        val path = Path()
        path.addRoundRect(roundedRect, cornerRadii, Path.Direction.CW)
        canvas.drawPath(path, paint)
        return result
    }

    fun dpToPx(context: Context, dp: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.5 gives 7.5
        // + 0.5 = 8.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    init {
        // Here topLeft and the others still name the constructor arguments, so the key holds dp
        // values, not pixels.
        key = StringDecoder.decode(byteArrayOf(), 64) + topLeft + topRight + bottomLeft + bottomRight
        this.topLeft = dpToPx(context, topLeft).toFloat()
        this.topRight = dpToPx(context, topRight).toFloat()
        this.bottomLeft = dpToPx(context, bottomLeft).toFloat()
        this.bottomRight = dpToPx(context, bottomRight).toFloat()
        keyBytes = key.toByteArray(Key.CHARSET)
    }
}
