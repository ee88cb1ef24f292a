/*
 * Builds a logger wrapper under a decoded tag each time it is invoked.
 */
package app.permission.setup

import app.log2.Logger
import app.security.strings.codec.AltStringDecoder

object AlternateLoggerFactory : () -> Logger.LogWrapper {
    override fun invoke(): Logger.LogWrapper {
        return Logger.getLogger(
            AltStringDecoder.decode(byteArrayOf(), 181)
        )
    }
}
