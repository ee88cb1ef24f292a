/*
 * Keeps a list of attribution strategy plans in memory and in a key-value store, and reports plans
 * to a remote attribution endpoint, skipping any report whose key is already marked as sent.
 * requestSync fills the in-memory cache from the stored copy when it is younger than 24 hours and
 * non-empty. Otherwise it uses the strategy GET call, which also persists the raw record and its
 * save time. enqueueEvents walks resolved entries and calls sendEventInternal once per window
 * period; a PrefsStore entry set to 10 marks a sent key, and failures arm RetryBackoff. Fetching
 * and sending are serialized by separate mutexes on an IO scope, while the periodic timer and the
 * retry scheduler post to main-looper Handlers.
 */
package app.attribution.sync

import android.os.Handler
import android.os.Looper
import ads.cellrule.model.CellConverter
import ads.cellrule.model.TrackingEvent
import app.ads.tracking.core.model.strategy.CellRecord
import app.data.database.AppDatabaseHolder
import app.db.query.rule.ResolveEntry
import app.ad.cell.model.AdPlan
import app.log.logDebug as debug
import app.log.info
import app.log.logWarn as warn
import app.common.storage.AppPreferences
import app.db.KvRepository
import app.event.EventDispatcher
import app.ads.core.task.CacheState
import app.analytics.dispatch.task.catchAndCollect
import api.retrofit.RetrofitFactory
import app.service.network.convert.ApiException
import app.service.network.convert.ApiResponse
import app.json.reflect.token.JavaType
import app.util.text.codec.impl.TextDecoder
import com.q.bdo.StringDecoder
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 归因平台事件同步管理器
 *
 * 负责：
 * 1. 从远程拉取策略并持久化到本地缓存
 * 2. 将事件回传到归因平台
 * 3. 通过 PrefsStore 确保每个策略单元只上报一次
 * 4. 定时请求策略，本地缓存未过期且不为空时直接使用缓存
 * 5. 回传失败时按退避延迟表安排重试
 *
 */
object AttributionSync {
    /**
     * Nothing in this object cancels this scope, so fetches and sends launched here run
     * independently of any caller's lifecycle.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    // ==================== 常量 ====================

    private val SYNC_TIME_KEY = StringDecoder.decode(byteArrayOf(), 172)

    private val EVENT_LIST_KEY = StringDecoder.decode(byteArrayOf(), 23)

    private val CACHE_TIME_KEY = TextDecoder.decode(byteArrayOf(), 169)

    /** 缓存过期时间：24 小时 */
    private val CACHE_TTL_MILLIS = TimeUnit.HOURS.toMillis(24L)

    // ==================== API 服务 ====================

    /** Retrofit API 服务实例 */
    private val apiLazy by lazy {
        // The lazy delegate builds the service on first use and reads the session value only then;
        // later accesses reuse that same instance.
        RetrofitFactory.createServiceWithConfig(
            SessionManager.getInstance().value,
            AttributionApi::class.java,
            RetrofitFactory.createConverterConfigurer(200)
        )
    }

    /** 定时同步任务 */
    private val periodicTimer = PeriodicSyncTimer()

    // ==================== StateFlow 缓存 ====================

    /** 内存缓存，提供当前值与 Flow 两种读取方式 */
    private var cache = CacheState<List<AdPlan>>()

    /** 策略拉取互斥锁 */
    private val fetchMutex = Mutex()

    /** 事件回传互斥锁 */
    private val sendMutex = Mutex()

    /** 回传失败重试调度器 */
    private val retryBackoff = RetryBackoff()

    // ==================== 当前已缓存的事件列表 ====================

    /** 获取当前缓存的事件列表（非阻塞） */
    val cachedEvents: List<AdPlan>
        get() = cache.value?.getOrNull() ?: emptyList()

    // ==================== 待处理事件数量 ====================

    /** 获取待处理的事件数量 */
    val pendingCount: Int
        get() = AppPreferences.getInstance().getInt(TextDecoder.decode(byteArrayOf(), 227), -1)

    // ==================== 响应式事件流 ====================

