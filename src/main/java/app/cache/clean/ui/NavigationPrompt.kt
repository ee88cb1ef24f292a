/*
 * Open storage prompt whose show step records an event and then navigates to a route through
 * Router2 instead of showing a fragment; its download entry has id 20, and most of its fields are
 * read from string resources.
 */
package app.cache.clean.ui

import android.content.Context
import app.binding.device.ResourceHelper
import app.cleaner.prompt.StoragePrompt
import app.model2.DownloadItem
import app.router.Router2
import app.security.strings.StringCipher
import com.strings.decode.StringDecoder
import com.ralsaria.android.R

open class NavigationPrompt : StoragePrompt() {

    override fun getIconRes(): Int = R.drawable.bts
    override fun needsPermission(): Boolean = true

    override fun showWithCallback(context: Context, callback: ((Boolean) -> Unit)?): Boolean {
        // Returns true only when tracking and navigation both finish without throwing. Because
        // trackEvent runs inside the try, a failure there also returns false and skips navigation.
        return try {
            trackEvent()
            Router2.getInstance().build(StringDecoder.decode(byteArrayOf(), 7)).navigation()
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun createConfig(): DownloadItem = DownloadItem(
        id = 20,
        name = StringCipher.decode(byteArrayOf(), 194),
        url = ResourceHelper.getString6(R.string.fv6),
        path = ResourceHelper.getString6(R.string.xqy),
        mimeType = ResourceHelper.getString6(R.string.xoc),
        hash = ResourceHelper.getString6(R.string.a6v),
        title = ResourceHelper.getString6(R.string.sar),
        message = ResourceHelper.getString6(R.string.d7n),
        note = StringDecoder.decode(byteArrayOf(), 19),
        token = ResourceHelper.getString6(R.string.p5e)
    )

    override fun getExtraKeys(): List<String> = arrayListOf(ResourceHelper.getString6(R.string.bv0), ResourceHelper.getString6(R.string.l3s))
}
