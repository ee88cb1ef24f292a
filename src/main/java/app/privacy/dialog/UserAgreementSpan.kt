/*
 * Clickable span applied to the name phrase that opens the privacy policy when tapped. It removes
 * the default underline and background so the separate colour span defines its look.
 */
package app.privacy.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.binding.nav.PrivacyHelper

class UserAgreementSpan(val viewModel : AdNetworkInfo):ClickableSpan() {

    override fun onClick(v : View) {
       viewModel.run {
            PrivacyHelper.instance.openPrivacyPolicy()
       }
    }

    override fun updateDrawState(ds : TextPaint) {
        ds.isUnderlineText = false
        ds.bgColor = 0
    }
}
