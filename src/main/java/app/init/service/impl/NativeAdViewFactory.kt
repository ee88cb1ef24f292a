/*
 * Builds the Android view that shows one native ad response. Video materials get an XNativeView
 * with a thin gray-on-black progress bar, a NativeVideoListener and the response, and its
 * rendering is deferred through post. Every other material type gets a full-size ImageView, filled
 * by the image loader from the best available URL or from a bundled mipmap when no URL exists.
 * Both branches log the material type and candidate URLs through TaggedLogger.
 */
package app.init.service.impl

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.device.props.PropsStore
import app.proxy.activity.ProxyActivity
import app.config.error.ActivityTracker
import app.image.ImageLoaderProvider
import app.runtime.AppHelper
import app.log.TaggedLogger
import app.util.builder.ext.StringBuilderUtils
import app.util.text.codec.strings.StringDecoder
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.XNativeView
import com.q.bdo.StringDecoder2
import com.ralsaria.android.R

object NativeAdViewFactory {

    @JvmField
    val TAG: String = StringDecoder2.decode(byteArrayOf(), 5)

    /**
     * Wrapped in a method so it can be posted as a runnable from createView instead of rendering
     * while the view is still being configured.
     */
    private fun renderView(xNativeView: XNativeView) {
        xNativeView.render()
    }

    fun createView(nativeResponse: NativeResponse): View {
        TaggedLogger.log(PropsStore.internalProvider, StringDecoder2.decode(byteArrayOf(), 43), StringDecoder2.decode(byteArrayOf(), 49) + nativeResponse.getMaterialType())
        val view: View
        if (nativeResponse.getMaterialType() == NativeResponse.MaterialType.VIDEO) {
            val activity = ActivityTracker.getInstance().currentActivity
            // The video view is built on an Activity context, using the tracked current activity
            // or, when that is null, the one from ProxyActivity.
            val xNativeView = XNativeView(activity ?: ProxyActivity.getActivity())
            view = xNativeView
            xNativeView.setShowProgress(true)
            xNativeView.setProgressBarColor(Color.GRAY)
            xNativeView.setProgressBackgroundColor(Color.BLACK)
            xNativeView.setProgressHeightInDp(1)
            // -1 is MATCH_PARENT, so the video fills its parent in both dimensions.
            xNativeView.setLayoutParams(FrameLayout.LayoutParams(-1, -1))
            xNativeView.setBackgroundColor(Color.BLACK)
            xNativeView.setNativeVideoListener(NativeVideoListener())
            xNativeView.setNativeItem(nativeResponse)
            // Posting defers render to the view's message queue; Android holds the runnable for a
            // view not yet attached to a window, so the caller can attach the returned view first.
            xNativeView.post({ renderView(xNativeView) })

        } else {
            // Unlike the video branch, the image view is built on the application context.
            val imageView = ImageView(AppHelper.context)
            imageView.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
            // FIT_XY stretches the picture to fill the view, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY)
            val mainImgUrl = nativeResponse.getImageUrl()
            val otherImageUrls = nativeResponse.getMultiPicUrls()
            var otherImgUrl = ""
            // otherImgUrl stays "" when the list is null or empty, which the fallback chain below
            // treats as absent.
            if (otherImageUrls != null && !otherImageUrls.isEmpty()) {
                otherImgUrl = nativeResponse.getMultiPicUrls().get(0)
            }
            val iconUrl = nativeResponse.getIconUrl()
            // Prefer the main image, then the first extra picture, then the icon
            var ultimateImg = ""
            // Example: main URL null, extra pictures ["b"], icon "c" gives ultimateImg "b".
            if (mainImgUrl != null && mainImgUrl.length != 0) {
                ultimateImg = mainImgUrl
            } else if (otherImgUrl.length > 0) {
                ultimateImg = otherImgUrl
            } else if (iconUrl != null && iconUrl.length != 0) {
                ultimateImg = iconUrl
            }
            // Logs each candidate and the final choice; mainImgUrl and iconUrl may be null here.
            TaggedLogger.log(PropsStore.internalProvider, StringDecoder.decode(byteArrayOf(), 135), StringBuilderUtils.decodeAndAppend(byteArrayOf(), 112, StringBuilder(), mainImgUrl))
            TaggedLogger.log(PropsStore.internalProvider, StringDecoder.decode(byteArrayOf(), 16), StringBuilderUtils.decodeAndAppend(byteArrayOf(), 186, StringBuilder(), otherImgUrl))
            TaggedLogger.log(PropsStore.internalProvider, StringDecoder.decode(byteArrayOf(), 75), StringBuilderUtils.decodeAndAppend(byteArrayOf(), 114, StringBuilder(), iconUrl))
            TaggedLogger.log(PropsStore.internalProvider, StringDecoder.decode(byteArrayOf(), 86), StringBuilderUtils.decodeAndAppendText(byteArrayOf(), 112, StringBuilder(), ultimateImg))
            // An empty ultimateImg means all three sources were missing, so the bundled mipmap is
            // shown instead.
            if (ultimateImg.length > 0) {
                ImageLoaderProvider.instance.loadIntoDefault(imageView, ultimateImg)
            } else {
                ImageLoaderProvider.instance.loadIntoDefault(imageView, R.mipmap.w2o)
            }
            view = imageView
        }

        return view
    }
}
