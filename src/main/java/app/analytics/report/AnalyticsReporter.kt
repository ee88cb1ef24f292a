/*
 * Turns ad sessions, ad space data, request settings and task data into string-keyed field maps,
 * and hands each finished map to EventTracker.sendEvent along with two decoded name strings. The
 * exposure, view, launch and click reports share reportEvent, while the other reports build their
 * own maps. Each report that takes an AdInstance parameter first lets AdSession.validate fill the
 * map, then adds a timing value read from the session's tracker. Six public methods return early
 * when isEnabled is false, and all but reportAccountId log a debug line first. The object keeps no
 * mutable state of its own, so calls need no set order.
 */
package app.analytics.report

import androidx.collection.ArrayMap
import ad.banner.view.AdSession
import app.ads.core.interrupt.Resource as SettingsViewModel
import sdk.ad.base.listener.AdInstance
import app.device.props.PropsStore.AdLogLevel as Logger
import app.http.params.item.LoadedItem
import ad.space.AdRequestConfig2
import ad.space.AdSpace
import ad.space.AdTaskInfo
import ad.space.AdTypeMapper
import app.throttle.ThrottleManager
import app.runtime.JsonHelper
import app.text.codec.core.decoder.TextDecoder
import app.util2.StringHelper
import com.q.bdo.StringDecoder

/**
 * Builds the field maps for ad session events and hands them to [EventTracker].
 */
object AnalyticsReporter {

    val successCode = 0
    /**
     * The only response code that selects the error branches in reportAdImpression and
     * reportAdEvent; any other code, authErrorCode 401 included, takes the other branch.
     */
    val errorCode = 400
    val authErrorCode = 401

    val logTag = StringDecoder.decode(
        byteArrayOf(),
        146
    )
    val exposureEvent =
        TextDecoder.decode(byteArrayOf(), 56)
    /**
     * reportEvent compares event names against this value by string equality to pick its
     * click-specific field set.
     */
    val clickEvent =
        StringDecoder.decode(byteArrayOf(), 70)
    val viewEvent = TextDecoder.decode(byteArrayOf(), 79)
    val impressionEvent =
        TextDecoder.decode(byteArrayOf(), 11)
    val errorEvent =
        StringDecoder.decode(byteArrayOf(), 29)
    val loadEvent =
        TextDecoder.decode(byteArrayOf(), 224)
    val pageEvent =
        TextDecoder.decode(byteArrayOf(), 126)
    val crashEvent =
        TextDecoder.decode(byteArrayOf(), 40)

    // Reporting is active only while the settings level is 0.
    val isEnabled: Boolean
        get() = SettingsViewModel.getInstance().level == 0

    /**
     * Callers must pass an AdSession, because the cast is unchecked at the call site. Any other
     * value, null included, makes the cast throw before any field is built.
     */
    private fun toTrackedEvent(adInstance: AdInstance?): AdSession {
        return adInstance as AdSession
    }

    private fun logDebugIfEnabled(message: String) {
        // This gate is separate from isEnabled, which checks the settings level. A disabled report
        // therefore logs only when isActive() is true, and otherwise returns silently.
        if (SettingsViewModel.getInstance().isActive()) {
            Logger.DEFAULT.debug(
                TextDecoder.decode(byteArrayOf(), 140),
                StringHelper.appendDecoded(byteArrayOf(), 161, StringBuilder(), message, ']')
            )
        }
    }

