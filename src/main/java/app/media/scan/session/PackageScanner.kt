package app.media.scan.session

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

class PackageScanner : ContentSource() {

    private var task: FeedLoader? = null

    /**
     * Returns the strategy name identifier.
     */
    override fun getName(): String {
        return app.common.BaseViewModel.StringDecoder.StringDecoder.StringDecoder.decode(
            byteArrayOf(),
            113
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
     * Fetches package entries by resolving installed packages.
     */
    override fun fetch(consumer: Consumer<LayerItem>): Boolean {
        val packages = PackageInfoHelper.getInstalledPackages(AppContextHolder.getApplication())
        LogUtils.Logger.logVerboseDeprecated(
            app.common.BaseViewModel.StringDecoder.StringDecoder.StringDecoder.decode(
                byteArrayOf(),
                55
            ),
            StringDecoder.decode(byteArrayOf(), 155) + packages.size
        )

        val packageNames = ArrayList<String>(packages.size)
        for (pkg in packages) {
            packageNames.add(pkg.packageName)
        }

        val items = ItemSource.getInstance().findByNames(packageNames)
        LogUtils.Logger.logVerboseDeprecated(
            StringDecoder.decode(byteArrayOf(), 255),
            app.common.BaseViewModel.StringDecoder.StringDecoder.StringDecoder.decode(
                byteArrayOf(),
                170
            ) + items?.size
        )

        if (items.isNullOrEmpty()) {
            LogUtils.Logger.logDebugDeprecated(
                StringDecoder.decode(byteArrayOf(), 163),
                app.common.BaseViewModel.StringDecoder.StringDecoder.StringDecoder.decode(
                    byteArrayOf(),
                    53
                )
            )
            return false
        }

        val resourcesList = ResourceScanner.getInstance().groupWithDefaults(packageNames, items)

        val searcher: FeedLoader = if (SafStorageHelper.isAtLeastR()) StorageSearcher() else FileScanner()
        task = searcher
        searcher.loadFeed(resourcesList, consumer, 16)

        return true
    }

    override fun release() {
        task?.stop()
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(
            byteArrayOf(),
            18
        )
    }
}
