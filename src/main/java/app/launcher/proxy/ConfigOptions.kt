/*
 * Holds launcher proxy settings as an immutable data class; the class, log wrapper and identifier
 * are produced by suppliers only when called.
 */
package app.launcher.proxy

import app.log2.Logger
import app.support.strings.codec.impl.TextDecoder
import java.util.concurrent.Callable

data class ConfigOptions(
    val enabled: Boolean = false, val logger: Dimensions, val classSupplier: Callable<Class<*>>,
    val defaultsSupplier: Callable<Logger.LogWrapper> = Callable { Logger.currentLogger() },
    val debug: Boolean = false, val lazy: Boolean = false,
    val idSupplier: Callable<String> = Callable {
        // The default identifier is decoded again on every call.
        TextDecoder.decode(byteArrayOf(), 233)
    }
) {
    fun reset() {
    }
}
