package app.privacy.service

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.binding.app.FragmentLoader
import app.binding.nav.privacy.PrivacyHost
import app.cache.timed.TimedCache
import app.core.MemoryCache
import app.core.binding.nav.privacy.model.Profile
import app.core.runtime.AppRuntime
import app.util.StrDecoder
import app.web.ui.AppSession
import com.obnelia.SingleFragmentActivity
import com.ralsaria.android.R
import com.util.strings.StringDecoder

/**
 * The app's privacy host (the PrivacyHost service): the terms, privacy and contact pages, whose
 * addresses are settings (res/values/h33.xml, this machine), opened in the web page `/base/web/ui`,
 * and the about dialog with the app's name and version. It names no resource of its own for the
 * links (-1), so PrivacyHelper opens them.
 */
class AppInfoService : PrivacyHost {

    override fun createDialog(context: Context): Profile = Profile().apply {
        name = AppRuntime.getAppVersion()
    }

    override fun showIn(activity: AppCompatActivity) {
        AlertDialog.Builder(activity)
            .setTitle(AppRuntime.getAppName())
            .setMessage("v" + AppRuntime.getAppVersion())
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Hands the page its URL (the web page's session) and shows the web page in the single-fragment host. */
    override fun openUrl(context: Context, url: String) {
        if (url.isEmpty()) return
        TimedCache.instance.put(StrDecoder.decodeStringChar(byteArrayOf(), 199), AppSession(url))
        val page = FragmentLoader.loadFragment(context, WEB_PAGE) ?: return
        MemoryCache.instance[StringDecoder.decode(byteArrayOf(), 215)] = page
        context.startActivity(Intent(context, SingleFragmentActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun getIconRes(): Int = -1

    override fun getTitleRes(): Int = -1

    override fun getMessageRes(): Int = -1

    override fun getAgreeText(): String = app().getString(R.string.terms_url)

    override fun getButtonText(): String = ""

    override fun getPrivacyUrl(): String = app().getString(R.string.privacy_url)

    override fun getUrl(): String = app().getString(R.string.contact_url)

    private fun app() = FragmentLoader.getApplication()

    private companion object {
        const val WEB_PAGE = "/base/web/ui"
    }
}
