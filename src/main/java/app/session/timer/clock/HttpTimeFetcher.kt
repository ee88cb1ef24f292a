/*
 * Gets the server's time from the Date header of an HTTP response. It pairs that time with the
 * local wall clock and SystemClock.elapsedRealtime taken right after the response, as one
 * ElapsedTimer. fetch stores that timer in memory and in TimeRecordStore, and getTimer returns the
 * memory copy or loads a saved one on first use.
 */
package app.session.timer.clock

import android.os.SystemClock
import app.core.runtime.AppRuntime
import app.session.timer.logging.LogTags
import app.util.crypto.strings.impl.TextCipher
import app.util.text.builder.StringBuilderUtils
import com.q.bdo.StringDecoder
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class HttpTimeFetcher {

    companion object {
        @JvmField
        val URL_TEXT =
            TextCipher.decode(byteArrayOf(), 135)
    }

    /**
     * Built with the single AppRuntime.currentServer() entry; randomUrl picks from this list.
     */
    private val urls = arrayListOf(AppRuntime.currentServer())
    private var cachedTimer: ElapsedTimer? = null

    private fun randomUrl(): String? = urls.randomOrNull()


    private fun store(timer: ElapsedTimer?) {
        // A null timer leaves the earlier cached one in place.
        if (timer == null) return

        cachedTimer = timer

        // 持久化存储
        TimeRecordStore.save(TextCipher.decode(byteArrayOf(), 156), timer)
    }

    @Throws(IOException::class)
    private fun fetchServerTime(): Long {
        val url = randomUrl()

        val tag = StringDecoder.decode(byteArrayOf(), 251)
        val builder = StringBuilder()
        LogTags.debug(tag, StringBuilderUtils.buildWithDecoded(byteArrayOf(), 24, builder, url))

        val conn = URL(url).openConnection()
        if (conn is HttpURLConnection) {
            conn.requestMethod = StringDecoder.decode(byteArrayOf(), 150)
        }
        // Both timeouts are 3000 ms, so a server that does not answer fails fast into fetch's
        // catch.
        conn.readTimeout = 3000
        conn.connectTimeout = 3000
        conn.connect()
        // URLConnection.date gives the Date header in epoch milliseconds, or 0 when the header is
        // absent.
        return conn.date
    }

    fun getTimer(): ElapsedTimer? {
        if (cachedTimer == null) cachedTimer = TimeRecordStore.load(StringDecoder.decode(byteArrayOf(), 65))
        return cachedTimer
    }
    /**
     * 外部调用点
     */
    suspend fun fetch(): Long {
        // Any failure, such as a timeout or a bad URL, returns 0 and stores nothing.
        return try {
            val serverMs = fetchServerTime()
            val timer = ElapsedTimer().apply {
                referenceTime = serverMs
                startWallClock = System.currentTimeMillis()
                startElapsedRealtime = SystemClock.elapsedRealtime()
            }
            store(timer)
            serverMs

        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }
}
