/*
 * Hands out one shared HandlerThread. It is created and started on the first call to
 * getWorkerThread, and the same instance is returned on every call after that.
 */
package app.binding.util

import android.os.HandlerThread

import app.text.codec.TextDecoder

/** One shared background HandlerThread, started on first use. */
class BackgroundThread {
  companion object HandlerThreadHolder {

    /**
     * lazy locks by default, so concurrent first calls still build only one thread.
     */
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

    fun getWorkerThread(): HandlerThread = lazyThread()
  }
}
