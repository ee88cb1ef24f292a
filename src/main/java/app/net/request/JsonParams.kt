/*
 * Base type for models that build a request body as JSON and fill themselves from a response
 * object; `toMap` flattens the built JSON into strings.
 */
package app.net.request

import org.json.JSONObject

public abstract class JsonParams {
    abstract fun buildParams(): JSONObject

    abstract fun parseData(jo: JSONObject)

    /**
     * Entries keep the key order of the JSON object, and each value becomes its `toString()`, so
     * nested objects end up as JSON text.
     */
    fun toMap(): MutableMap<String, String> {
        val map: MutableMap<String, String> = LinkedHashMap<String, String>()
        val jsonObject = buildParams()
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = jsonObject[key]
            map[key] = value.toString()
        }
        return map
    }

    companion object
}
