/*
 * Keeps a lazily fetched Vibrator, a flag for whether vibration runs and a two-value timing
 * pattern.
 */
package app.alarm.player

import android.os.Vibrator

object VibrationHelper {
    @JvmField
    var isVibrating = false
    val vibrator: Vibrator
        get() = vibratorLazy.value

    @JvmField
    val instance = this

    @JvmField
    val vibratorLazy = lazy(VibratorProvider)

    /**
     * Touches the vibrator only when flagged, so it may stay unfetched; the flag always ends
     * false.
     */
    fun cancelVibration() {
        if (isVibrating) {
            vibrator.cancel()
        }
        isVibrating = false
    }

    @JvmField
    val vibratePattern = longArrayOf(
            1000, 1000
    )
}
