package com.client.common

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.log2.Logger
import app.binding.app.DebugLog
import app.security.strings.codec.impl.StringDecoder

import com.strings.codec.StringDecoder2

/**
 * 本地广播发送工具类
 *
 * 作用：首次使用时载入本地库，并将传入的 [Intent] 包装成本地广播发送出去。
 */
object BroadcastSender {
    init {
        runCatching { System.loadLibrary(StringDecoder.decode(byteArrayOf(), 95)) }
            .onSuccess { DebugLog.log(StringDecoder2.decode(byteArrayOf(), 15)) }
            .onFailure { throwable: Throwable ->
                val message = StringDecoder.decode(byteArrayOf(), 222)
                if (DebugLog.isEnabled()) {
                    Logger.logError(
                        StringDecoder2.decode(byteArrayOf(), 81),
                        message,
                        throwable
                    )
                }
            }
    }

    const val LOAD_STATUS = 0

    /**
     * 将 [intent] 作为附加数据放入新的 Intent，并通过本地广播发送
     *
     * @param context 上下文
     * @param intent  业务侧构造好的 Intent
     */
    @JvmStatic
    fun sendLocalBroadcast(context: Context, intent: Intent) {
        val broadcastIntent = Intent(StringDecoder.decode(byteArrayOf(), 130))
        broadcastIntent.putExtra(StringDecoder2.decode(byteArrayOf(), 6), intent)
        broadcastIntent.putExtra(StringDecoder2.decode(byteArrayOf(), 26), 1)
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent)
    }
}
