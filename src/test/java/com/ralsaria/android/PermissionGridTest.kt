package com.ralsaria.android

import android.app.Activity
import android.os.Looper
import app.item.list.ui.ItemListViewModelFactory
import app.item.list.ui.PermissionStatusViewModel
import app.menu.provider.MessageCodes
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 18, permission-repair grid: the grid's view model lists its tiles, keeps a tapped tile's
 * selection and tap count across visits, and a check tile opens the device's settings page (the vendor's screen).
 */
@RunWith(RobolectricTestRunner::class)
class PermissionGridTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppStart.behindTheWall(app)
    }

    private fun openGrid(): PermissionStatusViewModel =
        ItemListViewModelFactory().create(PermissionStatusViewModel::class.java).also {
            shadowOf(Looper.getMainLooper()).idle()
        }

    @Test
    fun aTappedTileStaysSelectedAndACheckOpensTheSettingsPage() {
        val model = openGrid()
        val tiles = model.menuItems.value!!.items!!
        assertEquals(14, tiles.size)
        model.updateItemSelection(MultiTypeAdapter(tiles), 0, tiles[0])
        shadowOf(Looper.getMainLooper()).idle()

        val again = openGrid().menuItems.value!!.items!![0]
        assertTrue(again.selected)
        assertEquals(1, again.retryCount)

        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        model.handleCode(screen, MessageCodes.CODE_111)
        assertNotNull(shadowOf(screen).nextStartedActivity.component)
    }
}
