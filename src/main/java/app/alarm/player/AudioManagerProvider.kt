package app.alarm.player

import android.media.AudioManager
import app.binding.app.AppHolder
import com.protect.strings.StringDecoder

object AudioManagerProvider : () -> AudioManager {
    override fun invoke(): AudioManager {
        return AppHolder.application
                .getSystemService(StringDecoder.decode(byteArrayOf(), 39)) as AudioManager
    }
}
