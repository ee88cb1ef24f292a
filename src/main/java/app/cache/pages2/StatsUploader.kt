/*
 * Drains stored SDK event rows to a remote endpoint in batches. flushRecords checks the session,
 * the enabled state, the network, the pending count and the backoff, then calls
 * uploadPendingRecords repeatedly. Each call reads up to 50 unprocessed rows on the session
 * store's dispatcher, turns them into UserInfo objects and sends them through uploadBatch. A
 * successful batch flags its row-id range, and launchUpload deletes rows up to a snapshot's
 * maximum id. The gate stops flushRecords from overlapping itself, while lastUploadTime, uploading
 * and the shared Backoff pace later flushes.
 */
package app.cache.pages2

import androidx.annotation.WorkerThread
import app.analytics.dispatch.SessionManager as SdkCoreManager
import app.config.core.DatabaseProvider
import app.config.core.JsonHelper
import app.config.core.KeyedCache
import app.config.core.UserInfo
import app.cache.store.CountMaxId
import device.network.NetworkStateMonitor
import app.sdk.core.tracking.device.report.ActivityTracker as DeviceInfoReporter
import app.refresh.dispatch.JsonFieldCopier
import app.refresh.dispatch.RequestMapper
import app.config.holder.log.LogUploader
import app.ads.core.task.AtomicFlag
import app.util.text.codec.impl.TextDecoder
import com.q.bdo.StringDecoder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 批量上传已存 SDK 事件记录的协调器。
 *
 * 上传循环：
 * 1. 从数据库读取一批记录（最多 50 条）
 * 2. 转换为 [UserInfo] 后通过 [LogUploader] 上传
 * 3. 上传成功后按该批记录的 ID 范围标记数据库中的记录
 */

internal class StatsUploader {

    companion object {
        /**
         * Also the base of the success range in uploadBatch, so 200..299 counts as 2xx.
         */
        const val HTTP_OK = 200

        /** 空操作。 */
        @JvmStatic
        fun prepare() {}
    }

    /** 并行度限制为 16 的 IO 调度器。 */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(16)

    /**
     * These per-instance helpers fill device fields into each record's props, copy per-user stats
     * into them, and post-process every UserInfo before upload.
     */
    private val converters = DeviceInfoReporter()
    private val copier = JsonFieldCopier()
    private val requestMapper = RequestMapper()

    /** 防止 [flushRecords] 并发执行的门控标志。 */
    private val gate = AtomicFlag()

    /**
     * Starts at construction time, so the first unforced flush waits for safeTimeout unless the
     * pending count reaches safeWebhookCount.
     */
    private var lastUploadTime = System.currentTimeMillis()
    /**
     * Deletion threshold used by launchUpload when cleared is false: a count of 201 triggers
     * deletion, 200 does not.
     */
    private var batchSize = 200
    /**
     * Maximum failed rounds per flush, raised to at least 1 before use.
     */
    private var retryCount = 2


    /**
     * 连续上传失败时的退避状态。
     * 状态变更在实例上同步。
     */
    class Backoff {
        private val backoffDelays = longArrayOf()
        /**
         * Any nonzero value makes the flushRecords loop stop after the current round.
         */
        var failureCount = 0
        var lastTimestamp = 0L
        /**
         * lastTimestamp is refreshed even when the count is already zero, so each success restarts
         * the window.
         */
        fun reset() = synchronized(this) { if (failureCount != 0) failureCount = 0; lastTimestamp = System.currentTimeMillis() }
        fun recordFailure() = synchronized(this) { failureCount++; lastTimestamp = System.currentTimeMillis() }
        fun isBackingOff(): Boolean {
            // The delay index is failureCount - 1, capped at the last entry, so 5 failures with 3
            // delays uses index 2; with no failures the index is -1 and the method returns true.
            val delay = backoffDelays[(failureCount - 1).coerceAtMost(backoffDelays.lastIndex).takeIf { it >= 0 } ?: return true]
            // 自上次状态变更以来的时间超过当前失败次数对应的退避周期时返回 true
            return kotlin.math.abs(System.currentTimeMillis() - lastTimestamp) > delay
        }
        fun hasFailures() = failureCount > 0
    }
    private val backoff = Backoff()

    /** 上传流程是否已开始，由 [markStarted] 设置，完成一次上传循环后清除。 */
    private val uploading = AtomicBoolean()

    /** SDK 会话存储使用的调度器。 */
    private fun storeDispatcher(): HandlerDispatcher =
        SdkCoreManager.getInstance().sessionStore.dispatcher

