/*
 * Looks up stored records for a single path. When none are found, it emits one empty placeholder
 * item; otherwise it hands the records, grouped by ResourceScanner, to a FeedLoader that streams
 * items to the consumer. The loader is kept so that release can stop it, and filter deletes the
 * files named by each entry's checksum.
 */
package app.media.scan.session

import android.os.Build
import androidx.annotation.RequiresApi
import app.cache.eviction.ResourceScanner
import app.coroutine.FileHelper
import app.coroutine.SafStorageHelper
import app.data.repository.items.ItemSource
import app.download.model.LayerItem
import app.feed.loading.FeedLoader
import app.feed.loading.FileScanner
import app.feed.loading.StorageSearcher
import app.log2.Logger
import app.source.ContentSource
import app.strings.TextDecoder
import com.q.bdo.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

internal class SearchSession(var path: String, var label: String) : ContentSource() {

    /**
     * Assigned only by fetch, so calling release before fetch does nothing.
     */
    private var task: FeedLoader? = null

    override fun getName(): String = label

    override fun release() {
        task?.stop()
    }

    override fun filter(item: LayerItem): Boolean {
        try {
            item.entries?.forEach { FileHelper.deletePath(it.checksum) }
            return true
        } catch (ex: Exception) {
            return false
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun fetch(consumer: Consumer<LayerItem>): Boolean {
        // An empty path returns false without querying anything or emitting any item.
        if (path.isEmpty()) return false

        val keys = mutableListOf(path)
        val records = ItemSource.getInstance().findByKeys(keys)

        Logger.logVerboseDeprecated(TextDecoder.decode(byteArrayOf(), 9) + path,
                StringDecoder.decode(byteArrayOf(), 177) + records?.size)
        if (records.isNullOrEmpty()) {
            Logger.logDebugDeprecated(StringDecoder.decode(byteArrayOf(), 136) + path,
                    StringDecoder.decode(byteArrayOf(), 42))
            // The consumer still receives one placeholder, with an empty title and label, a zero
            // timestamp and null entries, before false is returned.
            consumer.accept(LayerItem(title = "", label = "", icon = null, timestamp = 0L, entries = null))
            return false
        }

        // Uses StorageSearcher when SafStorageHelper.isAtLeastR is true and FileScanner otherwise.
        // Either one is stored in task as the FeedLoader.
        val scanner = if (SafStorageHelper.isAtLeastR()) StorageSearcher() else FileScanner()
        task = scanner
        val cache = ResourceScanner
        val grouped = cache.groupWithDefaults(keys, records)
        // fetch returns true as soon as loadFeed returns, whatever number of items it emitted.
        scanner.loadFeed(grouped, consumer, 1)

        return true
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 71,)
    }

}
