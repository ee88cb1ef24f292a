/*
 * Wraps a full-screen video ad from the ByteDance ad SDK behind InterstitialAdBase. startWithCode
 * waits until AdConfigurator is ready, then creates a TTAdNative and requests a preload ad for the
 * unit id. loadListener stores the result, copies fields parsed from it into extras, attaches
 * interactionListener and reads a price from its media extra info, then reports onLoaded.
 * doRequest shows the stored ad in the host activity, or reports a show failure when nothing
 * loaded. canRetry and handleError pass bidding win or loss prices to the loaded ad, but only
 * while the base request is ready.
 */
package ad.feed.adapter.network

import ad.banner.view.InterstitialAdBase
import app.init.function.TypedBundle
import app.ui.host.ViewHost
import app.device.props.AdLogLevel
import app.http.params.RequestBuilder
import app.http.params.RequestParams
import app.init.service.ads.AdSdkInitializer
import app.init.service.ads.AdConfigurator
import ads.reflect.parser.AdSlotInspector
import app.runtime.AppHelper
import ad.text.cipher.bytes.decode.Unscrambler
import ad.text.concat.bytes.decode.StringBuilderUtils
import app.log.TaggedLogger as Logger
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.text.codec.StringDecoder

class FullScreenVideoAdapter(
    params: RequestParams,
) : InterstitialAdBase(params) {
    /**
     * Set only by the load callback. A non-null value is what makes isReady true, and onRelease
     * does not clear it.
     */
    private var ad: TTFullScreenVideoAd? = null
    /**
     * Stays null when the media extra info lacks the key or holds a non-Int value, so
     * getRetryCount then returns -1.
     */
    private var ecpm: Int? = null
    /**
     * Assigned only inside the runWhenReady block, so it stays null until the configurator is
     * ready.
     */
    private var adNative: TTAdNative? = null

    private val interactionListener =
        object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                Logger.log(
                    AdLogLevel.V,
                    logTag,
                    Unscrambler.decode(
                        byteArrayOf(),
                        86,
                    ),
                )
                onAdShown()
            }

            override fun onAdVideoBarClick() {
                Logger.log(
                    AdLogLevel.V,
                    logTag,
                    StringDecoder.decode(
                        byteArrayOf(),
                        246,
                    ),
                )
                onAdClick()
            }

            override fun onAdClose() {
                Logger.log(
                    AdLogLevel.V,
                    logTag,
                    StringDecoder.decode(
                        byteArrayOf(),
                        34,
                    ),
                )
                // The qualified call is required, because an unqualified onAdClose() inside this
                // object would call this same override again and recurse.
                this@FullScreenVideoAdapter.onAdClose()
            }

            // Completion here and the skip callback below only log and notify the base of nothing.
            override fun onVideoComplete() {
                Logger.log(
                    AdLogLevel.V,
                    logTag,
                    StringDecoder.decode(
                        byteArrayOf(),
                        241,
                    ),
                )
            }

            override fun onSkippedVideo() {
                Logger.log(
                    AdLogLevel.V,
                    logTag,
                    Unscrambler.decode(
                        byteArrayOf(),
                        130,
                    ),
                )
            }
        }

    private val loadListener =
        object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(
                code: Int,
                message: String?,
            ) {
                Logger.log(
                    AdLogLevel.V,
                    logTag,
                    StringBuilderUtils.appendDecoded(byteArrayOf(), 192, StringBuilder(), message),
                )
                // A null or empty SDK message is replaced by a decoded fallback text before it is
                // passed on with the SDK's error code.
                onLoadFailed(
                    code,
                    if (message.isNullOrEmpty()) StringDecoder.decode(byteArrayOf(), 86) else message,
                )
            }

            // A null ad still reaches onLoaded, but it skips the extras, the listener and the
            // price, and isReady stays false.
            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                this@FullScreenVideoAdapter.ad = ad
                handleMediaInfo(ad)
                this@FullScreenVideoAdapter.ad?.setFullScreenVideoAdInteractionListener(interactionListener)

                // The safe cast accepts only Int, so a price stored as a Long or Double such as
                // 12.5 leaves ecpm null.
                ecpm = this@FullScreenVideoAdapter.ad?.mediaExtraInfo?.get(StringDecoder.decode(byteArrayOf(), 99)) as? Int
                onLoaded(this@FullScreenVideoAdapter)
            }

            override fun onFullScreenVideoCached() {}

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                // Video cached successfully
            }
        }

    override fun isReady(): Boolean = ad != null

    override fun doRequest(
        session: RequestBuilder,
        bundle: TypedBundle?,
        target: ViewHost,
    ): Boolean {
        Logger.log(
            AdLogLevel.V,
            logTag,
            Unscrambler.decode(
                byteArrayOf(),
                43,
            ),
        )

        val currentAd = ad
        // The local copy lets the null check and the show call see the same value.
        return if (currentAd != null) {
            currentAd.showFullScreenVideoAd(target.activity)
            true
        } else {
            // With no loaded ad, the base gets the fixed code 500300 and the request returns
            // false.
            onShowFailed(500300, Unscrambler.decode(byteArrayOf(), 46))
            false
        }
    }

    companion object {
        val logTag: String = Unscrambler.decode(byteArrayOf(), 213)
    }

    override fun startWithCode(
        adUnitId: String,
        bundle: TypedBundle?,
    ): Boolean {
        // The load is deferred, so the true returned below means the load was scheduled, not
        // finished.
        AdConfigurator.INSTANCE.runWhenReady {
            Logger.log(
                AdLogLevel.V,
                logTag,
                Unscrambler.decode(
                    byteArrayOf(),
                    177,
                ),
            )
            // Each call builds a fresh TTAdNative, replacing any earlier one.
            adNative = AdSdkInitializer.getAdManager().createAdNative(AppHelper.context)

            val adSlot =
                AdSlot.Builder()
                    .setCodeId(adUnitId)
                    .setAdLoadType(TTAdLoadType.PRELOAD)
                    .build()

            adNative?.loadFullScreenVideoAd(adSlot, loadListener)
        }
        return true
    }

    override fun onRelease() {
        // The base release runs first, then the native loader is dropped.
        super.onRelease()
        adNative = null
    }

    /**
     * This reports a bidding win to the ad at ecpmLevel as a double, for example 1200 as 1200.0.
     * It returns true whenever the request is ready, even if no ad is held.
     */
    override fun canRetry(ecpmLevel: Int): Boolean {
        return if (getRequest().isReady) {
            ad?.win((ecpmLevel).toDouble())
            true
        } else {
            false
        }
    }

    override fun handleError(
        ecpm: Int,
        lossReason: Int,
        winnerName: String,
    ): Boolean {
        // This reports a loss to the ad with the given price and winner name, and null as the
        // third argument, only while the request is ready.
        return if (getRequest().isReady) {
            ad?.loss((ecpm).toDouble(), winnerName, null)
            true
        } else {
            false
        }
    }

    // Copies the non-empty fields parsed from the loaded ad into the extras.
    private fun handleMediaInfo(source: Any?) {
        if (source != null) {
            // A null result from the inspector adds no extras. Each field is written only when
            // non-empty, so blank values never overwrite extras already stored under the same key.
            val mg = AdSlotInspector.resolveAdResultFromClass(source)
            if (mg != null) {
                if (mg.value.isNotEmpty()) {
                    putExtra(StringDecoder.decode(byteArrayOf(), 59), mg.value)
                }
                if (mg.token.isNotEmpty()) {
                    putExtra(StringDecoder.decode(byteArrayOf(), 80), mg.token)
                }
                if (mg.title.isNotEmpty()) {
                    putExtra(Unscrambler.decode(byteArrayOf(), 192), mg.title)
                }
                if (mg.url.isNotEmpty()) {
                    putExtra(StringDecoder.decode(byteArrayOf(), 68), mg.url)
                }
            }
        }
    }

    override fun getRetryCount(): Int {
        // This returns the price read at load, or -1 when none was read.
        return ecpm ?: -1
    }
}