    /**
     * This is the shared body of reportExposure, reportView, reportLaunch and reportClick. It does
     * no isEnabled check of its own, so gating depends entirely on the caller.
     */
    private fun reportEvent(
        adInstance: AdInstance,
        eventName: String,
        eventType: String = ""
    ) {
        val trackedEvent = toTrackedEvent(adInstance)
        val timestamps = trackedEvent.tracker
        val fields = ArrayMap<String, Any>()
        // validate gets the empty map before the timing entries are written. Any entry it stores
        // under one of those same keys is overwritten by the later assignments.
        trackedEvent.validate(fields)
        fields[StringDecoder.decode(byteArrayOf(), 53)] =
            timestamps.getTimeSinceRequest()
        fields[StringDecoder.decode(byteArrayOf(), 66)] =
            timestamps.getTimeToFill()

        trackedEvent.getState()

        // Click events get a fixed marker, the tracker's error code as a string and the ad unit
        // id. Every other name gets the event name and a fixed value instead. For example,
        // reportClick lands here, while reportView with format "banner" takes the else branch.
        if (eventName == clickEvent) {
            fields[StringDecoder.decode(byteArrayOf(), 17)] =
                StringDecoder.decode(byteArrayOf(), 217)
            fields[TextDecoder.decode(byteArrayOf(), 217)] =
                timestamps.getErrorCode().toString()
            fields[TextDecoder.decode(byteArrayOf(), 215)] =
                timestamps.getAdUnitId()
        } else {
            // An empty type adds no entry at all rather than an empty value. reportLaunch passes
            // "" and relies on this.
            if (eventType.isNotEmpty()) {
                fields[TextDecoder.decode(byteArrayOf(), 205)] =
                    eventType
            }
            fields[StringDecoder.decode(byteArrayOf(), 239)] =
                eventName
            fields[StringDecoder.decode(byteArrayOf(), 83)] =
                TextDecoder.decode(byteArrayOf(), 75)
        }

        EventTracker.sendEvent(
            TextDecoder.decode(byteArrayOf(), 32),
            TextDecoder.decode(byteArrayOf(), 231),
            fields
        )
    }

    /**
     * This report is not gated by isEnabled. Its map is created by StringHelper.newArrayMapChecked
     * from errorMessage, not as an empty ArrayMap, so it can start with entries before the
     * assignments below.
     */
    fun reportAdImpression(
        eventType: String,
        spaceInfo: AdSpace?,
        callSource: String,
        responseCode: Int,
        errorMessage: String
    ) {
        val fields = StringHelper.newArrayMapChecked(
            byteArrayOf(),
            158,
            errorMessage
        )

        fields[StringDecoder
            .decode(byteArrayOf(), 42)] = eventType

        fields[TextDecoder
            .decode(byteArrayOf(), 53)] = callSource

        // The let block ends in an assignment, so it yields Unit. The run block below therefore
        // executes only when spaceInfo is null, never as a fallback after a non-null space.
        spaceInfo?.let {
            fields[TextDecoder
                .decode(byteArrayOf(), 87)] =
                it.spaceName

            // The same passThrough result is stored under two different keys, here and again after
            // adModuleName.
            fields[TextDecoder
                .decode(byteArrayOf(), 70)] =
                AdTypeMapper.passThrough(it.adType)

            fields[StringDecoder
                .decode(byteArrayOf(), 206)] =
                it.adModuleName

            fields[StringDecoder
                .decode(byteArrayOf(), 196)] =
                AdTypeMapper.passThrough(it.adType)

            fields[TextDecoder
                .decode(byteArrayOf(), 86)] =
                it.spaceRequestId

            fields[TextDecoder
                .decode(byteArrayOf(), 189)] =
                it.toJsonArray()

            fields[StringDecoder
                .decode(byteArrayOf(), 156)] =
                StringDecoder.decode(
                    byteArrayOf(),
                    96
                )
        } ?: run {
            // Example: a null space with responseCode 400 records the first marker and
            // errorMessage. A code of 401 or 0 records a different marker, and errorMessage goes
            // under a different key.
            if (responseCode == errorCode) {
                fields[StringDecoder
                    .decode(byteArrayOf(), 115)] =
                    TextDecoder.decode(
                        byteArrayOf(),
                        35
                    )

                fields[TextDecoder
                    .decode(byteArrayOf(), 86)] =
                    errorMessage
            } else {
                fields[StringDecoder
                    .decode(byteArrayOf(), 99)] =
                    StringDecoder.decode(
                        byteArrayOf(),
                        96
                    )

                fields[TextDecoder
                    .decode(byteArrayOf(), 129)] =
                    errorMessage
            }
        }
        EventTracker.sendEvent(
            TextDecoder
                .decode(byteArrayOf(), 105),
            TextDecoder
                .decode(
                    byteArrayOf(),
                    155
                ),
            fields
        )
    }

