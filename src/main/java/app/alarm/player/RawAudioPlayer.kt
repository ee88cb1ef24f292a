/*
 * Plays raw-resource sounds through one lazily built MediaPlayer shared by every caller. play
 * makes the resource the only playlist entry, stops and resets the player, then prepare loads it
 * and starts asynchronous preparation.
 */
package app.alarm.player

import android.media.MediaPlayer
import androidx.annotation.RawRes
import app.binding.app.DebugLog
import app.binding.app.FragmentLoader
import com.q.bdo.StringDecoder2
import java.util.LinkedList

/**
 * Lớp quản lý phát âm thanh từ Alarm
 */
object RawAudioPlayer {
    @JvmField
    val instance = this
    @JvmField
    var looping = false
    val playlist: LinkedList<Int> by lazy { LinkedList<Int>() }
    val mediaPlayer: MediaPlayer by lazy {
        MediaPlayer().apply {
            // looping is copied only when the player is first built, so later assignments do not
            // change isLooping.
            this.isLooping = looping
            // 准备监听器
            setOnPreparedListener(PreparedPlayerListener(this))
            // 播放完成监听器
            setOnCompletionListener(PlaybackCompletionListener.instance)
        }
    }

    fun stopAndReset() {
        mediaPlayer.stop()
        mediaPlayer.reset()
    }

    val isPlaying2 get() = mediaPlayer.isPlaying

    fun prepare(@RawRes resId: Int) {
        DebugLog.logError(StringDecoder2.decode(byteArrayOf(), 141) + resId)
        // Reset returns the player to idle, the state setDataSource requires.
        mediaPlayer.reset()
        val afd = FragmentLoader.getApplication().resources.openRawResourceFd(resId)
        mediaPlayer.setDataSource(
            afd.fileDescriptor, afd.startOffset, afd.length
        )
        afd.close()
        mediaPlayer.prepareAsync()
    }

    fun play(@RawRes resId: Int) {
        this.looping = true
        playlist.clear()// 清空播放列表
        playlist.add(resId)// 添加要播放的列表
        stopAndReset()// 停止当前并重置
        DebugLog.logError(StringDecoder2.decode(byteArrayOf(), 232) + resId)
        prepare(resId)// 准备资源
    }
}
