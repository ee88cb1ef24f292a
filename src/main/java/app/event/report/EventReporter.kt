/*
 * Sends analytics events through ReportFacade, either as a bare message or as a named event
 * carrying a small string map. Detail and value reports go through tryRecord first. It reads the
 * day's count from DailyCounter and hands it to e. Only under the limit does it save the count
 * plus one and let the report go out. Every other report is sent without any check, and the
 * lifecycle hooks and checkParams are empty.
 */
package app.event.report

import android.content.Context
import androidx.collection.ArrayMap
import app.base.common.tools.log.e
import app.core.runtime.ReportFacade
import app.base.framework.AppContextHolder
import app.util2.StringHelper
import app.util.text.decode.StringDecoder
import com.guard.strings.StringDecoder2

/**
 * 事件上报主类，提供各类事件的上报方法，部分事件受每日配额限制。
 */
object EventReporter {
    /** The object itself, as callers name it. */
    val instance: EventReporter get() = this


    val logTag = StringDecoder2.decode(byteArrayOf(), 0xD3)

    private fun getContext(): Context = AppContextHolder.getApplication()

    // ================================================================
    // 配额检查：未达当日上限时计数加一并返回 true
    // ================================================================

    fun tryRecord(eventCode: String): Boolean {
        val currentCount = DailyCounter.getCount(eventCode)
        val tag = StringDecoder2.decode(byteArrayOf(), 0xA3)
        val builder = StringBuilder()
        StringHelper.appendWithPrefix(byteArrayOf(), 0xCF, builder, eventCode)
        // The message with the current count goes to e before the limit check, so rejected
        // attempts are passed along too.
        e(tag, builder.append(StringDecoder2.decode(byteArrayOf(), 0x20)).append(currentCount).toString())
        // At the limit nothing is saved and the caller drops its report. With maxPerDay 10, a
        // stored 9 is saved as 10 and returns true, while a stored 10 returns false.
        if (!DailyCounter.isBelowLimit(currentCount)) {
            return false
        }
        DailyCounter.saveCount(eventCode, currentCount + 1)
        return true
    }

    fun reportStart() { ReportFacade.sendMessage(StringDecoder.decode(byteArrayOf(), 0x1B)) }
    fun reportResume() { ReportFacade.sendMessage(StringDecoder.decode(byteArrayOf(), 0x76)) }
    fun reportPause() { ReportFacade.sendMessage(StringDecoder.decode(byteArrayOf(), 0x64)) }

    fun reportDetail(detailId: String, detailName: String) {
        val eventName = StringDecoder2.decode(byteArrayOf(), 0x33)
        // The quota key is the fixed event name, not detailId, so all detail reports share one
        // daily count of ten.
        if (!tryRecord(eventName)) return
        val params = ArrayMap<String, String>()
        params.put(StringDecoder2.decode(byteArrayOf(), 0x8D), detailId)
        params.put(StringDecoder2.decode(byteArrayOf(), 0x6E), detailName)
        ReportFacade.dispatch(eventName, params)
    }

    fun reportOpen() { ReportFacade.sendMessage(StringDecoder2.decode(byteArrayOf(), 0x41)) }
    fun reportShare() { ReportFacade.sendMessage(StringDecoder.decode(byteArrayOf(), 0x8C)) }

    fun reportAction(action: String?) {
        val params = StringHelper.newParamMap(byteArrayOf(), 0x95, action)
        // action is nullable and is stored as given, then StringHelper dispatches the map through
        // ReportFacade.
        params.put(StringDecoder2.decode(byteArrayOf(), 0xB6), action)
        StringHelper.dispatchDecoded(byteArrayOf(), 0x3D, ReportFacade, params)
    }

    fun reportSessionInfo() {
        val params = ArrayMap<String, String>()
        // Session, error and launch reports each dispatch one fixed key and value pair.
        params.put(StringDecoder2.decode(byteArrayOf(), 0xFF), StringDecoder.decode(byteArrayOf(), 0xC4))
        ReportFacade.dispatch(StringDecoder.decode(byteArrayOf(), 0x97), params)
    }

    fun reportError() {
        val params = ArrayMap<String, String>()
        params.put(StringDecoder2.decode(byteArrayOf(), 0xD6), StringDecoder2.decode(byteArrayOf(), 0x0B))
        ReportFacade.dispatch(StringDecoder2.decode(byteArrayOf(), 0x4E), params)
    }

    fun reportLogin() { ReportFacade.sendMessage(StringDecoder.decode(byteArrayOf(), 0x0E)) }
    fun reportLogout() { ReportFacade.sendMessage(StringDecoder2.decode(byteArrayOf(), 0xA8)) }

    fun reportLaunch() {
        val params = ArrayMap<String, String>()
        params.put(StringDecoder2.decode(byteArrayOf(), 0x1B), StringDecoder.decode(byteArrayOf(), 0x17))
        ReportFacade.dispatch(StringDecoder2.decode(byteArrayOf(), 0x55), params)
    }

    fun reportExit() { ReportFacade.sendMessage(StringDecoder2.decode(byteArrayOf(), 0x88)) }
    fun reportClick() { ReportFacade.sendMessage(StringDecoder.decode(byteArrayOf(), 0x79)) }

    fun reportWithValue(eventCode: String, value: String) {
        val eventName = StringDecoder2.decode(byteArrayOf(), 0xFC)
        // This is likewise keyed on the fixed name, so every eventCode shares one daily quota, and
        // eventCode only travels as a parameter.
        if (!tryRecord(eventName)) return
        val params = ArrayMap<String, String>()
        params.put(StringDecoder2.decode(byteArrayOf(), 0xD2), eventCode)
        params.put(StringDecoder2.decode(byteArrayOf(), 0x19), value)
        ReportFacade.dispatch(eventName, params)
    }

    fun onInit() {}
    fun onStart() {}
    fun onStop() {}

    fun checkParams(eventCode: String, extra: String) {}
}
