/*
 * Shows an extra settings screen with one switch. The switch starts from getBoolPrefD, and each
 * click stores its new state through setBoolPrefA and sends one of two analytics messages. Its
 * view cache works the same way as in the other settings fragments and is cleared in
 * onDestroyView.
 */
package app.settings.notifications.reminder

import android.os.Bundle
import android.view.View
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.core.runtime.ReportFacade as Analytics
import app.core.text.TextDecoder
import app.storage.settings.SettingsStore
import com.text.codec.StringDecoder
import com.ralsaria.android.R

class ExtraSettingsFragment : PreferenceFragmentCompat() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.title = TextDecoder.decode(byteArrayOf(), 254)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.extra_settings)

        findPreference<SwitchPreferenceCompat>(TextDecoder.decode(byteArrayOf(), 238))?.let { switchPreference ->
            switchPreference.isChecked = SettingsStore.instance.getBoolPrefD()

            switchPreference.setOnPreferenceClickListener {
                // The switch has already toggled, so this is its new state. switchPreference is
                // the non-null let receiver, so the value is never null and the !! below cannot
                // throw.
                val isChecked: Boolean? = switchPreference?.isChecked

                SettingsStore.instance.setBoolPrefA(isChecked!!)

                if (isChecked) {

                    Analytics.instance.sendMessage(TextDecoder.decode(byteArrayOf(), 72))


                } else {

                    Analytics.instance.sendMessage(StringDecoder.decode(byteArrayOf(), 58))

                }

                // Returning false lets the default preference click handling continue.
                return@setOnPreferenceClickListener false
            }
        }

    }

    @JvmField
    val viewCache = mutableMapOf<Int, View>()

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Caches only successful lookups, so an id that is not found is searched again on the next
     * call.
     */
    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { view ->
            viewCache[id] = view
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache after the view is torn down stops views from the old hierarchy from
        // being returned.
        clearViewCache()
    }

    companion object {
        @JvmField
        val tag: String = StringDecoder.decode(byteArrayOf(), 219)

        @JvmStatic
        fun newInstance(): ExtraSettingsFragment = ExtraSettingsFragment()
    }
}
