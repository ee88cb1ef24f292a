package jsonkit.core.ext

import com.google.gson.Gson

/** Reads this JSON text as an instance of [type] (the weather cache's stored answers). */
fun <T> String?.fromJson(type: Class<T>): T = Gson().fromJson(this, type)
