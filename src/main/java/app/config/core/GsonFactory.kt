package app.config.core

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** The Gson that the analytics session's [JsonHelper] builds on. */
object GsonFactory {
    val baseGson: Gson by lazy { GsonBuilder().disableHtmlEscaping().create() }
}
