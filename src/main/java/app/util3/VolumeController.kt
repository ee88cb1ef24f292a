/*
 * Reads and sets the music stream volume through AudioManager and reports changes as a
 * whole-number percentage to one listener. setVolume scales a fraction of the maximum and rounds
 * it to a step. The observer is registered in onStart and unregistered in onDestroy, and on each
 * change it recomputes the percentage from the current volume. So this object has to be added to a
 * lifecycle before any change reports arrive.
 */
package app.util3

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core.text.codec.strings.StringDecoder
import app.log2.Logger
import kotlin.math.roundToInt

class VolumeController(
    val context: Context,
) : DefaultLifecycleObserver {
    private val audioManager =
        (context.getSystemService(com.q.bdo.StringDecoder.decode(byteArrayOf(), 51))
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 128))) as AudioManager

    private val volumeObserver: VolumeObserver by lazy { VolumeObserver() }
    /**
     * Read once at construction and reused by both setVolume and the observer's percentage.
     */
    private val maxVolume: Int = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    val maxVolumeAsFloat: Float get() = maxVolume.toFloat()
    val currentVolume: Int
        get() = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    /**
     * percent is a fraction of the maximum, not 0 to 100: with a maximum of 15, 0.5 gives 7.5,
     * which rounds to step 8.
     */
    fun setVolume(percent: Float = 1f) {
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            maxVolume.times(percent).roundToInt(),
            AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
        )
        Logger.logDeprecatedB(
            com.q.bdo.StringDecoder.decode(byteArrayOf(), 145),
            StringDecoder.decode(byteArrayOf(), 128) + maxVolume + StringDecoder.decode(byteArrayOf(), 95) +
                    maxVolume.times(percent) + com.q.bdo.StringDecoder.decode(
                byteArrayOf(), 214
            ) + maxVolume.times(percent).roundToInt()
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Descendant notifications are on, so any change under system settings triggers onChange,
        // not only volume changes, and the listener can receive the same value repeatedly.
        context.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            volumeObserver
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        context.contentResolver.unregisterContentObserver(volumeObserver)
    }

    /**
     * Holds only one listener; each call to setOnVolumeChangeListener replaces the previous one.
     */
    private var volumeListener: (volume: Int) -> Unit = VolumeChangeNoOp

    fun setOnVolumeChangeListener(listener: (volume: Int) -> Unit) {
        volumeListener = listener
    }

    private object VolumeChangeNoOp : (Int) -> Unit {
        override fun invoke(volume: Int) { }
    }

    /**
     * Its Handler uses the main looper, so onChange and the listener run on the main thread.
     */
    inner class VolumeObserver :
        ContentObserver(
            Handler(
                Looper.getMainLooper()
            )
        ) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            // With volume 7 of 15 this gives 46.67, which is reported as 47.
            val percent = currentVolume.toFloat() / maxVolumeAsFloat * 100f
            volumeListener(percent.roundToInt())
            Logger.logDeprecatedB(
                StringDecoder.decode(byteArrayOf(), 229),
                StringDecoder.decode(byteArrayOf(), 141) + selfChange + StringDecoder.decode(byteArrayOf(), 64) +
                        maxVolume + com.q.bdo.StringDecoder.decode(
                    byteArrayOf(), 37
                ) + currentVolume + StringDecoder.decode(byteArrayOf(), 25) + percent
            )
        }
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 58)
        private val SETTINGS_KEY = StringDecoder.decode(byteArrayOf(), 24)
    }

}
