/*
 * Drives a single ad show for one AdRequest. show() runs the show rules, records the show and
 * installs a ShowHandler. prepareAndShow() then starts a ShowPreparer, whose callback stores the
 * prepared ad in the ShowContext and hands it to that handler. The handler waits until the host's
 * lifecycle owner is resumed before calling ad.show, and its dispatcher turns ad callbacks into
 * session state updates and reports. Session state lives in SessionStateViewModel, a timeout job
 * can end the session, and attachTask must run first because most paths call requireTask.
 */
package app.session.lifecycle

import android.app.Activity
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.guard.text.StringDecoder
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import sdk.ads.core.api.Analytics
import sdk.ads.core.api.SdkEnvironment
import sdk.ad.base.Task
import sdk.ad.base.listener.AdInstance
import sdk.ads.core.api.load.ad.AdStateSource
import sdk.ads.core.api.session.AdRequest
import app.session.lifecycle.SessionState
import sdk.ads.core.api.session.StateDetail
import app.ui.host.ViewHost
import app.ads.core.task.AtomicFlag
import sdk.ads.core.concurrent.FlowCollectors
import sdk.ads.core.concurrent.FlowErrorHandlers
import sdk.ads.core.impl.event.ShowEvent
import app.dispatch.BackgroundManager
import sdk.ads.core.impl.runtime.ControllerScope
import app.dispatch.RequestTask
import sdk.ads.core.impl.runtime.TaskReports
import sdk.ads.core.impl.runtime.check.rules.ShowRules
import app.request.manager.RequestManager
import sdk.ads.core.impl.runtime.record.ShowCounters
import app.delay.scheduler.AdEventDispatcher
import sdk.ads.core.impl.show.controller.prepare.ShowPreparer
import app.session.state.SessionStateViewModel
import app.ui.lifecycle.Clock
import app.ui.lifecycle.ResumeObserver
import app.ui.lifecycle.WeakDestroyObserver
import app.sync.flow.SyncManager
import app.analytics.report.EventTracker
import sdk.ads.core.logging.LogTags
import app.init.function.PairConsumer
import sdk.log.api.Logs
import sdk.text.build.table.core.TextBuilder
import sdk.text.decode.table.core.TextDecoder

/**
 * Session that shows one loaded ad: runs the show checks, guards the show with a timeout,
 * presents the ad along the host's lifecycle and reports its state changes.
 */
open class SessionController(private val adRequest: AdRequest) : Analytics {

    /**
     * Set by attachTask and null until then. requireTask and requestTask throw while it is null,
     * but getSessionId tolerates null and returns an empty string.
     */
    private var task: Task? = null
    /**
     * Scope that runs the job launched by startTimeout.
     */
    private val timeoutScope: CoroutineScope = ControllerScope.scope()
    private val logger: Logs.Logger = Logs.create(LogTags.tag(TextDecoder.decode(byteArrayOf(), 163)))
    /**
     * Holds per-show state shared by show, prepareAndShow, ShowHandler and the timeout. One
     * instance lives for the whole controller, so its fields persist across repeated show calls.
     */
    private val showContext = ShowContext()
    /**
     * Both lambdas do the same teardown: release the request task, run and clear the preparer's
     * cancel action, and cancel any pending timeout. The requestTask() call inside them throws if
     * no task has been attached.
     */
    private val stateModel = SessionStateViewModel(
        { _: SessionState ->
            logger.debug(StringDecoder.decode(byteArrayOf(), 238))
            requestTask().release()
            showContext.runCancel()
            cancelTimeout()
        },
        { _: SessionState ->
            logger.debug(StringDecoder.decode(byteArrayOf(), 232))
            requestTask().release()
            showContext.runCancel()
            cancelTimeout()
        }
    )
    /**
     * Passed to ShowPreparer. After DISMISSED it is also used with the placement id to look up a
     * cached score.
     */
    var cacheKey: String = ""
    /**
     * Holds at most one timeout job, because startTimeout installs it with compareAndSet against
     * null.
     */
    private val timeoutJob = AtomicReference<Job?>()

    /**
     * Throws NullPointerException when attachTask has not been called.
     */
    private fun requireTask(): Task = task!!

