/*
 * Opening a session builds an inner Session and calls start(), which runs load() on a main-thread
 * scope. Before it reads any config, load() takes a ready ad from the per-space queue, so an ad
 * loaded by a session without a host goes to a later session of the same name. The ready and
 * unitCounts maps share the ready lock; sdksStarted and sessionIds are atomics shared by all
 * sessions. Each Session reports its progress through emit(), which feeds a replaying SharedFlow,
 * LiveData and every consumer.
 */
package ads.interrupt

import ad.space.AdRequestConfig
import ad.space.AdRequestConfig2
import ad.space.AdSlot2
import ad.space.AdSpace
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.adrid.config.AdRequestParams
import app.adrid.config.AppCredentials
import app.delay.scheduler.AdEventDispatcher
import app.delay.scheduler.TaskRegistry
import app.device.props.PropsStore
import app.dispatch2.TrackerHub
import app.http.params.Endpoint
import app.http.params.RequestBuilder
import app.http.params.RequestParams
import app.http.params.RequestState
import app.http.params.StatusInfo
import app.http.params.StringTriple
import app.http.params.ValueAliases
import app.ui.host.ViewHost
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import sdk.ad.base.listener.AdInstance
import sdk.ad.base.listener.AdLoadCallback

/**
 * The mediation engine that [ActionDispatcher] opens its sessions on (in place of the empty
 * [SessionProviderImpl]). A session reads its space from the slot config ([spaces]), starts the ad
 * SDKs of the config's platforms once ([platforms], through the sources' [TrackerHub]), then runs the
 * space's units in [ad.space.AdPriceTiers] order: the bidding units together (the best price wins and
 * the others hear that they lost), then the price units and the bottom units one after the other,
 * each from the source that [TaskRegistry] holds for its platform; a unit that fails, or does not
 * answer within the space's wait, falls through to the next. The ad that loads is shown in the
 * session's host (a session opened without one keeps it ready for the space's next session), and
 * its show events become the session's states. Every state also goes to AdInterruptManager's
 * consumers; a predicate of AdInterruptManager that refuses the request ends the session at once.
 */
