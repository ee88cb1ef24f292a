package app.renrimex

import app.core.runtime.AppRuntime
import app.session.monitor.SessionManager
import kotlin.jvm.JvmStatic

internal object SettingsStore {
    @JvmStatic
    var settingsSource: String = AppRuntime.defaultSettingsSource()

    @Synchronized
    fun loadSettings(): Map<String, String>? {
        val value = currentSession
        return if (value != null) {
            value.params
        } else {
            null
        }
    }

    // Splits the comma-separated value stored under the key and trims every part
    fun splitValues(key: String): Array<String> {
        val value = getString(key)
        if (value.isNullOrEmpty()) {
            return arrayOf()
        }
        val parts = value.split(',')
        if (parts.isNullOrEmpty()) {
            return arrayOf()
        }
        val arrayList = ArrayList<String>(parts.size)
        val iterator = parts.iterator()
        while (iterator.hasNext()) {
            arrayList.add(iterator.next().trim())
        }
        return arrayList.toTypedArray()
    }

    fun getString(key: String): String {
        val settings = loadSettings()
        return settings?.get(key) ?: ""
    }

    fun getIntArray(key: String): IntArray {
        val values = splitValues(key)
        var result = IntArray(0)
        if (values.isNotEmpty()) {
            result = IntArray(values.size)
            for (i in values.indices) {
                result[i] = values[i].toIntOrNull() ?: 0
            }
        }
        return result
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        val i = if (defaultValue) 1 else 0
        return getInt(key, i) != 0
    }

    fun getInt(key: String, defaultValue: Int): Int {
        val settings = loadSettings()
        if (settings != null) {
            val string = settings[key]
            if (string != null) {
                if (string.isEmpty()) {
                    return defaultValue
                }
                try {
                    return string.toInt()
                } catch (e: Exception) {
                }
            }
        }
        return defaultValue
    }

    val currentSession: RemoteConfig2?
        get() {
            val value = SessionManager.getInstance().sessionValue()
            return if (value != null) {
                value.data
            } else {
                null
            }
        }
}
