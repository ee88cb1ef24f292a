/*
 * Reports fixed analytics events, each named by a string decoded at call time. Some methods send
 * that string straight to Analytics.sendMessage. Others pass it to EventSender.sendSessionData or
 * sendTrackedEvent, where it becomes a value in that method's map rather than the message itself.
 * No state is kept between calls.
 */
package app.tracking.events.reports

import app.core.runtime.analytics.Analytics
import app.storage.EventSender
import app.util2.BaseViewModel.text.codec.StringDecoder
import com.q.bdo.StringCipher

object AdMetadata {
    fun reportAppLaunch() {
        Analytics.sendMessage(
            StringDecoder.decode(byteArrayOf(), 98)
        )
    }

    /**
     * The decoded constant reaches both the map factory and the map entry inside sendSessionData.
     */
    fun reportScreenShown() {
        EventSender.sendSessionData(
            StringDecoder.decode(byteArrayOf(), 241)
        )
    }

    fun reportPurchaseStart() {
        EventSender.sendTrackedEvent(
            StringCipher.decode(byteArrayOf(), 114)
        )
    }

    fun reportLoginResult() {
        EventSender.sendSessionData(
            StringDecoder.decode(byteArrayOf(), 47)
        )
    }

    fun reportSettingsOpen() {
        Analytics.sendMessage(
            StringCipher.decode(byteArrayOf(), 203)
        )
    }

    fun reportOrderCreated() {
        Analytics.sendMessage(
            StringCipher.decode(byteArrayOf(), 94)
        )
    }

    /**
     * This is the only method here that takes input; the map value is the decoded prefix followed
     * by the id, so prefix P and id 42 give P42.
     */
    fun reportWithPrefix(orderId: String) {
        EventSender.sendSessionData(
            StringDecoder.decode(byteArrayOf(), 60) + orderId
        )
    }

    fun reportAdClick() {
        EventSender.sendSessionData(
            StringDecoder.decode(byteArrayOf(), 147)
        )
    }

    fun reportNetworkError() {
        Analytics.sendMessage(
            StringDecoder.decode(byteArrayOf(), 63)
        )
    }

    fun reportPaymentDone() {
        Analytics.sendMessage(
            StringCipher.decode(byteArrayOf(), 161)
        )
    }

    fun reportShareOpened() {
        Analytics.sendMessage(
            StringCipher.decode(byteArrayOf(), 85)
        )
    }

    fun reportCouponUsed() {
        EventSender.sendTrackedEvent(
            StringDecoder.decode(byteArrayOf(), 52)
        )
    }

    fun reportProfileEdit() {
        EventSender.sendTrackedEvent(
            StringCipher.decode(byteArrayOf(), 225)
        )
    }

    fun reportSearchSubmit() {
        EventSender.sendSessionData(
            StringCipher.decode(byteArrayOf(), 139)
        )
    }

    fun reportFeedRefresh() {
        EventSender.sendSessionData(
            StringDecoder.decode(byteArrayOf(), 11)
        )
    }
}
