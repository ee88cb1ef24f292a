/*
 * Starts and tracks file downloads through the system DownloadManager, remembering each URL's
 * download id in CacheManager under a key built from a hash of the URL. downloadFile reads that
 * key asynchronously. An empty value enqueues a new request into the public Downloads directory,
 * stores the returned id and shows a toast on the main thread. A stored positive id is looked up
 * with queryRecord and handed to notifyIfComplete. downloadSingle exposes the same cached-id
 * lookup as a Single, and the object keeps no state beyond its two labels.
 */
package app.download.manager

import android.app.DownloadManager
import android.content.Context
import android.widget.Toast
import app.base.framework.AppContextHolder
import app.binding.generated.mapper.Navigator
import app.cache.CacheManager
import app.container.RouteService
import app.log2.Logger
import app.text.TextDecoder
import com.text.codec.StringDecoder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import android.net.Uri
import android.os.Environment

object DownloadHelper {
    @JvmField
    val LABEL: String = StringDecoder.decode(byteArrayOf(), 65)
    @JvmField
    val EXTRA_LABEL: String = TextDecoder.decode(byteArrayOf(), 173)

    private fun getAppContext(): Context = AppContextHolder.getApplication()

    private fun getSystemDownloadManager(): DownloadManager =
        getAppContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    fun extractFileName(url: String): String {
        if (url.isEmpty()) return ""
        // The file name is the part after the last '/' that comes before the first '?'
        val query = url.indexOf('?')
        // Searching backwards from the '?' ignores any slashes inside the query string.
        val slash = if (query != -1) url.lastIndexOf('/', query) else url.lastIndexOf('/')
        return if (query != -1) url.substring(slash + 1, query) else url.substring(slash + 1)
    }

    /**
     * The key depends only on the URL, so repeated calls for the same URL reach the same cache
     * entry.
     */
    private fun buildRequestKey(url: String): String {
        val hash = CacheManager.hexHash(url)
        return CacheManager.makeKey(
            TextDecoder.decode(byteArrayOf(), 223),
            hash
        )
    }

    /**
     * Returns Result2(0, "") when no row matches the id. The use block closes the cursor on both
     * the early return and the normal return.
     */
    fun queryRecord(downloadId: Long): RouteService.Result2 {
        val query = DownloadManager.Query().setFilterById(downloadId)
        getSystemDownloadManager().query(query).use { cursor ->
            if (!cursor.moveToFirst()) {
                return RouteService.Result2(0, "")
            }

            val statusIndex = cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 191))
            // A missing column falls back to status 0 rather than throwing.
            val status = if (statusIndex != -1) cursor.getInt(statusIndex) else 0

            val textIndex = cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 61))
            // A null column value and a missing column both become an empty string.
            val text = if (textIndex != -1) cursor.getString(textIndex) ?: "" else ""

            return RouteService.Result2(status, text)
        }
    }

    fun notifyIfComplete(downloadId: Long, statusRecord: RouteService.Result2) {
        // Only a successful status opens the record's message text. Pending, running and failed
        // downloads do nothing here.
        if (statusRecord.code == DownloadManager.STATUS_SUCCESSFUL) {
            Navigator.FACTORY.create().open(getAppContext(), statusRecord.message)
        }
    }

    fun downloadFile(url: String) {
        val requestKey = buildRequestKey(url)
        // An empty cached value means no download id has been recorded for this URL yet, so that
        // branch enqueues a new download.
        CacheManager.getRx().getString(requestKey)
            .subscribeBy(
                onSuccess = onSuccess@ { value ->
                    if (value.isEmpty()) {
                        val fileName = extractFileName(url)
                        val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        if (!downloadsDir.exists()) {
                            downloadsDir.mkdirs()
                        }

                        // enqueue returns the id that queryRecord later filters on. Both mobile
                        // and Wi-Fi networks are allowed, and the title embeds the request key
                        // before a closing bracket.
                        val downloadId = getSystemDownloadManager().enqueue(
                            DownloadManager.Request(Uri.parse(url))
                                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                                .setTitle(StringDecoder.decode(byteArrayOf(), 162).plus(requestKey).plus("]"))
                                .setDescription(StringDecoder.decode(byteArrayOf(), 151))
                                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                        )

                        // Storing the id as a decimal string makes later calls for the same URL
                        // take the lookup path instead of enqueueing again.
                        CacheManager.putString(requestKey, downloadId.toString())
                        logger().info(
                            StringDecoder.decode(byteArrayOf(), 102) + requestKey +
                                TextDecoder.decode(byteArrayOf(), 212) + url +
                                TextDecoder.decode(byteArrayOf(), 202) + downloadId
                        )

                        // A Toast needs the main thread, and the thread the subscription callback
                        // runs on is not fixed here.
                        GlobalScope.launch(Dispatchers.Main) {
                            Toast.makeText(getAppContext(), TextDecoder.decode(byteArrayOf(), 121), Toast.LENGTH_SHORT).show()
                        }
                        return@onSuccess
                    }

                    // A non-numeric stored value such as "abc" becomes 0 and is reported through
                    // the warn branch below.
                    val downloadId = value.toLongOrNull() ?: 0L
                    if (downloadId > 0L) {
                        val cachedRecord = queryRecord(downloadId)
                        logger().debug(
                            TextDecoder.decode(byteArrayOf(), 24) + cachedRecord +
                                TextDecoder.decode(byteArrayOf(), 75) + requestKey +
                                TextDecoder.decode(byteArrayOf(), 168) + url +
                                StringDecoder.decode(byteArrayOf(), 174) + value
                        )
                        notifyIfComplete(downloadId, cachedRecord)
                    } else {
                        logger().warn(
                            StringDecoder.decode(byteArrayOf(), 115) + requestKey +
                                TextDecoder.decode(byteArrayOf(), 248) + url +
                                TextDecoder.decode(byteArrayOf(), 246) + value
                        )
                    }
                }
            )
    }

    fun downloadSingle(url: String): Single<RouteService.Result2> {
        val requestKey = buildRequestKey(url)
        return CacheManager.getRx().getString(requestKey)
            .flatMap { value ->
                val downloadId = value.toLongOrNull() ?: 0L
                // fromCallable defers the cursor query until the Single is subscribed.
                Single.fromCallable { queryRecord(downloadId) }
            }
    }

    /**
     * A fresh logger is fetched on each call.
     */
    fun logger(): Logger.LogWrapper = Logger.getLogger(StringDecoder.decode(byteArrayOf(), 62))
}
