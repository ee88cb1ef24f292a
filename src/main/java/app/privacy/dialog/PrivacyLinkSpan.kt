/*
 * Clickable span on the description phrase that opens the terms of service. It removes the
 * underline and background so only the colour span styles the phrase.
 */
package app.privacy.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.binding.nav.PrivacyHelper

class PrivacyLinkSpan(val viewModel : AdNetworkInfo) : ClickableSpan() {
    override fun onClick(widget : View) {
        PrivacyHelper.instance.openTermsOfService()
    }

    override fun updateDrawState(ds : TextPaint) {
        ds.isUnderlineText = false
        ds.bgColor = 0
    }
}
