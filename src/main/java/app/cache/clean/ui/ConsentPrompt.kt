/*
 * Builds a consent card whose button text depends on consent status, and runs a permission check
 * when the card is used. createConfig fills a DownloadItem with id 18 from resource strings.
 * showWithCallback routes through Router2 and marks the prompt dismissed only when the permission
 * is granted.
 */
package app.cache.clean.ui

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.binding.device.ResourceHelper
import app.cleaner.prompt.ConsentManager
import app.cleaner.prompt.StoragePrompt
import app.common.text.TextDecoder
import app.dialog.PermissionHelper
import app.model2.DownloadItem
import app.router.Router2
import com.cipher.text.StringDecoder
import com.ralsaria.android.R

open class ConsentPrompt : StoragePrompt() {

    override fun createConfig(): DownloadItem {
        val manager = ConsentManager
        // The user counts as agreed if either flag holds. Because of the short-circuit ||,
        // isPremium is not called when isAccepted already returns true.
        val isAgreed = manager.getInstance().isAccepted() || manager.getInstance().isPremium()
        val buttonTextRes = if (isAgreed) R.string.tqe else R.string.lva
        
        return DownloadItem(
            id = 18,
            name = StringDecoder.decode(byteArrayOf(), 52),
            url = ResourceHelper.getString6(R.string.ty7),
            path = ResourceHelper.getString6(buttonTextRes),
            mimeType = "",
            hash = ResourceHelper.getString6(R.string.q7j),
            title = ResourceHelper.getString6(R.string.b32),
            message = "",
            note = TextDecoder.decode(byteArrayOf(), 156),
            token = ResourceHelper.getString6(R.string.sd),
            paused = false
        )
    }

    override fun getIconRes(): Int = R.drawable.go_

    /**
     * Returns true whether or not a check ran. A plain Context that is not a FragmentActivity gets
     * no check, and its callback is never invoked.
     */
    override fun showWithCallback(activity: Context, callback: ((isShow: Boolean) -> Unit)?): Boolean {
        if (activity is FragmentActivity) {
            PermissionHelper.checkPermissionWithRationale(activity) {
                if (it) {
                    Router2.getInstance().build(TextDecoder.decode(byteArrayOf(), 59)).navigation()
                    // Dismissal is marked only on a granted result, after navigation starts. A
                    // denied result still reaches the callback, with false.
                    setDismissed(true)
                }
                callback?.invoke(it)
            }
        }

        return true
    }
}
