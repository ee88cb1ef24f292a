package app.binding.util

import android.os.HandlerThread

import app.text.codec.TextDecoder

object PermissionFragment {

    private val threadLazy = lazy {
        HandlerThread(
            TextDecoder.decode(
                byteArrayOf(),
                68
            )
        ).apply {
            start()
        }
    }

    private fun lazyThread(): HandlerThread {
        return threadLazy.value
    }

    val workerThread: HandlerThread
        get() = lazyThread()
}