    /**
     * 读取一批待上传记录，转换后上传；成功后标记该批 ID 范围并触发 [launchUpload]。
     *
     * @return 本批上传成功时返回 `true`
     */
    private suspend fun uploadPendingRecords(): Boolean {
        // Read once per batch; isEnabledFlag chooses between the local and UTC creation time for
        // every record's timestamp.
        val config = SdkCoreManager.getInstance().getConfig()
        val recentEvents =
            withContext(storeDispatcher()) {
                DatabaseProvider.eventDao.getUnprocessedEvents(50)
            }
        // The first and last rowId bound the range that is flagged after success, so every row id
        // between them is flagged together.
        val upperIdAtLoad = recentEvents.last().rowId
        val lowerIdAtLoad = recentEvents.first().rowId
        val idRange = lowerIdAtLoad to upperIdAtLoad
        val deviceSnapshot = DatabaseProvider.staticPropsDao.getFirstRow()

        val records = mutableListOf<UserInfo>()
        // Created for each call, so nothing cached here carries over to the next batch.
        val statsMap = KeyedCache()

        // 结合设备快照与按用户缓存的统计信息，为每条记录构建上传对象
        recentEvents.forEach { record ->
            val statsEntity = statsMap.getOrCreate(record.userId)
            val userInfo = UserInfo().apply {
                userId = record.rowId
                name = record.eventName
                token = record.eventType
                timestamp = if (config.isEnabledFlag) record.createdAt else record.createdAtUtc
                lastUpdate = record.createdAtUtc
                email = deviceSnapshot.attributionId
            }
            // Each record's props are parsed, merged with device and per-user stats fields, then
            // attached as extras.
            val propsJson = JsonHelper.fromJson4(record.props)
            converters.fillDeviceInfo(deviceSnapshot, propsJson)
            statsEntity?.let { copier.copyFields(it, propsJson) }
            userInfo.extras = propsJson
            requestMapper.handleResponse("", userInfo)
            records.add(userInfo)
        }
        val success = uploadBatch(records)
        // Rows stay unflagged on failure, so the next round reads the same batch again.
        if (!success) {
            SdkCoreManager.getInstance().logger.debug(
                StringDecoder.decode(byteArrayOf(), 233),
                TextDecoder.decode(byteArrayOf(), 107) + idRange
            )
            return false
        }

        // Flagging and the stats read share one block on the store dispatcher, so the snapshot
        // reflects the new flags.
        val remaining =
            withContext(storeDispatcher()) {
                DatabaseProvider.eventDao.updateFlags(lowerIdAtLoad.toInt(), upperIdAtLoad.toInt(), 1, System.currentTimeMillis())
                DatabaseProvider.eventDao.getEventStats()
            }

        SdkCoreManager.getInstance().logger.debug(
            TextDecoder.decode(byteArrayOf(), 117),
            TextDecoder.decode(byteArrayOf(), 206) + idRange
        )
        // cleared = false means rows are deleted only when the snapshot count exceeds batchSize.
        launchUpload(remaining, cleared = false)
        return true
    }

    /**
     * 通过 [LogUploader] 上传一批记录，并按 HTTP 状态码更新退避状态。
     *
     * 状态码在 2xx 范围内时重置退避状态，其他正数状态码记录一次失败。
     *
     * @param request 待上传的记录
     * @return 请求成功且响应码为 [HTTP_OK] 时返回 `true`
     */
    private fun uploadBatch(request: List<UserInfo>): Boolean {
        val result = LogUploader.upload(request)
        // An exception returns false without touching backoff, so the flush loop counts it as a
        // failed round but does not break.
        result.onFailure { e ->
            // HTTP 请求级别异常
            SdkCoreManager.getInstance().logger.warn(
                TextDecoder.decode(byteArrayOf(), 34),
                StringDecoder.decode(byteArrayOf(), 219),
                e
            )
            return false
        }
        val response = result.getOrThrow()
        // Example: 204 resets backoff, 500 records a failure, and 0 or a negative code changes
        // neither.
        if (response.statusCode in HTTP_OK..HTTP_OK + 99) {
            backoff.reset()
        } else if (response.statusCode > 0) {
            backoff.recordFailure()
        }
        // The return value depends on attempts rather than statusCode, so a 2xx response that
        // resets backoff can still return false.
        if (response.attempts != HTTP_OK) {
            SdkCoreManager.getInstance().logger.warn(
                StringDecoder.decode(byteArrayOf(), 115),
                StringDecoder.decode(byteArrayOf(), 25) + response
            )
            return false
        }
        return true
    }

