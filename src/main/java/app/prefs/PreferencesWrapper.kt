/*
 * Implements the preference store by forwarding each typed get and put to the DelegatingStore
 * singleton, which is looked up anew on every call. Serializable values are not passed through:
 * they are turned into JSON with GsonUtils and kept as strings under the same key. So
 * getSerializable and putSerializable work as a pair, and getString on such a key returns the raw
 * JSON.
 */
package app.prefs

import android.os.Parcelable
import app.coroutine.GsonUtils
import app.db.DelegatingStore
import app.preferences.PreferenceStore
import java.io.Serializable

class PreferencesWrapper : PreferenceStore {

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return DelegatingStore.getInstance().getBoolean(key, defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return DelegatingStore.getInstance().getFloat(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return DelegatingStore.getInstance().getInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return DelegatingStore.getInstance().getLong(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String): String {
        return DelegatingStore.getInstance().getString(key, defaultValue)
    }

    override fun putFloat(key: String, value: Float) {
        DelegatingStore.getInstance().putFloat(key, value)
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        return DelegatingStore.getInstance().getDouble(key, defaultValue)
    }

    /**
     * Parcelables, unlike Serializables, go straight to the delegate together with their class.
     */
    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return DelegatingStore.getInstance().getParcelable(key, clazz)
    }

    override fun putBytes(key: String, value: ByteArray) {
        DelegatingStore.getInstance().putBytes(key, value)
    }

    override fun putString(key: String, value: String) {
        DelegatingStore.getInstance().putString(key, value)
    }

    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? {
        // A missing key reads as an empty string, which is still passed to the JSON parser instead
        // of returning null here.
        val json = getString(key, "")
        return GsonUtils.fromJson(json, clazz)
    }

    override fun putParcelable(key: String, value: Parcelable) {
        DelegatingStore.getInstance().putParcelable(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        DelegatingStore.getInstance().putBoolean(key, value)
    }

    override fun putDouble(key: String, value: Double) {
        DelegatingStore.getInstance().putDouble(key, value)
    }

    override fun putInt(key: String, value: Int) {
        DelegatingStore.getInstance().putInt(key, value)
    }

    override fun putSerializable(key: String, value: Serializable) {
        val json = GsonUtils.toJson(value)
        // When serialization yields null or an empty string nothing is written, so any earlier
        // value under the key stays in place.
        if (!json.isNullOrEmpty()) {
            putString(key, json)
        }
    }

    override fun clear() {
        // Clearing calls clear on the singleton's store field rather than going through a method
        // of DelegatingStore itself.
        DelegatingStore.getInstance().store.clear()
    }

    override fun getBytes(key: String): ByteArray? {
        return DelegatingStore.getInstance().getBytes(key)
    }

    override fun putLong(key: String, value: Long) {
        DelegatingStore.getInstance().putLong(key, value)
    }

    override fun remove(key: String) {
        DelegatingStore.getInstance().remove(key)
    }
}
