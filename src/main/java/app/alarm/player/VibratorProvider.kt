/*
 * Supplies a Vibrator by asking the application for a system service named by a decoded string.
 */
package app.alarm.player

import android.os.Vibrator
import app.binding.app.FragmentLoader
import app.util.text.TextDecoder

object VibratorProvider : () -> Vibrator {
    override fun invoke(): Vibrator {
        return FragmentLoader.getApplication()
                .getSystemService(TextDecoder.decode(byteArrayOf(), 125)) as Vibrator
    }
}