    /**
     * Throws ClassCastException if the attached task is not a RequestTask.
     */
    private fun requestTask(): RequestTask = requireTask() as RequestTask

    private fun cancelTimeout() {
        // Only cancels the job and leaves the reference set, so a later startTimeout returns early
        // until restartTimeout clears it.
        timeoutJob.get()?.cancel()
    }

    /**
     * Uses the live ad's score first. After the session has reached DISMISSED with no ad held, it
     * falls back to the score cached under the placement id and cacheKey; in every other case it
     * yields -1.
     */
    override fun score(): Int {
        val ad = showContext.ad
        if (ad != null) {
            return ad.score()
        }
        if (stateModel.stateFlow().value.hasReached(SessionState.DISMISSED)) {
            return SyncManager.cachedScore(request().placementId(), cacheKey)
        }
        return showContext.ad?.score() ?: -1
    }

    fun stateSource(): AdStateSource = stateModel

    /**
     * Destroys the prepared ad through destroyAction and detaches the lifecycle observer
     * registered by present. Each step does nothing if its action was never set.
     */
    override fun close() {
        showContext.runCloseActions()
    }

    override fun getSessionId(): String {
        return task?.sessionId() ?: ""
    }

    /**
     * The stored job is cleared after cancelling so that startTimeout's null check passes and a
     * new timer starts with the full timeout.
     */
    fun restartTimeout() {
        cancelTimeout()
        timeoutJob.set(null)
        startTimeout()
    }

    /**
     * Returns false when the show rules reject the task, in which case the state becomes FAILED
     * and a report carries the reason. It also returns false when a repeated call finds no
     * prepared ad. It returns true when an existing ad is handed over again or a new preparation
     * starts.
     */
    override fun show(host: ViewHost): Boolean {
        val check = ShowRules.checker().check(requestTask())
        if (!check.passed()) {
            logger.warn(requireTask().toString() + StringDecoder.decode(byteArrayOf(), 226) + check.reason())
            setState(SessionState.FAILED)
            EventTracker.track(
                TaskReports.asReportable(requireTask()),
                StringDecoder.decode(byteArrayOf(), 209),
                "",
                arrayMapOf(
                    StringDecoder.decode(byteArrayOf(), 154) to "",
                    StringDecoder.decode(byteArrayOf(), 167) to check.reason()
                )
            )
            return false
        }
        // A show is already running: hand the prepared ad to the current handler again.
        if (!showContext.showFlag.trySet()) {
            // If the first show is still preparing, ad is null here and this call returns false
            // rather than starting a second preparation.
            val ad = showContext.ad
            if (ad != null) {
                logger.info(
                    requireTask().toString() + TextDecoder.decode(byteArrayOf(), 96) + request() +
                        TextDecoder.decode(byteArrayOf(), 127) + ad + "]"
                )
                showContext.showHandler?.accept(ad, host)
                return true
            }
            return false
        }
        logger.debug(requireTask().toString() + StringDecoder.decode(byteArrayOf(), 226) + request() + "]")
        // Records the show in RequestManager before preparation begins, so the record exists even
        // if preparation later fails.
        RequestManager.getInstance().record(ShowEvent.create(1, request().placementId()))
        // ShowHandler.accept reads this start time to report how long preparation took.
        showContext.showStamp = Clock.Stamp.now()
        // Per-format counters that withCounts attaches to every report for this show.
        showContext.counts = ShowCounters.countsFor(request().reportInfo().format())
        // The tracked source value depends on whether SyncManager still has pending entries for
        // this placement.
        val source = if (SyncManager.pendingCount(request().placementId()) > 0)
            TextDecoder.decode(byteArrayOf(), 73)
        else
            StringDecoder.decode(byteArrayOf(), 246)
        val request = request()
        val eventName = TextDecoder.decode(byteArrayOf(), 29)
        val extras = arrayMapOf<String, Any>(StringDecoder.decode(byteArrayOf(), 167) to source)
        EventTracker.trackRequest(request, eventName, extras = showContext.withCounts(extras))
        // The handler must exist before prepareAndShow runs, because the preparer's callback
        // delivers the ad through showContext.showHandler.
        showContext.showHandler = ShowHandler()
        return prepareAndShow(host)
    }

