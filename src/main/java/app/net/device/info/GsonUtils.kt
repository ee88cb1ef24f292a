/*
 * Wraps Gson parsing and serialising so that any exception is printed and turned into a null
 * result rather than thrown to the caller.
 */
package app.net.device.info

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonUtils {

    fun <T> fromJson3(json: String, clazz: Class<T>): T? {
        return try {
            // Each call builds a fresh Gson instance instead of sharing one.
            Gson().fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <T> fromJsonType(json: String, type: Type): T? {
        return try {
            // T is not checked against type, so the caller must pick a T matching that type.
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun toJson3(obj: Any): String? {
        return try {
            Gson().toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
