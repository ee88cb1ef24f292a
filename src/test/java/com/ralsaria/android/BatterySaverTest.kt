/*
 * Tests the battery-saver screens by loading fragments by route into a bare FragmentActivity after
 * AppStart.behindTheWall. Effects are read back from Settings.System values and from the mode id
 * kept in PreferenceStore. The write-settings grant is steered through the shadow AppOpsManager.
 * tap calls the adapter's child-click listener directly with a fresh View carrying a card's view
 * id, since item views are not laid out, then idles the main looper so posted work finishes. The
 * tests cover a mode applied at once, a mode waiting for the grant, and the custom mode edited and
 * stored.
 */
package com.ralsaria.android

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.binding.app.AppHolder
import app.binding.app.FragmentLoader
import app.brilalio.home.ui.HomeFragment
import app.brilalio.home.ui.IntervalPickerFragment
import app.brilalio.home.ui.SettingFragment
import app.prefs.mmkv.PreferenceStore
import app.theme.options.ModuleItemZero
import app.theme.options.ThemeSettings
import app.util3.SettingsHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.q.bdo.StringDecoder
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 25, battery-saver modes: a mode chosen on the home screen (/bat_save/fragment/home) is applied
 * through DeviceControl and its id stored; without the write grant the choice waits for the grant
 * screen; the custom mode's settings (/bat_save/fragment/setting) are kept in MMKV and applied.
 */
@RunWith(RobolectricTestRunner::class)
class BatterySaverTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each call reruns AppStart.behindTheWall and builds a new activity; the custom-mode test
     * opens two screens this way, one after the other.
     */
    private fun show(route: String): Pair<FragmentActivity, Fragment> {
        AppHolder.application = app
        AppStart.behindTheWall(app)
        // The non-null assertion throws if the route yields no fragment, failing the test at once.
        val fragment = FragmentLoader.loadFragment(app, route)!!
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        // The theme is set before the fragment is added, so the views it inflates use the app's
        // attributes.
        activity.setTheme(R.style.AppTheme)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return activity to fragment
    }

    // a tap on a card's view as the list reports it (the list's item views are not laid out here)
    private fun tap(home: HomeFragment, viewId: Int, position: Int) {
        // The listener is handed only a view carrying the card's id and a position, which is all
        // that is passed in to pick the card's action.
        home.adapter.getOnItemChildClickListener()!!.onItemChildClick(home.adapter, View(app).apply { id = viewId }, position)
        idle()
    }

    private fun system(name: String) = Settings.System.getInt(app.contentResolver, name)

    /**
     * Sets the WRITE_SETTINGS app-op for this app's uid and package, the grant the home screen's
     * choice depends on.
     */
    private fun writeGrant(mode: Int) {
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, mode)
    }

    /**
     * Reads the stored mode id, or -1 when none is stored.
     */
    private fun storedMode() = PreferenceStore.getInstance().getInt(StringDecoder.decode(byteArrayOf(), 62), -1)

    @Test
    fun aModeChosenOnTheHomeScreenIsAppliedAndStored() {
        val home = show("/bat_save/fragment/home").second as HomeFragment
        // The adapter's data are mode ids in card order, so position 1 holds id 2, position 2
        // holds id 3, and position 3 holds the custom mode 0.
        assertEquals(listOf(1, 2, 3, 0), home.adapter.data)

        tap(home, R.id.qfr, 2) // ThemeA: 25 % brightness, 60 s timeout, sound on
        // 25 % of the 0–255 range: 25 * 255 / 100 = 63 in integer arithmetic.
        assertEquals(25 * 255 / 100, system(Settings.System.SCREEN_BRIGHTNESS))
        assertEquals(60_000, system(Settings.System.SCREEN_OFF_TIMEOUT))
        assertEquals(0, system(Settings.System.ACCELEROMETER_ROTATION))
        assertEquals(3, storedMode())
        assertEquals(2, home.adapter.selectedPosition)
    }

    @Test
    fun withoutTheWriteGrantTheChoiceWaitsForTheGrantScreen() {
        // MODE_ERRORED makes the grant absent, so the tap must neither apply nor store the mode.
        writeGrant(AppOpsManager.MODE_ERRORED)
        val (activity, fragment) = show("/bat_save/fragment/home")
        val home = fragment as HomeFragment
        val before = storedMode()
        tap(home, R.id.qfr, 1) // ThemeB
        // The stored id stays whatever it was before, while the choice waits for the grant.
        assertEquals(before, storedMode())
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SettingsHelper.createWriteSettingsIntent(app).action, asked.intent.action)

        writeGrant(AppOpsManager.MODE_ALLOWED)
        // The grant is allowed before the screen returns, even though the result code is
        // RESULT_CANCELED. The pending choice, id 2 at position 1, is then applied with its 30 s
        // timeout, and pendingSelection is cleared.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(2, storedMode())
        assertEquals(30_000, system(Settings.System.SCREEN_OFF_TIMEOUT))
        assertNull(home.pendingSelection)
    }

    @Test
    fun theCustomModeIsEditedOnItsPageStoredAndApplied() {
        // MMKV is initialized before ModuleItemZero is built, since the custom mode's settings are
        // kept in that store.
        MMKV.initialize(app)
        // With nothing stored yet, the custom mode reports these defaults.
        assertEquals(ThemeSettings(40, 300, false, true, false, true), ModuleItemZero().getTabStyle())
        // the card's edit view hands the mode on to its settings page
        tap(show("/bat_save/fragment/home").second as HomeFragment, R.id.hgm, 3)
        val (activity, fragment) = show("/bat_save/fragment/setting")
        val page = fragment as SettingFragment

        page.binding.bluetoothSwitch.performClick()
        // Setting progress directly fires the seek bar's change listener, which shows "70%" in the
        // text.
        page.binding.lightSeekBar.progress = 70
        assertEquals("70%", page.binding.lightPercentText.text.toString())
        page.binding.showDialogButton.performClick()
        idle()
        val picker = page.childFragmentManager.fragments.single() as IntervalPickerFragment
        // Position 2 of the interval picker is the 60 s entry, which appears as 60 in the stored
        // settings below.
        picker.adapter.getOnItemClickListener()!!.onItemClick(picker.adapter, page.requireView(), 2) // 60 s
        idle()
        // launchButton stores the edited settings, applies them and finishes the activity, as the
        // checks below show.
        page.binding.launchButton.performClick()

        // a new mode object (as after a restart) loads the stored settings
        assertEquals(ThemeSettings(70, 60, true, true, false, true), ModuleItemZero().getTabStyle())
        // 70 * 255 / 100 = 178 after integer division.
        assertEquals(70 * 255 / 100, system(Settings.System.SCREEN_BRIGHTNESS))
        // The stored mode id becomes 0, the custom mode.
        assertEquals(0, storedMode())
        assertTrue(activity.isFinishing)
    }
}
