package com.ralsaria.android

import android.content.Intent
import android.os.Environment
import android.provider.DocumentsContract
import androidx.fragment.app.FragmentActivity
import app.cleaner.prompt.ConsentManager
import app.coroutine.SafStorageHelper
import com.app.screens.AdActivity
import com.fenvemex.dye.AgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/**
 * Job 8, the function runner: a function's tile asks for the storage grant first and opens the
 * function host (LaunchActivity, here AdActivity) only once it is given; the result page recommends
 * the registered functions that the function's menu names, leaving out itself and one used just now.
 */
@RunWith(RobolectricTestRunner::class)
class FunctionRunnerTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppStart.behindTheWall(app)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 300, 250)
    }

    private fun tapTile(granted: Boolean): Pair<List<Boolean>, String?> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        val opened = ConsentManager.getInstance().findPrompt(24)!!.showWithCallback(host) { answers += it }
        assertFalse(opened)
        assertEquals(AgreementActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        val tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/data")
        SafStorageHelper.handleTreeResult(host, Intent().setData(tree), granted)
        return answers to shadowOf(host).nextStartedActivity?.component?.className
    }

    @Test
    fun withoutTheGrantTheFunctionDoesNotOpen() {
        val (answers, next) = tapTile(granted = false)
        assertEquals(listOf(false), answers)
        assertNull(next)
    }

    @Test
    fun withTheGrantTheFunctionHostOpens() {
        val (answers, next) = tapTile(granted = true)
        assertEquals(listOf(true), answers)
        assertEquals(AdActivity::class.java.name, next)
    }

    @Test
    fun theResultPageRecommendsTheRegisteredFunctionsOfItsMenuButNotItself() {
        assertEquals(listOf(17, 28, 29, 30, 34, 37, 38, 36), ConsentManager.getInstance().findPrompt(24)!!.refreshItemIds())
    }
}