    /** 监听策略事件列表的变化流 */
    fun observeEvents(): Flow<List<AdPlan>> = cache.observable.flow
    // ==================== 序列化工具 ====================

    /** Gson 反序列化用的类型令牌 */
    class EventListToken : JavaType<CellRecord>()

    // ==================== 缓存读写 ====================

    /**
     * 从本地缓存加载事件列表
     *
     * @return 缓存的事件列表，缓存过期、不存在或解析失败时返回空列表
     */
    private suspend fun loadEventList(): List<AdPlan> {
        /**
         * Reads run on the repository's own context; the default of 0 makes a missing timestamp
         * look about as old as the current epoch time, so it always counts as expired.
         */
        val cacheTime = withContext(KvRepository.scopeHolder.context) {
            KvRepository.readLong(TextDecoder.decode(byteArrayOf(), 231), 0L)
        }
        /**
         * abs also treats a saved time in the future as age: a stamp 2 hours ahead counts as 2
         * hours old (fresh), while one 30 hours ahead counts as expired.
         */
        val elapsed = abs(System.currentTimeMillis() - cacheTime)
        if (elapsed >= CACHE_TTL_MILLIS) {
            // 缓存已过期
            return emptyList()
        }
        val json = withContext(KvRepository.scopeHolder.context) {
            KvRepository.readString(StringDecoder.decode(byteArrayOf(), 47))
        }
        /**
         * A parse exception is swallowed and falls through to the empty return; the return inside
         * the lambda exits loadEventList directly with the converted plans.
         */
        runCatching {
            if (!json.isNullOrEmpty()) {
                val dto: CellRecord = AppDatabaseHolder.gson
                    .fromJson(json, EventListToken().getType())
                return CellConverter.toAdPlans(dto)
            }
        }
        // 内容为空或解析失败，返回空列表
        return emptyList()
    }

    // ==================== 事件回传 ====================

