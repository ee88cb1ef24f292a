/*
 * Scale listener that multiplies the current zoom ratio by the pinch scale factor. It then
 * converts the camera's zoom ratio into a 0–100 percentage, which is stored on the host and shown
 * on its seek bar.
 */
package app.camera.zoom

import android.view.ScaleGestureDetector

internal class PinchZoomListener(
    private val host: ZoomCameraController,
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Ignores the gesture by returning false until a camera has been bound.
        val info = host.cameraInfo ?: return false

        val current = info.zoomState.value!!.zoomRatio
        val next = current * detector.scaleFactor
        host.cameraControl!!.setZoomRatio(next)

        // Maps ratios 1..max onto 0..100: with a max of 8 and a ratio of 4.5, (4.5-1)/1/(8-1)*100
        // = 50. Because zoomState is read again here, it may not yet reflect the ratio just
        // requested.
        val normalized = (
            (
                (info.zoomState.value!!.zoomRatio - ZOOM_MIN) / ZOOM_DIFF /
                    (info.zoomState.value!!.maxZoomRatio - ZOOM_MIN)
                ) * 100
            ).toInt()

        host.zoomPercent = normalized
        host.zoomSeekBar.progress = normalized
        return true
    }

    companion object {
        private const val ZOOM_MIN = 1f
        private const val ZOOM_DIFF = 1f
    }
}
