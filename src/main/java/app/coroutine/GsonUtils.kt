package app.coroutine

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Wraps Gson serialization so that each call builds a fresh Gson instance. Any exception is
 * printed, and null is returned, so callers get null on failure instead of an exception.
 */
object GsonUtils {
    /** The object itself, as callers name it. */
    val instance: GsonUtils get() = this

    fun toJson(data: Any?): String? {
        try {
            return Gson().toJson(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun <T> fromJson(data: String, cls: Class<T>): T? {
        try {
            return Gson().fromJson(data, cls)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Takes a reflective Type so that generic targets, such as lists of a class, can be read.
     */
    fun <T> fromJsonType(data: String, type: Type): T? {
        try {
            return Gson().fromJson(data, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
