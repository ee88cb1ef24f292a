package app.session.timer

import java.util.concurrent.TimeUnit
import app.util.text.codec.strings.StringDecoder

class SessionConfig private constructor() {
    
    var active: Long = TimeUnit.MINUTES.toMillis(30)
    
    var retryLimit: Int = 2
    
    var batchSize: Int = 4
    
    companion object {
        private val instanceLazy = lazy { SessionConfig() }
        @JvmStatic
        val instance: SessionConfig get() = instanceLazy.value
        
        @JvmField
        val logTag = StringDecoder.decode(byteArrayOf(), 127)
    }
}
