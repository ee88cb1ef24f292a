package ad.cpu.loader

import android.content.Context
import app.analytics.delegate.AdSettingsProvider
import app.coroutine.AppHolder
import app.coroutine.DigestHelper
import app.coroutine.FileUtils
import app.coroutine.FileUtils2
import app.flow.ext.ApiClientFactory
import app.flow.ext.FileDownloadApi
import app.text.codec.ByteStringCodec
import com.q.bdo.StringDecoder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shared through getInstance: text entries are written to and read from files under the cache
 * folder, while download fetches text over the network and does not store it.
 */
class CacheStore {

    // Subfolder of the app cache folder that holds the cached entries
    private fun cacheDir(context: Context): File {
        val path = FileUtils.getCacheFolder(context)
        return File(path, ByteStringCodec.decodeString(byteArrayOf(),43))
    }

    // Entries are stored under a hashed file name
    private fun fileFor(name: String): File {
        // Hashing the name gives writeCache and readText the same file for the same name.
        val filename = DigestHelper.hashSecondary(name)
        return File(cacheDir(AppHolder.context), filename)
    }

    suspend fun writeCache(name: String, content: String): Boolean = withContext(Dispatchers.IO) {
        // Null or empty content returns false without writing anything.
        if (content.isNullOrEmpty()) return@withContext false
        return@withContext FileUtils2.writeFile(fileFor(name).path, content)
    }

    suspend fun readText(name: String): String = withContext(Dispatchers.IO) {

        // Null from readFile becomes an empty string, so callers cannot tell a missing entry from
        // one that failed to read.
        return@withContext FileUtils2.readFile(fileFor(name).path) ?: ""

    }

    suspend fun download(name: String): String = withContext(Dispatchers.IO) {
        try {
            // The name goes to the API unchanged, and await suspends until the response arrives.
            val response = api.downloadFile(name)
            return@withContext response.await().string()
        } catch (e: Exception) {

            // Any failure is printed and turned into an empty string.
            e.printStackTrace()
            ""
        }
    }

    companion object {

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(),99)

        @JvmStatic
        fun getInstance(): CacheStore {
            return InstanceHolder.INSTANCE
        }

    }

    /**
     * Built at first use from the action config label, so later changes to that label do not reach
     * this client.
     */
    private val api: FileDownloadApi by lazy {
        ApiClientFactory.createService(
            AdSettingsProvider.getActionConfig().label, FileDownloadApi::class.java
        )
    }

    private object InstanceHolder {
        /**
         * The synchronized lazy creates a single shared instance even when several threads call
         * getInstance at once.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CacheStore()
        }
    }
}
