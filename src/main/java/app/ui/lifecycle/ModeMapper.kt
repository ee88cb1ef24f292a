/*
 * Maps a mode string to an int code. Two different decoded strings both give MODE_ON, a third
 * gives MODE_PAUSED, anything else gives MODE_UNKNOWN, and parseMode never returns MODE_OFF.
 */
package app.ui.lifecycle

import com.q.bdo.StringDecoder2
import sdk.text.codec.strings.decode.StringDecoder

object ModeMapper {
    const val MODE_OFF = 0

    const val MODE_ON = 1

    const val MODE_PAUSED = 2

    const val MODE_UNKNOWN = 99

    @JvmStatic
    fun parseMode(s: String): Int =
        when (s) {
            StringDecoder2.decode(ByteArray(0), 42) -> MODE_ON
            StringDecoder.decode(ByteArray(0), 142) -> MODE_PAUSED
            StringDecoder2.decode(ByteArray(0), 219) -> MODE_ON
            else -> MODE_UNKNOWN
        }
}
