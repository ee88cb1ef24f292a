/*
 * Produces a Fragment for an ad slot as an RxJava Observable. load() first rejects an unusable
 * route type, then stops when ConfigHolder reports the blocked, expired or limited state, checked
 * in that order. It then reads the session's AdConfig2: the type-five case goes through
 * NavigationLoader, which gets a PlayerService from Router2 and builds a player fragment, while
 * other non-empty types go to createFragment, which calls the registry factory. Rejections are
 * returned as error Observables rather than thrown.
 */
package app.fragment.loader

import ads.config.AdConfig2
import ads.config.AdInfoWrapper
import ads.config.AdTabConfig
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.base.framework.AppContextHolder
import app.binding4.LogUtils
import app.base.messages.ErrorMessages
import app.core.runtime.ConfigHolder
import app.core.runtime.DiskFlagStore
import app.feature.video.player.PlayerService
import app.renrimex.SettingsStore
import app.router.Router2
import com.text.codec.StringDecoder
import io.reactivex.rxjava3.core.Observable

class FragmentLoader2(
    private val routeConfig: AdTabConfig.AdTabEntry?,
    val owner: LifecycleOwner,
    val wrapResult: Boolean,
    val reverse: Boolean,
    val prefetch: Boolean = false,
    val finishOnError: Boolean = false
) {

    /**
     * Builds a player-backed fragment from an AdInfoWrapper; if Router2 does not resolve to a
     * PlayerService, it returns an error Observable and no player is started.
     */
    class NavigationLoader(val owner: LifecycleOwner, private val wrapper: AdInfoWrapper, private val wrapResult: Boolean) {
        fun loadFragment(): Observable<Fragment> {
            LogUtils.Logger.getLogger(StringDecoder.decode(byteArrayOf(), 156))
                .log(app.shared.text.codec.impl.StringDecoder.decode(byteArrayOf(), 115) + wrapper)
            val navigation = Router2.getInstance().build(app.shared.text.codec.impl.StringDecoder.decode(byteArrayOf(), 71)).navigation()
            val player = (navigation as? PlayerService) ?: return Observable.error<Fragment>(IllegalStateException(StringDecoder.decode(byteArrayOf(), 214)))
            // startPlayer runs before createPlayer, receiving the wrapper's identifiers and the
            // current DiskFlagStore marker flag.
            player.startPlayer(
                AppContextHolder.application,
                wrapper.t1Value,
                wrapper.s1Value,
                wrapper.appId,
                DiskFlagStore.isMarkerActive
            )
            var result = player.createPlayer(
                wrapper.appKey,
                wrapper.videoBase,
                wrapper.listMsg,
                wrapper.relatedMsg,
                wrapper.videoBack,
                wrapper.code
            )
            // Binds the player result to the owner's lifecycle before the fragment stream is
            // handed out.
            result.bindLifecycle(owner)
            var payload: Observable<Fragment> = result.observeFragment()
            // With wrapResult, each emitted fragment is replaced by player.wrapFragment(f);
            // otherwise the raw fragment is emitted.
            if (wrapResult) {
                payload = payload.map { f -> player.wrapFragment(f) }
            }
            return payload
        }
    }

    fun load(): Observable<Fragment> {
        val cfg = routeConfig
        if (cfg != null) {
            val p = cfg.type
            if ((p == null || p.isEmpty()) && cfg.type != StringDecoder.decode(byteArrayOf(), 60)) {
                LogUtils.Logger.logWarn(app.shared.text.codec.impl.StringDecoder.decode(byteArrayOf(), 112) + cfg.type + "]")
                return Observable.error(IllegalStateException(ErrorMessages.errorMessage()))
            }
        }

        val appCtx = AppContextHolder.application
        // Each of the three ConfigHolder gates reports with code 13, logs and returns the shared
        // error message; the first matching gate returns, so later gates are not checked.
        if (ConfigHolder.isBlocked(appCtx)) {
            ConfigHolder.report(13)
            LogUtils.Logger.logWarn(StringDecoder.decode(byteArrayOf(), 27) + ErrorMessages.blockedDetail())
            return Observable.error(IllegalStateException(ErrorMessages.errorMessage()))
        }

        if (ConfigHolder.isExpired()) {
            ConfigHolder.markExpired(13)
            LogUtils.Logger.logWarn(app.shared.text.codec.impl.StringDecoder.decode(byteArrayOf(), 197) + ErrorMessages.expiredDetail())
            return Observable.error(IllegalStateException(ErrorMessages.errorMessage()))
        }

        if (ConfigHolder.isLimited()) {
            ConfigHolder.limit(13)
            LogUtils.Logger.logWarn(StringDecoder.decode(byteArrayOf(), 183) + ErrorMessages.limitedDetail())
            return Observable.error(IllegalStateException(ErrorMessages.errorMessage()))
        }

        val adConfig: AdConfig2? = currentEntry()

        // Session config takes priority over routeConfig: whenever its sdkType is non-empty, one
        // of these branches returns, and both the type-four and default branches call
        // createFragment with wrapResult as the cache flag.
        if (adConfig?.sdkType?.isNotEmpty() == true) {
            if (adConfig.isSdkTypeFive() == true) {
                return NavigationLoader(owner, AdInfoWrapper(adConfig!!), wrapResult).loadFragment()
            } else if (adConfig.isSdkTypeFour() == true) {
                return createFragment(adConfig!!, wrapResult)
            } else {
                return createFragment(adConfig!!, wrapResult)
            }
        }

        // Fallback when the session has no sdk type: if the route names an sdk type or matches one
        // specific type value, a fresh AdConfig2 with a fixed sdkType is passed to createFragment.
        val v = cfg
        if (v != null && (v.sdkType.isNotEmpty() || v.type == StringDecoder.decode(byteArrayOf(), 175))) {
            LogUtils.Logger.logWtf(StringDecoder.decode(byteArrayOf(), 121))
            val prefetchCfg = AdConfig2()
            prefetchCfg.sdkType = StringDecoder.decode(byteArrayOf(), 210)
            return createFragment(prefetchCfg, wrapResult)
        }

        // Reached when neither session nor route yields a type; the message embeds the session
        // sdkType, which is printed as null when there is no config.
        return Observable.error(IllegalStateException(app.shared.text.codec.impl.StringDecoder.decode(byteArrayOf(), 132) + adConfig?.sdkType + ']'))
    }

    /**
     * Returns null when there is no current session, through the safe call.
     */
    fun currentEntry(): AdConfig2? {
        return SettingsStore.currentSession?.msgConfig
    }

    /**
     * Calls the factory with selector 0 when reverse is set and 1 otherwise; the request carries
     * prefetch as keepAlive and finishOnError as consumed. For example, reverse=false and
     * prefetch=true give apply(1, request with keepAlive=true).
     */
    private fun createFragment(config: AdConfig2, useCache: Boolean): Observable<Fragment> {
        var fragment: Fragment? = null
        try {
            val factory = FragmentCreatorRegistry.factory
            if (factory != null) {
                fragment = factory.apply(
                    if (reverse) 0 else 1,
                    FragmentCreatorRegistry.CreateRequest(
                        config,
                        useCache,
                        prefetch
                    ).also { it.consumed = finishOnError }
                )
            }
        } catch (ignored: Exception) {
        }

        // A missing factory, a null result or an exception from the factory all end here as an
        // error naming the reverse flag.
        return if (fragment != null)
            Observable.just(fragment)
        else
            Observable.error(
                IllegalStateException(
                    app.shared.text.codec.impl.StringDecoder.decode(byteArrayOf(), 80) + reverse
                )
            )
    }
}
