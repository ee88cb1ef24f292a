/*
 * Supplies one default-configured Gson, built lazily on first request and then reused.
 */
package app.info

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import sdk.ad.base.AdContext

class GsonProvider: AdContext.GsonProvider{
    private val gsonLazy by lazy { GsonBuilder().create() }

    override fun provideGson(): Gson {
        return gsonLazy
    }
}
