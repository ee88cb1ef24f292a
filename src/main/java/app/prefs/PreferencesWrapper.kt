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

    override fun putFloat2(key: String, value: Float) {
        DelegatingStore.getInstance().putFloat2(key, value)
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        return DelegatingStore.getInstance().getDouble(key, defaultValue)
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T {
        return DelegatingStore.getInstance().getParcelable(key, clazz)
    }

    override fun putBytes(key: String, value: ByteArray) {
        DelegatingStore.getInstance().putBytes(key, value)
    }

    override fun putString2(key: String, value: String) {
        DelegatingStore.getInstance().putString2(key, value)
    }

    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T {
        val json = getString(key)
        return GsonUtils.instance.fromJson7(json, clazz)
    }

    override fun putParcelable(key: String, value: Parcelable) {
        DelegatingStore.getInstance().putParcelable(key, value)
    }

    override fun putBoolean3(key: String, value: Boolean) {
        DelegatingStore.getInstance().putBoolean3(key, value)
    }

    override fun putDouble(key: String, value: Double) {
        DelegatingStore.getInstance().putDouble(key, value)
    }

    override fun putInt3(key: String, value: Int) {
        DelegatingStore.getInstance().putInt3(key, value)
    }

    override fun putSerializable(key: String, value: Serializable) {
        val json = GsonUtils.instance.toJson6(value)
        if (!json.isNullOrEmpty()) {
            putString2(key, json)
        }
    }

    override fun clear2() {
        DelegatingStore.getInstance().store.clear2()
    }

    override fun getBytes(key: String): ByteArray {
        return DelegatingStore.getInstance().getBytes(key)
    }

    override fun putLong2(key: String, value: Long) {
        DelegatingStore.getInstance().putLong2(key, value)
    }

    override fun remove(key: String) {
        DelegatingStore.getInstance().remove(key)
    }
}
