/*
 * Starts the player given at construction once it is prepared, logging first; that is this.player,
 * not the callback argument. Unless RawAudioPlayer loops, the head of its playlist is then
 * removed.
 */
package app.alarm.player

import android.media.MediaPlayer
import app.binding.app.DebugLog
import app.util.text.TextDecoder

class PreparedPlayerListener(@JvmField val player: MediaPlayer) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer?) {
        with(this.player) {
            DebugLog.logError(TextDecoder.decode(byteArrayOf(), 181))
            start()
        }
        if (!RawAudioPlayer.looping) {
            RawAudioPlayer.playlist.poll()
        }
    }
}