    /**
     * Returns true as soon as preparation starts. The result arrives later through the callback,
     * which stores the ad, a destroy action and the network details, then forwards the ad to the
     * current ShowHandler.
     */
    fun prepareAndShow(host: ViewHost): Boolean {
        val task = requireTask()
        if (task == null) {
            logger.warn(StringDecoder.decode(byteArrayOf(), 27) + request() + "]")
            return false
        }
        logger.info(requireTask().toString() + StringDecoder.decode(byteArrayOf(), 250) + request() + "]")
        val preparer = ShowPreparer(task, cacheKey) { result ->
            val ad = result.ad()
            showContext.ad = ad
            // Captures this exact ad so that close() destroys the one that was prepared.
            showContext.destroyAction = Runnable { ad.destroy() }
            request().reportInfo().setNetwork(ad.networkName())
            request().reportInfo().setRawType(ad.rawType)
            showContext.showHandler?.accept(ad, host)
        }
        preparer.start()
        // This action is assigned after start(), so runCancel reaches the preparer only once this
        // line has executed.
        showContext.cancelAction = Runnable { preparer.cancel() }
        return true
    }

    /**
     * Must run before show, prepareAndShow and observeState. Binding the session id to the request
     * reads the task that was just set.
     */
    fun attachTask(task: Task) {
        this.task = task
        request().bindSession(getSessionId())
        // Mode 0 adds a debug log here; present() turns on detailed dispatching only when the mode
        // is not 0.
        if (SdkEnvironment.get().mode() == 0) {
            logger.debug(task.toString() + StringDecoder.decode(byteArrayOf(), 221))
        }
    }

    /**
     * Collects state changes on the background scope. States before DISMISSED are ignored unless
     * they are terminal, and a terminal state stops collection. Reaching DISMISSED runs the same
     * teardown as the view model callbacks, then stops collection.
     */
    fun observeState() {
        BackgroundManager.scope().launch {
            FlowCollectors.collectSafely(
                stateFlow(),
                FlowErrorHandlers.defaultHandler(),
                FlowCollector<SessionState> { state ->
                    if (!state.hasReached(SessionState.DISMISSED)) {
                        if (state.isTerminal()) {
                            // Collection is ended from inside the collector by throwing
                            // CancellationException.
                            throw CancellationException(StringDecoder.decode(byteArrayOf(), 243))
                        }
                        return@FlowCollector
                    }
                    logger.debug(TextDecoder.decode(byteArrayOf(), 179))
                    requestTask().release()
                    showContext.runCancel()
                    cancelTimeout()
                    throw CancellationException(StringDecoder.decode(byteArrayOf(), 41))
                }
            )
        }
    }

    override fun networkName(): String {
        // Returns a fixed fallback name until an ad has been prepared.
        return showContext.ad?.networkName() ?: StringDecoder.decode(byteArrayOf(), 102)
    }

    /**
     * When no detail is given, an empty StateDetail is stored.
     */
    fun setState(state: SessionState, detail: StateDetail = StateDetail.empty()) {
        stateModel.update(state, detail)
    }

    override fun stateLiveData(): LiveData<SessionState> = stateModel.liveData()

    override fun stateFlow(): Flow<SessionState> = stateModel.stateFlow()

    override fun request(): AdRequest = adRequest

    override fun currentAd(): AdInstance? = showContext.ad

    // Ends the session when it has not reached a terminal state within the request's timeout.
    fun startTimeout() {
        // Returns without effect while any job is stored, even a cancelled one, so repeated calls
        // start at most one timer; restartTimeout clears the reference to rearm it.
        if (timeoutJob.get() != null) {
            return
        }
        // The job is launched before it is stored. If compareAndSet loses a race, this extra job
        // is cancelled below.
        val job = timeoutScope.launch {
            delay(request().timeoutMillis())
            // Reads the LiveData value when the delay ends and asserts that it is not null.
            val state = stateModel.liveData().value!!
            if (state.isTerminal()) {
                return@launch
            }
            logger.warn(requireTask().toString() + StringDecoder.decode(byteArrayOf(), 142))
            // A timed-out show is reported only if show() claimed the flag and the handler has not
            // yet received an ad.
            if (showContext.showFlag.isSet() && !showContext.hasShownAd()) {
                val request = request()
                val eventName = StringDecoder.decode(byteArrayOf(), 241)
                val extras = ArrayMap<String, Any>()
                EventTracker.trackRequest(request, eventName, extras = showContext.withCounts(extras))
            }
            // A session that reached READY but then stalled ends as FAILED; one that never reached
            // READY ends as TIMEOUT.
            if (state.hasReached(SessionState.READY)) {
                setState(SessionState.FAILED)
            } else {
                setState(SessionState.TIMEOUT)
            }
        }
        if (!timeoutJob.compareAndSet(null, job)) {
            job.cancel()
        }
    }

