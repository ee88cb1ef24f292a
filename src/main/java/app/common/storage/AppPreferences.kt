package app.common.storage

import app.preferences.PreferenceStore
import app.preferences.PreferenceStoreImpl

/** The app's preference store (PreferenceStoreImpl) in the form the attribution sync calls. */
class AppPreferences private constructor(private val store: PreferenceStore) {
    fun getInt(key: String, defaultValue: Int): Int = store.getInt(key, defaultValue)

    fun put(key: String, value: String) {
        store.putString(key, value)
    }

    companion object {
        private val shared by lazy { AppPreferences(PreferenceStoreImpl.shared()) }

        @JvmStatic
        fun getInstance(): AppPreferences = shared
    }
}
