/*
 * Lazily builds one shared Gson, falling back to a plain GsonBuilder instance if the supplier
 * throws.
 */
package app.logging2

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonProvider {

    private val gsonLazy: Gson by lazy {
        runCatching { GsonSupplier().call() }.getOrElse { GsonBuilder().create() }
    }

    fun getGson(): Gson = gsonLazy
}