    /**
     * Unlike the other gated reports, this one returns silently when disabled, without calling
     * logDebugIfEnabled.
     */
    fun reportAccountId(
        adInstance: AdInstance,
        accountId: String
    ) {
        if (!isEnabled) {
            return
        }

        val trackedEvent = toTrackedEvent(adInstance)
        val timestamps = trackedEvent.tracker
        val fields = ArrayMap<String, Any>()

        trackedEvent.validate(fields)

        fields[StringDecoder
            .decode(byteArrayOf(), 108)] =
            timestamps.getLoadDuration()

        // An empty accountId records only a marker entry and omits the id. A non-empty one records
        // a different marker plus the id itself.
        if (accountId.isEmpty()) {
            fields[TextDecoder
                .decode(byteArrayOf(), 169)] =
                StringDecoder.decode(
                    byteArrayOf(),
                    216
                )
        } else {
            fields[StringDecoder
                .decode(byteArrayOf(), 223)] =
                TextDecoder.decode(
                    byteArrayOf(),
                    211
                )
            fields[StringDecoder
                .decode(byteArrayOf(), 11)] =
                accountId
        }

        EventTracker.sendEvent(
            TextDecoder.decode(byteArrayOf(), 43),
            StringDecoder.decode(byteArrayOf(), 203),
            fields
        )
    }

    /**
     * elapsedTime and callSource are recorded unconditionally. The space and requestConfig
     * sections each add their entries only when their argument is non-null.
     */
    fun reportAdEvent(
        eventType: String,
        spaceInfo: AdSpace?,
        requestConfig: AdRequestConfig2?,
        elapsedTime: Long,
        callSource: String,
        responseCode: Int,
        errorMessage: String
    ) {
        if (!isEnabled) {
            logDebugIfEnabled(StringDecoder.decode(byteArrayOf(), 38))
            return
        }

        val fields = ArrayMap<String, Any>()

        fields[StringDecoder
            .decode(byteArrayOf(), 50)] = eventType

        fields[StringDecoder
            .decode(byteArrayOf(), 177)] = elapsedTime

        fields[TextDecoder
            .decode(byteArrayOf(), 8)] = callSource

        // As in reportAdImpression, the let block yields Unit, so the run block handles only a
        // null spaceInfo. Within the space branch, whether requestConfig is null only picks which
        // marker pair is written.
        spaceInfo?.let {
            fields[StringDecoder
                .decode(byteArrayOf(), 181)] = it.spaceName

            fields[TextDecoder
                .decode(byteArrayOf(), 175)] =
                AdTypeMapper.passThrough(it.adType)

            fields[StringDecoder
                .decode(byteArrayOf(), 173)] =
                it.adModuleName

            fields[StringDecoder
                .decode(byteArrayOf(), 31)] =
                it.spaceRequestId

            if (requestConfig != null) {
                fields[TextDecoder
                    .decode(byteArrayOf(), 87)] =
                    TextDecoder.decode(
                        byteArrayOf(),
                        173
                    )
            } else {
                fields[StringDecoder
                    .decode(byteArrayOf(), 0)] =
                    StringDecoder.decode(
                        byteArrayOf(),
                        99
                    )
            }
        } ?: run {
            if (responseCode == errorCode) {
                fields[StringDecoder
                    .decode(byteArrayOf(), 22)] =
                    StringDecoder.decode(
                        byteArrayOf(),
                        249
                    )

                fields[TextDecoder
                    .decode(byteArrayOf(), 250)] =
                    errorMessage
            } else {
                fields[StringDecoder
                    .decode(byteArrayOf(), 47)] =
                    StringDecoder.decode(
                        byteArrayOf(),
                        25
                    )

                fields[StringDecoder
                    .decode(byteArrayOf(), 59)] =
                    errorMessage
            }
        }

        // This block is independent of the spaceInfo branch above, so a request config is recorded
        // even when spaceInfo is null.
        requestConfig?.let {
            fields[StringDecoder
                .decode(byteArrayOf(), 87)] =
                AdTypeMapper.nonEmptyOrDefault(it.adType)

            fields[StringDecoder
                .decode(byteArrayOf(), 199)] =
                it.groupId.toString()

            val settings = it.adRequestSetting

            // All four timing and concurrency settings are added together, or none are when
            // adRequestSetting is null.
            if (settings != null) {
                fields[StringDecoder
                    .decode(byteArrayOf(), 89)] =
                    settings.singleResWaitTime

                fields[TextDecoder
                    .decode(byteArrayOf(), 93)] =
                    settings.totalReqOutTime

                fields[TextDecoder
                    .decode(byteArrayOf(), 83)] =
                    settings.biddingReqWaitTime

                fields[TextDecoder
                    .decode(byteArrayOf(), 228)] =
                    settings.parallelNum
            }

            val rspInfo = it.rid

            // A null rid is recorded as an empty string rather than left out, so the key is always
            // present whenever requestConfig is non-null.
            fields[StringDecoder
                .decode(byteArrayOf(), 165)] =
                rspInfo?.let { info -> JsonHelper.toJson5(info) } ?: ""
        }

        EventTracker.sendEvent(
            StringDecoder.decode(byteArrayOf(), 225),
            TextDecoder.decode(byteArrayOf(), 53),
            fields
        )
    }

