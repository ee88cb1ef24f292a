package com.ralsaria.android

import android.app.DownloadManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.base.framework.AppContextHolder
import app.di.AppDependencies
import app.download.manager.CacheInitializer
import app.download.manager.TimerReceiver
import androidx.room.MultiInstanceInvalidationService
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy
import kotlin.concurrent.thread

/** Ad APK downloads (job 45): the download route's service, DownloadHelper and TimerReceiver. */
@RunWith(RobolectricTestRunner::class)
class DownloadHelperTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val downloads get() = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    @Before
    fun setUp() {
        AppContextHolder.initProvider(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppDependencies::class.java)) { _, m, _ ->
            if (m.name == "getApplication") app else null
        } as AppDependencies)
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // the host binds Room's invalidation service for the multi-instance cache database
        val invalidation = ComponentName(app, MultiInstanceInvalidationService::class.java)
        val binder = Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(invalidation, binder)
    }

    /** The cache database is not read on the main thread: the taps run on a worker, as Rx's io would. */
    private fun onWorker(block: () -> Unit) = thread { block() }.join()

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun downloadIsStoredOnceAndItsCompletionIsHandled() {
        val service = CacheInitializer().apply { init(app) }
        val first = "http://localhost/files/tool.apk"
        val url = "http://localhost/files/game.apk?from=ad"
        onWorker { service.navigate(first) }
        onWorker { service.navigate(url) }
        ShadowLooper.idleMainLooper()
        val manager = shadowOf(downloads)
        assertEquals(2, manager.requestCount)
        val request = shadowOf(manager.getRequest(1))
        assertEquals(url, request.uri.toString())
        assertTrue(request.destination.toString().endsWith("/game.apk"))

        // each id is kept under its URL's key: a second tap finds it and queues nothing
        onWorker { service.navigate(url) }
        assertEquals(2, manager.requestCount)

        // the completion broadcast reads the record back; its status column is a hidden name, so
        // nothing reads as successful and no install page opens
        onWorker { TimerReceiver(app).onReceive(app, Intent("150").putExtra("147", 1L)) }
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
