/*
 * Wraps Gson parsing and serialization so that any exception prints its stack trace and returns
 * null instead of reaching the caller.
 */
package app.binding.device

import com.google.gson.Gson

object JsonHelper {

    /**
     * 通过Gson从JSON反序列化
     */
    fun <T> fromJson(json: String, clazz: Class<T>): T? {
        return try {
            // A new Gson instance is made on every call, so no configuration is shared between
            // calls.
            Gson().fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 通过Gson从JSON反序列化
     */
    fun <T> fromJsonType(json: String, type: java.lang.reflect.Type): T? {
        return try {
            // Taking a Type rather than a Class lets callers parse generic types such as lists.
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 通过Gson序列化为JSON
     */
    fun toJson(obj: Any): String? {
        return try {
            Gson().toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
