/*
 * Builds the Android view that displays one TTFeedAd. Video ads (image mode 5) are placed in a
 * full-size black FrameLayout, whose height is set after layout so it matches the ad's own aspect
 * ratio, and a listener is attached that ignores all video events. Every other ad becomes a
 * full-size stretched ImageView loaded from the first valid image, else the icon, else a bundled
 * drawable.
 */
package app.init.service.ads

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.device.props.PropsStore
import app.image.ImageLoaderProvider
import app.log.logProps
import app.runtime.AppHelper
import app.ui.lifecycle.ScreenUtils2
import app.util.crypto.StringDecoder
import app.util2.StringBuilderUtils
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.q.bdo.StringDecoder2
import com.ralsaria.android.R

object FeedAdViewBuilder {

    @JvmField
    val tag = StringDecoder.decodeString(byteArrayOf(), 248)

    fun createAdView(ad: TTFeedAd): View {
        // image mode 5 is a video feed ad
        return if (ad.imageMode == 5) {
            val frameLayout = FrameLayout(AppHelper.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                setBackgroundColor(Color.BLACK)
            }
            val adView = ad.adView
            // Posted so it runs after layout, when the frame's width is known. Measured
            // immediately, the width would still be 0.
            frameLayout.post { fitLayoutToAspect(frameLayout, ad) }
            // A view that already has a parent cannot be added to another one. In that case the
            // frame is returned without the ad view.
            if (adView.parent == null) {
                frameLayout.removeAllViews()
                frameLayout.addView(adView)
            }
            ad.setVideoAdListener(VideoListener())
            frameLayout
        } else {
            ImageView(AppHelper.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.FIT_XY
                val image = ad.getImageList().getOrNull(0)
                val icon = ad.getIcon()
                // Only the first image in the list is checked. An empty string means neither the
                // image nor the icon was valid.
                val url = when {
                    image?.isValid == true -> image.imageUrl
                    icon?.isValid == true -> icon.imageUrl
                    else -> ""
                }
                // Logs the chosen URL, which may be empty.
                PropsStore.getInstance()
                    .logProps(
                        StringDecoder2.decodeString(byteArrayOf(), 164),
                        StringBuilderUtils.appendDecodedStringReturnTwo(byteArrayOf(), 195, StringBuilder(), url)
                    )
                if (url.isNotEmpty()) {
                    ImageLoaderProvider.instance.loadIntoDefault(this, url)
                } else {
                    ImageLoaderProvider.instance.loadIntoDefault(this, R.mipmap.w2o)
                }
            }
        }
    }

    private fun fitLayoutToAspect(layout: FrameLayout, ad: TTFeedAd) {
        val w = layout.width
        // Height is width divided by the ad's width/height ratio. For example, a 1080-wide frame
        // and a 640x360 ad give 1080 / 1.777… = 607.5, truncated to 607.
        ScreenUtils2.setViewSize(layout, w, (w / (ad.adViewWidth.toDouble() / ad.adViewHeight.toDouble())).toInt())
    }

    /**
     * Each callback is empty, so playback, progress and errors are all ignored.
     */
    class VideoListener : TTFeedAd.VideoAdListener {
        override fun onVideoLoad(p: TTFeedAd) {}
        override fun onVideoError(i: Int, i1: Int) {}
        override fun onVideoAdStartPlay(p: TTFeedAd) {}
        override fun onVideoAdPaused(p: TTFeedAd) {}
        override fun onVideoAdContinuePlay(p: TTFeedAd) {}
        override fun onProgressUpdate(i: Long, i1: Long) {}
        override fun onVideoAdComplete(p: TTFeedAd) {}
    }
}