    /**
     * 回传事件到归因平台
     *
     * 执行流程：
     * 1. 检查事件是否已发送过（通过 PrefsStore）
     * 2. 发送 postEvent 请求到归因平台 API
     * 3. 发送成功后标记事件（通过 PrefsStore）
     *
     * @param event 策略事件数据
     * @param windowPeriod 窗口时间参数，可空，非空时追加到缓存键
     * @param cancelOnFailure 失败时是否安排重试任务
     * @return 是否成功
     */
    private suspend fun sendEventInternal(
        event: AdPlan,
        windowPeriod: String?,
        cancelOnFailure: Boolean
    ): Boolean {
        // 构建缓存键：windowPeriod 非空时追加到 id 后，空时与原 id 一致
        val cacheKey = if (windowPeriod.isNullOrEmpty()) {
            // Key rule shared with isEventSent: id "12" with a null or empty period gives "12",
            // and with period "7d" gives "12:7d", so each period is tracked separately.
            event.id
        } else {
            event.id + ":" + windowPeriod
        }
        // The entry is scoped by the plan's modules plus the key; its intValue is 10 once the
        // report succeeded and is written back to 0 after a failure on the non-API-error path.
        val pref = PrefsStore.createEntry(
            event.modules,
            cacheKey
        )
        // An already-marked key returns true without any network call, so repeated enqueues of the
        // same plan and period do not resend.
        if (pref.intValue == 10) {
            AdContainerHolder.TAG.info(
                StringDecoder.decode(byteArrayOf(), 230),
                StringDecoder.decode(byteArrayOf(), 32) + event + "]"
            )
            return true
        }

        val uid = SessionManager.getInstance().currentUrl
        val result = runCatching {
            val trackReq = TrackingEvent().apply {
                setUid(uid)
                // A non-numeric id is sent as strategy id 0, while the raw id still goes out as
                // the event type.
                setStrategyId(event.id.toIntOrNull() ?: 0)
                setEventType(event.id)
                setWindowPeriod(windowPeriod)
            }
            // Only the first emission of the call flow is awaited; any exception thrown while
            // building or sending the request ends up in result.
            apiLazy.postEvent(trackReq).first()
        }
        if (result.isFailure) {
            val e = result.exceptionOrNull()
            // 埋点：事件回传失败
            EventDispatcher.getInstance().trackEvent(
                StringDecoder.decode(byteArrayOf(), 146),
                StringDecoder.decode(byteArrayOf(), 185),
                StringDecoder.decode(byteArrayOf(), 121),
                mapOf(
                    StringDecoder.decode(byteArrayOf(), 50) to event.modules,
                    TextDecoder.decode(byteArrayOf(), 138) to cacheKey,
                    StringDecoder.decode(byteArrayOf(), 214) to StringDecoder.decode(byteArrayOf(), 250),
                    TextDecoder.decode(byteArrayOf(), 163) to e?.message.toString(),
                    TextDecoder.decode(byteArrayOf(), 199) to TextDecoder.decode(byteArrayOf(), 198)
                )
            )
            // An ApiException returns false here, before the failure branch below, so the entry's
            // stored value is left as it was and only the optional retry is armed.
            if (e is ApiException) {
                if (cancelOnFailure) {
                    retryBackoff.scheduleNextRetry()
                }
                AdContainerHolder.TAG.warn(
                    StringDecoder.decode(byteArrayOf(), 12),
                    StringDecoder.decode(byteArrayOf(), 233) + event + "]"
                )
                return false
            }
            // Any other exception is logged and then falls through to the failure branch, which
            // resets the entry and may arm a retry.
            AdContainerHolder.TAG.error(
                TextDecoder.decode(byteArrayOf(), 51),
                StringDecoder.decode(byteArrayOf(), 114) + event + "]",
                e
            )
        }
        // On failure the entry is reset to 0 so a later call will try this key again.
        return if (!result.isSuccess) {
            pref.intValue = 0
            if (cancelOnFailure) {
                retryBackoff.scheduleNextRetry()
            }
            false
        } else {
            // The success path marks the key with 10, bumps the PrefsStore counter by one through
            // a read followed by a write, and cancels the backoff so its attempt count returns to
            // 0.
            pref.intValue = 10
            PrefsStore.putInt(PrefsStore.getInt() + 1)
            AdContainerHolder.TAG.info(
                StringDecoder.decode(byteArrayOf(), 39),
                StringDecoder.decode(byteArrayOf(), 244) + event + "]"
            )
            // 埋点：事件回传成功
            EventDispatcher.getInstance().trackEvent(
                StringDecoder.decode(byteArrayOf(), 230),
                StringDecoder.decode(byteArrayOf(), 72),
                StringDecoder.decode(byteArrayOf(), 228),
                mapOf(
                    StringDecoder.decode(byteArrayOf(), 2) to event.modules,
                    StringDecoder.decode(byteArrayOf(), 127) to cacheKey,
                    StringDecoder.decode(byteArrayOf(), 69) to StringDecoder.decode(byteArrayOf(), 69),
                    TextDecoder.decode(byteArrayOf(), 127) to TextDecoder.decode(byteArrayOf(), 57)
                )
            )
            // 回传成功，取消待重试状态
            retryBackoff.cancelRetry()
            true
        }
    }

    // ==================== 策略拉取 ====================

