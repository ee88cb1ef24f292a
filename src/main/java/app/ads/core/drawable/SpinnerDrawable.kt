/*
 * Draws an animated spinner: a rectangle outline, rounded at the corners by a path effect and
 * stroked with a sweep gradient whose rotation follows the time since start. The outer drawable
 * handles timing and repaint scheduling, while the inner Arc holds the path, the paint and the
 * start timestamp. A bounds change rebuilds the path and shader through updateBounds. Each draw
 * then rotates the shader and, while running, posts a repaint task that calls invalidateSelf, so
 * drawing continues until stop removes that task.
 */
package app.ads.core.drawable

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

internal class SpinnerDrawable(
	var strokeWidth: Float,
	var cornerRadius: Float,
	var period: Long,
	val colors: IntArray
) : Drawable(), Animatable {

	/**
	 * Nothing is drawn until updateBounds has built the path, because drawArc checks the lateinit
	 * path first.
	 */
	private inner class Arc : Animatable {
		private lateinit var path: Path
		private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
		private val bounds = Rect()
		private var startTime: Long = 0
		private var speedFactor = 2f

		private fun rotateShader(degrees: Float) {
			val shader = paint.shader ?: return
			val matrix = Matrix()
			shader.getLocalMatrix(matrix)
			// Rotate around the center of the shape.
			matrix.setRotate(degrees, bounds.centerX().toFloat(), bounds.centerY().toFloat())
			// The rotation set above is absolute, not added to the previous frame's angle.
			shader.setLocalMatrix(matrix)
		}

		private val elapsedTime: Long
			get() = SystemClock.uptimeMillis() - startTime

		override fun isRunning(): Boolean {
			// A positive start timestamp means we're running.
			return startTime > 0
		}

		/**
		 * Once updateBounds sets speedFactor to 360/period, this maps time within one period to 0
		 * to 360 degrees. For example, period 1000 and elapsed 1250 give 250 × 0.36 = 90. The
		 * period must be nonzero for the Long modulo.
		 */
		internal val rotationAngle: Float
			get() = elapsedTime % period * speedFactor

		internal fun updateBounds(rect: Rect) {
			bounds.set(rect)

			path = Path()

			// Add a little padding so the stroke isn't clipped.
			val padding = (strokeWidth / 2f).toInt()
			bounds.left += padding
			bounds.top += padding
			bounds.right -= padding
			bounds.bottom -= padding

			// Trace the rectangle outline.
			path.moveTo(bounds.left.toFloat(), bounds.top.toFloat())
			path.lineTo(bounds.right.toFloat(), bounds.top.toFloat())
			path.lineTo(bounds.right.toFloat(), bounds.bottom.toFloat())
			path.lineTo(bounds.left.toFloat(), bounds.bottom.toFloat())
			path.close()

			val shader = SweepGradient(bounds.centerX().toFloat(), bounds.centerY().toFloat(), colors, null)
			paint.shader = shader
			paint.pathEffect = CornerPathEffect(cornerRadius)
			paint.style = Paint.Style.STROKE
			paint.strokeWidth = strokeWidth

			speedFactor = sweepAngle
		}

		internal fun drawArc(canvas: Canvas) {
			if (!::path.isInitialized) return

			canvas.save()
			rotateShader(rotationAngle)
			canvas.drawPath(path, paint)
			canvas.restore()

		}

		override fun start() {
			startTime = SystemClock.uptimeMillis()
		}

		override fun stop() {
			startTime = 0
		}
	}

	private val sweepAngle: Float
		get() = 360f / period

	private val arc by lazy { Arc() }

	private val repaintTask = Runnable { invalidateSelf() }

	override fun setAlpha(alpha: Int) {}
	override fun setColorFilter(colorFilter: ColorFilter?) {}
	override fun getOpacity(): Int {
		// This is a translucent spinner.
		return PixelFormat.TRANSLUCENT
	}

	override fun isRunning(): Boolean {
		return arc.isRunning
	}

	override fun start() {
		// Calling start while already running keeps the original start time. The repaint loop
		// begins at the next draw, not here.
		if (!isRunning) arc.start()
	}

	override fun stop() {
		if (isRunning) arc.stop()
		unscheduleSelf(repaintTask)
	}

	override fun draw(canvas: Canvas) {
		val start = System.currentTimeMillis()
		arc.drawArc(canvas)
		val elapsed = System.currentTimeMillis() - start

		if (isRunning) {
			// For example, a 5 ms draw passes 11 and a 20 ms draw passes 1.
			scheduleSelf(repaintTask, (16L - elapsed).coerceAtLeast(1L))
		}
	}

	override fun onBoundsChange(rect: Rect) {
		super.onBoundsChange(rect)
		arc.updateBounds(rect)
	}
}
