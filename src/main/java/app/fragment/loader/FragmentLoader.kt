/*
 * Builds a Fragment for an ad-tab config entry and delivers it as an Observable. loadFragment runs
 * its checks in a fixed order: null config, type mismatch, blocked, expired, then limited. The
 * first check that fails logs a warning and returns Observable.error rather than throwing. When
 * every check passes, a VideoProvider is fetched through Router2. The entry is then emitted,
 * passed through the activity's scoped transformer, turned into a VideoModel by createTarget and
 * mapped to its fragment.
 */
package app.fragment.loader

import androidx.fragment.app.Fragment
import app.core.runtime.ConfigHolder
import ads.config.AdTabConfig
import app.model.text.TitledText as VideoParams
import app.feature.video.model.VideoModel
import app.feature.video.model.VideoProvider
import app.binding4.LogUtils
import app.base.framework.AppContextHolder
import app.base.framework.ViewCacheActivity
import app.base.messages.ErrorMessages as StatusMessages
import app.router.Router2
import app.text.codec.internal.impl.TextDecoder
import com.q.bdo.StringDecoder
import io.reactivex.rxjava3.core.Observable

class FragmentLoader constructor(
    private val activity: ViewCacheActivity,
    private val config: AdTabConfig.AdTabEntry?
) {

    /**
     * Passes the tab's sdkAppid, sdkCode and promoteId with the loader's activity to the provider.
     * Any Throwable is wrapped in a RuntimeException that keeps the cause, so inside map it
     * reaches subscribers as onError.
     */
    private fun createTarget(
        videoProvider: VideoProvider,
        loader: FragmentLoader,
        tab: AdTabConfig.AdTabEntry
    ): VideoModel {
        return try {
            videoProvider.createVideoModel(
                loader.activity,
                VideoParams(tab.sdkAppid, tab.sdkCode, tab.promoteId)
            )
        } catch (e: Throwable) {
            throw RuntimeException(StringDecoder.decodeText(byteArrayOf(), 113), e)
        }
    }

    private fun toFragment(video: VideoModel): Fragment = video.fragment

    fun loadFragment(): Observable<Fragment> {
        // After the first guard, cfg is non-null, and it is the single value the final stream
        // emits.
        val cfg = this.config

        // Guard: null config
        if (cfg == null) {
            LogUtils.logWarn(StringDecoder.decodeText(byteArrayOf(), 158))
            return Observable.error(NullPointerException(StatusMessages.errorMessage()))
        }

        // Guard: type mismatch
        if (cfg.type != TextDecoder.decodeText(byteArrayOf(), 167)) {
            LogUtils.logWarn(
                TextDecoder.decodeText(byteArrayOf(), 8) + cfg.type + "]"
            )
            return Observable.error(IllegalStateException(StatusMessages.errorMessage()))
        }

        // Block checks
        val appContext = AppContextHolder.application

        // Each of these three checks reports through ConfigHolder before failing. Because the
        // checks run in this order, an app that is both blocked and expired is reported only as
        // blocked.
        if (ConfigHolder.isBlocked(appContext)) {
            ConfigHolder.report(4)
            LogUtils.logWarn(
                StringDecoder.decodeText(byteArrayOf(), 156) + StatusMessages.blockedDetail()
            )
            return Observable.error(IllegalStateException(StatusMessages.errorMessage()))
        }

        if (ConfigHolder.isExpired()) {
            ConfigHolder.markExpired(4)
            LogUtils.logWarn(
                TextDecoder.decodeText(byteArrayOf(), 141) + StatusMessages.expiredDetail()
            )
            return Observable.error(IllegalStateException(StatusMessages.errorMessage()))
        }

        if (ConfigHolder.isLimited()) {
            ConfigHolder.limit(4)
            LogUtils.logWarn(
                StringDecoder.decodeText(byteArrayOf(), 130) + StatusMessages.limitedDetail()
            )
            return Observable.error(IllegalStateException(StatusMessages.errorMessage()))
        }

        // Resolve the video provider through the router
        val routed = Router2.getInstance()
            .build(StringDecoder.decodeText(byteArrayOf(), 124))
            .navigation()

        // The safe cast yields null when the router returns nothing or an object that is not a
        // VideoProvider. Either case becomes an error, so the map steps below always have a
        // provider.
        val provider = routed as? VideoProvider
            ?: return Observable.error(IllegalStateException(TextDecoder.decodeText(byteArrayOf(), 161)))

        // Build the fragment through the provider
        return Observable.just(cfg)
            .compose(activity.getScopedHolder<AdTabConfig.AdTabEntry>())
            .map { tab -> createTarget(provider, this, tab) }
            .map { video -> toFragment(video) }
    }
}
