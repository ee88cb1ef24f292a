/*
 * Builds the notification settings screen from an XML preference resource and binds two switches
 * and two checkboxes to SettingsStore and NavigationHelper. Each switch is shown as on when a
 * stored timestamp lies within 24 hours of now, in either direction. A switch click stores the
 * current time, or 0 when the switch turns off, and sends an analytics message. Both checkboxes go
 * through onPreferenceClick, which opens a page with a parameter. A view cache is kept per view
 * and is emptied when the view is destroyed.
 */
package app.settings.notifications

import android.os.Bundle
import android.view.View
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.core.runtime.ReportFacade as Analytics
import app.core.text.TextDecoder
import app.launcher.splash.NavigationHelper
import app.storage.settings.SettingsStore
import com.text.codec.StringDecoder
import com.ralsaria.android.R
import java.util.concurrent.TimeUnit

class NotificationSettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.title = StringDecoder.decode(byteArrayOf(), 39)
        Analytics.instance.sendMessage(TextDecoder.decode(byteArrayOf(), 128))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.notification_settings)

        findPreference<SwitchPreferenceCompat>(firstSwitchKey)?.apply {
            // On while the stored timestamp lies within the last 24 hours
            isChecked = Math.abs(System.currentTimeMillis() - SettingsStore.instance.getLongPrefA()) <= TimeUnit.HOURS.toMillis(24L)

            // The library toggles the switch before it calls this listener, so the handler sees
            // the new checked state.
            setOnPreferenceClickListener {
                onHourlySwitchClick(this, it)
            }
        }

        findPreference<CheckBoxPreference>(checkboxKey)?.apply {
            onPreferenceClickListener = this@NotificationSettingsFragment
        }

        findPreference<SwitchPreferenceCompat>(switchKey)?.apply {
            // Example: once the switch is turned off the handler stores 0, so the difference is
            // the whole epoch time in millis, far above 86,400,000, and the switch is shown as
            // off.
            isChecked = Math.abs(System.currentTimeMillis() - SettingsStore.instance.getLongPrefD()) <= TimeUnit.HOURS.toMillis(24L)

            setOnPreferenceClickListener {
                onDailySwitchClick(this, it)
            }
        }

        findPreference<CheckBoxPreference>(timeKey)?.apply {
            onPreferenceClickListener = this@NotificationSettingsFragment
        }
    }

    /**
     * The preference is matched by key, so only the two checkbox keys do anything here.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (preference?.key) {
            checkboxKey -> context?.let { NavigationHelper.openPageWithParam(it, StringDecoder.decode(byteArrayOf(), 14), StringDecoder.decode(byteArrayOf(), 216)) }

            timeKey -> context?.let { NavigationHelper.openPageWithParam(it, TextDecoder.decode(byteArrayOf(), 149), StringDecoder.decode(byteArrayOf(), 163)) }
        }
        // Returning false leaves the click unhandled, so the default preference click handling
        // still runs after the page is opened.
        return false
    }

    /**
     * Turning the switch on stores the current time through setLongPrefD, and turning it off
     * stores 0.
     */
    private fun onHourlySwitchClick(preference: SwitchPreferenceCompat?, newValue: Preference?): Boolean {
        if (preference?.isChecked == true) {
            SettingsStore.instance.setLongPrefD(System.currentTimeMillis())

            Analytics.instance.sendMessage(TextDecoder.decode(byteArrayOf(), 198))

        } else {
            SettingsStore.instance.setLongPrefD(0L)

            Analytics.instance.sendMessage(StringDecoder.decode(byteArrayOf(), 192))
        }

        return false
    }

    /**
     * Same pattern as the hourly handler, but it writes through setLongPrefB.
     */
    private fun onDailySwitchClick(preference: SwitchPreferenceCompat?, newValue: Preference?): Boolean {
        if (preference?.isChecked == true) {
            SettingsStore.instance.setLongPrefB(System.currentTimeMillis())

            Analytics.instance.sendMessage(TextDecoder.decode(byteArrayOf(), 235))

        } else {
            SettingsStore.instance.setLongPrefB(0L)

            Analytics.instance.sendMessage(StringDecoder.decode(byteArrayOf(), 179))
        }

        return false
    }

    /**
     * Each key getter decodes its string again on every access, including each key comparison in
     * onPreferenceClick.
     */
    private val firstSwitchKey: String
        get() = StringDecoder.decode(byteArrayOf(), 233)

    private val switchKey: String
        get() = StringDecoder.decode(byteArrayOf(), 58)

    private val checkboxKey: String
        get() = StringDecoder.decode(byteArrayOf(), 230)

    private val timeKey: String
        get() = TextDecoder.decode(byteArrayOf(), 134)

    @JvmField
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun clearViewCache() {
        viewCache.clear()
    }


    /**
     * Returns the cached view, or else looks the id up in the root view and caches only a non-null
     * result. It returns null before the view exists or after it is destroyed.
     */
    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { view ->
            viewCache[id] = view
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the old hierarchy, so clearing the cache makes a recreated view
        // start with fresh lookups.
        clearViewCache()
    }

    companion object {
        @JvmField
        val tag: String = TextDecoder.decode(byteArrayOf(), 24)

        @JvmStatic
        fun newInstance(): NotificationSettingsFragment = NotificationSettingsFragment()
    }
}
