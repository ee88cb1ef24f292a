package app.analytics2

import app.core.runtime.AppRuntime
import app.coroutine.Base64Codec
import app.tracking.result.AttributionData
import app.tracking.result.ResultInfo
import app.util.TextDecoder
import com.app.strings.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Singleton holding the current attribution data and result info.
 * Provides [MutableStateFlow] properties for observing both throughout the application.
 */
object UserSession {

    private val sessionFlow = MutableStateFlow<AttributionData?>(null)
    private val configFlow = MutableStateFlow<ResultInfo?>(null)

    /** Encodes the UTF-8 bytes of [value] with [Base64Codec] and returns the result as a string. */
    private fun encode(value: String): String {
        val bytes = value.toByteArray(Charsets.UTF_8)
        val encoded = Base64Codec.encode(bytes, false)
        return encoded.decodeToString()
    }

    /** Returns the session flow for observing attribution data changes. */
    val attributionFlow get() = sessionFlow
    val userId: String get() = attributionFlow.value?.userId ?: ""

    /** Returns the installation code from the current attribution data, or empty string if unavailable. */
    fun getInstallCode(): String {
        return attributionFlow.value?.installCode ?: ""
    }

    /** Returns the attribution ID from the current session data, or empty string if unavailable. */
    fun getAttributionId(): String {
        return attributionFlow.value?.attributionId ?: ""
    }

    /** Returns the player ID from the current attribution data, or empty string if unavailable. */
    fun getPlayerId(): String {
        return attributionFlow.value?.deeplinkCode ?: ""
    }

    /**
     * Returns true when the user ID, player ID and install code are all non-empty.
     */
    fun shouldDisableSecondaryServices(): Boolean {
        return userId.isNotEmpty() && getPlayerId().isNotEmpty() && getInstallCode().isNotEmpty()
    }

    fun getRemoteConfig(): MutableStateFlow<ResultInfo?> = configFlow

    /** Returns the current value of the result info flow. */
    fun getResultInfo(): ResultInfo? = configFlow.value

    fun buildUrlParams(): String {
        val sb = StringBuilder()
        if (getInstallCode().isNotEmpty()) {
            val kv = mapOf(
                StringDecoder.decode(byteArrayOf(), 228) to getInstallCode(),
                TextDecoder.decode(byteArrayOf(), 94) to getPlayerId(),
            )
            kv.forEach { (k, v) -> sb.append(k).append(StringDecoder.decode(byteArrayOf(), 114)).append(v).append(StringDecoder.decode(byteArrayOf(), 81)) }
        }
        val raw = sb.toString()
        return encode(raw.dropLast(1))
    }
    /**
     * Builds an encoded key/value string from three session config values and the user ID.
     *
     * @return the encoded string
     */
    fun buildDebugInfo(): String {
        val kv = mapOf(
            StringDecoder.decode(byteArrayOf(), 97) to AppRuntime.getAppVersion(),
            StringDecoder.decode(byteArrayOf(), 45) to AppRuntime.getChannel(),
            StringDecoder.decode(byteArrayOf(), 134) to AppRuntime.getConfig().getModel(),
            StringDecoder.decode(byteArrayOf(), 17) to userId
        )
        val sb = StringBuilder()
        kv.forEach { (k, v) -> sb.append(k).append(TextDecoder.decode(byteArrayOf(), 9)).append(v).append(StringDecoder.decode(byteArrayOf(), 202)) }
        val raw = sb.toString()
        return encode(raw.dropLast(1))
    }
}
