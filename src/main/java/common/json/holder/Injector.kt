package common.json.holder

import com.google.gson.Gson

/** The app's shared Gson, published by AppModule when it builds one. */
object Injector {
    @JvmStatic
    var sharedGson: Gson? = null
}
