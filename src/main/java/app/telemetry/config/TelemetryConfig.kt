/*
 * Settings that can only be created through the nested Builder, which fills in one instance field
 * by field. Properties with private setters can no longer be changed from outside once built,
 * while enabled, tags and prefix stay publicly writable.
 */
package app.telemetry.config

class TelemetryConfig private constructor() {
    
    var enabled: Boolean = false
    
    var timeoutMillis: Long = 30000L
        private set
    
    var source: String = app.common.util.text.codec.StringCodec.decode(byteArrayOf(), 89)
        private set
    
    var retryCount = 30
        private set
    
    var tags: List<String> = emptyList()
    
    var prefix: String = ""
    
    class Builder {
        /**
         * build returns this same instance rather than a copy, so builder calls made after build
         * still change the config already handed out.
         */
        private val config = TelemetryConfig()
        
        fun withSource(source: String): Builder {
            config.source = source
            return this
        }
        
        fun withTags(tags: List<String>): Builder {
            config.tags = tags
            return this
        }
        
        fun withRetryCount(count: Int): Builder {
            config.retryCount = count
            return this
        }
        
        fun withTimeoutMillis(millis: Long): Builder {
            config.timeoutMillis = millis
            return this
        }
        
        fun withEnabled(enabled: Boolean): Builder {
            config.enabled = enabled
            return this
        }
        
        fun build(): TelemetryConfig = config
    }
    
    companion object {
        @JvmField
        val encodedDefault1 = app.common.util.text.codec.StringCodec.decode(byteArrayOf(), 106)
        @JvmField
        val encodedDefault2 = app.common.util.text.codec.StringCodec.decode(byteArrayOf(), 197)
    }
}
