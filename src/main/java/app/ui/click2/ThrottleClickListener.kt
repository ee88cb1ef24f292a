/*
 * Forwards a click only when more than the interval has passed since the last forwarded one, and
 * dropped clicks do not restart the timer.
 */
package app.ui.click2

import android.view.View
import java.util.concurrent.TimeUnit

/**
 * desc：防快速点击
 */
class ThrottleClickListener(
  private val interval: Long = 500,
  private val unit: TimeUnit = TimeUnit.MILLISECONDS,
  private var listener: (View) -> Unit
) : View.OnClickListener {
  
  private var lastClickTime = 0L
  
  override fun onClick(v: View) {
    val now = System.currentTimeMillis()
    // With 500 ms, clicks at times 1000, 1400 and 1501 forward the first and third.
    if (now - lastClickTime > unit.toMillis(interval)) {
      lastClickTime = now
      listener(v)
    }
  }
}
