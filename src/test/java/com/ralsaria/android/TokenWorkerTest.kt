package com.ralsaria.android

import android.os.Looper
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.analytics.core.AnalyticsCore
import app.model.DeviceHeaders
import app.tracking.api.EventTracker
import app.work.TokenWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.Executors

/**
 * The token worker: a check of a session that holds no token fails, and the worker
 * enqueues itself again under its unique name for a later try.
 */
@RunWith(RobolectricTestRunner::class)
class TokenWorkerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aTokenRefreshThatFailsIsEnqueuedAgain() {
        AppStart.behindTheWall(app)
        // What the start hands AppCore: the application and a tracker (the test's own, logging nowhere).
        AnalyticsCore.instance = AnalyticsCore(app, object : EventTracker {
            override fun getConfig() = DeviceHeaders("", "", "", "")
            override fun logEvent(name: String, params: Map<String, String>?) = Unit
            override fun logMessage(level: Int, channel: String, message: String) = Unit
        })
        val executor = Executors.newSingleThreadExecutor()
        runCatching { WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(android.app.Application.getProcessName()).setExecutor(executor).build()) } // once a sandbox: an earlier test may have made it
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() }
        )

        val result = TokenWorker(app, params).startWork()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ListenableWorker.Result.failure(), result.get())

        var next = emptyList<WorkInfo>()
        repeat(100) {
            next = WorkManager.getInstance(app).getWorkInfosForUniqueWork(TokenWorker::class.java.name).get()
            if (next.isNotEmpty()) return@repeat
            Thread.sleep(20)
        }
        assertEquals(listOf(WorkInfo.State.ENQUEUED), next.map { it.state })
    }
}
