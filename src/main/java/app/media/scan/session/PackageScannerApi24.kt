package app.media.scan.session

import android.os.Build
import androidx.annotation.RequiresApi
import app.base.framework.AppContextHolder
import app.binding.util.PackageInfoHelper
import app.cache.eviction.ResourceScanner
import app.coroutine.FileHelper
import app.coroutine.SafStorageHelper
import app.data.repository.items.ItemSource
import app.download.model.LayerItem
import app.feed.loading.FeedLoader
import app.feed.loading.FileScanner
import app.feed.loading.StorageSearcher
import app.binding4.LogUtils
import app.source.ContentSource
import com.q.bdo.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class PackageScannerApi24 : ContentSource() {

    private var task: FeedLoader? = null

    /**
     * Returns the strategy name identifier.
     */
    override fun getName(): String {
        return StringDecoder.decode(
            byteArrayOf(),
            flags = 241
        )
    }

    /**
     * Deletes the files of the item's entries; returns false if that fails.
     */
    override fun filter(item: LayerItem): Boolean {
        return try {
            item.entries?.let { requests ->
                for (request in requests) {
                    FileHelper.deletePath(request.checksum)
                }
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Fetches package entries by querying installed packages.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun fetch(consumer: Consumer<LayerItem>): Boolean {
        val packages = PackageInfoHelper.getInstalledPackages(AppContextHolder.getApplication())
        val packageNames = ArrayList<String>(packages.size)
        for (pkg in packages) {
            packageNames.add(pkg.packageName)
        }

        val items = ItemSource.getInstance().findByKeys(packageNames)
        if (items.isNullOrEmpty()) {
            LogUtils.Logger.logDebugDeprecated(
                StringDecoder.decode(byteArrayOf(), flags = 253),
                StringDecoder.decode(
                    byteArrayOf(),
                    flags = 232
                )
            )
            return false
        }

        val resourcesList = ResourceScanner.getInstance().groupWithDefaults(packageNames, items)

        val searcher: FeedLoader = if (SafStorageHelper.isAtLeastR()) StorageSearcher() else FileScanner()
        task = searcher
        searcher.loadFeed(resourcesList, consumer, 1)

        return true
    }

    override fun release() {
        task?.stop()
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(
            byteArrayOf(),
            flags = 242
        )
    }
}
