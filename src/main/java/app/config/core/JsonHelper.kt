/*
 * Wraps a Gson built from GsonFactory.baseGson with extra adapters for UserInfo and ApiResponse,
 * and offers two conversions that never throw: an object to JSON text, and text to a JsonObject.
 * Any failure is logged as a warning through SessionManager's logger and replaced by an empty
 * result.
 */
package app.config.core

import app.analytics.dispatch.SessionManager
import app.config.holder.log.ApiResponse
import app.config.core.GsonFactory
import app.strings.ByteStringDecoder
import app.util2.StringBuilderUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.bind.DataBinSerializer
import com.google.gson.bind.RPCDeserializer
import com.q.bdo.StringDecoder

object JsonHelper {
    /**
     * newBuilder copies the base settings, so registering adapters here leaves baseGson itself
     * unchanged.
     */
    private val gsonLazy = lazy {
        GsonFactory.baseGson.newBuilder().registerTypeAdapter(
            UserInfo::class.java, DataBinSerializer()
        ).registerTypeAdapter(
            ApiResponse::class.java, RPCDeserializer()
        ).create()
    }
    val gson: Gson get() = gsonLazy.value
    /**
     * Returns "" on any serialization failure, and the warning message embeds the object through
     * its toString.
     */
    fun toJson4(data: Any): String {
        return runCatching {
            gson.toJson(data)
        }.onFailure { error ->
            SessionManager.getInstance().logger.warn(
                ByteStringDecoder.decode(byteArrayOf(), 242),
                StringDecoder.decode(byteArrayOf(), 254) + data + "]",
                error
            )
        }.getOrDefault("")
    }
    fun fromJson4(json: String?): JsonObject {
        // Null or empty input returns a new empty JsonObject without calling Gson or logging
        // anything.
        if (json.isNullOrEmpty()) return JsonObject()
        return runCatching {
            // The elvis operator covers text that Gson maps to null, while malformed or non-object
            // JSON falls through to the logged empty default.
            gson.fromJson(json, JsonObject::class.java) ?: JsonObject()
        }.onFailure { error ->
            SessionManager.getInstance().logger.warn(
                ByteStringDecoder.decode(byteArrayOf(), 160),
                StringBuilderUtils.buildDecoded(byteArrayOf(), 226, StringBuilder(), json, ']'),
                error
            )
        }.getOrDefault(JsonObject())
    }
}
