package app.alarm.player

import android.os.Vibrator

object VibrationHelper {
    @JvmField
    var isVibrating = false
    fun getVibrator(): Vibrator {
        return vibratorLazy.value
    }

    @JvmField
    val vibratorLazy = lazy(VibratorProvider)

    fun cancelVibration() {
        if (isVibrating) {
            getVibrator().cancel()
        }
        isVibrating = false
    }

    @JvmField
    val vibratePattern = longArrayOf(
            1000, 1000
    )
}
