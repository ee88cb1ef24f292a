package app.databinding.mapper2

import com.ralsaria.android.R

/** The Lottie animations of the volume page (ProgressFragment): its progress dial, one frame a percent step. */
object AnimationAssets {
    @JvmStatic
    fun progressAnimation(): Int = R.raw.h74_volume_progress
}
