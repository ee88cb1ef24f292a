package com.ralsaria.android

import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import app.base.framework.AppContextHolder
import app.cache.sync.ActionBuilder
import app.cache.sync.ActionFactory
import app.cache.sync.LegacyActionFactory
import app.di.AppDependencies
import app.media.provider.MediaStoreRepository
import app.media.provider.MediaStoreVideos
import app.player.model.MediaCallback
import app.recycle.model.RecycledItem
import app.task.queue.TaskQueue
import app.task.queue.TaskStore
import app.ui.dialog3.VideoDialogFragment
import androidx.fragment.app.FragmentActivity
import com.app.database.GalleryDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.reflect.Proxy

/**
 * Jobs 16 and 17: swipe-deleting a photo keeps a copy in the recycle bin; restore; purge after 7 days; the
 * viewer's video dialog outlives a recreation.
 */
@RunWith(RobolectricTestRunner::class)
class RecycleBinTest {

    /** The device's media store: rows by id, in the columns the app reads (hidden names are key digits). */
    class MediaStoreProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            if (isVideo(uri)) MatrixCursor(VIDEO_COLUMNS).apply { videos.values.forEach { addRow(it) } }
            else MatrixCursor(COLUMNS).apply { rows.values.forEach { addRow(it) } }
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            inserted += values!!
            return ContentUris.withAppendedId(uri, 1000L + inserted.size)
        }
        override fun delete(uri: Uri, s: String?, a: Array<String>?) =
            if ((if (isVideo(uri)) videos else rows).remove(ContentUris.parseId(uri)) != null) 1 else 0
        private fun isVideo(uri: Uri) = "video" in uri.pathSegments
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun getType(uri: Uri): String? = null
        /** The system's delete request (Android 11 on): kept, and answered with its confirmation's sender. */
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
            extras?.keySet()?.mapNotNull { extras.get(it) as? ClipData }?.forEach { clip ->
                (0 until clip.itemCount).mapTo(deleteRequests) { clip.getItemAt(it).uri }
            }
            return Bundle().apply { putParcelable("result", PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)) }
        }

        companion object {
            // id, name, path, size, mime type, date, width, height, bucket, relative path
            val COLUMNS = arrayOf("86", "200", "109", "241", "225", "45", "244", "176", "246", "162")
            // id, name, path, size, mime type, date, and two more read by the video list
            val VIDEO_COLUMNS = arrayOf("50", "23", "153", "46", "213", "108", "149", "71")
            val rows = linkedMapOf<Long, Array<Any?>>()
            val videos = linkedMapOf<Long, Array<Any?>>()
            val inserted = mutableListOf<ContentValues>()
            val deleteRequests = mutableListOf<Uri>()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val bin get() = GalleryDatabase.getDatabase().galleryDao()

    @Before
    fun setUp() {
        AppContextHolder.initProvider(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppDependencies::class.java)) { _, m, _ ->
            if (m.name == "getApplication") RuntimeEnvironment.getApplication() else null
        } as AppDependencies)
        MediaStoreProvider.rows.clear()
        MediaStoreProvider.videos.clear()
        MediaStoreProvider.inserted.clear()
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        bin.getAll().forEach { bin.deleteById(it.recordId) }
    }

    @Test
    fun deletingAPhotoKeepsACopyInTheBinAndRemovesTheOriginal() {
        val photo = File(app.filesDir, "IMG_1.jpg").apply { writeText("pixels") }
        // mime type "231..." is the image prefix the app tests for
        MediaStoreProvider.rows[5L] = arrayOf(5L, "IMG_1.jpg", photo.path, 6L, "231/jpeg", 1700000000L, 10L, 10L, "b", "r")

        val record = MediaStoreRepository().queryImages(app, "128", 1, Int.MAX_VALUE).single()
        var result: MediaCallback? = null
        TaskQueue.create().enqueue(ActionBuilder(record, app) { result = it }.build())

        assertEquals(MediaCallback.DELETED, result)
        assertTrue(MediaStoreProvider.rows.isEmpty())
        val kept = bin.getAll().single()
        assertEquals(5L, kept.recordId)
        assertEquals("pixels", File(kept.originalPath!!).readText())
    }

    @Test
    fun restoringPutsThePhotoBackIntoTheGalleryAndEmptiesTheBin() {
        val copy = File(app.cacheDir, "IMG_2.jpg").apply { writeText("kept") }
        // "0..." is the image type the restore step tests for
        val item = RecycledItem(7L, copy.path, 4L, "0/jpeg", System.currentTimeMillis())
        bin.insert(item)
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).apply { mkdirs() }

        TaskQueue.create().enqueue(LegacyActionFactory(item).createLegacyAction())

        assertEquals(1, MediaStoreProvider.inserted.size)
        val restored = File(dcim, "IMG_2.jpg")
        assertEquals("kept", restored.readText())
        assertTrue(bin.getAll().isEmpty())
    }

    @Test
    fun entriesOlderThanSevenDaysArePurgedWithTheirFiles() {
        val day = 24L * 60 * 60 * 1000
        val old = File(app.cacheDir, "old.jpg").apply { writeText("o") }
        val recent = File(app.cacheDir, "new.jpg").apply { writeText("n") }
        bin.insert(RecycledItem(1L, old.path, 1L, "240", System.currentTimeMillis() - 8 * day))
        bin.insert(RecycledItem(2L, recent.path, 1L, "240", System.currentTimeMillis() - 6 * day))

        TaskStore.instance.enqueueRefresh()
        val until = System.currentTimeMillis() + 5000
        while (bin.getAll().size > 1 && System.currentTimeMillis() < until) Thread.sleep(20)

        assertEquals(listOf(2L), bin.getAll().map { it.recordId })
        assertFalse(old.exists())
        assertTrue(recent.exists())
    }

    @Test
    fun aPhotoThatCannotBeCopiedIsNotDeleted() {
        val photo = File(app.filesDir, "IMG_3.jpg").apply { writeText("pixels") }
        MediaStoreProvider.rows[9L] = arrayOf(9L, "IMG_3.jpg", photo.path, 6L, "231/jpeg", 1700000000L, 10L, 10L, "b", "r")
        val record = MediaStoreRepository().queryImages(app, "128", 1, Int.MAX_VALUE).single()
        photo.delete()

        var result: MediaCallback? = null
        TaskQueue.create().enqueue(ActionBuilder(record, app) { result = it }.build())

        assertEquals(null, result)
        assertEquals(setOf(9L), MediaStoreProvider.rows.keys)
        assertTrue(bin.getAll().isEmpty())
    }

    @Test
    fun theVideoDialogComesBackWithItsVideoAfterARecreation() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        VideoDialogFragment.newInstance("/clips/1.mp4").show2(host.get().supportFragmentManager, "video")
        shadowOf(Looper.getMainLooper()).idle()
        host.recreate()
        val dialog = host.get().supportFragmentManager.findFragmentByTag("video") as VideoDialogFragment
        assertEquals("/clips/1.mp4", dialog.videoUrl)
    }

    @Test
    fun deletingFromTheBinRemovesTheCopyForGood() {
        val copy = File(app.cacheDir, "IMG_4.jpg").apply { writeText("kept") }
        val item = RecycledItem(11L, copy.path, 4L, "240", System.currentTimeMillis())
        bin.insert(item)

        TaskQueue.create().enqueue(ActionFactory(item).createAction())
        val until = System.currentTimeMillis() + 5000
        while (bin.getAll().isNotEmpty() && System.currentTimeMillis() < until) Thread.sleep(20)

        assertTrue(bin.getAll().isEmpty())
        assertFalse(copy.exists())
    }

    @Test
    fun deletingAVideoGoesThroughTheVideoStore() {
        val video = File(app.filesDir, "VID_1.mp4").apply { writeText("frames") }
        // mime type "30..." is the video prefix the app tests for
        MediaStoreProvider.videos[6L] = arrayOf(6L, "VID_1.mp4", video.path, 6L, "30/mp4", 1700000000L, "b", "r")

        val record = MediaStoreVideos().queryVideos(app, "127", 1, Int.MAX_VALUE).single()
        TaskQueue.create().enqueue(ActionBuilder(record, app).build())

        assertTrue(MediaStoreProvider.videos.isEmpty())
        val kept = bin.getAll().single()
        assertEquals(6L, kept.recordId)
        assertEquals("frames", File(kept.originalPath!!).readText())
    }
}
