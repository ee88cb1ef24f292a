package com.ralsaria.android

import android.content.ContentUris
import android.provider.MediaStore
import app.player.model.FlaggedSource
import com.app.CartActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Swipe clean-up (job 16): the gallery's photos come as cards; a picked card goes to the sheet, whose
 *  submit asks the system to delete the picked photos. */
@RunWith(RobolectricTestRunner::class)
class SwipeCleanUpTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppStart.behindTheWall(app)
        RecycleBinTest.MediaStoreProvider.rows.clear()
        RecycleBinTest.MediaStoreProvider.deleteRequests.clear()
        Robolectric.setupContentProvider(RecycleBinTest.MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    @Test
    fun aPickedPhotoIsAskedToBeDeleted() {
        val photo = File(app.filesDir, "IMG_1.jpg").apply { writeText("pixels") }
        RecycleBinTest.MediaStoreProvider.rows[5L] = arrayOf(5L, "IMG_1.jpg", photo.path, 6L, "231/jpeg", 1700000000L, 10L, 10L, "b", "r")
        // the storage permissions' hidden names
        shadowOf(app).grantPermissions("139", "220")

        val page = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        val until = System.currentTimeMillis() + 5000
        while (page.itemAdapter.itemCount == 0 && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(1, page.itemAdapter.itemCount)

        page.binding.OO00OO0.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(5L), page.cartAdapter.items.map { (it as FlaggedSource).source.userId })

        page.binding.oO0oo0o.performClick()
        assertEquals(listOf(5L), RecycleBinTest.MediaStoreProvider.deleteRequests.map { ContentUris.parseId(it) })
        assertEquals(100, shadowOf(page).lastIntentSenderRequest.requestCode)
    }
}
