/*
 * Opens a page directly instead of attaching a fragment, then records an event. It also supplies a
 * DownloadItem with id 17, filled mostly from string resources. The class is open, so subclasses
 * can change this behaviour.
 */
package app.cache.clean.ui

import android.content.Context
import app.binding.device.ResourceHelper
import app.launcher.splash.NavigationHelper
import app.model2.DownloadItem
import app.cleaner.prompt.StoragePrompt
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

open class SettingsEntry : StoragePrompt() {

    override fun getIconRes(): Int = R.drawable.l_h

    /**
     * Returns true as soon as the page is requested, without waiting on it; the callback parameter
     * is never invoked here.
     */
    override fun showWithCallback(context: Context, callback: ((Boolean) -> Unit)?): Boolean {
        // 打开页面
        NavigationHelper.openPageDirect(
            context,
            StringDecoder.decode(byteArrayOf(), 177)
        )
        // Runs after navigation, so an exception while opening the page skips the tracking.
        trackEvent()
        return true
    }

    /**
     * No state is given, so the DownloadItem default applies, unlike the three banner prompts.
     */
    override fun createConfig(): DownloadItem = DownloadItem(
        id = 17,
        name = StringDecoder.decode(byteArrayOf(), 248),
        url = ResourceHelper.getString6(R.string.b68),
        path = ResourceHelper.getString6(R.string.fdg),
        mimeType = "",
        hash = ResourceHelper.getString6(R.string.gfc),
        title = ResourceHelper.getString6(R.string.kyh),
        message = ResourceHelper.getString6(R.string.jj5),
        note = app.binding.util.StringHelper.getStr(byteArrayOf(), 177),
        paused = false
    )
}
