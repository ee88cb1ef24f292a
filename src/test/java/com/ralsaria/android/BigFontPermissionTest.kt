/*
 * Walks the magnifier permission flow once. The big-font home is loaded by route into a set-up
 * FragmentActivity, and the permission page is found among its child fragments. The page's button
 * opens FontZoomDialogFragment, whose dismiss button leads to a permission request that
 * Robolectric records on the activity. The test answers it with PERMISSION_DENIED and expects the
 * permission_denied toast and a started activity with the action StringDecoder2 returns for 173.
 * The main looper is idled after each step, so transactions and posted callbacks run before the
 * next lookup.
 */
package com.ralsaria.android

import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.bigfont.home.FontZoomDialogFragment
import app.bigfont.home.HomeFragment
import app.binding.app.AppHolder
import app.binding.app.FragmentLoader
import com.text.decoder.StringDecoder2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Job 20, the magnifier's permission page: the big-font home (/big_font_content_01/home/path) loads it by
 * its hidden route while the camera is not granted; its button asks in a dialog, then requests the camera
 * permission; refused, the page says so and opens the app's settings.
 */
@RunWith(RobolectricTestRunner::class)
class BigFontPermissionTest {
    @Test
    fun aRefusedPermissionIsToldAndTheAppSettingsOpen() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.application = app
        AppStart.behindTheWall(app)
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // fragments can be committed straight away.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val home = FragmentLoader.loadFragment(app, "/big_font_content_01/home/path")!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one HomeFragment is nested in the loaded home.
        val page = home.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        page.binding.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = page.childFragmentManager.fragments.filterIsInstance<FontZoomDialogFragment>().single()
        dialog.binding.dismissButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Holds the request code and names of the last permission request; the code is passed back
        // unchanged, so the result reaches the same requester.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(StringDecoder2.decode(byteArrayOf(), 96)), asked.requestedPermissions.toList())
        // The denial is delivered through the activity's own onRequestPermissionsResult, the path
        // a real answer takes.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast())
        assertEquals(StringDecoder2.decode(byteArrayOf(), 173), shadowOf(activity).nextStartedActivity?.action)
    }
}
