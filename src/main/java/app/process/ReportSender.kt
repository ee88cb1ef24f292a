package app.process

import app.binding.nav.PrivacyHelper

/** The agreement's links: the terms of service and the privacy policy pages (PrivacyHelper). */
object ReportSender {
    @JvmStatic
    fun sendStartupEvent() = PrivacyHelper.openTermsOfService()

    @JvmStatic
    fun sendUsageEvent() = PrivacyHelper.openPrivacyPolicy()
}
