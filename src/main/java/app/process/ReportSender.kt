package app.process

import app.binding.nav.PrivacyHelper

/**
 * The agreement's and the settings page's links: the terms of service, the privacy policy and the
 * contact page (PrivacyHelper), and the app's current mode code.
 */
object ReportSender {
    @JvmStatic
    fun sendStartupEvent() = PrivacyHelper.openTermsOfService()

    @JvmStatic
    fun sendUsageEvent() = PrivacyHelper.openPrivacyPolicy()

    @JvmStatic
    fun 对数据库的操作() = PrivacyHelper.openTermsOfService()

    @JvmStatic
    fun sendFallbackEvent() {
        val plugin = PrivacyHelper.getPlugin() ?: return
        plugin.openUrl(app.binding.app.FragmentLoader.getApplication(), plugin.getUrl())
    }

    /** No code of the tree records a mode, so none is current: the settings page shows its default label. */
    @JvmStatic
    fun currentModeCode(): Int = 0
}
