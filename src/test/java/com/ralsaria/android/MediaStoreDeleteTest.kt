package com.ralsaria.android

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import app.media.provider.MediaStoreRepository
import app.player.model.MediaCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Job 16: a photo of the media store is listed for the swipe clean-up, and deleting it removes it. */
@RunWith(RobolectricTestRunner::class)
class MediaStoreDeleteTest {

    /** The device's media store: rows by id, in the columns the app reads (hidden names are key digits). */
    class MediaStoreProvider : ContentProvider() {
        val rows = linkedMapOf<Long, Array<Any?>>()
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("86", "200", "109", "241", "225", "45", "244", "176", "246", "162")).apply { rows.values.forEach { addRow(it) } }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = if (rows.remove(ContentUris.parseId(uri)) != null) 1 else 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    @Test
    fun aListedPhotoIsDeletedFromTheMediaStore() {
        val app = RuntimeEnvironment.getApplication()
        val store = Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val photo = File(app.filesDir, "IMG_1.jpg").apply { writeText("pixels") }
        // id, name, path, size, mime type ("231..." is the image prefix the app tests for), date, width, height
        store.rows[5L] = arrayOf(5L, "IMG_1.jpg", photo.path, 6L, "231/jpeg", 1700000000L, 10L, 10L, "b", "r")

        val record = MediaStoreRepository().queryImages(app, "128", 1, Int.MAX_VALUE).single()
        var result: MediaCallback? = null
        val count = MediaStoreRepository().deleteImage(app, record) { result = it }

        assertEquals(1, count)
        assertEquals(MediaCallback.DELETED, result)
        assertTrue(store.rows.isEmpty())
    }
}