    override fun stateDetail(): StateDetail = stateModel.detail()

    override fun toString(): String {
        // The ad id is included only once an ad has been prepared.
        val ad = currentAd()
        if (ad != null) {
            return StringDecoder.decode(byteArrayOf(), 206) + getSessionId() +
                TextDecoder.decode(byteArrayOf(), 13) + ad.aid + "]"
        }
        return TextDecoder.decode(byteArrayOf(), 31) + getSessionId() + "]"
    }

    companion object {
        @JvmStatic
        fun noop() {}
    }

    /** Presents a prepared ad on its host once the host's lifecycle allows it. */
    inner class ShowHandler : PairConsumer<AdInstance, ViewHost> {
        /**
         * Receives the ad's callbacks. Its ad field is set by accept, and callbacks that arrive
         * before then are dropped by the early return.
         */
        private val dispatcher = object : AdEventDispatcher() {
            var ad: AdInstance? = null

            override fun onStateChanged(state: SessionState, code: Int, message: String) {
                val shownAd = ad ?: return
                logger.info(
                    requireTask().toString() + StringDecoder.decode(byteArrayOf(), 59) +
                        state + " " + code + "," + message
                )
                // Copies the ad's state into the session before reporting it, so state observers
                // and the timeout see the change.
                setState(state)
                val request = request()
                val extras = ArrayMap<String, Any>()
                val reportExtras = showContext.withCounts(extras)
                // Error fields are added only when the code is non-zero or the message is not
                // empty.
                if (code != 0 || message.isNotEmpty()) {
                    EventTracker.putError(code, message, reportExtras)
                }
                EventTracker.trackState(shownAd, state, request, reportExtras)
                val errorText: String
                // For error states the reported text combines the code and the message; other
                // states send an empty string.
                if (state.isError()) {
                    val builder = StringBuilder()
                    TextBuilder.appendCode(byteArrayOf(), 137, builder, code)
                    errorText = TextBuilder.appendAndBuild(byteArrayOf(30, 62), 73, builder, message, ')')
                } else {
                    errorText = ""
                }
                RequestManager.getInstance().reportState(
                    request(), requireTask(), state, shownAd.aid, null, shownAd,
                    this@SessionController, errorText
                )
                val readyState = SessionState.READY
            }
        }

        /**
         * Shows the ad first. When an owner is known, it then registers a WeakDestroyObserver on
         * the owner and stores a removal action that close() runs.
         */
        private fun present(ad: AdInstance, host: ViewHost, owner: LifecycleOwner?) {
            logger.info(requireTask().toString() + StringDecoder.decode(byteArrayOf(), 134) + ad + "]")
            dispatcher.setDetailed(SdkEnvironment.get().mode() != 0)
            ad.show(request(), null, host, dispatcher)
            if (owner != null) {
                val observer = WeakDestroyObserver(ad)
                val lifecycle = owner.lifecycle
                lifecycle.addObserver(observer)
                showContext.observerRemoval = object : Runnable {
                    override fun run() {
                        lifecycle.removeObserver(observer)
                        // Clears the field only if it still points to this action, so an action
                        // stored by a later present call is kept.
                        if (showContext.observerRemoval == this) {
                            showContext.observerRemoval = null
                        }
                    }
                }
            }
        }

        /**
         * Takes the lifecycle owner from the request, or else from the host's activity if that
         * activity implements LifecycleOwner. With an owner it presents at once if resumed, fails
         * the session if destroyed, or defers until resume; with no owner it presents at once.
         */
        override fun accept(ad: AdInstance, host: ViewHost) {
            dispatcher.ad = ad
            var owner: LifecycleOwner? = request().lifecycleOwner()
            if (owner != null) {
                logger.debug(requireTask().toString() + TextDecoder.decode(byteArrayOf(), 137))
            } else {
                logger.debug(requireTask().toString() + TextDecoder.decode(byteArrayOf(), 163))
                val activity: Activity? = host.activity
                owner = activity as? LifecycleOwner
            }
            if (owner == null) {
                logger.warn(requireTask().toString() + TextDecoder.decode(byteArrayOf(), 141))
            }
            val stamp = showContext.showStamp
            // Milliseconds elapsed since show() set the stamp; a fixed value is reported when no
            // stamp exists.
            val elapsed = stamp?.elapsedMillis()?.toString() ?: StringDecoder.decode(byteArrayOf(), 18)
            val eventName = TextDecoder.decode(byteArrayOf(), 195)
            val placementId = request().placementId()
            val extras = arrayMapOf<String, Any>(
                StringDecoder.decode(byteArrayOf(), 247) to elapsed,
                StringDecoder.decode(byteArrayOf(), 0) to EventTracker.describeOwner(owner)
            )
            EventTracker.track(ad, eventName, placementId, showContext.withCounts(extras))
            if (owner != null) {
                val currentState = owner.lifecycle.currentState
                if (currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    present(ad, host, owner)
                } else if (currentState == Lifecycle.State.DESTROYED) {
                    logger.warn(requireTask().toString() + StringDecoder.decode(byteArrayOf(), 37) + ad + "]")
                    // Exceptions from destroy are swallowed so that cancelling the timeout and
                    // setting FAILED still happen.
                    try {
                        ad.destroy()
                    } catch (e: Exception) {
                    }
                    cancelTimeout()
                    setState(SessionState.FAILED)
                } else {
                    logger.debug(requireTask().toString() + TextDecoder.decode(byteArrayOf(), 25) + ad + "]")
                    val resumeOwner: LifecycleOwner = owner
                    // ResumeObserver runs present once the owner resumes. resumeOwner is a
                    // non-null val copy because owner is a var and is not smart-cast inside the
                    // lambda.
                    owner.lifecycle.addObserver(ResumeObserver(true, Runnable {
                        present(ad, host, resumeOwner)
                    }))
                }
            } else {
                present(ad, host, null)
            }
        }

        /**
         * True once accept has run for an ad; the timeout uses it to detect a show that never
         * received its ad.
         */
        fun hasAd(): Boolean = dispatcher.ad != null
    }

