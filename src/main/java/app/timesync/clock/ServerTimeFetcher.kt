package app.timesync.clock

import android.os.SystemClock
import app.coroutine.StringHolder
import app.core.runtime.AppRuntime
import app.log4.MessageLogger
import app.util2.StringBuilderUtils
import com.q.bdo.StringDecoder
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches server time from a configured list of URLs using the date of the HTTP response.
 */
class ServerTimeFetcher {

    /** The list of server URLs used to fetch the current server date: the app's server (the server setting). */
    private val urls = arrayListOf(AppRuntime.currentServer())

    /**
     * Returns a randomly selected URL from the configured list.
     *
     * @return a random URL string from the list, or `null` if the list is empty
     */
    private fun pickRandomUrl() : String? {
        return urls.randomOrNull()
    }

    private fun storeEntry(entry: CacheEntry?) {
        if (entry == null) return

        this.entry = entry

        CacheRegistry.save(StringDecoder.decode(byteArrayOf(), 151), entry)
    }

    @Throws(IOException::class)
    private fun fetchServerDate() : Long {
        val url = pickRandomUrl()

        val logTag = StringDecoder.decode(byteArrayOf(), 47)
        val builder = StringBuilder()
        MessageLogger.info(logTag, StringBuilderUtils.appendDecodedToString(byteArrayOf(), 174, builder, url))

        val connection = URL(url).openConnection().also {
            when{
                it is HttpURLConnection -> it.requestMethod = StringHolder.decode(byteArrayOf(), 218)
            }

            it.readTimeout = 3000
            it.connectTimeout = 3000

            it.connect()
        }

        return connection.date
    }

    /** The latest cached server-time entry captured by this fetcher. */
    var entry : CacheEntry? = null
        get() {
            if (field == null) {
                field = CacheRegistry.get(StringDecoder.decode(byteArrayOf(), 164))
            }

            return field
        }
        private set

    /**
     * Fetches the server date, stores a new entry for it and returns it.
     *
     * @return the server date in milliseconds, or `0` on failure
     */
    suspend fun fetchTime() : Long {
        var serverTime = 0L

        try {
            serverTime = fetchServerDate()

            CacheEntry().apply {
                setServerTime(serverTime)
                setWallClockTime(System.currentTimeMillis())
                setElapsedRealtime(SystemClock.elapsedRealtime())
            }.also {
                storeEntry(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            serverTime = 0L
        }

        return serverTime
    }

    companion object {
        @JvmField
        val tag: String = StringDecoder.decode(byteArrayOf(), 102)
    }

}
