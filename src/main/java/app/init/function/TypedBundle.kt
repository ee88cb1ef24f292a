/*
 * Stores arbitrary non-null values under string keys in an ArrayMap and reads them back through
 * typed getters. Each getter delegates to getOrDefault and falls back to the caller's default when
 * the key is missing.
 */
package app.init.function

import android.os.Parcelable
import android.util.ArrayMap
import java.io.Serializable

class TypedBundle() : Cloneable {

	private var values: ArrayMap<String, Any> = ArrayMap()

	/**
	 * Presizes the map for the expected number of entries.
	 */
	constructor(size: Int) : this() {
		values = ArrayMap(size)
	}

	fun put(key: String, value: Any) {
		values[key] = value
	}

	fun size(): Int {
		return values.size
	}

	/**
	 * Stored values are never null because put takes Any, so a null lookup means the key is
	 * absent. The cast to T is unchecked, so a stored value of another type is not detected here.
	 */
	fun <T> getOrDefault(key: String, defaultValue: T): T {
		val value = values[key]
		return if (value != null && values.containsKey(key)) {
			value as T
		} else defaultValue
	}

	/**
	 * Values are copied by reference, so a mutable value stored in the original is shared with the
	 * clone.
	 */
	public override fun clone(): TypedBundle {
		// Copy every entry into a new bundle of the same size.
		val bundle = TypedBundle(size())
		for (entry in values) {
			bundle.put(entry.key, entry.value)
		}
		return bundle
	}

	fun getByte(key: String, defaultValue: Byte? = null): Byte? {
		return getOrDefault(key, defaultValue)
	}

	fun getCharacter(key: String, defaultValue: Char? = null): Char? {
		return getOrDefault(key, defaultValue)
	}

	fun getDouble(key: String, defaultValue: Double? = null): Double? {
		return getOrDefault(key, defaultValue)
	}

	fun getBoolean(key: String, defaultValue: Boolean? = null): Boolean? {
		return getOrDefault(key, defaultValue)
	}

	fun getInteger(key: String, defaultValue: Int? = null): Int? {
		return getOrDefault(key, defaultValue)
	}

	fun getCharSequence(key: String, defaultValue: CharSequence? = null): CharSequence? {
		return getOrDefault(key, defaultValue)
	}

	fun getLong(key: String, defaultValue: Long? = null): Long? {
		return getOrDefault(key, defaultValue)
	}

	fun getShort(key: String, defaultValue: Short? = null): Short? {
		return getOrDefault(key, defaultValue)
	}

	fun getFloat(key: String, defaultValue: Float? = null): Float? {
		return getOrDefault(key, defaultValue)
	}

	fun getString(key: String, defaultValue: String? = null): String? {
		return getOrDefault(key, defaultValue)
	}

	fun getParcelable(key: String, defaultValue: Parcelable? = null): Parcelable? {
		return getOrDefault(key, defaultValue)
	}

	fun getSerializable(key: String, defaultValue: Serializable? = null): Serializable? {
		return getOrDefault(key, defaultValue)
	}
}
