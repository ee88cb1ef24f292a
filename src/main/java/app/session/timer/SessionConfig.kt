package app.session.timer

import java.util.concurrent.TimeUnit
import app.util.text.codec.strings.StringDecoder

class SessionConfig private constructor() {
    
    var active: Long = TimeUnit.MINUTES.toMillis(30)
    
    var retryLimit: Int = 2
    
    var batchSize: Int = 4

    /** The time a queued ad task may run before it counts as expired (TimedTask): the session's span. */
    val referenceTime: Long get() = active
    
    companion object {
        private val instanceLazy = lazy { SessionConfig() }
        @JvmStatic
        val instance: SessionConfig get() = instanceLazy.value

        /** The form its Kotlin callers use (TimedTask). */
        fun instance(): SessionConfig = instance
        
        @JvmField
        val logTag = StringDecoder.decode(byteArrayOf(), 127)
    }
}
