package app.dispatch3

import app.base.framework.AppContextHolder

/**
 * Runs a [CodeSource] when its version differs from the one it last ran with (kept per code in
 * the app's preferences), and then keeps the new version.
 */
class SyncRunner private constructor(private val source: CodeSource) {

    interface CodeSource {
        fun getCode(): String
        fun getVersion(): Int
        fun onStateChanged(version: Int)
    }

    fun run() {
        val prefs = AppContextHolder.application.getSharedPreferences(SyncRunner::class.java.name, 0)
        val code = source.getCode()
        val version = source.getVersion()
        if (prefs.contains(code) && prefs.getInt(code, 0) == version) return
        prefs.edit().putInt(code, version).apply()
        source.onStateChanged(version)
    }

    companion object {
        @JvmStatic
        fun create(source: CodeSource): SyncRunner = SyncRunner(source)
    }
}
