package app.db

import com.google.gson.GsonBuilder

object GsonHolder {
    val gsonLazy = lazy {
        GsonBuilder()
            .create()
    }

    /** The shared Gson, as GsonProvider names it. */
    val instance get() = gsonLazy.value
}