    /**
     * 请求策略。
     * 流程：
     * 1. 非强制刷新时优先使用未过期且不为空的本地缓存
     * 2. 否则调用归因平台 API 获取策略列表
     * 3. 将结果写入内存缓存与本地存储
     *
     */
    fun requestSync(forceRefresh: Boolean) {
        // Returns at once; the fetch happens later on the IO scope, and callers learn the result
        // through cachedEvents or observeEvents.
        scope.launch {
            // Concurrent calls queue on this lock, so only one cache check or network fetch runs
            // at a time.
            fetchMutex.withLock {
                if (!forceRefresh) {
                    val cached = loadEventList()
                    if (cached.isNotEmpty()) {
                        AdContainerHolder.TAG.info(
                            TextDecoder.decode(byteArrayOf(), 173),
                            TextDecoder.decode(byteArrayOf(), 232)
                        )
                        // The stored copy only seeds memory when memory is empty, so a list
                        // already set by an earlier fetch is not replaced by the stored one.
                        if (cachedEvents.isEmpty()) {
                            cache.set(cached)
                        }
                        // Leaves the locked block, releasing the lock, without a network request.
                        return@withLock
                    }
                }

                // The current URL is used as the uid path segment; when it is null or empty no
                // request is made and the cache keeps its old value.
                if (SessionManager.getInstance().currentUrl.isNullOrEmpty()) {
                    AdContainerHolder.TAG.info(
                        TextDecoder.decode(byteArrayOf(), 167),
                        TextDecoder.decode(byteArrayOf(), 126)
                    )
                } else {
                    val entityFlow = apiLazy.getStrategy(SessionManager.getInstance().currentUrl)
                    // The error handler only logs and tracks, so a failed fetch leaves the memory
                    // cache and the stored record unchanged.
                    catchAndCollect(
                        entityFlow,
                        onError = { e ->
                            AdContainerHolder.TAG.error(
                                StringDecoder.decode(byteArrayOf(), 86),
                                StringDecoder.decode(byteArrayOf(), 128),
                                e
                            )
                            // 埋点：API 请求失败
                            EventDispatcher.getInstance().trackEvent(
                                StringDecoder.decode(byteArrayOf(), 26),
                                TextDecoder.decode(byteArrayOf(), 85),
                                TextDecoder.decode(byteArrayOf(), 185),
                                mapOf(
                                    TextDecoder.decode(byteArrayOf(), 18) to TextDecoder.decode(byteArrayOf(), 114),
                                    StringDecoder.decode(byteArrayOf(), 62) to e.message.toString(),
                                    TextDecoder.decode(byteArrayOf(), 212) to TextDecoder.decode(byteArrayOf(), 171)
                                )
                            )
                        },
                        onCollect = { dto ->
                            val events = CellConverter.toAdPlans(dto)
                            cache.set(events)

                            // 埋点：API 请求成功，附带以逗号分隔的事件 id
                            EventDispatcher.getInstance().trackEvent(
                                TextDecoder.decode(byteArrayOf(), 118),
                                TextDecoder.decode(byteArrayOf(), 188),
                                StringDecoder.decode(byteArrayOf(), 213),
                                mapOf(
                                    TextDecoder.decode(byteArrayOf(), 87) to dto.strategyVer,
                                    StringDecoder.decode(byteArrayOf(), 201) to events.joinToString(transform = { it.id }),
                                    TextDecoder.decode(byteArrayOf(), 154) to TextDecoder.decode(byteArrayOf(), 209),
                                    TextDecoder.decode(byteArrayOf(), 57) to StringDecoder.decode(byteArrayOf(), 149)
                                )
                            )

                            AdContainerHolder.TAG.info(
                                TextDecoder.decode(byteArrayOf(), 169),
                                TextDecoder.decode(byteArrayOf(), 80)
                            )

                            // 持久化原始策略数据及写入时间
                            withContext(KvRepository.scopeHolder.context) {
                                // The memory cache was already updated above, so observers get the
                                // new list before this write and the timestamp write finish.
                                KvRepository.saveEntry(StringDecoder.decode(byteArrayOf(), 88), dto)
                            }
                            val savedAt = System.currentTimeMillis()
                            withContext(KvRepository.scopeHolder.context) {
                                // The save time is taken after the record write and stored as a
                                // long, which is the kind of stamp loadEventList compares against
                                // the 24-hour TTL.
                                KvRepository.saveLong(TextDecoder.decode(byteArrayOf(), 135), savedAt)
                            }

                            AppPreferences.getInstance().put(TextDecoder.decode(byteArrayOf(), 185), dto.payload)
                        }
                    )
                }
            }
        }
    }

    // ==================== 事件队列入口 ====================

