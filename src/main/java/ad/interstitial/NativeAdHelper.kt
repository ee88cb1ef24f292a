/*
 * Builds the view that shows one native ad and reports bidding outcomes for it. createAdView picks
 * a MediaView for pattern type 2 and an ImageView otherwise, then binds the ad data to that view.
 * It binds at once if the view is already laid out, or otherwise from a one-shot layout listener
 * after the first layout pass. Video playback events reach VideoAdListener, which only writes
 * decoded log lines through TaggedLogger. reportBidWin and reportBidLoss log the price data and
 * forward it to an optional bidding object.
 */
package ad.interstitial

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.device.props.PropsStore
import app.runtime.AppHelper
import app.log.TaggedLogger
import app.util.codec.strings.decode.TextDecoder
import app.util2.StringHelper
import com.q.bdo.StringDecoder
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.pi.IBidding
import com.qq.e.comm.util.AdError
import com.ralsaria.android.R

object NativeAdHelper {
    private val tag: String = StringDecoder.decode(byteArrayOf(), 165)

    /**
     * Receives playback callbacks for a bound MediaView. Each callback writes one decoded tag and
     * message to TaggedLogger and does nothing else, so no playback state is kept here.
     */
    class VideoAdListener : NativeADMediaListener {
        override fun onVideoInit() {
            TaggedLogger.log(PropsStore.instance, StringDecoder.decode(byteArrayOf(), 101), TextDecoder.decode(byteArrayOf(), 116))
        }

        override fun onVideoLoading() {
            TaggedLogger.log(PropsStore.instance, TextDecoder.decode(byteArrayOf(), 118), TextDecoder.decode(byteArrayOf(), 79))
        }

        override fun onVideoReady() {
            TaggedLogger.log(PropsStore.instance, StringDecoder.decode(byteArrayOf(), 101), StringDecoder.decode(byteArrayOf(), 215))
        }

        override fun onVideoStart() {
            TaggedLogger.log(PropsStore.instance, StringDecoder.decode(byteArrayOf(), 4), TextDecoder.decode(byteArrayOf(), 32))
        }

        override fun onVideoPause() {
            TaggedLogger.log(PropsStore.instance, StringDecoder.decode(byteArrayOf(), 192), TextDecoder.decode(byteArrayOf(), 227))
        }

        override fun onVideoResume() {
            TaggedLogger.log(PropsStore.instance, TextDecoder.decode(byteArrayOf(), 42), StringDecoder.decode(byteArrayOf(), 92))
        }

        override fun onVideoCompleted() {
            TaggedLogger.log(PropsStore.instance, TextDecoder.decode(byteArrayOf(), 201), StringDecoder.decode(byteArrayOf(), 20))
        }

        override fun onVideoClicked() {
            TaggedLogger.log(PropsStore.instance, StringDecoder.decode(byteArrayOf(), 253), TextDecoder.decode(byteArrayOf(), 248))
        }

        override fun onVideoStop() {
            TaggedLogger.log(PropsStore.instance, TextDecoder.decode(byteArrayOf(), 113), StringDecoder.decode(byteArrayOf(), 121))
        }

        override fun onVideoError(adError: AdError?) {
            // A null error is logged as code 0 with an empty message rather than failing.
            val errorCode = adError?.errorCode ?: 0
            val errorMsg = adError?.errorMsg ?: ""
            val logTag = StringDecoder.decode(byteArrayOf(), 63)
            val builder = StringBuilder()
            // The message is built in one builder: decoded text plus the code, then decoded text
            // plus the message. The string that call returns is what gets logged.
            StringHelper.appendDecodedInt(byteArrayOf(), 136, builder, errorCode)
            TaggedLogger.log(PropsStore.instance, logTag,
                StringHelper.appendDecodedStringReturn(byteArrayOf(), 126, builder, errorMsg))
        }

        override fun onVideoLoaded(videoDuration: Int) {
            TaggedLogger.log(PropsStore.instance, StringDecoder.decode(byteArrayOf(), 220), StringDecoder.decode(byteArrayOf(), 190))
        }
    }

