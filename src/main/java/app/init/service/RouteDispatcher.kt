/*
 * Starts ad SDK setup when handling an event and builds ad adapter instances for requests.
 * handleEvent checks the configurator, marks a throttle start under this handler's name and calls
 * AdSdkInitializer with the event's second element. Its callback sets the configurator's ready
 * flag and records the outcome under that same name. createSession picks an adapter from the
 * request's appKey.
 */
package app.init.service

import app.base.framework.AppContextHolder
import sdk.ad.base.listener.AdInstance
import app.init.core.log.LogChannel
import app.binding.generated.mapper.CodedException
import app.http.params.RequestParams
import app.http.params.StringTriple
import app.throttle.ThrottleManager
import ad.feed.adapter.network.FeedAdAdapter
import ad.feed.adapter.network.FullScreenVideoAdapter
import ad.feed.adapter.network.PangleNativeExpressAd
import ad.feed.adapter.network.Resource as RewardVideoAdapter
import ad.feed.adapter.network.SplashAdapter
import app.init.service.ads.AdConfigurator
import app.init.service.ads.AdSdkInitializer
import ad.banner.view.BaseSource as BaseRouteHandler
import app.log.TaggedLogger as Logger
import app.text.build.core.StringBuilderUtils
import app.text.decode.core.StringDecoder
import com.text.codec.StringDecoder2

class RouteDispatcher : BaseRouteHandler() {

    override fun getName(): String = StringDecoder.decode(byteArrayOf(), 204)

    // Initializes the ad SDK once and records the outcome.
    override fun handleEvent(taggedEvent: StringTriple) {
        // When disabled, it returns before any logging or throttle marking, so no start or outcome
        // is recorded.
        if (!AdConfigurator.INSTANCE.isEnabled()) return

        Logger.log(LogChannel.AD, StringDecoder.decode(byteArrayOf(), 63), StringDecoder.decode(byteArrayOf(), 108))
        // markStart and both later record calls use getName(), so the name must not change between
        // them.
        ThrottleManager.instance.markStart(getName())
        Logger.log(LogChannel.AD, StringDecoder.decode(byteArrayOf(), 174), StringDecoder2.decode(byteArrayOf(), 48))
        // The log after this call is not ordered against the callback's logs unless init calls
        // back synchronously.
        AdSdkInitializer.init(
            AppContextHolder.getContext(),
            taggedEvent.second,
            object : AdSdkInitializer.InitCallback {
                override fun onSuccess() {
                    AdConfigurator.INSTANCE.setReady(true)
                    // The qualified receiver takes the name from the dispatcher, not from the
                    // anonymous callback object.
                    ThrottleManager.instance.record(this@RouteDispatcher.getName(), true)
                    Logger.log(LogChannel.AD, StringDecoder2.decode(byteArrayOf(), 116), StringDecoder.decode(byteArrayOf(), 123))
                }

                override fun onFail(code: Int, msg: String) {
                    // A failure clears the ready flag, even if an earlier init had set it.
                    AdConfigurator.INSTANCE.setReady(false)
                    ThrottleManager.instance.record(this@RouteDispatcher.getName(), false)
                    val tag = StringDecoder2.decode(byteArrayOf(), 129)
                    val builder = StringBuilder()
                    // The first call adds a prefix and the numeric code to builder. The second
                    // adds another piece and msg, then returns the full message.
                    StringBuilderUtils.appendDecodedInt(byteArrayOf(), 104, builder, code)
                    Logger.log(LogChannel.AD, tag, StringBuilderUtils.appendDecodedAndBuild(byteArrayOf(), 151, builder, msg))
                }
            }
        )
        Logger.log(LogChannel.AD, StringDecoder2.decode(byteArrayOf(), 125), StringDecoder2.decode(byteArrayOf(), 244))
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(),53)
    }

    // Picks the ad adapter matching the requested ad type.
    override fun createSession(params: RequestParams): AdInstance {
        Logger.log(LogChannel.AD, StringDecoder2.decode(byteArrayOf(),10), StringDecoder2.decode(byteArrayOf(),49)+ params.appKey)
        // Matching is exact string equality on appKey, and two keys both lead to
        // FullScreenVideoAdapter. Any other key throws CodedException with code -1 instead of
        // returning a default.
        return when(params.appKey) {
            StringDecoder.decode(byteArrayOf(),238) -> PangleNativeExpressAd(params)
            StringDecoder2.decode(byteArrayOf(),116) -> RewardVideoAdapter(params)
            StringDecoder2.decode(byteArrayOf(),233), StringDecoder2.decode(byteArrayOf(),87) -> FullScreenVideoAdapter(params)
            StringDecoder.decode(byteArrayOf(),195) -> FeedAdAdapter(params)
            StringDecoder2.decode(byteArrayOf(),38) -> SplashAdapter(params)
            else -> throw CodedException(-1, StringDecoder2.decode(byteArrayOf(),131))
        }
    }
}
