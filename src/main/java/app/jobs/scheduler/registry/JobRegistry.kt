/*
 * Keeps one shared map from an integer key to QueueManager instances and routes work to them.
 * registerJob, attachJob and attachEvent key each manager by its maxRetries value. If that key is
 * already taken, the call goes to the stored manager and the passed one is dropped. Otherwise the
 * passed one is called first and then stored. startJob and runJob look up by id and hand items and
 * callbacks on. Only the singleton's creation is synchronized, not the map.
 */
package app.jobs.scheduler.registry

import app.cache.eviction.QueueManager
import app.download.model.DownloadRequest
import app.download.model.FileBatch
import app.download.model.LayerItem
import app.init.function.PairConsumer
import app.download.model.TripleConsumer
import com.q.bdo.StringDecoder

/**
 * Registry of queue managers, keyed by their id.
 */
class JobRegistry private constructor() {

    private val jobMap by lazy {
        mutableMapOf<Int, QueueManager>()
    }

    fun registerJob(job: QueueManager) {
        val id = job.maxRetries
        // Example: if a manager is stored under 3 and another with maxRetries 3 arrives, only the
        // stored one gets startLoading.
        jobMap[id]?.let {
            it.startLoading()
            return
        }

        job.startLoading()
        jobMap[id] = job
    }

    fun stopJob(job: QueueManager) {
        val id = job.maxRetries
        jobMap[id]?.let {
            it.reset()
        }

    }

    fun startJob(
        jobId: Int,
        mItems: List<DownloadRequest>,
        downloadFinishListener: PairConsumer<Int, DownloadRequest>? = null,
        listener: ((DownloadRequest) -> Unit)? = null,
    ) {
        // An unknown id returns silently here, while runJob reports code 105 instead.
        val mangager = jobMap[jobId] ?: return

        mangager.loadItems(
            items = mItems,
            downloadFinishListener = downloadFinishListener,
            job = listener,
        )
    }

    /**
     * limit defaults to 0L and is passed unchanged to loadWithRetry.
     */
    suspend fun runJob(
        jobId: Int,
        mItems: List<DownloadRequest>,
        downloadFinishListener: PairConsumer<Int, DownloadRequest>? = null,
        limit: Long? = 0L,
        processCallback: ((DownloadRequest) -> Unit)? = null,
    ) {
        val mangager = jobMap[jobId]
        if (mangager == null) {
            // no manager registered for this id: report code 105
            downloadFinishListener?.accept(105, null)
            return
        }
        mangager.loadWithRetry(
            items = mItems,
            downloadFinishListener = downloadFinishListener,
            job = processCallback,
            limit = limit,
        )
    }

    fun cancelAll() {
        jobMap.forEach {
            it.value.reset()
        }
    }

    suspend fun attachJob(
        job: QueueManager,
        parent: TripleConsumer<Int, LayerItem, FileBatch>? = null,
        listener: (FileBatch) -> Unit,
    ) {
        val id = job.maxRetries
        jobMap[id]?.let {
            it.processItems(parent, listener)
            return
        }

        // The new manager processes before it is stored, so the map holds it only once
        // processItems returns.
        job.processItems(parent, listener)
        jobMap[id] = job
    }

    /**
     * Singleton Holder
     */
    companion object {

        /**
         * Built on the first read of instance, under a lock so concurrent first reads share one
         * registry.
         */
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            JobRegistry()
        }

        val instance: JobRegistry
            @JvmName("getTask")
            get() = lazyInstance

        val tag: String = StringDecoder.decode(
            byteArrayOf(
                -106,
                -98,
                -105,
                -14,
                -117,
                -91,
                -100,
                -117,
                -92,
                -65,
                -55,
            ),
            11,
        )
    }

    /**
     * Does not read or change the map, so the job need not be registered.
     */
    fun observeJob(
        job: QueueManager,
        listener: ((DownloadRequest) -> Unit),
    ) {
        job.processAsync(listener)
    }

    fun getJob(jobId: Int): QueueManager? = jobMap[jobId]

    /**
     * Drops the entry without reset, whereas cancelJob resets but keeps it.
     */
    fun removeJob(jobId: Int) {
        jobMap.remove(jobId)
    }

    fun attachEvent(job: QueueManager, progressListener: FileBatch?) {
        val id = job.maxRetries
        jobMap[id]?.let {
            return it.submitBatch(progressListener)
        }

        job.submitBatch(progressListener)
        jobMap[id] = job
    }

    /**
     * Empties the map without calling reset on any manager.
     */
    fun clearJobs() {
        jobMap.clear()
    }

    fun cancelJob(jobId: Int) {
        jobMap[jobId]?.reset()
    }
}