    /**
     * Defers binding a MediaView until its first layout. It holds the ad data, the view and the
     * video options so that the bind matches the immediate path in createAdView.
     */
    class MediaLayoutListener(
        private val nativeData: NativeUnifiedADData,
        private val mediaView: MediaView,
        private val videoOption: VideoOption
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            // Removing itself first keeps the bind to a single call, since later layout changes
            // would otherwise fire this listener again.
            v.removeOnLayoutChangeListener(this)
            nativeData.bindMediaView(mediaView, videoOption, VideoAdListener())
        }
    }

    /**
     * Image counterpart of MediaLayoutListener. It binds the image list with the R.mipmap.w2o
     * resource once layout has run.
     */
    class ImageLayoutListener(
        private val nativeData: NativeUnifiedADData,
        private val imageViews: ArrayList<ImageView>
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            v.removeOnLayoutChangeListener(this)
            nativeData.bindImageViews(imageViews, R.mipmap.w2o)
        }
    }


    /**
     * Returns a full-size view for the ad. The caller must attach it to a parent for a deferred
     * bind to run, because an unattached view gets no layout pass.
     */
    fun createAdView(nativeData: NativeUnifiedADData): View {
        val container: View
        if (nativeData.adPatternType == 2) {
            val mediaView = MediaView(AppHelper.context)
            mediaView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            mediaView.setBackgroundColor(Color.BLACK)
            container = mediaView
            // Auto-play policy 0 with muted playback is passed to whichever bind call runs.
            val videoOption = VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build()

            // A view created just above has not been laid out yet, so this normally takes the
            // listener branch. The immediate branch covers a view that already has a settled
            // layout.
            if (ViewCompat.isLaidOut(container) && !container.isLayoutRequested) {
                nativeData.bindMediaView(mediaView, videoOption, VideoAdListener())
            } else {
                container.addOnLayoutChangeListener(MediaLayoutListener(nativeData, mediaView, videoOption))
            }
        } else {
            val imageView = ImageView(AppHelper.context)
            imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            container = imageView
            // The bind call takes a list, so the single view is wrapped in one.
            val imageViews = ArrayList<ImageView>()
            imageViews.add(imageView)

            if (ViewCompat.isLaidOut(container) && !container.isLayoutRequested) {
                nativeData.bindImageViews(imageViews, R.mipmap.w2o)
            } else {
                container.addOnLayoutChangeListener(ImageLayoutListener(nativeData, imageViews))
            }
        }
        return container
    }

    /**
     * Logs the price and sends a win notice when a bidding object is given. With null it only
     * logs, and it returns true either way.
     */
    fun reportBidWin(bidding: IBidding?, price: Int): Boolean {
        TaggedLogger.log(PropsStore.instance, StringDecoder.decode(byteArrayOf(), 31), StringDecoder.decode(byteArrayOf(), 63) + price)
        bidding?.sendWinNotification(price)
        return true
    }

    /**
     * Logs our price, the reason and the winner name in one message, then forwards the loss with
     * the mapped reason. A null bidding object skips the notice, and the result is true in every
     * case.
     */
    fun reportBidLoss(bidding: IBidding?, myPrice: Int, reason: Int, winnerName: String): Boolean {
        val logTag = TextDecoder.decode(byteArrayOf(), 182)
        val builder = StringBuilder()
        StringHelper.appendDecodedInt(byteArrayOf(), 140, builder, myPrice)
        StringHelper.appendDecodedAndInt(byteArrayOf(), 42, builder, reason)
        TaggedLogger.log(PropsStore.instance, logTag,
            StringHelper.appendDecodedStringReturn(byteArrayOf(), 9, builder, winnerName))
        // Translates the incoming reason code before notifying: 1 or 2 become 1, and 99 becomes
        // 10001. Any other value, for example 5, also becomes 1.
        val mappedReason = when (reason) {
            1, 2 -> 1
            99 -> 10001
            else -> 1
        }
        bidding?.sendLossNotification(myPrice, mappedReason, winnerName)
        return true
    }
}
