/*
 * Flips the torch flag stored on the fragment's cameraController, applies it to the camera and
 * swaps the torch icon to match.
 */
package app.bigfont.home

import android.view.View
import com.ralsaria.android.R

class TorchClickListener(@JvmField val fragment:PermissionFragment):View.OnClickListener {

    override fun onClick(v: View) {
        // 切换闪光灯开关和图标
        fragment.cameraController.enabled = !fragment.cameraController.enabled
        // If cameraControl is null, the flag and icon still flip while the torch stays unchanged.
        fragment.cameraController.cameraControl?.enableTorch(fragment.cameraController.enabled)
        fragment.binding.torchImage.setImageResource(
            if (fragment.cameraController.enabled) {
                R.drawable.lz8
            } else {
                R.drawable.h1t
            }
        )
    }
}
