package app.cache.clean.ui

import android.content.Context
import app.binding.device.ResourceHelper
import app.launcher.splash.NavigationHelper
import app.model2.DownloadItem
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

open class SettingsEntry : TimedDialogScreen() {

    override fun getIconRes(): Int = R.drawable.l_h

    override fun showWithCallback(context: Context, callback: (Boolean) -> Unit): Boolean {
        // 打开页面
        NavigationHelper.openPageDirect(
            context,
            StringDecoder.decode(byteArrayOf(), 177)
        )
        showPrompt()
        return true
    }

    override fun createConfig(): DownloadItem = DownloadItem(
        buttonType = 17,
        tabTitle = StringDecoder.decode(byteArrayOf(), 248),
        adLabel = ResourceHelper.getString6(R.string.b68),
        primaryTitle = ResourceHelper.getString6(R.string.fdg),
        recycleTitle = "",
        retainBtnText = ResourceHelper.getString6(R.string.gfc),
        retainSubTitle = ResourceHelper.getString6(R.string.kyh),
        exitBtnText = ResourceHelper.getString6(R.string.jj5),
        extMessage = app.binding.util.StringHelper.getStr(byteArrayOf(), 177),
        isFeatured = false
    )
}
