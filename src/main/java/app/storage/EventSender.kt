/*
 * Sends analytics events through the Analytics object, each named by a string produced at call
 * time by StringDecoder or StringCipher from a byte array and a number. Methods without parameters
 * pass that one string straight to Analytics.sendMessage. Methods that take a value get a map from
 * a StringHelper factory, write the value under a decoded key, then give Analytics and the map to
 * a StringHelper dispatch method. The object keeps no state between calls.
 */
package app.storage

import android.content.Context
import app.base.framework.AppContextHolder
import app.core.runtime.analytics.Analytics
import app.util2.StringBuilderUtils.helpers.StringHelper
import app.util2.BaseViewModel.text.codec.StringDecoder
import com.q.bdo.StringCipher

object EventSender {
    /**
     * Looked up from AppContextHolder on every access instead of being stored in the object.
     */
    private val context: Context
        get() = AppContextHolder.getApplication()

    fun sendAppStart() {
        Analytics.sendMessage(
            StringDecoder.decode(byteArrayOf(), 171)
        )
    }

    fun sendHeartbeat() {
        Analytics.sendMessage(
            StringCipher.decode(byteArrayOf(), 39)
        )
    }

    fun sendUserAction() {
        Analytics.sendMessage(
            StringDecoder.decode(byteArrayOf(), 200)
        )
    }

    /**
     * The source goes both to the map factory and into the returned map under a decoded key; the
     * assignment needs the factory to return a mutable map.
     */
    fun sendWithSource(source: String) {
        val map = StringHelper.newArrayMapChecked(byteArrayOf(), 39, source)
        map[StringDecoder.decode(byteArrayOf(), 163)] = source
        StringHelper.dispatchAndClear(byteArrayOf(), 79, Analytics, map)
    }

    fun sendBannerClick() {
        Analytics.sendMessage(
            StringDecoder.decode(byteArrayOf(), 199)
        )
    }

    fun sendPageExit() {
        Analytics.sendMessage(
            StringCipher.decode(byteArrayOf(), 171)
        )
    }

    /**
     * Unlike sendWithSource, this uses the FromDecoded factory with dispatchDecodedAndClear, and
     * the decoding numbers differ at each step.
     */
    fun sendTrackedEvent(eventName: String) {
        val map = StringHelper.newArrayMapFromDecoded(byteArrayOf(), 240, eventName)
        map[StringDecoder.decode(byteArrayOf(), 94)] = eventName
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 130, Analytics, map)
    }

    fun sendCrashReport() {
        Analytics.sendMessage(
            StringDecoder.decode(byteArrayOf(), 43)
        )
    }

    fun sendDeviceInfo(deviceId: String) {
        val map = StringHelper.newArrayMapFromDecoded(byteArrayOf(), 231, deviceId)
        map[StringDecoder.decode(byteArrayOf(), 69)] = deviceId
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 234, Analytics, map)
    }

    /**
     * Only the value goes to the factory, but both arguments end up in the map, each under its own
     * decoded key, so one dispatch carries two entries.
     */
    fun sendKeyValue(key: String, value: String) {
        val map = StringHelper.newArrayMapChecked(byteArrayOf(), 135, value)
        map[StringDecoder.decode(byteArrayOf(), 196)] = key
        map[StringCipher.decode(byteArrayOf(), 61)] = value
        StringHelper.dispatchAndClear(byteArrayOf(), 231, Analytics, map)
    }

    /**
     * Takes its map from newArrayMapChecked like sendWithSource, but dispatches through
     * dispatchDecodedAndClear like sendTrackedEvent.
     */
    fun sendAnalyticsTag(tag: String) {
        val map = StringHelper.newArrayMapChecked(byteArrayOf(), 108, tag)
        map[StringCipher.decode(byteArrayOf(), 17)] = tag
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 52, Analytics, map)
    }

    fun sendNotificationOpen() {
        Analytics.sendMessage(
            StringDecoder.decode(byteArrayOf(), 40)
        )
    }

    /**
     * Takes any string; AdMetadata calls it with decoded constants and with a prefixed order id.
     */
    fun sendSessionData(token: String) {
        val map = StringHelper.newArrayMapChecked(byteArrayOf(), 86, token)
        map[StringCipher.decode(byteArrayOf(), 104)] = token
        StringHelper.dispatchAndClear(byteArrayOf(), 80, Analytics, map)
    }

    fun sendVersionCheck() {
        Analytics.sendMessage(
            StringCipher.decode(byteArrayOf(), 47)
        )
    }

    fun sendPushReceipt() {
        Analytics.sendMessage(
            StringDecoder.decode(byteArrayOf(), 168)
        )
    }

    fun sendLocaleChange(locale: String) {
        val map = StringHelper.newArrayMapFromDecoded(byteArrayOf(), 24, locale)
        map[StringDecoder.decode(byteArrayOf(), 204)] = locale
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 240, Analytics, map)
    }
}
