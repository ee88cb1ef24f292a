package app.state.sync

import api.client.remote.SessionManager
import app.core.runtime.AppRuntime

class SyncStateCoroutine{
    // Copies the identity, fills in the runtime values, merges it back and processes the queue
    suspend operator fun invoke() {
        val sessionManager = SessionManager.instance

        val mutableTask = sessionManager.copyIdentity()
        mutableTask.userId = AppRuntime.instance.getSdkToken()
        mutableTask.region = AppRuntime.instance.getOaid()

        sessionManager.mergeIdentity(mutableTask)

        sessionManager.queue.process()
    }
}
