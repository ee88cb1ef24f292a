package app.main.feature.model

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV

/** Records kept as JSON in MMKV under their id; a record's value is its `value` field. */
object RecordJsonStore {

    class Record(private val json: JsonObject) {
        fun readValue(): String? = json.get("value")?.takeIf { !it.isJsonNull }?.asString
    }

    @JvmStatic
    fun load(id: String): Record? {
        if (id.isEmpty()) return null
        val text = MMKV.defaultMMKV().decodeString(id) ?: return null
        return runCatching { Record(Gson().fromJson(text, JsonObject::class.java)) }.getOrNull()
    }
}
