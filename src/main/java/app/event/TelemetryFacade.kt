/*
 * Adapts the Backend interface onto the shared EventDispatcher by passing each argument through
 * and returning the dispatcher's result unchanged, with no added checks. Beyond the interface, the
 * object also offers small string helpers and public constants filled in by decoder calls.
 */
package app.event

import com.guard.strings.StringDecoder

// Singleton backend that forwards every call to the shared EventDispatcher.
object TelemetryFacade : Backend {
    
    /**
     * Read once when the object initializes, so later calls keep using this reference even if
     * EventDispatcher.instance changes.
     */
    private val client = EventDispatcher.instance

    override fun setLevel(level: Int) {client.setLevel(level)}
    override fun flush() {client.flush()}
    override fun setBatchSize(size: Int) {client.setBatchSize(size)}
    override fun setRetryCount(count: Int) {client.setRetryCount(count)}

    override fun trackEvent(
        category: String,
        action: String,
        label: String,
        params: Map<String, Any>
    ) {client.trackEvent(category, action, label, params)}

    override fun mergeParams(
        data: Map<String, Any>,
        metadata: MutableMap<String, String>?
    ): Map<String, String> {
        // A null metadata is passed through as is, so the dispatcher decides how to handle it.
        return client.mergeParams(data, metadata)
    }

    override fun send(payload: String) {
        client.send(payload)
    }

    /**
     * Case-sensitive, and an empty other always yields true.
     */
    fun startsWith(value: String, other: String): Boolean {
        return value.startsWith(other)
    }

    /**
     * True when key equals either of two values produced by two different decoders.
     */
    fun isPlaceholder(key: String): Boolean {
        return key == StringDecoder.decode(byteArrayOf(), 157) ||
            key == app.common.util.text.codec.StringCodec.decode(byteArrayOf(), 175)
    }

    @JvmField val encodedConst1 = StringDecoder.decode(byteArrayOf(), 118)
    @JvmField val encodedConst2 = app.common.util.text.codec.StringCodec.decode(byteArrayOf(), 57)
    @JvmField val encodedConst3 = app.common.util.text.codec.StringCodec.decode(byteArrayOf(), 104)
    @JvmField val encodedConst4 = StringDecoder.decode(byteArrayOf(), 145)
    @JvmField val encodedConst5 = StringDecoder.decode(byteArrayOf(), 112)
    @JvmField val encodedConst6 = StringDecoder.decode(byteArrayOf(), 48)
    @JvmField val encodedConst7 = StringDecoder.decode(byteArrayOf(), 192)
    @JvmField val encodedConst8 = StringDecoder.decode(byteArrayOf(), 142)
    @JvmField val encodedConst9 = app.common.util.text.codec.StringCodec.decode(byteArrayOf(), 74)
    @JvmField val encodedConst10 = StringDecoder.decode(byteArrayOf(), 135)
    @JvmField val encodedConst11 = app.common.util.text.codec.StringCodec.decode(byteArrayOf(), 131)
    @JvmField val encodedConst12 = StringDecoder.decode(byteArrayOf(), 118)
    @JvmField val encodedConst13 = StringDecoder.decode(byteArrayOf(), 192)
}
