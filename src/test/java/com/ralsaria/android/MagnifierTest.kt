package com.ralsaria.android

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.bigfont.home.PermissionClickListener
import app.bigfont.home.PermissionFragment
import app.binding.app.AppHolder
import app.binding.app.FragmentLoader
import app.util.text.codec.string.decoder.StringDecoder
import com.text.decoder.StringDecoder2
import lib.text.TextDecoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 20, 21, the magnifier (PermissionFragment), loaded by the hidden route that the big-font home
 * uses. Its view meets the hidden-string wall as it is made (the mode buttons' colours are hidden texts
 * that Color.parseColor cannot read), so its camera, zoom and torch never start here; the page, created
 * and attached, answers its brightness button: without the grant to write settings it opens the grant page.
 */
@RunWith(RobolectricTestRunner::class)
class MagnifierTest {
    @Test
    fun theBrightnessButtonWithoutTheWriteGrantOpensTheGrantPage() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.application = app
        AppStart.behindTheWall(app)
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val page = FragmentLoader.loadFragment(app, TextDecoder.decode(byteArrayOf(), 91)) as PermissionFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        PermissionClickListener(page).onClick(View(activity))

        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(StringDecoder2.decode(byteArrayOf(), 180), asked.action)
        assertEquals(StringDecoder.decode(byteArrayOf(), 213) + app.packageName, asked.data.toString())
    }
}
