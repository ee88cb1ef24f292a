package com.ralsaria.android

import android.app.Activity
import android.content.ContentUris
import android.provider.MediaStore
import android.widget.TextView
import ads.interrupt.InterruptServiceImpl
import app.log.Logger
import app.player.model.FlaggedSource
import com.app.CartActivity
import com.ralsaria.databinding.NoticeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Swipe clean-up (job 16): the gallery's photos and videos come as cards; each picked card goes to the
 *  sheet, which opens once the stack is through and counts its ticked rows; its submit asks the system
 *  to delete the picked ones and keeps the others, and once that is confirmed the notice page tells how
 *  many went. */
@RunWith(RobolectricTestRunner::class)
class SwipeCleanUpTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val media = RecycleBinTest.MediaStoreProvider

    @Before
    fun setUp() {
        AppStart.behindTheWall(app)
        InterruptServiceImpl().onAppCreate(app, app, true) // the start's ad step: the page ends on an ad
        Logger.instance.enabled = false // the ad log's native library is a hidden name (the wall)
        media.rows.clear()
        media.videos.clear()
        media.deleteRequests.clear()
        Robolectric.setupContentProvider(RecycleBinTest.MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    private fun photo(id: Long) {
        val file = File(app.filesDir, "IMG_$id.jpg").apply { writeText("pixels") }
        media.rows[id] = arrayOf(id, file.name, file.path, 6L, "231/jpeg", 1700000000L + id, 10L, 10L, "b", "r")
    }

    @Test
    fun thePickedCardsAreAskedToBeDeletedAndTheOthersKept() {
        photo(5L)
        photo(6L)
        val video = File(app.filesDir, "VID_7.mp4").apply { writeText("frames") }
        // id, name, path, size, mime type ("30..." is the video prefix the app tests for), date, ...
        media.videos[7L] = arrayOf(7L, video.name, video.path, 6L, "30/mp4", 1700000007L, 1000L, 10L)
        // the storage permissions' hidden names
        shadowOf(app).grantPermissions("139", "220")

        val page = Robolectric.buildActivity(CartActivity::class.java).setup().get().apply { showWindow() }
        val until = System.currentTimeMillis() + 5000
        while (page.itemAdapter.itemCount < 3 && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(3, page.itemAdapter.itemCount)

        page.binding.OO00OO0.performClick() // pick the newest photo
        page.binding.o0OO00oO.performClick() // keep the next one
        Thread.sleep(600) // a tap on the same button within 500 ms is taken as the same tap
        page.binding.OO00OO0.performClick() // pick the video: the stack is through
        ShadowLooper.idleMainLooper()
        assertEquals(0, page.itemAdapter.itemCount)
        assertEquals(listOf(6L, 7L), page.cartAdapter.items.map { (it as FlaggedSource).source.userId })

        // the sheet's rows: unticking both, one right after the other, leaves nothing to count
        val picked = page.viewModel.secondsLiveData.value!!
        assertTrue(picked > 0)
        fun tapRows() = (0..1).map { page.binding.ooO0OoO.findViewHolderForAdapterPosition(it)!!.itemView }
            .forEach { it.performClick() }
        tapRows()
        ShadowLooper.idleMainLooper()
        assertEquals(0L, page.viewModel.secondsLiveData.value)
        Thread.sleep(600)
        tapRows() // and ticked again, both are counted
        ShadowLooper.idleMainLooper()
        assertEquals(picked, page.viewModel.secondsLiveData.value)

        page.binding.oO0oo0o.performClick()
        assertEquals(listOf(6L, 7L), media.deleteRequests.map { ContentUris.parseId(it) })
        assertEquals(100, shadowOf(page).lastIntentSenderRequest.requestCode)
        shadowOf(page).nextStartedActivity // the system's confirmation page
        assertTrue(media.rows.containsKey(5L))

        // the system's confirmation: the page plays its closing animation, then opens the notice page
        shadowOf(page).callOnActivityResult(100, Activity.RESULT_OK, null)
        val until2 = System.currentTimeMillis() + 20_000
        while (shadowOf(page).peekNextStartedActivity() == null && System.currentTimeMillis() < until2) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        val notice = shadowOf(page).nextStartedActivity
        assertEquals(NoticeActivity::class.java.name, notice.component!!.className)
        val shown = Robolectric.buildActivity(NoticeActivity::class.java, notice).setup().get()
        assertTrue(shown.findViewById<TextView>(R.id.content_text).text.startsWith("2 "))
    }
}
