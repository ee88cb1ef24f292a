/*
 * Passes every touch on the preview to the scale detector and always reports it as consumed.
 */
package app.camera.zoom

import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

internal class TouchZoomListener(
    private val detector: ScaleGestureDetector,
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        return true
    }
}
