/*
 * Holds tutorial steps in insertion order, keyed by each step's own route id, and chooses which
 * route to show next. The constructor registers a fixed set of steps. getActiveRoutes filters and
 * ranks them, and pickRandomRouteId draws one at random from the top-ranked tie. checkIdle logs
 * the time since the last recorded activity. Once that exceeds five minutes, it replaces any
 * running background job with one that calls isSatisfied on every stored step.
 */
package app.route.registry

import app.alerts.cleanup.BatteryCleaner
import app.alerts.cleanup.CacheCleanupFeature
import app.alerts.cleanup.CacheCleanupTask
import app.alerts.cleanup.CodeSenderPlugin
import app.alerts.cleanup.ColorStep
import app.alerts.cleanup.GuideStepsProvider
import app.alerts.cleanup.HighlightTextStep
import app.alerts.cleanup.IntroStep
import app.alerts.cleanup.MainTabsProvider
import app.alerts.cleanup.OnboardingPageProvider
import app.alerts.cleanup.PermissionFragment
import app.alerts.cleanup.ReminderConfig
import app.alerts.cleanup.ShareFileFragment
import app.alerts.cleanup.Tutorial
import app.alerts.cleanup.WelcomeGuideStep
import app.catalog.model.FlowNotice
import app.flow.ext.CoroutineLauncher
import app.storage.keys.PrefsAccess
import app.text.cipher.TextCipher
import app.text.decoder.StringDecoder
import app.util2.StringBuilderUtils
import kotlinx.coroutines.Job

/**
 * Registry of tutorial steps keyed by route id; picks a random route among the
 * highest-priority active steps.
 */
class RouteRegistry private constructor() {

    /**
     * A later step with the same route id replaces the earlier one but keeps the earlier one's
     * position in iteration order.
     */
    private val routeMap by lazy { linkedMapOf<Int, TutorialStep>() }

    init {
        register(HighlightTextStep())
        register(MainTabsProvider())
        register(ReminderConfig())
        register(Tutorial())
        register(BatteryCleaner())
        register(GuideStepsProvider())
        register(WelcomeGuideStep())
        register(OnboardingPageProvider())
        register(CacheCleanupTask())
        register(PermissionFragment())
        register(IntroStep())
        register(CacheCleanupFeature())
        register(ShareFileFragment())
        register(CodeSenderPlugin())
        register(ColorStep())
    }

    /**
     * Only ready steps whose level is 1 count, and the sort is stable, so steps with equal
     * priority2 keep their registration order.
     */
    fun getActiveRoutes(): List<TutorialStep> = routeMap.values
        .filter { task -> task.isReady() && task.step.level == 1 }
        .sortedByDescending { it.priority2 }

    fun pickRandomRouteId(): Int {
        val activeTasks = getActiveRoutes()
        if (activeTasks.isEmpty()) return -1
        
        // The list is sorted descending, so takeWhile stops at the first lower priority. For
        // priorities 5, 5, 3 the candidates are the first two steps. The candidate list is never
        // empty, since its head always matches.
        val highestPriority = activeTasks.first().priority2
        // Filter tasks with the highest priority for randomization
        val candidates = activeTasks.takeWhile { it.priority2 == highestPriority }
        
        return candidates.random().step.route
    }

    fun putRoute(key: Int, route: TutorialStep) {
        routeMap[key] = route
    }

    fun removeRoute(key: Int) {
        routeMap.remove(key)
    }

    fun getRoute(key: Int): TutorialStep? = routeMap[key]
    fun getRouteConfig(key: Int): FlowNotice? = routeMap[key]?.step

    fun register(route: TutorialStep) {
        putRoute(route.step.route, route)
    }

    fun checkIdle() {
        val idleDuration = System.currentTimeMillis() - lastActivityMillis
        val isIdle = idleDuration > IDLE_TIMEOUT_MS
        val logger = PrefsAccess.baseStore
        val builder = StringBuilder()
        StringBuilderUtils.appendDecoded(byteArrayOf(), 87, builder, idleDuration)
        logger.log(builder.append(TextCipher.decode(byteArrayOf(), 219)).append(isIdle).toString())
        if (!isIdle) return
        
        // Cancelling before relaunching means only the newest sweep job stays referenced when idle
        // checks repeat.
        job?.cancel()
        
        job = CoroutineLauncher.launchIo {
            routeMap.forEach { (_, route) ->
                route.isSatisfied()
            }
        }
    }

    companion object {

        /**
         * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
         */
        const val IDLE_TIMEOUT_MS: Long = 5 * 60 * 1000L
        val instance by lazy(::RouteRegistry)
        val logTag = StringDecoder.decodeLogTag()
    }

    private var lastActivityMillis: Long = 0L
    private var job: Job? = null

}
