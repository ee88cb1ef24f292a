/*
 * Supplies an AudioManager by asking the application for a system service named by a decoded
 * string.
 */
package app.alarm.player

import android.media.AudioManager
import app.binding.app.FragmentLoader
import com.protect.strings.StringDecoder

object AudioManagerProvider : () -> AudioManager {
    override fun invoke(): AudioManager {
        return FragmentLoader.getApplication()
                .getSystemService(StringDecoder.decode(byteArrayOf(), 39)) as AudioManager
    }
}
