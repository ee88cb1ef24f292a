package app.bigfont.home

import android.view.View
import com.ralsaria.android.R

class TorchClickListener(@JvmField val fragment:BigFontZoomFragment):View.OnClickListener {

    override fun onClick(v: View) {
        // 切换闪光灯开关和图标
        fragment.getCameraController().torchEnabled = !fragment.getCameraController().torchEnabled
        fragment.getCameraController().cameraControl?.enableTorch(fragment.getCameraController().torchEnabled)
        fragment.binding.torchImage.setImageResource(
            if (fragment.getCameraController().torchEnabled) {
                R.drawable.lz8
            } else {
                R.drawable.h1t
            }
        )
    }
}