class WaterfallSessionStore(
    private val spaces: (AdRequestParams) -> Flow<AdSpace>,
    private val platforms: (AdRequestParams) -> Flow<List<AppCredentials>>
) : SessionStore {

    /**
     * Main.immediate runs launched code at once when the caller is already on the main thread. The
     * SupervisorJob keeps one failing session from cancelling the scope or the other sessions.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Set before the platforms are read, so concurrent callers return at once; it is cleared when
     * reading fails, so a later session tries again.
     */
    private val sdksStarted = AtomicBoolean()
    /**
     * One counter for all config names, so every session id is distinct.
     */
    private val sessionIds = AtomicInteger()

    /** Loaded ads not shown yet, per space. */
    private val ready = HashMap<String, ArrayDeque<AdInstance>>()

    /** How many units each space's config gave, once read. */
    private val unitCounts = HashMap<String, Int>()

    /**
     * -1 means no session has read this space's config yet. The lookup takes the ready lock
     * because load() writes unitCounts under that same lock.
     */
    override fun getSize(tag: String): Int = synchronized(ready) { unitCounts[tag] ?: -1 }

    /**
     * Counts only queued ads that still report isReady; ads that have gone stale stay queued until
     * takeReady drops them.
     */
    override fun getCount(tag: String): Int = synchronized(ready) {
        ready[tag]?.count { it.isReady() } ?: 0
    }

    override fun openDefaultSession(config: RequestBuilder): SessionHandle = Session(config, null).also { it.start() }

    override fun openSession(config: RequestBuilder, host: ViewHost): SessionHandle = Session(config, host).also { it.start() }

    /**
     * Oldest first. Ads no longer ready are destroyed and discarded. For example, a queue of
     * [stale, good] destroys stale, returns good and leaves the queue empty. It returns null for a
     * missing or emptied queue.
     */
    private fun takeReady(space: String): AdInstance? = synchronized(ready) {
        val queue = ready[space] ?: return null
        while (queue.isNotEmpty()) {
            val ad = queue.removeFirst()
            if (ad.isReady()) return ad
            ad.destroy()
        }
        null
    }

    /**
     * Appends at the back, so takeReady hands out ads in the order they were parked.
     */
    private fun keepReady(space: String, ad: AdInstance) = synchronized(ready) {
        ready.getOrPut(space) { ArrayDeque() }.addLast(ad)
    }

    /** Hands each platform of the config to its source, which starts its SDK (once per run). */
    private suspend fun startSdks(params: AdRequestParams) {
        if (!sdksStarted.compareAndSet(false, true)) return
        // Only the first list the flow emits is used; on failure the flag is reset and no SDK is
        // started.
        val list = runCatching { platforms(params).first() }.getOrElse {
            PropsStore.warn(TAG, "platforms: ${it.message}", it)
            sdksStarted.set(false)
            return
        }
        list.forEach { TrackerHub.dispatchEvent(it.buildParams()) }
    }

    /**
     * host is null for sessions from openDefaultSession; register() can supply one later.
     */
    inner class Session(override val config: RequestBuilder, private var host: ViewHost?) : SessionHandle {
        /**
         * For example, the third session opened overall with config name "splash" gets "splash#3".
         */
        override val sessionId: String = config.name + "#" + sessionIds.incrementAndGet()
        override val token: String get() = ad?.code ?: ""

        /**
         * tryEmit never suspends. Up to 16 recent states replay to late collectors, and a state is
         * dropped only when slow collectors leave all 32 slots unread.
         */
        private val states = MutableSharedFlow<Endpoint>(replay = 16, extraBufferCapacity = 16)
        private val live = MutableLiveData(Endpoint.IDLE)
        private var current = Endpoint.IDLE
        private var lastStatus = StatusInfo.EMPTY
        private var ad: AdInstance? = null
        private var shown = false
        private var job: Job? = null

        /** The unit that answered: its slot and its place in the waterfall. */
        private var slot: AdSlot2? = null
        /**
         * -1 until a unit is tried; it is sent as the index of every RequestState.
         */
        private var slotIndex = -1

        override val sessionLiveData: LiveData<Endpoint> get() = live
        override val sessionFlow: Flow<Endpoint> get() = states
        override val user: StatusInfo get() = lastStatus
        override val status: Int get() = current.ordinal
        override val state: AdInstance? get() = ad

        /**
         * Turns the shown ad's events into session states with their status; HIDE also destroys
         * the ad.
         */
        private val events = object : AdEventDispatcher() {
            override fun onEvent(event: Endpoint, code: Int, message: String) {
                emit(event, StatusInfo(code, message))
                if (event == Endpoint.HIDE) ad?.destroy()
            }
        }

        /**
         * IDLE is emitted before the launch, so observers see a state at once.
         */
        fun start() {
            emit(Endpoint.IDLE)
            job = scope.launch {
                val loaded = load()
                if (loaded == null) {
                    // A failure is reported as SHOW, unless the state is already terminal. It
                    // carries the last recorded error (for example -2 when refused), or -1 when
                    // none was recorded.
                    if (!current.isTerminal()) emit(Endpoint.SHOW, lastStatus.takeIf { it.code != 0 } ?: StatusInfo(-1, "no unit of ${config.name} gave an ad"))
                    return@launch
                }
                ad = loaded
                emit(Endpoint.START)
                // host is read after loading, so a host given to register() while the load was
                // running still gets the ad.
                val target = host
                if (target == null) keepReady(config.name, loaded) else show(target)
            }
        }

        /**
         * Steps run in order: predicates, ready queue, config, SDK start, unit count, then the
         * groups under one total timeout. Status codes: -2 refused, -3 config read failed, -4
         * total timeout.
         */
        private suspend fun load(): AdInstance? {
            // a predicate's enabled option interrupts the request (LimitChecker: past a limit)
            val refused = AdInterruptManager.instance.predicates.firstOrNull { it.apply(config).enabled }
            if (refused != null) {
                lastStatus = StatusInfo(-2, "${config.name} refused by $refused")
                return null
            }
            // A parked ad skips the config read and the SDK start; unitCounts keeps what an
            // earlier session stored.
            takeReady(config.name)?.let { return it }
            val params = AdRequestParams.create(config.name, "")
            val space = runCatching { spaces(params).first() }.getOrElse {
                lastStatus = StatusInfo(-3, it.message ?: it.toString())
                return null
            }
            startSdks(params)
            val groups = space.ridGroup.orEmpty()
            // For example, groups of 3 and 2 units store 5.
            synchronized(ready) { unitCounts[config.name] = groups.sumOf { it.getUnits().size } }
            // Only the first group's total wait counts, and only when it is positive; otherwise
            // config.timeoutMillis applies. For example, totalReqOutTime 0 gives
            // config.timeoutMillis.
            val total = groups.firstOrNull()?.adRequestSetting?.totalReqOutTime?.takeIf { it > 0 }?.toLong()
                ?: config.timeoutMillis
            // Groups are tried in order and the first ad wins. The timeout cancels any unit still
            // loading, and loadUnit's withTimeoutOrNull then destroys nothing for it.
            return withTimeoutOrNull(total) {
                for (group in groups) {
                    val found = loadGroup(space, group)
                    if (found != null) return@withTimeoutOrNull found
                }
                null
            } ?: run {
                // A unit's own error is kept; -4 is stored only when no error code was recorded.
                if (lastStatus.code == 0) lastStatus = StatusInfo(-4, "${config.name}: no ad within ${total}ms")
                null
            }
        }

        private suspend fun loadGroup(space: AdSpace, group: AdRequestConfig2): AdInstance? {
            val setting = group.adRequestSetting ?: AdRequestConfig.getDefault()
            val tiers = group.rid ?: return null
            tiers.sortAll()
            // Wait per unit: the positive setting, else DEFAULT_WAIT (10 s). The bidding wait
            // falls back to this value too.
            val single = setting.singleResWaitTime.takeIf { it > 0 }?.toLong() ?: DEFAULT_WAIT
            // A unit's place across the whole group. With 2 bidding units, the first price unit
            // gets index 2.
            var index = 0
            val bidding = tiers.biddingList.orEmpty()
            if (bidding.isNotEmpty()) {
                val wait = setting.biddingReqWaitTime.takeIf { it > 0 }?.toLong() ?: single
                val winner = bid(space, group, bidding, wait, setting.parallelNum)
                if (winner != null) return winner
                // Advances by the full bidding list, including units past the parallel cap that
                // were never tried.
                index += bidding.size
            }
            // Price units before bottom units, one at a time, each with the single wait.
            for (unit in tiers.priceList.orEmpty() + tiers.bottomList.orEmpty()) {
                val loaded = loadUnit(space, group, unit, index, single)
                if (loaded != null) return loaded
                index++
            }
            return null
        }

        /** Loads the bidding units together; the highest price wins, the others are told and freed. */
        private suspend fun bid(space: AdSpace, group: AdRequestConfig2, units: List<AdSlot2>, wait: Long, parallel: Int): AdInstance? {
            // A parallel value of 0 or less takes all units. With 5 units and parallel 3, the
            // first 3 bid.
            val batch = if (parallel > 0) units.take(parallel) else units
            // coroutineScope waits for every unit, so a bid lasts up to wait ms. Failed units give
            // null and are filtered out.
            val loaded = coroutineScope {
                batch.mapIndexed { i, unit -> async { loadUnit(space, group, unit, i, wait)?.let { Triple(it, unit, i) } } }.awaitAll()
            }.filterNotNull()
            // retryCount serves as the price, and the first highest wins ties. For example, prices
            // 120, 300 and 80 pick 300.
            val winner = loaded.maxByOrNull { it.first.retryCount } ?: return null
            val price = winner.first.retryCount
            winner.first.canRetry(price)
            // Each loser gets the winning price, 1 and the winner's platform name through
            // handleError, and is then destroyed.
            loaded.filter { it !== winner }.forEach {
                it.first.handleError(price, 1, winner.second.platformName)
                it.first.destroy()
            }
            // The concurrent loadUnit calls each overwrote slot and slotIndex, so both are reset
            // to the winner.
            slot = winner.second
            slotIndex = winner.third
            return winner.first
        }

        /** Loads one unit from its platform's source; null when it fails or does not answer in [wait] ms. */
        private suspend fun loadUnit(space: AdSpace, group: AdRequestConfig2, unit: AdSlot2, index: Int, wait: Long): AdInstance? {
            // The platform name is resolved through ValueAliases before lookup; RequestParams
            // carries the resolved name.
            val platform = ValueAliases.instance.resolve(unit.platformName)
            val source = TaskRegistry.instance.findTask(StringTriple(platform, "", ""))
            // With no source the unit is skipped and lastStatus is left untouched.
            if (source == null) {
                PropsStore.warn(TAG, "no source for $platform (${unit.ridId})")
                return null
            }
            val params = RequestParams(space.spaceId, platform, unit.ridId, unit.getDescription()).apply {
                type = unit
                aid = space.spaceRequestId
                setTypeName(group.adType)
            }
            // An exception from createSession is recorded as -5 and the unit is skipped.
            val instance = runCatching { source.createSession(params) }.getOrElse {
                PropsStore.warn(TAG, "$platform cannot make ${unit.ridId}: ${it.message}")
                lastStatus = StatusInfo(-5, it.message ?: "")
                return null
            }
            slot = unit
            slotIndex = index
            // Each attempt re-emits IDLE, so consumers see which unit is being tried.
            emit(Endpoint.IDLE)
            val answered = withTimeoutOrNull(wait) {
                // Bridges the load callback to the coroutine. The isActive checks let only the
                // first answer resume it, and drop answers arriving after the timeout cancelled
                // it, because a second resume would throw.
                suspendCancellableCoroutine<Boolean> { cont ->
                    val callback = object : AdLoadCallback {
                        override fun onLoaded(ad: AdInstance?) {
                            if (cont.isActive) cont.resume(true)
                        }

                        override fun onFailed(errorCode: Int, errorMessage: String?) {
                            lastStatus = StatusInfo(errorCode, errorMessage ?: "")
                            if (cont.isActive) cont.resume(false)
                        }

                        override fun onDismissed() {}
                    }
                    // load() returning false means the load did not start, so the unit counts as
                    // failed at once.
                    if (!instance.load(null, callback) && cont.isActive) cont.resume(false)
                }
            }
            // null means the unit timed out and records -6; false keeps the error from onFailed.
            // Both destroy the instance.
            if (answered == true) return instance
            if (answered == null) lastStatus = StatusInfo(-6, "${unit.ridId} gave no answer within ${wait}ms")
            instance.destroy()
            return null
        }

        /**
         * shown is set before request, so an ad is offered to a host at most once, even if request
         * returns false.
         */
        private fun show(target: ViewHost): Boolean {
            val loaded = ad ?: return false
            if (shown) return false
            shown = true
            return loaded.request(config, null, target, events)
        }

        override fun register(host: ViewHost): Boolean {
            this.host = host
            if (ad == null || shown) return false
            // Takes the ad out of the ready queue, where a host-less start() parked it, so no
            // other session can take it.
            synchronized(ready) { ready[config.name]?.remove(ad) }
            return show(host)
        }

        /**
         * Cancels the load. An unshown ad is destroyed unless it sits in the ready queue for
         * another session; a shown ad is left to the HIDE event.
         */
        override fun close() {
            job?.cancel()
            if (!shown) ad?.let { if (synchronized(ready) { ready[config.name]?.contains(it) } != true) it.destroy() }
        }

        /**
         * The default EMPTY status keeps the previous lastStatus. LiveData is set directly on the
         * main thread and posted from any other thread. A fresh RequestState carries the current
         * unit. Each consumer's exception is logged, so one failing consumer cannot stop the
         * others or the session.
         */
        private fun emit(state: Endpoint, info: StatusInfo = StatusInfo.EMPTY) {
            current = state
            if (info.code != 0 || info.message.isNotEmpty()) lastStatus = info
            states.tryEmit(state)
            if (Looper.myLooper() == Looper.getMainLooper()) live.value = state else live.postValue(state)
            val request = RequestState(config, state, sessionId).apply {
                fallback = this@Session
                response = ad
                index = slotIndex
                slot?.let { unit ->
                    note = unit.ridId
                    path = unit.platformName
                    description = unit.getDescription()
                    title = unit.getCachedLabel()
                }
            }
            AdInterruptManager.instance.consumerList.forEach { consumer ->
                runCatching { consumer.accept(request) }.onFailure { PropsStore.warn(TAG, "consumer", it) }
            }
        }

        override fun toString(): String = "[$sessionId $current]"
    }

    companion object {
        private const val TAG = "waterfall"

        /** The wait for one unit when the space's setting gives none. */
        private const val DEFAULT_WAIT = 10_000L
    }
}
