/*
 * Holds the stored session record and install profile in two state flows, each filled from
 * preferences when the object is first used. The getters read fields of the current session value
 * and fall back to empty strings, and isReady needs all four to be non-empty. The two builders
 * join key/value pairs with separators and pass the text through ByteCodec. The save methods write
 * JSON under the same keys the loaders read, then emit the value; a null argument does nothing.
 */
package app.session.check

import app.core.runtime2.AppCore
import app.core.runtime2.launchEmit
import app.model.InstallState
import app.model.SessionInfo
import app.net.device.info.ByteCodec
import app.net.device.info.GsonUtils
import app.session.check.prefs.PrefsStore
import app.util.text.codec.strings.TextDecoder
import com.q.bdo.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow

object SessionManager {
    /** The object itself, as callers name it. */
    val instance: SessionManager get() = this


    /**
     * Both flows read preferences only once, when the object starts; after that, only saveState
     * and saveProfile change them.
     */
    val sessionFlow = MutableStateFlow(loadState())
    val profileFlow = MutableStateFlow(loadProfile())

    fun isReady(): Boolean =
        getAccessToken().isNotEmpty() &&
                getAccountId().isNotEmpty() &&
                getClientId().isNotEmpty() &&
                getSessionId().isNotEmpty()

    /**
     * Each getter returns an empty string when the session or the nested head is null.
     */
    fun getAccessToken(): String = sessionFlow.value?.pHead?.userId.orEmpty()
    fun getAccountId(): String = sessionFlow.value?.exHead?.installCode.orEmpty()
    fun getClientId(): String = sessionFlow.value?.exHead?.deviceCode.orEmpty()
    fun getSessionId(): String = sessionFlow.value?.attributionId.orEmpty()

    /** Joins key/value pairs of the device and session ids and packs them through the byte codec. */
    fun buildSnapshot(): String = packPayload(buildString {
        // Each pair is added as key, separator, value and terminator; dropLast(1) then removes the
        // last character written.
        mapOf(
            StringDecoder.decode(byteArrayOf(), 245) to AppCore.session.deviceIdentifier,
            TextDecoder.decode(byteArrayOf(), 229) to AppCore.session.installId,
            TextDecoder.decode(byteArrayOf(), 236) to AppCore.session.userId,
            TextDecoder.decode(byteArrayOf(), 32) to getAccessToken()
        ).forEach { (k, v) ->
            append(k).append(TextDecoder.decode(byteArrayOf(), 171)).append(v).append(TextDecoder.decode(byteArrayOf(), 149))
        }
    }.dropLast(1))

    /** Without a client id the pairs are skipped and an empty payload is packed. */
    fun buildEncodedQuery(): String = packPayload(buildString {
        if (getClientId().isNotEmpty()) {
            mapOf(
                StringDecoder.decode(byteArrayOf(), 76) to getClientId(),
                StringDecoder.decode(byteArrayOf(), 208) to getAccountId()
            ).forEach { (k, v) -> append(k).append(TextDecoder.decode(byteArrayOf(), 58)).append(v).append(TextDecoder.decode(byteArrayOf(), 143)) }
        }
    }.dropLast(1))

    private fun packPayload(raw: String): String {
        // The raw text is turned into bytes, encoded, and the output bytes are read back as UTF-8
        // text.
        val cipher = ByteCodec.encodeWithBreaks(raw.toByteArray(), false)
        return cipher.decodeToString()
    }

    fun loadState(): SessionInfo? =
        GsonUtils.fromJson3(PrefsStore.getString(StringDecoder.decode(byteArrayOf(), 108), ""), SessionInfo::class.java)

    fun loadProfile(): InstallState? =
        GsonUtils.fromJson3(PrefsStore.getString(StringDecoder.decode(byteArrayOf(), 70), ""), InstallState::class.java)

    fun saveProfile(profile: InstallState?) {
        profile?.let {
            PrefsStore.putString(StringDecoder.decode(byteArrayOf(), 70), GsonUtils.toJson3(it) ?: "")
            // Preferences are written before the emit, so a later loadProfile matches what
            // observers receive.
            launchEmit(profileFlow, it)
        }
    }

    fun saveState(info: SessionInfo?) {
        info?.let {
            // The key is the one loadState reads, so the saved session is loaded again the next
            // time the object starts.
            PrefsStore.putString(StringDecoder.decode(byteArrayOf(), 108), GsonUtils.toJson3(it) ?: "")
            launchEmit(sessionFlow, it)
        }
    }
}
