package app.binding.app

import app.crypto.text.codec.util.TextDecoder
import app.log2.Logger
import com.q.bdo.StringDecoder

object DebugLog {

    init {
        // Decoded once at class load; the value is not kept.
        TextDecoder.decode(byteArrayOf(), 235)
    }

    fun logI(msg: String) {
        if (AppHolder.initialized) {
            Logger.logD(StringDecoder.decode(byteArrayOf(), 236), msg)
        }
    }

    fun logI(tag: String, msg: String) {
        if (AppHolder.initialized) {
            Logger.logD(tag, msg)
        }
    }

    fun logD(msg: String) {
        if (AppHolder.initialized) {
            Logger.logV(TextDecoder.decode(byteArrayOf(), 132), msg)
        }
    }

    fun logE(msg: String) {
        if (AppHolder.initialized) {
            Logger.logE(TextDecoder.decode(byteArrayOf(), 174), msg)
        }
    }

    fun logW(tag: String, msg: String) {
        if (AppHolder.initialized) {
            Logger.logE(tag, msg)
        }
    }

    // The names its callers use.
    fun logDebug(msg: String) = logD(msg)

    fun logInfo(msg: String) = logI(msg)

    fun logError(msg: String) = logE(msg)

    fun logWarn(tag: String, msg: String) = logW(tag, msg)

    fun log(msg: String) = logD(msg)

    /** Whether the log is written: once the app holder is set. */
    fun isEnabled(): Boolean = AppHolder.initialized

    @JvmStatic
    fun e(msg: String) = logE(msg)
}
