/*
 * Gives the app one static entry point for reading and writing typed preference values. Each
 * function passes its arguments unchanged to the single PreferenceStoreImpl returned by shared()
 * and returns that call's result. So the first call to any function here creates that instance,
 * and every caller works against the same store.
 */
package app.preferences

import android.os.Parcelable
import java.io.Serializable

object PreferenceHelpers {

    @JvmStatic
    fun getInt(key: String, defaultValue: Int) = PreferenceStoreImpl.shared().getInt(key, defaultValue)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean) = PreferenceStoreImpl.shared().getBoolean(key, defaultValue)

    @JvmStatic
    fun getFloat(key: String, defaultValue: Float) = PreferenceStoreImpl.shared().getFloat(key, defaultValue)

    /**
     * Unlike the primitive getters, this takes no default value, so what a missing key yields is
     * decided by the store, not here.
     */
    @JvmStatic
    fun getBytes(key: String) = PreferenceStoreImpl.shared().getBytes(key)

    /**
     * The Class argument is passed through so the store can return a value typed as T, which is
     * declared non-null.
     */
    @JvmStatic
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T = PreferenceStoreImpl.shared().getParcelable(key, clazz)

    @JvmStatic
    fun getDouble(key: String, defaultValue: Double) = PreferenceStoreImpl.shared().getDouble(key, defaultValue)

    @JvmStatic
    fun getLong(key: String, defaultValue: Long) = PreferenceStoreImpl.shared().getLong(key, defaultValue)

    @JvmStatic
    fun getString(key: String, defaultValue: String) = PreferenceStoreImpl.shared().getString(key, defaultValue)

    @JvmStatic
    fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T = PreferenceStoreImpl.shared().getSerializable(key, clazz)

    @JvmStatic
    fun putString(key: String, value: String) = PreferenceStoreImpl.shared().putString(key, value)

    @JvmStatic
    fun putDouble(key: String, value: Double) = PreferenceStoreImpl.shared().putDouble(key, value)

    @JvmStatic
    fun putParcelable(key: String, value: Parcelable) = PreferenceStoreImpl.shared().putParcelable(key, value)

    @JvmStatic
    fun putBytes(key: String, value: ByteArray) = PreferenceStoreImpl.shared().putBytes(key, value)

    @JvmStatic
    fun putFloat(key: String, value: Float) = PreferenceStoreImpl.shared().putFloat(key, value)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = PreferenceStoreImpl.shared().putBoolean(key, value)

    @JvmStatic
    fun putInt(key: String, value: Int) = PreferenceStoreImpl.shared().putInt(key, value)

    @JvmStatic
    fun putSerializable(key: String, value: Serializable) = PreferenceStoreImpl.shared().putSerializable(key, value)

    @JvmStatic
    fun putLong(key: String, value: Long) = PreferenceStoreImpl.shared().putLong(key, value)

    /**
     * This acts on the shared store, so it affects values written through any caller of this
     * object or of PreferenceStoreImpl.shared().
     */
    @JvmStatic
    fun clear() = PreferenceStoreImpl.shared().clear()

    @JvmStatic
    fun remove(key: String) = PreferenceStoreImpl.shared().remove(key)
}
