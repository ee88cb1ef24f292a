package common.json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Gson reading of the location cache's stored answers (MapViewModel). */
object Json {
    private val gson = Gson()

    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)

    fun <T> fromJsonList(json: String?, type: Class<T>): List<T> =
        gson.fromJson(json, TypeToken.getParameterized(List::class.java, type).type) ?: emptyList()
}
