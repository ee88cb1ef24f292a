/*
 * Fills its bounds, shrunk by four insets, with one solid color and reports a fixed intrinsic
 * size. A color of 0 draws nothing, and alpha and color filters have no effect.
 */
package app.ui.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable

/** Simple drawable that draws a single color */
class PaddedColorDrawable(
  private val mIntrinsicWidth: Int,
  private val mIntrinsicHeight: Int) : Drawable() {

  private var color = 0
  private var leftInset: Int = 0
  private var topInset: Int = 0
  private var rightInset: Int = 0
  private var bottomInset: Int = 0

  private val rect: Rect by lazy { Rect() }
  private val paint: Paint by lazy { Paint() }

  constructor(size: Int) : this(size, size)

  /**
   * Example: bounds 0,0,100,40 with insets 4,2,4,2 fill the rect from 4,2 to 96,38. The rect and
   * paint are reused across draws, so no new objects are made here.
   */
  override fun draw(canvas: Canvas) {
    if (this.color != 0) {
      this.paint.color = this.color
      this.rect.set(this.bounds)
      this.rect.left += this.leftInset
      this.rect.top += this.topInset
      this.rect.right -= this.rightInset
      this.rect.bottom -= this.bottomInset
      canvas.drawRect(this.rect, this.paint)
    }

  }

  override fun setAlpha(alpha: Int) {}

  override fun setColorFilter(colorFilter: ColorFilter?) {}

  override fun getOpacity(): Int {
    return -2
  }

  override fun getIntrinsicHeight(): Int {
    return this.mIntrinsicHeight
  }

  override fun getIntrinsicWidth(): Int {
    return this.mIntrinsicWidth
  }

  fun getColor(): Int {
    return this.color
  }

  /**
   * New insets only show on the next draw, because this method does not call invalidateSelf.
   */
  fun setInsets(leftInset: Int, topInset: Int, rightInset: Int, bottomInset: Int) {
    this.leftInset = leftInset
    this.topInset = topInset
    this.rightInset = rightInset
    this.bottomInset = bottomInset
  }

  fun setColor2(color: Int) {
    this.color = color
  }
}
