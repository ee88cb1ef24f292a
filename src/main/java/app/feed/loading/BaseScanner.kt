package app.feed.loading

import android.net.Uri
import app.base.framework.AppContextHolder
import app.binding.util.PackageInfoHelper
import app.cache.entity.CleanRecord
import app.cache.files.CacheFiles
import app.coroutine.FileHelper
import app.coroutine.StringHolder
import app.download.model.DownloadRequest
import app.download.model.LayerItem
import app.text.codec.StringCodec
import com.q.bdo.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared base for the scanner implementations.
 *
 * Holds the pieces that don't depend on how entries are discovered:
 *
 *   - run/stop flags
 *   - grouping of records by package name, with a header record per
 *     group and placeholder records for requested packages that have
 *     no records
 *   - the [newItem] entry factory
 */
abstract class BaseScanner : FeedLoader {

    val running = AtomicBoolean(true)
    val stopped = AtomicBoolean(false)

    /* ---------------- package helpers ---------------- */

    /** Package name of [o], or an empty string when it is missing
     *  or equals the excluded value. */
    private fun normalizeName(o: CleanRecord): String {
        val pkg = o.packageName
        return if (pkg.isNullOrEmpty() ||
            pkg == StringCodec.decode(byteArrayOf(), 207)
        ) ""
        else pkg
    }

    /** Placeholder record for a requested package that has no records. */
    private fun buildItem(s: String): CleanRecord {
        val label = PackageInfoHelper.getLabelByPackage(AppContextHolder.application, s).toString()
        return CleanRecord(
            0L,
            packageName = s,
            appName = label,
            1,
            0,
            description = StringCodec.decode(byteArrayOf(), 28),
            filePath = FileHelper.getCachePath(s),
            "",
            1,
        )
    }

    /** True if the resolved cache name of [o] contains the cache path of
     *  its package; such records are not added to the group. */
    private fun matchesQuery(o: CleanRecord): Boolean {
        val name = normalizeName(o)
        val cachePath = FileHelper.getCachePath(name)
        val entryName = CacheFiles.resolveName(o)
        return entryName?.contains(cachePath, true) == true
    }

    /** Group header record for the package of [o]. */
    private fun copyItem(o: CleanRecord): CleanRecord {
        val name = normalizeName(o)
        return CleanRecord(
            0L,
            packageName = name,
            appName = o.appName,
            1,
            0,
            description = StringCodec.decode(byteArrayOf(), 136),
            filePath = FileHelper.getCachePath(name),
            "",
            1,
        )
    }

    /* ---------------- entry factory ---------------- */

    fun newItem(
        junkType: Int, fileType: Int, pkg: String, description: String? = "", fileName: String? = "",
        filePath: String, size: Long, uri: Uri? = null
    ): DownloadRequest {
        return DownloadRequest(
            url = pkg,
            priority = junkType,
            status = fileType,
            title = fileName ?: "",
            path = description ?: "",
            downloadedBytes = 0L,
            totalBytes = size,
            checksum = filePath,
            uri = uri,
        )
    }

    /* ---------------- grouping pipeline ---------------- */

    fun groupByName(list: List<CleanRecord>): MutableMap<String, MutableList<CleanRecord>> {
        val out = LinkedHashMap<String, MutableList<CleanRecord>>()
        for (o in list) {
            val key = normalizeName(o)
            val bucket = out.getOrPut(key) { mutableListOf(copyItem(o)) }
            if (!matchesQuery(o)) bucket.add(o)
        }
        return out
    }

    fun groupWithKeys(
        list: List<String>, list2: List<CleanRecord>
    ): MutableMap<String, MutableList<CleanRecord>> {
        val grouped = groupByName(list2)
        for (pkg in list) {
            if (!grouped.containsKey(pkg)) {
                grouped[pkg] = mutableListOf(buildItem(pkg))
            }
        }
        return grouped
    }

    override fun stop() {
        StringHolder.debug(
            StringDecoder.decode(byteArrayOf(), 27),
            StringDecoder.decode(byteArrayOf(), 104)
        )
        running.set(false)
        stopped.set(true)
        StringHolder.debug(
            StringCodec.decode(byteArrayOf(), 129),
            StringDecoder.decode(byteArrayOf(), 217) +
                running.get() +
                StringDecoder.decode(byteArrayOf(), 189) +
                stopped.get()
        )
    }

    /** Every concrete scanner supplies its own discovery strategy. */
    abstract override fun loadFeed(
        items: Map<String, List<CleanRecord>>, emitter: Consumer<LayerItem>, junkType: Int
    )
}