    /**
     * 将事件列表加入回传队列。
     *
     * @param events 待回传的条目列表
     */
    fun enqueueEvents(events: List<ResolveEntry>) {
        // Returns at once; the whole batch is sent in one coroutine.
        scope.launch {
            // The send lock keeps batches from interleaving, so each key's check, request and mark
            // complete before another batch touches it.
            sendMutex.withLock {
                // Counts failures per sent period. Example: an entry with periods a and b where b
                // fails, plus a plain entry that succeeds, gives 1, and one retry is armed for the
                // batch.
                var failCount = 0
                for (unit in events) {
                    val ad = unit.source
                    // 结果名称匹配时，其数据为 windowPeriod 值列表
                    val pageConfig = unit.result
                    // Only a result with the matching name supplies periods; any other or null
                    // result sends the plan once without a period.
                    val items = if (pageConfig != null && pageConfig.name == TextDecoder.decode(byteArrayOf(), 138)) {
                        // A value that is not a List gives null here, which also leads to the
                        // single send without a period.
                        pageConfig.data as? List<String>
                    } else {
                        null
                    }
                    if (!items.isNullOrEmpty()) {
                        // 遍历 windowPeriod 依次上报，已上报的跳过
                        for (period in items) {
                            // false keeps single failures from arming the backoff; the batch arms
                            // it at most once after the loop.
                            val success = sendEventInternal(ad, period, false)
                            if (!success) {
                                failCount++
                            }
                        }
                    } else {
                        // 不传 windowPeriod，只上报一次
                        val success = sendEventInternal(ad, null, false)
                        if (!success) {
                            failCount++
                        }
                    }
                }
                if (failCount > 0) {
                    // 存在失败时安排重试
                    retryBackoff.scheduleNextRetry()
                }
            }
        }
    }

    // ==================== 状态检查 ====================

    /**
     * 检查指定事件是否已成功发送到归因平台。
     * 通过 PrefsStore 检查事件状态，事件回传成功后会自动标记。
     *
     * @param adUnit 广告单元
     * @param windowPeriod 窗口时间参数
     * @return 是否已发送
     */
    fun isEventSent(adUnit: AdPlan, windowPeriod: String?): Boolean {
        // Must derive the key exactly as sendEventInternal does, or this check will not see the
        // marks that sendEventInternal writes.
        val cacheKey = if (windowPeriod.isNullOrEmpty()) {
            adUnit.id
        } else {
            adUnit.id + ":" + windowPeriod
        }
        var pref = PrefsStore.createEntry(
            adUnit.modules,
            cacheKey
        )
        // Only the exact value 10 counts as sent; 0, or any other value, returns false.
        if (pref.intValue == 10) {
            AdContainerHolder.TAG.info(
                StringDecoder.decode(byteArrayOf(), 248),
                StringDecoder.decode(byteArrayOf(), 132) + adUnit + "]"
            )
            return true
        }
        return false
    }

    // ==================== 定时同步（1800000ms）====================

    /**
     * 启动定时同步：按上次同步时间计算首次延迟，之后每 1800000ms 请求一次策略
     */
    fun startPeriodicSync() {
        // Delegates to the timer, which first waits out the remainder of the current interval
        // since the last recorded run.
        periodicTimer.scheduleFromLastRun()
    }

    // ==================== API 接口 ====================

    /**
     * 归因平台 API 接口
     *
     */
    interface AttributionApi {

        /** 获取策略列表。HTTP GET /attribution-api/postback/v2/strategy/{uid} */
        @GET("/attribution-api/postback/v2/strategy/{uid}")
        fun getStrategy(@Path("uid") uid: String): Flow<CellRecord>

        /** 提交事件。HTTP POST /attribution-api/postback/v2/event */
        @POST("/attribution-api/postback/v2/event")
        fun postEvent(@Body trackReq: TrackingEvent): Flow<ApiResponse>
    }

    /**
     * 定时器任务：每隔 1800000ms 请求策略
     *
     */
    class PeriodicSyncTimer : Runnable {
        /**
         * Posts to the main looper, so run executes on the main thread; requestSync then moves the
         * work onto the IO scope.
         */
        private val handler = Handler(Looper.getMainLooper())
        /** 同步间隔：30 分钟 */
        private val interval = longArrayOf(1800000L)

