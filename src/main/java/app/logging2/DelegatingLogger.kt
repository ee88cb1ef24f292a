/*
 * Adapts app.log's TaggedLogger to LoggerFacade.Logger by forwarding each call with its arguments
 * unchanged, so e maps to error and w maps to warn.
 */
package app.logging2

import app.log.TaggedLogger as LogWriter

class DelegatingLogger internal constructor(private val delegate: LogWriter) : LoggerFacade.Logger {

    override fun e(tag: String, message: String, throwable: Throwable?) {
        delegate.error(tag, message, throwable)
    }

    override fun debug(tag: String, message: String, throwable: Throwable?) {
        delegate.debug(tag, message, throwable)
    }

    /**
     * Wraps the sub-tagged delegate in a new DelegatingLogger, so chained loggers keep forwarding
     * through this adapter rather than exposing the raw delegate.
     */
    override fun withTag(tag: String): LoggerFacade.Logger {
        return DelegatingLogger(delegate.withSubTag(tag))
    }

    override fun info(tag: String, message: String, throwable: Throwable?) {
        delegate.info(tag, message, throwable)
    }

    override fun verbose(tag: String, message: String, throwable: Throwable?) {
        delegate.verbose(tag, message, throwable)
    }

    override fun w(tag: String, message: String, throwable: Throwable?) {
        delegate.warn(tag, message, throwable)
    }
}
