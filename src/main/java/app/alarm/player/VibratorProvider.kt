package app.alarm.player

import android.os.Vibrator
import app.binding.app.AppHolder
import app.util.text.TextDecoder

object VibratorProvider : () -> Vibrator {
    override fun invoke(): Vibrator {
        return AppHolder.application
                .getSystemService(TextDecoder.decode(byteArrayOf(), 125)) as Vibrator
    }
}
