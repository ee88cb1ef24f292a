package app.core.runtime

import android.content.Context
import java.io.File

/**
 * The debug switch: forced on by the app's build (its container holder), or by a marker file in
 * the app's files folder that the settings toggle writes.
 */
object DiskFlagStore {
    private var contextProvider: (() -> Context)? = null
    private var forceFlag = false

    fun setContextProvider(provider: () -> Context) {
        contextProvider = provider
    }

    fun setForceFlag(force: Boolean) {
        forceFlag = force
    }

    private fun markerFile(): File? = contextProvider?.invoke()?.let { File(it.filesDir, DiskFlagStore::class.java.simpleName) }

    val isMarkerActive: Boolean
        get() = markerFile()?.exists() == true

    /** Writes the marker file when [active], deletes it otherwise. */
    fun writeMarker(active: Boolean) {
        val file = markerFile() ?: return
        if (active) file.createNewFile() else file.delete()
    }

    fun isDebug(): Boolean = forceFlag || isMarkerActive
}
