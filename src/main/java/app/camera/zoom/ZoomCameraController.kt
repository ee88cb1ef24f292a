/*
 * Shared mutable state for the zoom camera. The views and lifecycle owner come in through the
 * constructor. CameraStarter fills in the camera fields, and PinchZoomListener reads them and
 * writes zoomPercent back.
 */
package app.camera.zoom

import android.content.Context
import android.widget.SeekBar
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner

class ZoomCameraController(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    val previewView: PreviewView,
    val zoomSeekBar: SeekBar,
) {
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * These stay null until CameraStarter runs. The provider and preview are set before binding,
     * and camera, control and info only after bindToLifecycle succeeds.
     */
    var cameraProvider: ProcessCameraProvider? = null
    var preview: Preview? = null
    var cameraControl: CameraControl? = null
    var cameraInfo: CameraInfo? = null
    var camera: Camera? = null
    /**
     * Zoom as 0..100; applied when binding and updated on each pinch.
     */
    var zoomPercent = 0
    var enabled = false
}
