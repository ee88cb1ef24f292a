/*
 * Scans the cache directories that each package's records name under external storage, turning
 * each file, and each empty or unlistable directory, into a DownloadRequest and summing their
 * sizes. loadFeed walks the groups in map order, recurses through each existing directory with
 * collectFiles, drops entries whose path repeats, then emits one LayerItem per package carrying
 * the total size. It shares the running and stopped flags with stop(): a pending stop makes the
 * next call return at once, and clearing running halts the scan between packages.
 */
package app.feed.loading

import androidx.annotation.RequiresApi
import app.base.framework.AppContextHolder
import app.binding.util.PackageInfoHelper
import app.cache.entity.CleanRecord
import app.cache.files.CacheFiles
import app.coroutine.FileHelper
import app.download.model.DownloadRequest
import app.download.model.LayerItem
import app.binding4.LogUtils
import app.text.codec.StringCodec
import com.q.bdo.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

/**
 * Scanner that walks the cache directory of each record on external storage.
 */
class FileScanner : BaseScanner() {

    /**
     * Depth-first walk that appends entries to sink and reports each entry's size through onSize,
     * so the caller keeps the running total.
     */
    private fun collectFiles(
        sink: MutableList<DownloadRequest>,
        node: File,
        pkg: String,
        template: CleanRecord,
        onSize: Consumer<Long>,
    ) {
        if (!node.isDirectory) return
        val children = node.listFiles()
        if (children.isNullOrEmpty()) {
            // An empty or unlistable directory is added as an entry of its own.
            sink.add(
                newItem(
                    7, 7,
                    pkg,
                    template.description, node.name, node.path, node.length(),
                )
            )
            onSize.accept(node.length())
        }
        for (entry in children.orEmpty()) {
            if (entry.isDirectory) collectFiles(sink, entry, pkg, template, onSize)
            else {
                val sz = entry.length()
                onSize.accept(sz)
                // File entries take the record's junkType and fileType, with 0 when null; empty
                // directories use the fixed 7 and 7 instead.
                val cat = template.junkType ?: 0
                val tag = template.fileType ?: 0
                sink.add(
                    newItem(
                        cat, tag,
                        pkg,
                        template.description, entry.name, entry.path, sz,
                    )
                )
            }
        }
    }

    @RequiresApi(api = 24)
    override fun loadFeed(
        items: Map<String, List<CleanRecord>>,
        emitter: Consumer<LayerItem>,
        junkType: Int,
    ) {
        // A stop issued before this call is consumed here, so this scan is skipped and the
        // following call runs normally.
        if (stopped.get()) { stopped.set(false); return }
        running.set(true)

        val external = FileHelper.getExternalStoragePath()
        // Without an external storage path nothing is emitted at all.
        if (external.isEmpty()) {
            LogUtils.Logger.logDebugDeprecated(
                StringCodec.decode(byteArrayOf(), 28),
                StringDecoder.decode(byteArrayOf(), 120)
            )
            return
        }

        for ((pkg, entries) in items) {
            // Checked once per package, so a stop takes effect only after the current package has
            // been emitted.
            if (!running.get()) return

            val collected = ArrayList<DownloadRequest>()
            var totalSize = 0L
            var headerTitle = ""

            for (o in entries) {
                // Takes the first record with a non-empty appName; a null name leaves it empty so
                // the next record is tried.
                if (headerTitle.isEmpty()) headerTitle = o.appName ?: ""
                val entryName = CacheFiles.resolveName(o)
                if (!entryName.isNullOrEmpty()) {
                    val cacheDir = File(external, entryName)
                    if (cacheDir.exists()) {
                        collectFiles(collected, cacheDir, pkg, o) { sz -> totalSize += sz.toLong() }
                    }
                }
            }

            val icon = PackageInfoHelper.getAppIcon(AppContextHolder.application, pkg)
            val scanItems = ArrayList<DownloadRequest>()
            val seenHashes = HashSet<String?>()
            val dedup = ArrayList<DownloadRequest>()
            for (o in collected) {
                val key = o.checksum
                // checksum holds the file path, so a path reached through two overlapping records
                // is kept once and its bytes are taken off again; three 100-byte entries with one
                // repeated path leave two entries and 200.
                if (seenHashes.add(key)) dedup.add(o) else totalSize -= o.totalBytes
            }
            scanItems.addAll(dedup)
            emitter.accept(
                LayerItem(
                    quantity = junkType,
                    title = headerTitle,
                    label = pkg,
                    icon = icon,
                    timestamp = totalSize,
                    entries = scanItems,
                )
            )
        }
    }

    companion object {
        @JvmField
        val label = StringDecoder.decode(byteArrayOf(), 180)
    }
}
