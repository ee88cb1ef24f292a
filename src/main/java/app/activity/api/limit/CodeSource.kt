package app.activity.api.limit

import app.dispatch3.SyncRunner

/**
 * A start-up sync task that StartupInitializer runs. What it did is not in the tree: it answers
 * under its class name with version 0 and does nothing when run.
 */
class CodeSource : SyncRunner.CodeSource {
    override fun getCode(): String = javaClass.name
    override fun getVersion(): Int = 0
    override fun onStateChanged(version: Int) {}
}
