package com.ralsaria.android

import android.app.AppOpsManager
import android.content.Context
import android.os.Looper
import android.os.Process
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.app.AppHolder
import app.brightness.BrightnessFragment
import app.ui.binding6.FontScaleBinding
import app.util3.SettingsHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 22 and 23, the system font scale and brightness screen: the levels listed start with the value
 * in force; a level tapped is written through the system settings and read back, once the app may
 * write them (else the screen asks for the grant).
 */
@RunWith(RobolectricTestRunner::class)
class BrightnessTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(): RecyclerView {
        AppHolder.application = app
        AppStart.behindTheWall(app)
        // the value in force, written by the app's own call
        SettingsHelper.setSystemBrightness(app, 1.0f)
        SettingsHelper.isBrightnessOverridden = false
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        activity.setTheme(R.style.AppTheme)
        val fragment = BrightnessFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return (fragment.binding as FontScaleBinding).recyclerView
    }

    // a tap on a level as the list reports it (the list's item views are not laid out here: see README)
    private fun tap(list: RecyclerView, position: Int) {
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, position)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aLevelTappedIsWrittenAndReadBack() {
        val list = open()
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        assertEquals(listOf(1.0f, 1.6f, 1.4f, 1.3f, 1.2f, 1.0f), adapter.data)
        tap(list, 3)
        assertEquals(1.3f, SettingsHelper.getSystemBrightness(app))
        assertTrue(SettingsHelper.isBrightnessOverridden)
    }

    @Test
    fun withoutTheWriteGrantTheScreenAsksForIt() {
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val list = open()
        tap(list, 3)
        assertEquals(1.0f, SettingsHelper.getSystemBrightness(app))
        val asked = shadowOf(app).nextStartedActivity
        assertEquals(SettingsHelper.createWriteSettingsIntent(app).action, asked?.action)
    }
}
