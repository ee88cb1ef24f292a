package com.ralsaria.android

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.alerts.cleanup.ReminderConfig
import app.ui.loading.ItemPickerViewModel
import app.ui.tutorial.init.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Jobs 12 and 19, the background-process reminder's clean-up: its page runs the reminder's steps,
 * whose first ends the background processes of the installed user apps (system apps left out), and
 * hands on that all steps succeeded.
 */
@RunWith(RobolectricTestRunner::class)
class ProcessReminderTest {

    private fun install(name: String, flags: Int) = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        .installPackage(PackageInfo().apply { packageName = name; applicationInfo = ApplicationInfo().apply { packageName = name; this.flags = flags } })

    @Test
    fun theCleanUpEndsTheUserAppsBackgroundProcesses() {
        AppStart.behindTheWall(RuntimeEnvironment.getApplication())
        install("org.user.game", 0)
        install("zz.system.phone", ApplicationInfo.FLAG_SYSTEM)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ViewModelProvider(activity)[ItemPickerViewModel::class.java].tutorialStep = ReminderConfig()
        val done = mutableListOf<Boolean>()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, BaseFragment.findFragment { _, ok -> done += ok }).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals(listOf(true), done)
        assertEquals("org.user.game", shadowOf(activity.getSystemService(ActivityManager::class.java)).backgroundPackage)
    }
}
