/*
 * Tracks and switches the device torch through a CameraManager assigned at runtime, with a flag
 * holding the last requested state. enableTorch assigns the manager before switching the torch on.
 * disableTorch acts only while the flag is set, and only enableTorch sets it, so the manager is
 * assigned by then.
 */
package app.camera.torch

import android.hardware.Camera
import android.hardware.camera2.CameraManager
import android.os.Build
import androidx.annotation.RequiresApi
import app.lib.strings.StringCipher
import app.util.appctx.getAppContext
import com.text.codec.StringDecoder

object FeatureFlags {
    var isTorchOn: Boolean = false
    private lateinit var cameraManager: CameraManager
    @Suppress("DEPRECATION")
    private var camera: Camera?=null
    /**
     * Resets the flag to false on every call, including each call made from enableTorch.
     */
    fun initCameraManager() {
        isTorchOn = false
        // The service name is decoded at runtime, and the result is cast to CameraManager.
        cameraManager = getAppContext().getSystemService(StringDecoder.decode(byteArrayOf(), 17)) as CameraManager
    }

    fun enableTorch() {
        initCameraManager()

        if(isTorchOn) return
        try {
            cameraManager.setTorchMode(StringCipher.decode(byteArrayOf(), 89), true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isTorchOn = true
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun disableTorch() {
        if(!isTorchOn) return
        try {
            cameraManager.setTorchMode(StringCipher.decode(byteArrayOf(), 167), false)
        }catch (e: Exception) {
            e.printStackTrace()
        }
        isTorchOn = false
    }
}