    /**
     * 在满足条件时循环上传待处理记录。
     *
     * 条件：会话就绪、SDK 已启用、网络检查通过、有待处理记录且退避状态允许，
     * 并且距上次上传已超过 safeTimeout、待处理记录数达到阈值或 [forceUpload] 为 `true`。
     * 循环在记录为空、失败轮数达到 [retryCount] 或存在退避失败时结束。
     * 执行中的异常被吞掉，最后释放门控标志。
     *
     * @param forceUpload 为 `true` 时忽略时间间隔与数量阈值
     */
    @WorkerThread
    suspend fun flushRecords(forceUpload: Boolean) {
        // A second caller returns at once while a flush holds the gate.
        if (!gate.tryAcquire()) {
            SdkCoreManager.getInstance().logger.debug(StringDecoder.decode(byteArrayOf(), 43), StringDecoder.decode(byteArrayOf(), 186))
            return
        }
        // Exceptions are captured here, so the gate release below runs after every path.
        runCatching {
            val sdk = SdkCoreManager.getInstance()
            if (!sdk.isSessionReady) {
                sdk.logger.warn(StringDecoder.decode(byteArrayOf(), 163), StringDecoder.decode(byteArrayOf(), 248))
            } else if (!sdk.getEnabled()) {
                sdk.logger.warn(TextDecoder.decode(byteArrayOf(), 40), StringDecoder.decode(byteArrayOf(), 255))
            } else if (NetworkStateMonitor.isOffline(sdk.appContext)) {
                sdk.logger.debug(StringDecoder.decode(byteArrayOf(), 21), TextDecoder.decode(byteArrayOf(), 14))
            } else {
                // Queried directly, not through storeDispatcher.
                var totalCount = DatabaseProvider.eventDao.countUnflagged()
                // Proceeds only when rows are pending and either no failure is recorded or the
                // backoff window has passed.
                val passRetryCheck = totalCount != 0 && (!backoff.hasFailures() || backoff.isBackingOff())
                if (passRetryCheck) {
                    val config = sdk.getConfig()
                    // Example: with safeWebhookCount 100, 120 pending rows pass even if
                    // safeTimeout has not elapsed.
                    val hasEnoughRecords = totalCount > 0 && totalCount >= config.safeWebhookCount
                    val elapsed = kotlin.math.abs(lastUploadTime - System.currentTimeMillis()) >= config.safeTimeout
                    if (elapsed || hasEnoughRecords || forceUpload) {
                        val retriesLeft = retryCount.coerceAtLeast(1)
                        var failedRounds = 0
                        // With retryCount 2, two failed rounds end the loop; successful rounds
                        // continue until the count reaches zero.
                        while (totalCount > 0 && failedRounds < retriesLeft) {
                            if (!uploadPendingRecords()) failedRounds++
                            totalCount = DatabaseProvider.eventDao.countUnflagged()
                            if (backoff.hasFailures()) break
                        }
                        // Only reached when an upload loop actually ran, so skipped flushes keep
                        // the old pacing time.
                        lastUploadTime = System.currentTimeMillis()
                        uploading.compareAndSet(true, false)
                    } else {
                        sdk.logger.debug(TextDecoder.decode(byteArrayOf(), 133), StringDecoder.decode(byteArrayOf(), 84))
                    }
                }
            }
        }
        gate.tryRelease()
    }

    /**
     * 标记上传流程开始。
     *
     * 若尚未标记则设置标志并记录当前时间；已标记时不做任何事。
     */
    fun markStarted() {
        // Only the first caller since the last completed loop resets the timer; later calls keep
        // the earlier start time.
        if (!uploading.compareAndSet(false, true)) {
            return
        }
        lastUploadTime = System.currentTimeMillis()
    }

    /**
     * 返回门控标志是否已被占用（即 [flushRecords] 是否正在执行），占用时记录日志。
     */
    fun isDisabled(): Boolean {
        // True while flushRecords holds the gate.
        val deactivated = gate.isSet()
        if (deactivated) {
            SdkCoreManager.getInstance().logger.debug(TextDecoder.decode(byteArrayOf(), 197), StringDecoder.decode(byteArrayOf(), 89))
        }
        return deactivated
    }

    /**
     * 检查自上次上传以来是否已经超过配置的 safeTimeout。
     */
    fun isIntervalElapsed(): Boolean {
        // abs lets a clock that moved backward still count as elapsed distance.
        return kotlin.math.abs(lastUploadTime - System.currentTimeMillis()) >=
            SdkCoreManager.getInstance().getConfig().safeTimeout
    }

    /**
     * 在 SDK 协程作用域中检查记录数量，必要时按最大 ID 清理数据库中的记录。
     *
     * 当 [cleared] 为 `true` 且记录数大于 0，或记录数超过 [batchSize] 时执行清理。
     *
     * @param entry   记录数与最大 ID 的快照，为 null 时从数据库查询
     * @param cleared 为 `true` 时只要有记录就执行清理
     */
    fun launchUpload(entry: CountMaxId?, cleared: Boolean) {
        // Runs asynchronously in the SDK scope; the caller does not wait for deletion.
        SdkCoreManager.getInstance().scope.launch {
            val snapshot = entry
                ?: withContext(storeDispatcher()) {
                    DatabaseProvider.eventDao.getEventStats()
                }
            // Groups as (cleared && count > 0) || count > batchSize.
            val meetsVolume = cleared && snapshot.readCount() > 0 || snapshot.readCount() > batchSize
            if (meetsVolume) {
                withContext(storeDispatcher()) {
                    // Runs on the store dispatcher, like the other DAO writes, and deletes by id
                    // rather than by the flag.
                    DatabaseProvider.eventDao.deleteUpTo(snapshot.readMaxId())
                    SdkCoreManager.getInstance().logger.debug(
                        StringDecoder.decode(byteArrayOf(), 126),
                        TextDecoder.decode(byteArrayOf(), 165) + snapshot.readCount() + StringDecoder.decode(byteArrayOf(), 140) + snapshot.readMaxId()
                    )
                }
            }
        }
    }
}