    /** Per-show state: the prepared ad, its handler and the actions run on cancel and close. */
    class ShowContext {
        var observerRemoval: Runnable? = null
        var destroyAction: Runnable? = null
        var showStamp: Clock.Stamp? = null
        var showHandler: PairConsumer<AdInstance, ViewHost>? = null
        /**
         * The first and second counts that withCounts reports, each as "0" when counts is null.
         */
        var counts: Pair<Int, Int>? = null
        var ad: AdInstance? = null
        var cancelAction: Runnable? = null
        /**
         * Claimed by the first show() through trySet. Nothing here resets it, so later show calls
         * reuse the prepared ad.
         */
        val showFlag = AtomicFlag()

        fun hasShownAd(): Boolean {
            val handler = showHandler as? ShowHandler
            return handler?.hasAd() ?: false
        }

        fun runCloseActions() {
            destroyAction?.run()
            observerRemoval?.run()
        }

        /**
         * Clears the action after running it, so each stored cancel action runs at most once.
         */
        fun runCancel() {
            cancelAction?.run()
            cancelAction = null
        }

        /**
         * Writes both count entries into the given map, or into a new ArrayMap when the map is
         * null, and returns that same map. For example, counts of (3, 1) store "3" and "1", while
         * null counts store "0" and "0".
         */
        fun withCounts(map: MutableMap<String, Any>?): MutableMap<String, Any> {
            val target = map ?: ArrayMap()
            val firstKey = TextDecoder.decode(byteArrayOf(), 229)
            target[firstKey] = (counts?.first ?: 0).toString()
            val secondKey = TextDecoder.decode(byteArrayOf(), 219)
            target[secondKey] = (counts?.second ?: 0).toString()
            return target
        }
    }
}