    fun reportExposure(
        adInstance: AdInstance,
        format: String
    ) {
        if (!isEnabled) {
            logDebugIfEnabled(StringDecoder.decode(byteArrayOf(), 178))
            return
        }
        reportEvent(adInstance, impressionEvent, format)
    }

    /**
     * This report is not gated by isEnabled. Inside it, errorCode refers to the Int parameter and
     * not to the object's 400 constant.
     */
    fun reportTransaction(
        triggerMode: String,
        content: String,
        adTaskInfo: AdTaskInfo,
        startTime: Long,
        loadedItem: LoadedItem?,
        elapsedTime: Long,
        runId: String,
        errorCode: Int,
        errorType: String,
        errorSubType: String
    ) {
        // The task title is used as the format, and its passThrough result is stored under two
        // keys. content is likewise stored twice.
        val format = adTaskInfo.title

        val fields = ArrayMap<String, Any>()

        fields[StringDecoder
            .decode(byteArrayOf(), 72)] =
            triggerMode

        fields[TextDecoder
            .decode(byteArrayOf(), 49)] =
            adTaskInfo.placement

        fields[TextDecoder
            .decode(byteArrayOf(), 203)] =
            AdTypeMapper.passThrough(format)

        fields[TextDecoder
            .decode(byteArrayOf(), 142)] =
            AdTypeMapper.passThrough(format)

        fields[TextDecoder
            .decode(byteArrayOf(), 85)] =
            adTaskInfo.url

        fields[TextDecoder
            .decode(byteArrayOf(), 211)] =
            startTime

        fields[TextDecoder
            .decode(byteArrayOf(), 201)] =
            content

        fields[StringDecoder
            .decode(byteArrayOf(), 117)] =
            content

        // With a loaded item, its stateOwner must be an AdSession, because it is cast three times
        // to read the request source name, aid and request code. Without one, fixed placeholder
        // values and a priority of 0 are written instead, so the same number of fields is present
        // either way.
        if (loadedItem != null) {
            val ad = loadedItem.stateOwner

            fields[TextDecoder
                .decode(byteArrayOf(), 34)] =
                toTrackedEvent(ad).getRequest().sourceName

            fields[TextDecoder
                .decode(byteArrayOf(), 251)] =
                toTrackedEvent(ad).aid

            fields[StringDecoder
                .decode(byteArrayOf(), 47)] =
                toTrackedEvent(ad).getRequest().code

            fields[StringDecoder
                .decode(byteArrayOf(), 60)] =
                ad.priority
        } else {
            fields[TextDecoder
                .decode(byteArrayOf(), 16)] =
                TextDecoder.decode(
                    byteArrayOf(),
                    101
                )

            fields[StringDecoder
                .decode(byteArrayOf(), 99)] =
                StringDecoder.decode(
                    byteArrayOf(),
                    31
                )

            fields[TextDecoder
                .decode(byteArrayOf(), 218)] =
                StringDecoder.decode(
                    byteArrayOf(),
                    90
                )
            fields[TextDecoder
                .decode(byteArrayOf(), 238)] =
                0
        }

        fields[StringDecoder
            .decode(byteArrayOf(), 4)] =
            elapsedTime
        fields[StringDecoder
            .decode(byteArrayOf(), 182)] =
            runId
        fields[TextDecoder
            .decode(byteArrayOf(), 223)] =
            errorCode
        fields[TextDecoder
            .decode(byteArrayOf(), 83)] =
            errorType
        fields[StringDecoder
            .decode(byteArrayOf(), 120)] =
            errorSubType

        EventTracker
            .sendEvent(
                TextDecoder
                    .decode(
                        byteArrayOf(),
                        188
                    ),
                TextDecoder
                    .decode(byteArrayOf(), 245),
                fields
            )
    }

