/*
 * Shows a preference screen inflated from an XML resource with two switches, one for crash
 * reporting and one for tracking, both backed by SettingsStore. On creation each switch takes its
 * stored value, and its click listener writes the switch's current state back to the store. When
 * the activity is ready, the screen sets the activity title and sends a message through
 * ReportFacade.
 */
package app.ui.settings

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.client.main.storage.settings.SettingsStore
import app.settings.notifications.NotificationSettingsFragment
import app.common.util.text.codec.StringCodec
import app.core.runtime.ReportFacade
import com.ralsaria.android.R
import com.text.decoder.StringDecoder2
import kotlin.jvm.JvmStatic

/**
 * Each switch gets its own lambda listener, and the class-level onPreferenceClick below only
 * returns false.
 */
class PreferenceSettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    companion object {
        @JvmField
        val TAG = StringCodec.decode(byteArrayOf(), 121)

        // Hands out a new notification settings page, not this fragment
        @JvmStatic
        fun getInstance(): NotificationSettingsFragment {
            return NotificationSettingsFragment()
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.lkc)
        // findPreference returns null when the key is not in the inflated XML, and the safe call
        // then skips setup. Inside apply, this is the switch itself, so the handler receives the
        // same object twice.
        findPreference<SwitchPreferenceCompat>(childPrefKey)?.apply {
            isChecked = SettingsStore.getInstance().isCrashReportingEnabled()
            // The switch has already toggled when a click listener runs, so isChecked holds the
            // new state.
            onPreferenceClickListener = Preference.OnPreferenceClickListener { preference ->
                onCrashReportingChanged(this, preference)
            }
        }
        findPreference<SwitchPreferenceCompat>(switchKey)?.apply {
            isChecked = SettingsStore.getInstance().isTrackingEnabled()
            onPreferenceClickListener = Preference.OnPreferenceClickListener { preference ->
                onTrackingChanged(this, preference)
            }
        }
    }

    private fun onCrashReportingChanged(switchPreference: SwitchPreferenceCompat?, preference: Preference): Boolean {
        // A null switch counts as off and stores false.
        val isChecked = switchPreference?.isChecked ?: false
        SettingsStore.getInstance().setCrashReportingEnabled(isChecked)
        // Returning false leaves the click unconsumed, so the preference's normal click handling
        // continues.
        return false
    }

    private fun onTrackingChanged(switchPreference: SwitchPreferenceCompat?, preference: Preference): Boolean {
        val isChecked = switchPreference?.isChecked ?: false
        // Same flow as crash reporting, but it writes the tracking flag.
        SettingsStore.getInstance().setTrackingEnabled(isChecked)
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs each time the activity is created for this fragment, so the title and report
        // message repeat on recreation.
        activity?.setTitle(StringDecoder2.decode(byteArrayOf(), 158))
        ReportFacade.sendMessage(StringCodec.decode(byteArrayOf(), 123))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        return false
    }

    /**
     * The key is decoded on every access, not cached. It must match a key in the XML resource or
     * the switch setup is skipped.
     */
    private val childPrefKey: String
        get() = StringCodec.decode(byteArrayOf(), 163)

    private val switchKey: String
        get() = StringDecoder2.decode(byteArrayOf(), 133)
}
