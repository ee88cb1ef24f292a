/*
 * Builds the onboarding entries, each pairing a drawable with a string read from the application.
 */
package app.agreement.dialog

import app.base.framework.AppContextHolder
import com.ralsaria.android.R

object OnboardingItems {
    /**
     * A new two-item list is built on every read, so string lookups always use current resources.
     */
    val items: List<EndpointKey> get() {
        val application = AppContextHolder.getApplication()
        val str1 = application.getString(R.string.qk0)
        val str2 = application.getString(R.string.dm0)
        return mutableListOf<EndpointKey>().apply {
            this.add(EndpointKey(R.drawable.oe, str1))
            this.add(EndpointKey(R.drawable.aln, str2))
        }
    }
}
