package com.ralsaria.android

import android.app.AppOpsManager
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.prompt.ConsentManager
import app.download.model.Callback
import app.lottie.playback.PlaybackViewModel
import app.lottie.playback.SessionViewModelFactory
import app.model2.ParcelItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.time.Duration

/**
 * Job 15, the write-settings function: with the grant to change system settings held, its page asks
 * no confirmation, lists the settings that the grant lets the app change and ends the function done.
 */
@RunWith(RobolectricTestRunner::class)
class WriteSettingsTest {

    @Test
    fun withTheGrantHeldThePageListsTheSettingsAndEndsTheFunction() {
        val app = RuntimeEnvironment.getApplication()
        AppStart.behindTheWall(app)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 300, 250)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        host.showWindow() // Lottie plays only while shown
        val container = FrameLayout(host).apply { id = View.generateViewId() }
        host.setContentView(container)
        ViewModelProvider(host, SessionViewModelFactory())[PlaybackViewModel::class.java].applyConfig(ParcelItem(15))

        val results = mutableListOf<Boolean>()
        ConsentManager.getInstance().findPrompt(15)!!.attachTo(host, container, Callback { results += it })
        val end = System.nanoTime() + 20_000_000_000L
        while (results.isEmpty() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }

        assertEquals(listOf(true), results)
        assertEquals(3, host.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }
}
