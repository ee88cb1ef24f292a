package app.cache.clean.ui

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.cleaner.prompt.StoragePrompt
import app.download.model.Callback
import app.model2.CardType
import app.model2.DownloadItem
import app.model2.LayerConfig
import app.model2.IntPair
import app.process.FragmentNavigator
import app.progress.ProgressFragment
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

open class ShopBannerOverlay : StoragePrompt() {

    override fun getIconRes(): Int = R.drawable.e18

    override fun createConfig(): DownloadItem = DownloadItem(
        buttonType = 9,
        tabTitle = app.binding.util.StringHelper.getStr(byteArrayOf(), 225),
        adLabel = app.binding.util.StringHelper.getStr(byteArrayOf(), 115),
        primaryTitle = app.binding.util.StringHelper.getStr(byteArrayOf(), 251),
        recycleTitle = app.binding.util.StringHelper.getStr(byteArrayOf(), 135),
        retainBtnText = app.binding.util.StringHelper.getStr(byteArrayOf(), 3),
        retainSubTitle = StringDecoder.decode(byteArrayOf(), 156),
        exitBtnText = StringDecoder.decode(byteArrayOf(), 140),
        extMessage = StringDecoder.decode(byteArrayOf(), 202),
        cardType = CardType.BANNER,
        highlightText = StringDecoder.decode(byteArrayOf(), 10),
        isFeatured = true
    )

    override fun attachTo(activity: FragmentActivity, container: ViewGroup, callback: Callback<Boolean>) {
        FragmentNavigator.replaceFragment(
            fragmentManager = activity.supportFragmentManager,
            fragment = ProgressFragment.Companion2.newInstance(callback),
            containerId = container.id
        )
    }

    override fun getTertiaryConfig(): LayerConfig = LayerConfig(
        assetFile = "",
        resourceId = R.raw.gs5,
        staticImageRes = null,
        initialSegmentRange = IntPair(0, 27),
        loopSegmentRange = null
    )

    override fun buildMenuIds(): MutableList<Int>? = super.buildMenuIds().apply {
        this?.addAll(arrayListOf(9))
    }
}
