/*
 * Draws a rectangular border with rounded corners whose sweep-gradient colours spin around the
 * centre, and animates it through the Drawable's own invalidate and schedule loop. Bounds changes
 * go to the inner Pen, which builds the inset path, the gradient shader and the
 * degrees-per-millisecond step. Each draw rotates the shader by the elapsed time, then schedules
 * another invalidate about 16 ms later while running. start() only records a start time, so frames
 * begin at the next draw. duration must be nonzero, because computeRotate takes a Long modulo by
 * it.
 */
package androidx.appcompat.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.SweepGradient
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock

class RunningBorderDrawable(var borderWidth: Float, var corner: Float, var duration: Long, val colors: IntArray) : Drawable(), Animatable {

    private val pen by lazy { Pen() }
    /**
     * Degrees per millisecond for one full turn per duration, e.g. duration 2000 gives 0.18. It is
     * read only in onBoundChanged, so a new duration takes effect at the next bounds change.
     */
    private val rotateStep get() = 360F / duration
    private val schedule:Runnable = object :Runnable{
        override fun run() {
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        val start = System.currentTimeMillis()
        pen.draw(canvas)
        val spend = System.currentTimeMillis() - start
        if (isRunning){
            // Subtracts this frame's draw time from a 16 ms target and waits at least 1 ms, so
            // drawing that took 20 ms still waits 1 ms.
            scheduleSelf(schedule, SystemClock.uptimeMillis() + (16 - spend).coerceAtLeast(1))
        }
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        pen.onBoundChanged(bounds)
    }

    override fun isRunning(): Boolean {
        return pen.isRunning
    }

    override fun start() {
        if (!isRunning)
            pen.start()
    }

    override fun stop() {
        if (isRunning)
            pen.stop()
        // Removes any queued frame even when not running, so no invalidate is still pending after
        // stop().
        unscheduleSelf(schedule)
    }

    inner class Pen : Animatable {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private var startTime: Long = 0
        private val elapsedTime: Long get() = SystemClock.uptimeMillis() - startTime
        private lateinit var path: Path
        private val rect = Rect()
        private var step = 2F

        private fun applyRotate(rotate: Float) {
            val shader = paint.shader
            if (shader != null) {
                val matrix = Matrix()
                shader.getLocalMatrix(matrix)
                // setRotate replaces the matrix that was just read, so each frame sets an absolute
                // angle around the border's centre instead of adding to the last one.
                matrix.setRotate(rotate, rect.centerX().toFloat(), rect.centerY().toFloat())
                shader.setLocalMatrix(matrix)
            }
        }

        fun computeRotate():Float{
            // Elapsed time wraps at duration, which keeps the angle in 0 to 360: duration 2000 and
            // 2500 ms elapsed give 500 × 0.18 = 90 degrees.
            return elapsedTime % duration * step
        }

        fun draw(canvas: Canvas) {
            // Nothing is drawn until the first bounds change has built the path.
            if (!::path.isInitialized) return
            canvas.save()

            applyRotate(computeRotate())

            canvas.drawPath(path, paint)

            canvas.restore()
        }

        override fun isRunning(): Boolean {
            // Zero means stopped. Uptime is positive once the device has booted, so a started Pen
            // has a positive startTime.
            return startTime > 0
        }

        fun onBoundChanged(bound: Rect) {
            val path = Path()
            this.path = path
            rect.set(bound)

            // A stroke is centred on its path, so moving the edges in by half the width keeps the
            // whole stroke inside the bounds: borderWidth 6 gives an inset of 3.
            val inset = (borderWidth / 2).toInt()
            rect.left += inset
            rect.top += inset
            rect.right -= inset
            rect.bottom -= inset

            path.moveTo(rect.left.toFloat(), rect.top.toFloat())
            path.lineTo(rect.right.toFloat(), rect.top.toFloat())
            path.lineTo(rect.right.toFloat(), rect.bottom.toFloat())
            path.lineTo(rect.left.toFloat(), rect.bottom.toFloat())
            path.close()

            val shader = SweepGradient(rect.centerX().toFloat(), rect.centerY().toFloat(), colors, null)
            paint.shader = shader

            paint.pathEffect = CornerPathEffect(corner)

            paint.style = Paint.Style.STROKE
            paint.strokeWidth = borderWidth
            step = rotateStep
        }

        override fun start() {
            startTime = SystemClock.uptimeMillis()
        }

        override fun stop() {
            startTime = 0L
        }

    }

}
