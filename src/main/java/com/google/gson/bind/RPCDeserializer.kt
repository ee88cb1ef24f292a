package com.google.gson.bind

import app.config.holder.log.ApiResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** Reads a server answer into [ApiResponse]: the whole body, its payload and its result code. */
class RPCDeserializer : JsonDeserializer<ApiResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ApiResponse =
        ApiResponse().apply {
            rawBody = json.toString()
            if (json.isJsonObject) {
                val obj = json.asJsonObject
                payload = obj.get("payload")
                attempts = obj.get("attempts")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
            }
        }
}
