package app.runtime

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

/**
 * Desc   : JsonHelper 帮助类
 * 对象与 JSON 字符串互转，并对数组或者列表转换进行方法支持。
 * 这是 [com.google.gson.Gson] 一个包装类，支持通用类 Type 字段解析如 List 等
 */
object JsonHelper {
    // 全局 Gson，未设置时每次新建默认实例
    private var gson: Gson? = null

    /**
     * JSON 字符串转 javaBean
     *
     * @param json    json 字符串数据
     * @param typeOfT 若是JavaBean [JsonHelper.fromJson5]，若是 List Map Set 则 `new TypeToken&lt;List&lt;JavaBean&gt;&gt;() {}.getType()`
     */
    fun <T> fromJson6(json: String, typeOfT: Type): T? {
        try {
            return getGson().fromJson(json, typeOfT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * JSON 字符串转 javaBean
     *
     * @param json     json 字符串数据
     * @param classOfT JavaBean 的 Class
     */
    fun <T> fromJson5(json: String, classOfT: Class<T>): T? {
        try {
            return getGson().fromJson(json, classOfT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * object 可以是 JavaBean, List , Map<> 等
     *
     * @param object 要转换的对象
     */
    fun toJson5(`object`: Any): String? {
        try {
            return getGson().toJson(`object`)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getGson(): Gson {
        if (gson != null) {
            return gson!!
        }
        return GsonBuilder().create()
    }

    fun setGson(gson: Gson) {
        JsonHelper.gson = gson
    }
}
