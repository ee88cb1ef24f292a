/*
 * Checks that settings switches persist and that the version row guards the debug screen, inside a
 * bare AppCompatActivity. Each preference fragment is swapped into android.R.id.content with
 * commitNow, and its first switch is read or clicked. Showing a fresh instance afterwards proves
 * the value came from storage rather than from the old fragment. The version-row tests lay the
 * settings list out by hand so a row view exists, tap it, drain the main looper and read
 * Robolectric's latest dialog. The debug-toggle test binds the toggle row layout straight to a
 * ToggleViewModel.
 */
package com.ralsaria.android

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.preference.PreferenceFragmentCompat
import androidx.room.MultiInstanceInvalidationService
import androidx.preference.SwitchPreferenceCompat
import app.assets.ui.DebugInfoFragment
import app.assets.ui.PasswordPromptRunnable
import app.assets.ui.ToggleViewModel
import app.core.runtime.DiskFlagStore
import app.event.TrackerConfig
import app.ui.binding2.CheckableItemBinding
import app.client.main.storage.settings.SettingsStore as PrivacySettings
import app.settings.notifications.NotificationSettingsFragment
import app.settings.notifications.reminder.ExtraSettingsFragment
import app.ui.settings.PreferenceSettingsFragment
import app.ui.settings.SettingsFragment
import app.settings.notifications.reminder.ReminderSettingsFragment
import app.storage.settings.SettingsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Job 37, settings: the switches are stored and shown again on the next visit. Job 38, the hidden
 * debug screen: the settings page's version row asks for the password on its 8th tap within 3 s and
 * not before; a wrong password is refused and the gate stays shut. Behind the gate, the debug toggle
 * row writes the debug marker and the tracker's switch, and its title opens the debug info.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Rebuilt in start for every test, so fragments and dialogs never carry over between tests.
     */
    private lateinit var activity: AppCompatActivity

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        AppStart.behindTheWall(app)
        // the settings page's toggle cache (KvDatabase) binds Room's invalidation service: in-process here
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MultiInstanceInvalidationService::class.java),
            Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent())
        )
        // Driven through create, start and resume so commitNow can attach fragments and create
        // their views at once.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume().get()
        // Set before any fragment is shown, so preference and dialog views inflate with the app
        // theme's attributes.
        activity.setTheme(R.style.AppTheme)
    }

    private fun show(fragment: PreferenceFragmentCompat): PreferenceFragmentCompat {
        // replace drops the previous fragment, and commitNow finishes the transaction before
        // returning, so the preference screen can be read right away.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Expects the screen's first preference to be a SwitchPreferenceCompat; any other type makes
     * the cast throw.
     */
    private fun switchOf(fragment: PreferenceFragmentCompat) =
        fragment.preferenceScreen.getPreference(0) as SwitchPreferenceCompat

    @Test
    fun reminderSwitchesAreStoredAndShownAgain() {
        val reminder = switchOf(show(ReminderSettingsFragment()))
        assertFalse(reminder.isChecked)
        reminder.performClick()
        // The click writes through to SettingsStore at once, not only into the switch's state.
        assertTrue(SettingsStore.instance.getBoolPrefB())
        // A new fragment instance must read the stored value back as checked.
        assertTrue(switchOf(show(ReminderSettingsFragment())).isChecked)

        val extra = switchOf(show(ExtraSettingsFragment()))
        assertFalse(extra.isChecked)
        extra.performClick()
        assertTrue(switchOf(show(ExtraSettingsFragment())).isChecked)
        switchOf(show(ExtraSettingsFragment())).performClick()
        // Two clicks on fresh instances turn the extra switch on and back off.
        assertFalse(switchOf(show(ExtraSettingsFragment())).isChecked)
        // the reminder switch keeps its own value
        assertTrue(switchOf(show(ReminderSettingsFragment())).isChecked)
    }

    @Test
    fun privacyAndNotificationSwitchesAreStored() {
        val privacy = show(PreferenceSettingsFragment())
        val crashReports = privacy.preferenceScreen.getPreference(0) as SwitchPreferenceCompat
        // Crash reports start on; clicking turns only them off, while tracking stays enabled.
        assertTrue(crashReports.isChecked)
        crashReports.performClick()
        assertFalse(PrivacySettings.getInstance().isCrashReportingEnabled())
        assertTrue(PrivacySettings.getInstance().isTrackingEnabled())
        assertFalse((show(PreferenceSettingsFragment()).preferenceScreen.getPreference(0) as SwitchPreferenceCompat).isChecked)

        // the hourly reminder is on for 24 hours after it is turned on; the daily one keeps its own state
        val hourly = show(NotificationSettingsFragment()).preferenceScreen.getPreference(0) as SwitchPreferenceCompat
        assertFalse(hourly.isChecked)
        hourly.performClick()
        val again = show(NotificationSettingsFragment()).preferenceScreen
        assertTrue((again.getPreference(0) as SwitchPreferenceCompat).isChecked)
        // Preference 2 must still be off after preference 0 was turned on.
        assertFalse((again.getPreference(2) as SwitchPreferenceCompat).isChecked)
    }

    /** The settings page with its menu laid out; the version row is its first item. */
    private fun versionRow(): View {
        val settings = SettingsFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, settings).commitNow()
        val list = settings.binding.recyclerView
        // An exact 1080×1920 measure followed by layout makes the RecyclerView bind its rows;
        // without this, findViewHolderForAdapterPosition below returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The first menu item must carry a PasswordPromptRunnable, so the taps below go to the
        // password gate.
        val item = (list.adapter as SettingsFragment.MenuAdapter).currentList[0]
        assertTrue(item.action is PasswordPromptRunnable)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun theEighthQuickTapOnTheVersionAsksForThePassword() {
        val version = versionRow()
        repeat(7) { version.performClick() }
        // Draining the looper lets any dialog the taps posted appear; after seven taps there must
        // still be none.
        ShadowLooper.idleMainLooper()
        assertNull(ShadowDialog.getLatestDialog())

        // The eighth tap, within the same quick burst, opens the prompt.
        version.performClick()
        ShadowLooper.idleMainLooper()
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(prompt.isShowing)
    }

    @Test
    fun aWrongPasswordIsRefused() {
        val version = versionRow()
        repeat(8) { version.performClick() }
        ShadowLooper.idleMainLooper()
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's layout has no binding here, so its field is found by walking the window's
        // views.
        findEditText(prompt).setText("not the password")
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the dismissal and any fragment change run before the checks.
        ShadowLooper.idleMainLooper()

        assertFalse(prompt.isShowing)
        val shown = activity.supportFragmentManager.fragments
        assertTrue(shown.none { it is DebugInfoFragment })
        // the gate is still shut: the next tap asks again
        version.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(prompt.isShowing)
        assertTrue(activity.supportFragmentManager.fragments.none { it is DebugInfoFragment })
    }

    @Test
    fun theDebugToggleWritesTheMarkerAndItsTitleOpensTheDebugInfo() {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Inflated into the content view with attachment, so the row has a parent and a window.
        val row = DataBindingUtil.inflate<CheckableItemBinding>(activity.layoutInflater, R.layout.xbf, content, true)
        val model = ToggleViewModel()
        row.setModel(model)
        // Applies the bindings now, so the checkbox and title are wired to the model before the
        // test touches them.
        row.executePendingBindings()

        row.checkBox.isChecked = true
        // The checkbox state must reach the model before persistEnabled, which then sets both the
        // disk marker and the tracker's switch.
        model.persistEnabled()
        assertTrue(DiskFlagStore.isMarkerActive)
        assertTrue(TrackerConfig.getInstance().getTrackingSwitch().getConfig().enabled)
        row.checkBox.isChecked = false
        // Turning the box off and persisting again clears both.
        model.persistEnabled()
        assertFalse(DiskFlagStore.isMarkerActive)
        assertFalse(TrackerConfig.getInstance().getTrackingSwitch().getConfig().enabled)

        // The title's click posts the debug info screen, so the looper is drained before the
        // check.
        row.titleView.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.fragments.any { it is DebugInfoFragment })
    }

    private fun findEditText(dialog: AlertDialog): EditText {
        // Depth-first over the view tree; the first EditText found wins.
        fun walk(v: View): EditText? = when (v) {
            is EditText -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) }
            else -> null
        }
        // The !! throws if the dialog holds no EditText.
        return walk(dialog.window!!.decorView)!!
    }
}
