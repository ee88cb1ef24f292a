package app.cache.eviction

import androidx.documentfile.provider.DocumentFile
import app.base.framework.AppContextHolder
import app.download.model.DownloadRequest
import app.download.model.FileBatch
import app.download.model.Header
import app.download.model.LayerItem
import app.download.model.TripleConsumer
import app.init.function.PairConsumer
import app.source.ContentSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * A scan job over its [sources] (JobRegistry keeps one per id, [maxRetries]). A scan walks the sources
 * in turn and hands on one [FileBatch] per source: its name, its items (one per app) and their total
 * size. Cleaning deletes the chosen entries: through the document's uri where the storage access
 * grant found it, else through the source's own delete.
 */
open class QueueManager(val maxRetries: Int, private vararg val sources: ContentSource) {

    @Volatile
    private var stopped = false

    /** How many sources a scan walks. */
    val sourceCount: Int get() = sources.size

    fun startLoading() {
        stopped = false
    }

    /** Stops a running scan or clean. */
    fun reset() {
        stopped = true
        for (source in sources) source.release()
    }

    /** Scans every source and hands on each source's batch once it is complete. */
    fun loadBatch(listener: (FileBatch) -> Unit) = scanSources(null, listener)

    fun forEachAvailable(listener: (FileBatch) -> Unit) = loadBatch(listener)

    fun scanFiles(listener: (FileBatch) -> Unit) = loadBatch(listener)

    fun loadStats(listener: (FileBatch) -> Unit) = loadBatch(listener)

    /** Scans and hands on every entry found. */
    fun processAsync(listener: (DownloadRequest) -> Unit) =
        loadBatch { batch -> batch.items?.forEach { item -> item.entries?.forEach(listener) } }

    /** Scans on the IO dispatcher; [parent] gets the source's index, each app's item and the batch it joins. */
    suspend fun processItems(parent: TripleConsumer<Int, LayerItem, FileBatch>?, listener: (FileBatch) -> Unit) =
        withContext(Dispatchers.IO) { scanSources(parent, listener) }

    private fun scanSources(parent: TripleConsumer<Int, LayerItem, FileBatch>?, listener: (FileBatch) -> Unit) {
        startLoading()
        for ((index, source) in sources.withIndex()) {
            if (stopped) return
            val items = ArrayList<LayerItem>()
            val batch = FileBatch(Header(source.getName()), 0L, items)
            source.fetch { item ->
                item.status = batch.header
                items.add(item)
                batch.offset += item.timestamp
                parent?.accept(index, item, batch)
            }
            listener(batch)
        }
    }

    /** Deletes the items of a batch through the source that found them. */
    fun submitBatch(batch: FileBatch?) {
        val source = sources.firstOrNull { it.getName() == batch?.header?.name } ?: return
        batch?.items?.forEach { source.filter(it) }
    }

    /**
     * Deletes the given entries; [downloadFinishListener] gets 0 for each entry deleted and 1 for one
     * that could not be, [job] each entry once it is done.
     */
    fun loadItems(
        items: List<DownloadRequest>,
        downloadFinishListener: PairConsumer<Int, DownloadRequest>?,
        job: ((DownloadRequest) -> Unit)?,
    ) {
        startLoading()
        for (request in items) {
            if (stopped) return
            val deleted = delete(request)
            downloadFinishListener?.accept(if (deleted) 0 else 1, request)
            job?.invoke(request)
        }
    }

    /** [loadItems] on the IO dispatcher, taking at least [limit] milliseconds. */
    suspend fun loadWithRetry(
        items: List<DownloadRequest>,
        downloadFinishListener: PairConsumer<Int, DownloadRequest>?,
        job: ((DownloadRequest) -> Unit)?,
        limit: Long?,
    ) {
        val start = System.currentTimeMillis()
        withContext(Dispatchers.IO) { loadItems(items, downloadFinishListener, job) }
        val rest = (limit ?: 0L) - (System.currentTimeMillis() - start)
        if (rest > 0) delay(rest)
    }

    private fun delete(request: DownloadRequest): Boolean {
        val uri = request.uri
        if (uri != null) {
            return DocumentFile.fromSingleUri(AppContextHolder.getApplication(), uri)?.delete() == true
        }
        val source = sources.firstOrNull() ?: return false
        return source.filter(LayerItem(entries = listOf(request)))
    }
}
