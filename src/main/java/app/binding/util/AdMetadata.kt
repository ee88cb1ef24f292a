/*
 * Converts JSON text to and from objects with Gson, building a new Gson per call and turning any
 * exception into a printed stack trace and a null result.
 */
package app.binding.util

import com.google.gson.Gson

import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
object AdMetadata {

    /**
     * Takes a reflective Type so generic targets can be read; the result is cast to T unchecked.
     */
    fun <T> fromJsonType(json: String, classType: Type): T? {
        try {
            val gson = Gson()
            return gson.fromJson(json, classType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun <T> fromJson2(json: String, classType: Class<T>): T? {
        try {
            val gson = Gson()
            return gson.fromJson(json, classType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun toJson2(obj: Any): String? {
        try {
            val gson = Gson()
            return gson.toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
