/*
 * Implements PreferenceStore by sending every read, write, clear and remove to a
 * PreferencesWrapper reached through LazyValue.getValue(), with compute() as the factory for that
 * wrapper. A companion object keeps one lazily created instance, returned by shared(), and
 * PreferenceHelpers routes all its calls through it. The class adds no logic of its own, passing
 * arguments and results through unchanged.
 */
package app.preferences

import android.os.Parcelable
import app.cache.lazy.LazyValue
import app.prefs.PreferencesWrapper
import com.q.bdo.StringDecoder
import java.io.Serializable

class PreferenceStoreImpl : LazyValue<PreferenceStore>(), PreferenceStore {

    /**
     * Returns a new PreferencesWrapper each time it runs; how often it runs is decided by
     * LazyValue's getValue().
     */
    override fun compute(): PreferenceStore {
        return PreferencesWrapper()
    }

    override fun getInt(key: String, defaultValue: Int) = getValue().getInt(key, defaultValue)

    override fun getBoolean(key: String, defaultValue: Boolean) = getValue().getBoolean(key, defaultValue)

    override fun getFloat(key: String, defaultValue: Float) = getValue().getFloat(key, defaultValue)

    override fun getBytes(key: String) = getValue().getBytes(key)

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>) = getValue().getParcelable(key, clazz)

    override fun getDouble(key: String, defaultValue: Double) = getValue().getDouble(key, defaultValue)

    override fun getLong(key: String, defaultValue: Long) = getValue().getLong(key, defaultValue)

    override fun getString(key: String, defaultValue: String) = getValue().getString(key, defaultValue)

    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>) = getValue().getSerializable(key, clazz)

    override fun putString(key: String, value: String) = getValue().putString(key, value)

    override fun putDouble(key: String, value: Double) = getValue().putDouble(key, value)

    override fun putParcelable(key: String, value: Parcelable) = getValue().putParcelable(key, value)

    override fun putBytes(key: String, value: ByteArray) = getValue().putBytes(key, value)

    override fun putFloat(key: String, value: Float) = getValue().putFloat(key, value)

    override fun putBoolean(key: String, value: Boolean) = getValue().putBoolean(key, value)

    override fun putInt(key: String, value: Int) = getValue().putInt(key, value)

    override fun putSerializable(key: String, value: Serializable) = getValue().putSerializable(key, value)

    override fun putLong(key: String, value: Long) = getValue().putLong(key, value)

    override fun clear() = getValue().clear()

    override fun remove(key: String) = getValue().remove(key)

    companion object {

        // Kotlin's default lazy is synchronized, so concurrent first calls to shared() still
        // construct only one PreferenceStoreImpl.
        private val lazyInstance = lazy { PreferenceStoreImpl() }

        private val instance: PreferenceStoreImpl
            get() = lazyInstance.value

        @JvmStatic
        fun shared(): PreferenceStoreImpl = instance

        // @JvmField exposes this to Java as a plain static field rather than a getter. Its value
        // is computed once by StringDecoder when the companion object is initialized.
        @JvmField
        val storeName: String = StringDecoder.decode(byteArrayOf(), 57)
    }
}
