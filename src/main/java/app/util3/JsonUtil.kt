package app.util3

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * JSON 工具类
 */
object JsonUtil {
    @get:JvmName("lazyGson") private val gson by lazy { Gson() }

    /** 将 JSON 字符串解析为 [T]，解析失败时返回 null */
    inline fun <reified T> parseJson(json: String): T? {
        try {
            return getGson().fromJson(json, T::class.java)
        } catch (e: Exception) {
            return null
        }
    }

    /** 懒加载的共享 Gson 实例 */
    fun getGson(): Gson = gson

    /** 按指定 [Type] 解析 JSON，解析失败时返回 null */
    fun <T> fromJsonType(json: String, type: Type): T? {
        try {
            return getGson().fromJson(json, type)
        } catch (e: Exception) {
            return null
        }
    }

    /** 将对象序列化为 JSON 字符串 */
    fun toJson8(obj: Any): String {
        return getGson().toJson(obj)
    }
}
