/*
 * Lazily obtains a Context once, yielding null if the supplier throws.
 */
package app.logging2

import android.content.Context

object AppContextHolder {

    private val contextLazy: Context? by lazy { runCatching { ContextSupplier().call() }.getOrNull() }

    fun getContext(): Context? = contextLazy

}
