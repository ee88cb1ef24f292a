package app.cache.usage

import com.google.gson.JsonArray
import com.google.gson.JsonElement

// Serialized as a JSON array: [count, firstAccess, lastAccess].
class UsageRecord {
    var firstAccess: Long = 0
    var count: Int = 0
    var lastAccess: Long = 0

    fun parseJson(element: JsonElement) {
        val arr: JsonArray = element.asJsonArray
        count = arr.get(0).asJsonPrimitive.asInt
        firstAccess = arr.get(1).asJsonPrimitive.asLong
        lastAccess = arr.get(2).asJsonPrimitive.asLong
    }

    fun toJsonString(): String {
        val arr = JsonArray()
        arr.add(count)
        arr.add(firstAccess)
        arr.add(lastAccess)
        return arr.toString()
    }
}