        /**
         * 定时任务：取上次同步时间，计算剩余时间后发送延迟消息
         */
        fun scheduleFromLastRun() {
            scope.launch {
                // A missing value defaults to 0, which makes the elapsed time huge and the first
                // delay hit the lower bound.
                val lastRun = KvRepository.readLong(StringDecoder.decode(byteArrayOf(), 140), 0L)
                val elapsed = abs(System.currentTimeMillis() - lastRun)
                // Example: a run 10 minutes ago gives 1,800,000 − 600,000 = 1,200,000 ms, while a
                // run 40 minutes ago gives a negative value that is raised to 1,500 ms.
                val delay = (interval[0] - elapsed).coerceAtLeast(1500L)
                // Posts without removing an earlier pending post; run removes pending posts before
                // it reposts.
                handler.postDelayed(this@PeriodicSyncTimer, delay)
            }
        }

        fun cancel() {
            // Removes pending posts of this runnable only; a run that is already executing still
            // reposts itself.
            handler.removeCallbacks(this)
        }

        override fun run() {
            // Removes any other queued copy so that, after this run, exactly one post is pending.
            handler.removeCallbacks(this)
            // 定时同步：仅在缓存过期或为空时才重新请求
            requestSync(false)
            // 下一次
            handler.postDelayed(this, interval[0])
        }
    }

    // ==================== 重试调度 ====================

    /**
     * 返回当前是否已安排重试任务
     */
    fun isRetryScheduled(): Boolean = retryBackoff.isScheduled()

    /**
     * 重试调度器：在回传失败时，按退避延迟表自动重试。
     *
     */
    class RetryBackoff : Runnable {
        /** 当前重试尝试次数，0 表示还没重试 */
        private var attempt: Int = 0

        /**
         * 退避延迟表（毫秒），最后一档与定时同步的间隔相同
         */
        private val delaysMillis = longArrayOf(30_000L, 60_000L, 300_000L, 1_800_000L)

        // Runs on the main looper, so run and the relay offer execute on the main thread.
        private val handler = Handler(Looper.getMainLooper())

        /** 是否已安排重试任务 */
        private val scheduled = AtomicBoolean()

        /**
         * 安排下一次重试：按尝试次数取退避延迟（超出范围时取最后一档），
         * 到时后发出重试通知。
         */
        @Synchronized
        fun scheduleNextRetry() {
            // A new failure replaces the pending retry, so the wait restarts with the next delay
            // in the table.
            handler.removeCallbacks(this)
            // Clamps the index into the table: the fifth and every later consecutive call reuse
            // the last delay of 1,800,000 ms.
            if (attempt >= delaysMillis.size) {
                attempt = delaysMillis.size - 1
            }
            if (attempt < 0) {
                attempt = 0
            }
            // Example: the first call uses index 0 (30,000 ms) and leaves attempt at 1; the second
            // call uses 60,000 ms.
            val delay = delaysMillis[attempt]
            AdContainerHolder.TAG.debug(
                StringDecoder.decode(byteArrayOf(), 238),
                StringDecoder.decode(byteArrayOf(), 202) + delay / 1000L + TextDecoder.decode(byteArrayOf(), 130)
            )
            handler.postDelayed(this, delay)
            // Incremented only after the delay is chosen, so attempt counts how many retries have
            // been posted since the last cancel.
            attempt++
            scheduled.compareAndSet(false, true)
        }

        /** 是否已安排重试任务 */
        fun isScheduled(): Boolean = scheduled.get()

        /**
         * 取消重试：重置尝试次数，移除所有回调，重试状态标记为未安排。
         * 在事件回传成功时调用。
         */
        @Synchronized
        fun cancelRetry() {
            // Called on a successful send; resetting attempt makes the next failure start again at
            // 30,000 ms.
            handler.removeCallbacks(this)
            attempt = 0
            scheduled.compareAndSet(true, false)
        }

        // Firing does not reset attempt, so if the retry fails again the following delay comes
        // from the next step of the table.
        override fun run() {
            // 本次定时触发已到，标记退避窗口结束
            scheduled.compareAndSet(true, false)
            // Hands a Resource to EventRelay; the retry work itself starts only from whatever
            // consumes that offer.
            EventRelay.offer(Resource(StringDecoder.decode(byteArrayOf(), 196)))
        }
    }

}
