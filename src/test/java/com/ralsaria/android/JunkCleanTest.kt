/*
 * Runs SyncViewModel's clean and scan steps against real files in a temporary folder under the
 * app's cache dir, after AppStart.behindTheWall. The clean test builds one EntryGroup holding a
 * selected and an unselected SessionState. Each wraps a LayerItem whose children
 * FileScanner.newItem makes for the files on disk. buildGroups and then loadGroups run, and only
 * the selected item's files must be gone. Results and progress arrive on the main looper, so
 * awaitMain pumps it until a condition holds.
 */
package com.ralsaria.android

import android.os.Looper
import app.cleanup.ui.SyncViewModel
import app.download.model.LayerItem
import app.feed.loading.FileScanner
import app.model2.EntryGroup
import app.model2.SessionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Job 9, junk clean. Finding junk meets the wall (README): the scanners compare the storage state and
 * the documents' ids with hidden strings and read the rules' paths through a cipher whose algorithm
 * name is hidden. So the scan is run on an empty rule database, and the clean on the entries the
 * scanners make for files the test puts in a temporary storage.
 */
@RunWith(RobolectricTestRunner::class)
class JunkCleanTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppStart.behindTheWall(app)
    }

    /**
     * Idles the main Looper and sleeps 10 ms in a loop until done holds or 10 s pass, then asserts
     * done. A timeout therefore fails here rather than at a later, less clear check.
     */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun file(dir: File, name: String, size: Int) =
        File(dir, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    @Test
    fun theChosenAppsFilesAreDeletedAndTheOthersStay() {
        val storage = File(app.cacheDir, "storage/Android/data")
        val scanner = FileScanner()
        // The item's size is the sum of its files' lengths, e.g. 300 + 500 = 800 bytes for the
        // chosen app and 700 for the kept one.
        fun item(pkg: String, vararg files: File) = LayerItem(
            16, pkg, pkg, null, files.sumOf { it.length() }, null,
            files.map { scanner.newItem(16, 16, pkg, "", it.name, it.path, it.length()) }
        )
        val chosen = item("com.example.a", file(storage, "a/cache/1.tmp", 300), file(storage, "a/cache/img/2.tmp", 500))
        val kept = item("com.example.b", file(storage, "b/cache/3.tmp", 700))
        val entries = ArrayList<SessionState>()
        // The group's 1500 is the total of all three files, 300 + 500 + 700, while only the first
        // entry is selected.
        val group = EntryGroup("caches", 1500, true, false, entries)
        entries += SessionState(true, chosen, group)
        entries += SessionState(false, kept, group)

        val model = SyncViewModel()
        model.buildGroups(listOf(group))
        assertEquals(1, model.groupList.size)
        val reports = ArrayList<Triple<Int?, Int, LayerItem?>>()
        model.loadGroups { left, code, app -> reports += Triple(left, code, app) }
        awaitMain { reports.isNotEmpty() }

        // Exactly one report is expected: 0 left, code 0, and the chosen item. The unselected
        // entry is never cleaned or reported.
        assertEquals(Triple<Int?, Int, LayerItem?>(0, 0, chosen), reports.single())
        assertFalse(File(storage, "a/cache/1.tmp").exists())
        assertFalse(File(storage, "a/cache/img/2.tmp").exists())
        assertTrue(File(storage, "b/cache/3.tmp").exists())
        // Both the elapsed value and the total LiveData must be 800, the chosen app's bytes, not
        // the group's 1500.
        assertEquals(800L, model.getElapsed())
        assertEquals(800L, model.totalLiveData.value)
    }

    @Test
    fun aScanOfAnEmptyRuleDatabaseFindsNothing() {
        val model = SyncViewModel()
        model.startLoading()
        awaitMain { model.progressLiveData.value == 100 }
        assertEquals(0L, model.scannedSize())
        assertTrue(model.resultsLiveData.value!!.isEmpty())
        // The empty scan selects nothing. Cleaning that list calls back with 0 remaining before
        // loadGroups returns, and left starts at -1 so that a callback that never ran would show.
        model.buildGroups(model.selectedList)
        var left: Int? = -1
        model.loadGroups { remaining, _, _ -> left = remaining }
        assertEquals(0, left)
    }
}
