package app.ads.core.init.ks

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.image.ImageLoaderProvider
import app.runtime.AppHelper
import com.kwad.sdk.api.KsNativeAd
import com.ralsaria.android.R

/** The view of a KS native ad in a feed card: its first picture, else its app icon, else the placeholder. */
object NativeAdViewFactory {

    fun createAdView(nativeAd: KsNativeAd): View = ImageView(AppHelper.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.FIT_XY
        val url = nativeAd.getImageList()?.firstOrNull()?.getImageUrl() ?: nativeAd.getAppIconUrl() ?: ""
        if (url.isNotEmpty()) {
            ImageLoaderProvider.instance.loadIntoDefault(this, url)
        } else {
            ImageLoaderProvider.instance.loadIntoDefault(this, R.mipmap.w2o)
        }
    }
}
