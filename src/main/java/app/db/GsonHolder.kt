package app.db

import com.google.gson.GsonBuilder

object GsonHolder {
    val gsonLazy = lazy {
        GsonBuilder()
            .create()
    }
}
