package app.core.sdk.api

import app.db.GsonHolder
import com.google.gson.Gson
import java.util.concurrent.Callable

/**
 * Application-scoped singleton that supplies the global Gson instance.
 */
class GsonProvider private constructor() : Callable<Gson> {
    companion object {
        @JvmStatic
        val instance: GsonProvider = GsonProvider()
    }

    /**
     * Returns the app-wide Gson instance.
     */
    override fun call(): Gson {
        return GsonHolder.instance
    }
}
