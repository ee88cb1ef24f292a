package com.google.gson.bind

import app.config.core.UserInfo
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/** Writes an uploaded event record ([UserInfo]) as a JSON object of its fields. */
class DataBinSerializer : JsonSerializer<UserInfo> {
    private val plain = Gson()

    override fun serialize(src: UserInfo, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        plain.toJsonTree(src)
}
