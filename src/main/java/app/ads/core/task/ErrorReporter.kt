/*
 * Routes throwables to one optional Consumer set through setHandler; with none set, three suspend
 * handlers log instead, differing only in how they treat CancellationException. defaultHandler
 * logs every throwable, nonCancelHandler silently drops cancellations, and cancelHandler logs
 * cancellations through a separate logging call with the exception message appended. cancel throws
 * a CancellationException to abort the current work.
 */
package app.ads.core.task

import app.log2.Logger
import app.security.text.codec.strings.TextDecoder
import com.guard.strings.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.CancellationException

object ErrorReporter {
    /**
     * Once set, this receives every throwable, cancellations included, and none of the handlers
     * log anything.
     */
    private var handler: Consumer<Throwable>? = null

    val defaultHandler: suspend (Throwable) -> Unit = { e ->
        handler?.accept(e) ?: Logger.logError(
            StringDecoder.decode(byteArrayOf(), 149),
            TextDecoder.decode(byteArrayOf(), 159),
            e
        )
    }

    val nonCancelHandler: suspend (Throwable) -> Unit = { e ->
        handler?.accept(e)
            ?: when (e) {
                is CancellationException -> {
                }

                else -> Logger.logError(
                    StringDecoder.decode(byteArrayOf(), 206),
                    StringDecoder.decode(byteArrayOf(), 58),
                    e
                )
            }
    }

    /**
     * The Nothing return type lets callers use this wherever any value is expected.
     */
    fun cancel(
        s: String = TextDecoder.decode(byteArrayOf(), 95),
    ): Nothing {
        throw CancellationException(s)
    }

    val cancelHandler: suspend (Throwable) -> Unit = { e ->
        handler?.accept(e) ?: when (e is CancellationException) {
            false -> Logger.logError(
                StringDecoder.decode(byteArrayOf(), 30),
                TextDecoder.decode(byteArrayOf(), 250),
                e
            )

            true -> Logger.logDeprecatedB(
                TextDecoder.decode(byteArrayOf(), 236),
                StringDecoder.decode(byteArrayOf(), 31) + e.message
            )
        }
    }

    fun setHandler(handler: Consumer<Throwable>) {
        this.handler = handler
    }
}
