/*
 * Runnable that takes the camera provider from the future, builds a preview drawn into the host's
 * PreviewView, and binds it to the host's lifecycle owner and selected camera. It writes the
 * provider, preview, camera, info and control back into the shared ZoomCameraController. It then
 * restores the stored zoom percentage and attaches pinch-to-zoom handling to the preview view.
 * Exceptions thrown during binding are caught and logged as warnings.
 */
package app.camera.zoom

import android.view.ScaleGestureDetector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import app.binding.app.DebugLog
import app.concurrent.ListenableFutureType
import com.q.bdo.StringDecoder

internal class CameraStarter(
    private val host: ZoomCameraController,
    private val cameraProviderFuture: ListenableFutureType,
) : Runnable {

    override fun run() {
        host.cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(host.previewView.surfaceProvider)
        host.preview = preview

        try {
            // Removes any earlier use cases before binding, so repeated runs rebind the camera
            // instead of adding to an existing session.
            host.cameraProvider?.unbindAll()

            val camera = host.cameraProvider!!.bindToLifecycle(
                host.lifecycleOwner,
                host.cameraSelector,
                host.preview,
            )

            host.camera = camera
            host.cameraInfo = camera.cameraInfo
            host.cameraControl = host.camera!!.cameraControl

            // Maps zoomPercent from 0..100 onto linear zoom 0..1, so 50 becomes 0.5.
            host.cameraControl?.setLinearZoom(host.zoomPercent / 100.toFloat())
            val scaleGestureDetector = ScaleGestureDetector(
                host.context,
                PinchZoomListener(host),
            )
            host.previewView.setOnTouchListener(TouchZoomListener(scaleGestureDetector))
        } catch (e: Exception) {
            DebugLog.logWarn(StringDecoder.decode(byteArrayOf(), 99), e.message ?: "")
        }
    }
}