    /**
     * The throttle entry is 1 when ThrottleManager reports the session's slotId as done, and 0
     * otherwise. This keeps the value numeric rather than boolean.
     */
    fun reportAppState(adInstance: AdInstance) {
        if (!isEnabled) {
            logDebugIfEnabled(StringDecoder.decode(byteArrayOf(), 68))
            return
        }

        val trackedEvent = toTrackedEvent(adInstance)
        val timestamps = trackedEvent.tracker
        val fields = ArrayMap<String, Any>()

        trackedEvent.validate(fields)

        fields[TextDecoder
            .decode(byteArrayOf(), 75)] =
            timestamps.getTimeSinceRequest()

        fields[TextDecoder
            .decode(byteArrayOf(), 88)] =
            if (ThrottleManager.instance.isDone(trackedEvent.slotId)) 1 else 0

        EventTracker.sendEvent(
            TextDecoder
                .decode(byteArrayOf(), 180),
            TextDecoder.decode(byteArrayOf(), 18),
            fields
        )
    }

    /**
     * This path is not gated by isEnabled and passes an empty type. If reportEvent takes its
     * non-click branch, no type entry is added.
     */
    fun reportLaunch(adInstance: AdInstance) {
        reportEvent(adInstance, exposureEvent, "")
    }

    /**
     * This report is not gated. It records the show duration, and a non-empty portraitId under two
     * keys; an empty one adds neither key.
     */
    fun reportUserProperty(
        adInstance: AdInstance,
        portraitId: String
    ) {
        val trackedEvent = toTrackedEvent(adInstance)
        val timestamps = trackedEvent.tracker
        val fields = ArrayMap<String, Any>()

        trackedEvent.validate(fields)

        fields[StringDecoder
            .decode(byteArrayOf(), 82)] =
            timestamps.getShowDuration()

        if (portraitId.isNotEmpty()) {
            fields[StringDecoder
                .decode(byteArrayOf(), 243)] =
                portraitId

            fields[TextDecoder
                .decode(byteArrayOf(), 221)] =
                portraitId
        }

        EventTracker.sendEvent(
            TextDecoder.decode(byteArrayOf(), 37),
            StringDecoder.decode(byteArrayOf(), 75),
            fields
        )
    }

    /**
     * This mirrors reportExposure, but uses viewEvent as the event name and a different debug
     * message when disabled.
     */
    fun reportView(
        adInstance: AdInstance,
        format: String
    ) {
        if (!isEnabled) {
            logDebugIfEnabled(TextDecoder.decode(byteArrayOf(), 89))
            return
        }
        reportEvent(adInstance, viewEvent, format)
    }

    /**
     * This report has the same shape as reportUserProperty, but uses the tracker's time-to-ready
     * value and different keys and event names. An empty portraitId again adds neither key.
     */
    fun reportProfileUpdate(
        adInstance: AdInstance,
        portraitId: String
    ) {
        val trackedEvent = toTrackedEvent(adInstance)
        val timestamps = trackedEvent.tracker
        val fields = ArrayMap<String, Any>()

        trackedEvent.validate(fields)

        fields[StringDecoder
            .decode(byteArrayOf(), 245)] =
            timestamps.getTimeToReady()

        if (portraitId.isNotEmpty()) {
            fields[StringDecoder
                .decode(byteArrayOf(), 123)] =
                portraitId

            fields[StringDecoder
                .decode(byteArrayOf(), 129)] =
                portraitId
        }

        EventTracker.sendEvent(
            StringDecoder
                .decode(byteArrayOf(), 80),
            StringDecoder
                .decode(byteArrayOf(), 235),
            fields
        )
    }

    /**
     * A click always sends an empty type. The click branch of reportEvent ignores the type anyway
     * and writes its fixed marker, error code and ad unit id.
     */
    fun reportClick(adInstance: AdInstance) {
        if (!isEnabled) {
            logDebugIfEnabled(StringDecoder.decode(byteArrayOf(), 185))
            return
        }
        reportEvent(adInstance, clickEvent, "")
    }

    /**
     * This report is not gated. It records the time to show, and a non-empty format under two
     * keys; an empty format leaves both keys out.
     */
    fun reportAction(
        adInstance: AdInstance,
        format: String
    ) {
        val trackedEvent = toTrackedEvent(adInstance)
        val timestamps = trackedEvent.tracker
        val fields = ArrayMap<String, Any>()

        trackedEvent.validate(fields)

        fields[TextDecoder
            .decode(byteArrayOf(), 126)] =
            timestamps.getTimeToShow()

        if (format.isNotEmpty()) {
            fields[TextDecoder
                .decode(byteArrayOf(), 233)] =
                format

            fields[TextDecoder
                .decode(byteArrayOf(), 2)] =
                format
        }

        EventTracker.sendEvent(
            StringDecoder
                .decode(byteArrayOf(), 120),
            TextDecoder
                .decode(byteArrayOf(), 153),
            fields
        )
    }
}
