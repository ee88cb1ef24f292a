package com.ralsaria.android

import android.app.Activity
import android.content.Intent
import android.provider.DocumentsContract
import app.coroutine.SafStorageHelper
import com.fenvemex.dye.AgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 5: the Android/data folder grant. Asking opens the grant guide (AgreementActivity), whose own
 * screen meets the hidden-name wall (its highlight colour is a hidden string that Color.parseColor
 * cannot read), so the picker and its answer are driven through SafStorageHelper as the guide drives
 * them: the picker opens at Android/data; a picked tree is kept with its persisted permission and the
 * caller hears yes; a cancelled pick keeps nothing and the caller hears no.
 */
@RunWith(RobolectricTestRunner::class)
class StorageGrantTest {

    private val tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/data")

    private fun pick(granted: Boolean): List<Boolean> {
        val app = RuntimeEnvironment.getApplication()
        AppStart.behindTheWall(app)
        val answers = mutableListOf<Boolean>()
        SafStorageHelper.requestPermission(app, "clean") { answers += it }
        assertEquals(AgreementActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SafStorageHelper.launchTreePicker(host)
        val picker = shadowOf(host).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        assertEquals("primary:Android/data",
            DocumentsContract.getDocumentId(picker.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI)!!))
        SafStorageHelper.handleTreeResult(host, Intent().setData(tree), granted)
        return answers
    }

    @Test
    fun grantedTreeIsKeptWithItsPermission() {
        assertEquals(listOf(true), pick(granted = true))
        val app = RuntimeEnvironment.getApplication()
        assertEquals(tree, SafStorageHelper.getSavedUri())
        assertTrue(SafStorageHelper.hasStoredUri(app))
        assertTrue(app.contentResolver.persistedUriPermissions.any { it.uri == tree && it.isWritePermission })
    }

    @Test
    fun cancelledPickKeepsNothing() {
        assertEquals(listOf(false), pick(granted = false))
        assertNull(SafStorageHelper.getSavedUri())
        assertFalse(SafStorageHelper.hasPersistedPermission(RuntimeEnvironment.getApplication()))
    }
}
