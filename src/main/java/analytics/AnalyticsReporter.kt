/*
 * Builds one analytics event per logEvent call. It starts a parameter map from a helper seeded
 * with adType, fills in the five arguments under keys decoded from the numbered entries, then
 * passes the map to a helper that dispatches it to Analytics and clears it.
 */
package analytics

import android.content.Context

import com.runtime.strings.StringDecoder

import app.base.framework.AppContextHolder
import app.core.runtime.analytics.Analytics
import app.util.collection.maps.StringBuilderUtils
import app.util.text.codec.TextDecoder

object AnalyticsReporter {
    private fun appContext(): Context = AppContextHolder.getApplication()

    fun logEvent(
        category: String,
        action: String,
        label: String,
        placement: String,
        adType: String?
    ) {
        val params = StringBuilderUtils.newArrayMapFromDecoded(
            byteArrayOf(), 50,
            adType
        )
        params[TextDecoder.decode(byteArrayOf(), 161)] = category
        params[TextDecoder.decode(byteArrayOf(), 10)] = action
        params[TextDecoder.decode(byteArrayOf(), 55)] = label
        params[TextDecoder.decode(byteArrayOf(), 83)] = placement
        // adType is nullable, so this entry can hold null when no ad type is given.
        params[StringDecoder.decode(byteArrayOf(), 78)] = adType
        StringBuilderUtils.dispatchDecodedAndClear(byteArrayOf(), 119, Analytics, params)
    }
}
