/*
 * Sends analytics events through the ReportFacade singleton in three shapes. reportEvent and its
 * three page wrappers call report with an event name and a map that is either empty or holds one
 * entry. The sendSimpleEvent methods call sendMessage with a single string returned by one of two
 * decoders. The param methods build a map with a StringHelper factory, put each argument under a
 * decoded key, then pass the facade and map to a StringHelper dispatch call. The object stores no
 * fields, so calls need no set order, and each call looks up the facade through getInstance().
 */
package app.prefs3

import android.content.Context

import app.util2.StringHelper
import app.util2.text.StringDecoder

import app.base.framework.AppContextHolder
import app.core.runtime.ReportFacade

object EventReporter {

    /**
     * The getter has no backing field, so every read calls AppContextHolder.getApplication() again
     * and nothing is cached here.
     */
    private val context: Context
        get() = AppContextHolder.getApplication()

    /** Reports [event], with [value] under the event's name when one is given. */
    @JvmStatic
    fun reportEvent(event: String, value: String? = null) {
        // A null value sends an empty map, and any other value sends a one-entry map keyed by the
        // event name itself. For example, reportEvent("open", "3") sends report("open", {"open":
        // "3"}). An empty string is non-null, so it is still sent as an entry.
        ReportFacade.getInstance().report(event, if (value == null) emptyMap() else mapOf(event to value))
    }

    /** The speed test's start (`RechargeFragment`): no hidden key of the tree names it, so it is reported under the page's tag. */
    @JvmStatic
    fun sendStartEvent() = reportEvent(app.recharge.ui.RechargeFragment.TAG)

    /** The latency page's start (`app.loader.viewmodel.LoadingFragment`), reported under its tag as [sendStartEvent] is. */
    @JvmStatic
    fun sendLoadEvent() = reportEvent(app.loader.viewmodel.LoadingFragment.TAG)

    /** The volume page's view (`app.progress.fragment.ProgressFragment`), reported under its tag as [sendStartEvent] is. */
    @JvmStatic
    fun trackPageView() = reportEvent(app.progress.fragment.ProgressFragment.TAG)

    /**
     * Simple event with no map at all. The name comes from com.q.bdo.StringDecryptor.decode, given
     * a byte array and an integer, and goes straight to sendMessage rather than report.
     */
    @JvmStatic
    fun sendSimpleEventA() {
        ReportFacade.getInstance().sendMessage(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 231))
    }


    /**
     * Same shape as sendSimpleEventA; only the integer handed to the decoder differs.
     */
    @JvmStatic
    fun sendSimpleEventB() {
        ReportFacade.getInstance().sendMessage(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 77))
    }


    /**
     * Because value is a non-null Kotlin parameter, a Java caller passing null gets a
     * NullPointerException at entry, before the factory runs. extra may be null and is handed
     * first to newArrayMapChecked. value is then put under one decoded key and extra under
     * another. The puts must finish before dispatchAndClear, since that call is the only place the
     * map leaves this method.
     */
    @JvmStatic
    fun sendPairEventA(value: String, extra: String?) {
        val params = StringHelper.newArrayMapChecked(byteArrayOf(), 99, extra)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 186), value)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 43), extra)
        StringHelper.dispatchAndClear(byteArrayOf(), 164, ReportFacade.getInstance(), params)
    }


    /**
     * The name here comes from the imported StringDecoder instead of StringDecryptor. Either
     * decoder's result is passed unchanged to sendMessage.
     */
    @JvmStatic
    fun sendSimpleEventC() {
        ReportFacade.getInstance().sendMessage(StringDecoder.decode(byteArrayOf(), 120))
    }


    /**
     * The nullable value goes to newArrayMapFromDecoded and is also put under a single decoded
     * key. The filled map then goes to dispatchDecodedAndClear, one of the two dispatch helpers
     * this object uses.
     */
    @JvmStatic
    fun sendSingleParamEventA(value: String?) {
        val params = StringHelper.newArrayMapFromDecoded(byteArrayOf(), 91, value)
        params.put(StringDecoder.decode(byteArrayOf(), 36), value)
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 193, ReportFacade.getInstance(), params)
    }


    /**
     * StringDecoder-named simple event, built the same way as sendSimpleEventC.
     */
    @JvmStatic
    fun sendSimpleEventD() {
        ReportFacade.getInstance().sendMessage(StringDecoder.decode(byteArrayOf(), 67))
    }


    /**
     * StringDecryptor-named simple event, built the same way as sendSimpleEventA.
     */
    @JvmStatic
    fun sendSimpleEventE() {
        ReportFacade.getInstance().sendMessage(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 6))
    }


    /**
     * Works like sendPairEventA, except that the keys come from different decoders:
     * StringDecryptor names value's key and StringDecoder names extra's. Dispatch goes through
     * dispatchDecodedAndClear.
     */
    @JvmStatic
    fun sendPairEventB(value: String, extra: String?) {
        val params = StringHelper.newArrayMapChecked(byteArrayOf(), 157, extra)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 233), value)
        params.put(StringDecoder.decode(byteArrayOf(), 172), extra)
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 61, ReportFacade.getInstance(), params)
    }


    /**
     * Parameterless event; the StringDecryptor result is its only payload.
     */
    @JvmStatic
    fun sendSimpleEventF() {
        ReportFacade.getInstance().sendMessage(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 238))
    }


    /**
     * Uses newArrayMapFromDecoded rather than newArrayMapChecked, but extra is still the argument
     * given to the factory, so a null extra reaches it first.
     */
    @JvmStatic
    fun sendPairEventC(value: String, extra: String?) {
        val params = StringHelper.newArrayMapFromDecoded(byteArrayOf(), 238, extra)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 3), value)
        params.put(StringDecoder.decode(byteArrayOf(), 33), extra)
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 187, ReportFacade.getInstance(), params)
    }


    /**
     * Parameterless event named through StringDecryptor.
     */
    @JvmStatic
    fun sendSimpleEventG() {
        ReportFacade.getInstance().sendMessage(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 211))
    }


    /**
     * Single-param event whose key comes from StringDecryptor, dispatched through
     * dispatchDecodedAndClear.
     */
    @JvmStatic
    fun sendSingleParamEventB(value: String?) {
        val params = StringHelper.newArrayMapFromDecoded(byteArrayOf(), 208, value)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 168), value)
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 49, ReportFacade.getInstance(), params)
    }


    /**
     * Parameterless event named through StringDecoder.
     */
    @JvmStatic
    fun sendSimpleEventH() {
        ReportFacade.getInstance().sendMessage(StringDecoder.decode(byteArrayOf(), 131))
    }


    /**
     * The key comes from StringDecoder as in sendSingleParamEventA, but this method dispatches
     * through dispatchAndClear rather than dispatchDecodedAndClear.
     */
    @JvmStatic
    fun sendSingleParamEventC(value: String?) {
        val params = StringHelper.newArrayMapFromDecoded(byteArrayOf(), 223, value)
        params.put(StringDecoder.decode(byteArrayOf(), 220), value)
        StringHelper.dispatchAndClear(byteArrayOf(), 17, ReportFacade.getInstance(), params)
    }


    /**
     * Same factory, key decoder and dispatch helper as sendSingleParamEventA; only the call
     * arguments differ.
     */
    @JvmStatic
    fun sendSingleParamEventD(value: String?) {
        val params = StringHelper.newArrayMapFromDecoded(byteArrayOf(), 30, value)
        params.put(StringDecoder.decode(byteArrayOf(), 87), value)
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 33, ReportFacade.getInstance(), params)
    }


    /**
     * Same combination as sendPairEventB: newArrayMapChecked, a StringDecryptor key for value, a
     * StringDecoder key for extra, and dispatchDecodedAndClear.
     */
    @JvmStatic
    fun sendPairEventD(value: String, extra: String?) {
        val params = StringHelper.newArrayMapChecked(byteArrayOf(), 27, extra)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 235), value)
        params.put(StringDecoder.decode(byteArrayOf(), 92), extra)
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 158, ReportFacade.getInstance(), params)
    }


    /**
     * Single-param event with a StringDecoder key and dispatchDecodedAndClear.
     */
    @JvmStatic
    fun sendSingleParamEventE(value: String?) {
        val params = StringHelper.newArrayMapFromDecoded(byteArrayOf(), 220, value)
        params.put(StringDecoder.decode(byteArrayOf(), 3), value)
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 250, ReportFacade.getInstance(), params)
    }


    /**
     * Single-param event with a StringDecryptor key, dispatched through dispatchAndClear.
     */
    @JvmStatic
    fun sendSingleParamEventF(value: String?) {
        val params = StringHelper.newArrayMapFromDecoded(byteArrayOf(), 25, value)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 217), value)
        StringHelper.dispatchAndClear(byteArrayOf(), 93, ReportFacade.getInstance(), params)
    }


    /**
     * Same helpers as sendSingleParamEventF: newArrayMapFromDecoded, a StringDecryptor key and
     * dispatchAndClear.
     */
    @JvmStatic
    fun sendSingleParamEventG(value: String?) {
        val params = StringHelper.newArrayMapFromDecoded(byteArrayOf(), 175, value)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 44), value)
        StringHelper.dispatchAndClear(byteArrayOf(), 165, ReportFacade.getInstance(), params)
    }


    /**
     * This single-param event builds its map with newArrayMapChecked, unlike most single-param
     * methods before it.
     */
    @JvmStatic
    fun sendSingleParamEventH(value: String?) {
        val params = StringHelper.newArrayMapChecked(byteArrayOf(), 150, value)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 29), value)
        StringHelper.dispatchAndClear(byteArrayOf(), 218, ReportFacade.getInstance(), params)
    }


    /**
     * Parameterless event named through StringDecoder.
     */
    @JvmStatic
    fun sendSimpleEventI() {
        ReportFacade.getInstance().sendMessage(StringDecoder.decode(byteArrayOf(), 2))
    }


    /**
     * Single-param event with a StringDecoder key and dispatchDecodedAndClear.
     */
    @JvmStatic
    fun sendSingleParamEventI(value: String?) {
        val params = StringHelper.newArrayMapFromDecoded(byteArrayOf(), 59, value)
        params.put(StringDecoder.decode(byteArrayOf(), 115), value)
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 231, ReportFacade.getInstance(), params)
    }


    /**
     * Single-param event with a StringDecryptor key and dispatchDecodedAndClear.
     */
    @JvmStatic
    fun sendSingleParamEventJ(value: String?) {
        val params = StringHelper.newArrayMapFromDecoded(byteArrayOf(), 49, value)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 250), value)
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 162, ReportFacade.getInstance(), params)
    }


    @JvmStatic
    fun sendSimpleEventJ() {
        ReportFacade.getInstance().sendMessage(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 205))
    }


    /**
     * The decoders are in the reverse order from sendPairEventB: StringDecoder names value's key
     * and StringDecryptor names extra's.
     */
    @JvmStatic
    fun sendPairEventE(value: String, extra: String?) {
        val params = StringHelper.newArrayMapChecked(byteArrayOf(), 81, extra)
        params.put(StringDecoder.decode(byteArrayOf(), 212), value)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 1), extra)
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 93, ReportFacade.getInstance(), params)
    }


    /**
     * Decoder order matches sendPairEventE, but the map is dispatched through dispatchAndClear.
     */
    @JvmStatic
    fun sendPairEventF(value: String, extra: String?) {
        val params = StringHelper.newArrayMapChecked(byteArrayOf(), 38, extra)
        params.put(StringDecoder.decode(byteArrayOf(), 115), value)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 8), extra)
        StringHelper.dispatchAndClear(byteArrayOf(), 36, ReportFacade.getInstance(), params)
    }


    /**
     * Parameterless event named through StringDecoder.
     */
    @JvmStatic
    fun sendSimpleEventK() {
        ReportFacade.getInstance().sendMessage(StringDecoder.decode(byteArrayOf(), 36))
    }


    @JvmStatic
    fun sendSimpleEventL() {
        ReportFacade.getInstance().sendMessage(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 184))
    }


    /**
     * Single-param event with a StringDecoder key, dispatched through dispatchAndClear.
     */
    @JvmStatic
    fun sendSingleParamEventK(value: String?) {
        val params = StringHelper.newArrayMapFromDecoded(byteArrayOf(), 212, value)
        params.put(StringDecoder.decode(byteArrayOf(), 21), value)
        StringHelper.dispatchAndClear(byteArrayOf(), 204, ReportFacade.getInstance(), params)
    }


    /**
     * newArrayMapChecked with a StringDecryptor key. sendSingleParamEventAf passes the same
     * arguments to StringDecryptor.decode for its key.
     */
    @JvmStatic
    fun sendSingleParamEventL(value: String?) {
        val params = StringHelper.newArrayMapChecked(byteArrayOf(), 77, value)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 197), value)
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 204, ReportFacade.getInstance(), params)
    }


    @JvmStatic
    fun sendSimpleEventM() {
        ReportFacade.getInstance().sendMessage(StringDecoder.decode(byteArrayOf(), 143))
    }


    /**
     * Pair event using newArrayMapFromDecoded, a StringDecryptor key for value and a StringDecoder
     * key for extra.
     */
    @JvmStatic
    fun sendPairEventG(value: String, extra: String?) {
        val params = StringHelper.newArrayMapFromDecoded(byteArrayOf(), 177, extra)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 189), value)
        params.put(StringDecoder.decode(byteArrayOf(), 8), extra)
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 149, ReportFacade.getInstance(), params)
    }


    /**
     * Both keys in this pair event come from StringDecryptor, and the order stays value first,
     * then extra.
     */
    @JvmStatic
    fun sendPairEventH(value: String, extra: String?) {
        val params = StringHelper.newArrayMapFromDecoded(byteArrayOf(), 232, extra)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 82), value)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 10), extra)
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 102, ReportFacade.getInstance(), params)
    }


    /**
     * Both keys in this pair event come from StringDecoder, and dispatch goes through
     * dispatchAndClear.
     */
    @JvmStatic
    fun sendPairEventI(value: String, extra: String?) {
        val params = StringHelper.newArrayMapChecked(byteArrayOf(), 239, extra)
        params.put(StringDecoder.decode(byteArrayOf(), 146), value)
        params.put(StringDecoder.decode(byteArrayOf(), 248), extra)
        StringHelper.dispatchAndClear(byteArrayOf(), 70, ReportFacade.getInstance(), params)
    }


    /**
     * Single-param event with a StringDecoder key and dispatchAndClear.
     */
    @JvmStatic
    fun sendSingleParamEventM(value: String?) {
        val params = StringHelper.newArrayMapFromDecoded(byteArrayOf(), 228, value)
        params.put(StringDecoder.decode(byteArrayOf(), 2), value)
        StringHelper.dispatchAndClear(byteArrayOf(), 53, ReportFacade.getInstance(), params)
    }


    @JvmStatic
    fun sendSingleParamEventN(value: String?) {
        val params = StringHelper.newArrayMapFromDecoded(byteArrayOf(), 214, value)
        params.put(StringDecoder.decode(byteArrayOf(), 74), value)
        StringHelper.dispatchAndClear(byteArrayOf(), 67, ReportFacade.getInstance(), params)
    }


    /**
     * Single-param event with a StringDecoder key and dispatchDecodedAndClear.
     */
    @JvmStatic
    fun sendSingleParamEventO(value: String?) {
        val params = StringHelper.newArrayMapFromDecoded(byteArrayOf(), 124, value)
        params.put(StringDecoder.decode(byteArrayOf(), 107), value)
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 222, ReportFacade.getInstance(), params)
    }


    /**
     * Pair event with the same helpers and decoder order as sendPairEventG.
     */
    @JvmStatic
    fun sendPairEventJ(value: String, extra: String?) {
        val params = StringHelper.newArrayMapFromDecoded(byteArrayOf(), 174, extra)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 199), value)
        params.put(StringDecoder.decode(byteArrayOf(), 114), extra)
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 177, ReportFacade.getInstance(), params)
    }


    @JvmStatic
    fun sendSimpleEventN() {
        ReportFacade.getInstance().sendMessage(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 80))
    }


    @JvmStatic
    fun sendSimpleEventO() {
        ReportFacade.getInstance().sendMessage(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 244))
    }


    /**
     * newArrayMapChecked with a StringDecoder key, dispatched through dispatchAndClear.
     */
    @JvmStatic
    fun sendSingleParamEventP(value: String?) {
        val params = StringHelper.newArrayMapChecked(byteArrayOf(), 77, value)
        params.put(StringDecoder.decode(byteArrayOf(), 76), value)
        StringHelper.dispatchAndClear(byteArrayOf(), 179, ReportFacade.getInstance(), params)
    }


    @JvmStatic
    fun sendSimpleEventP() {
        ReportFacade.getInstance().sendMessage(StringDecoder.decode(byteArrayOf(), 45))
    }


    @JvmStatic
    fun sendSimpleEventQ() {
        ReportFacade.getInstance().sendMessage(StringDecoder.decode(byteArrayOf(), 14))
    }


    /**
     * newArrayMapChecked with a StringDecryptor key, dispatched through dispatchDecodedAndClear.
     */
    @JvmStatic
    fun sendSingleParamEventQ(value: String?) {
        val params = StringHelper.newArrayMapChecked(byteArrayOf(), 74, value)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 227), value)
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 82, ReportFacade.getInstance(), params)
    }


    /**
     * newArrayMapFromDecoded with a StringDecryptor key, dispatched through dispatchAndClear.
     */
    @JvmStatic
    fun sendSingleParamEventR(value: String?) {
        val params = StringHelper.newArrayMapFromDecoded(byteArrayOf(), 150, value)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 182), value)
        StringHelper.dispatchAndClear(byteArrayOf(), 50, ReportFacade.getInstance(), params)
    }


    @JvmStatic
    fun sendSimpleEventR() {
        ReportFacade.getInstance().sendMessage(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 155))
    }


    @JvmStatic
    fun sendSimpleEventS() {
        ReportFacade.getInstance().sendMessage(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 173))
    }


    @JvmStatic
    fun sendSimpleEventT() {
        ReportFacade.getInstance().sendMessage(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 242))
    }


    /**
     * Pair event with a StringDecoder key for value and a StringDecryptor key for extra, matching
     * sendPairEventE.
     */
    @JvmStatic
    fun sendPairEventK(value: String, extra: String?) {
        val params = StringHelper.newArrayMapChecked(byteArrayOf(), 86, extra)
        params.put(StringDecoder.decode(byteArrayOf(), 180), value)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 11), extra)
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 145, ReportFacade.getInstance(), params)
    }


    @JvmStatic
    fun sendSingleParamEventS(value: String?) {
        val params = StringHelper.newArrayMapFromDecoded(byteArrayOf(), 79, value)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 207), value)
        StringHelper.dispatchAndClear(byteArrayOf(), 178, ReportFacade.getInstance(), params)
    }


    /**
     * newArrayMapChecked with a StringDecryptor key and dispatchDecodedAndClear.
     */
    @JvmStatic
    fun sendSingleParamEventT(value: String?) {
        val params = StringHelper.newArrayMapChecked(byteArrayOf(), 39, value)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 121), value)
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 104, ReportFacade.getInstance(), params)
    }


    @JvmStatic
    fun sendSingleParamEventU(value: String?) {
        val params = StringHelper.newArrayMapFromDecoded(byteArrayOf(), 136, value)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 211), value)
        StringHelper.dispatchAndClear(byteArrayOf(), 101, ReportFacade.getInstance(), params)
    }


    /**
     * Same helper combination as sendSingleParamEventT.
     */
    @JvmStatic
    fun sendSingleParamEventV(value: String?) {
        val params = StringHelper.newArrayMapChecked(byteArrayOf(), 137, value)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 184), value)
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 121, ReportFacade.getInstance(), params)
    }


    @JvmStatic
    fun sendSimpleEventU() {
        ReportFacade.getInstance().sendMessage(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 39))
    }


    @JvmStatic
    fun sendSimpleEventV() {
        ReportFacade.getInstance().sendMessage(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 51))
    }


    /**
     * newArrayMapChecked with a StringDecoder key, dispatched through dispatchAndClear.
     */
    @JvmStatic
    fun sendSingleParamEventW(value: String?) {
        val params = StringHelper.newArrayMapChecked(byteArrayOf(), 130, value)
        params.put(StringDecoder.decode(byteArrayOf(), 120), value)
        StringHelper.dispatchAndClear(byteArrayOf(), 231, ReportFacade.getInstance(), params)
    }


    @JvmStatic
    fun sendSingleParamEventX(value: String?) {
        val params = StringHelper.newArrayMapFromDecoded(byteArrayOf(), 150, value)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 50), value)
        StringHelper.dispatchAndClear(byteArrayOf(), 144, ReportFacade.getInstance(), params)
    }


    /**
     * newArrayMapChecked with a StringDecryptor key and dispatchDecodedAndClear.
     */
    @JvmStatic
    fun sendSingleParamEventY(value: String?) {
        val params = StringHelper.newArrayMapChecked(byteArrayOf(), 187, value)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 20), value)
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 13, ReportFacade.getInstance(), params)
    }


    @JvmStatic
    fun sendSimpleEventW() {
        ReportFacade.getInstance().sendMessage(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 139))
    }


    /**
     * Pair event whose two keys both come from StringDecoder, dispatched through
     * dispatchDecodedAndClear.
     */
    @JvmStatic
    fun sendPairEventL(value: String, extra: String?) {
        val params = StringHelper.newArrayMapChecked(byteArrayOf(), 28, extra)
        params.put(StringDecoder.decode(byteArrayOf(), 82), value)
        params.put(StringDecoder.decode(byteArrayOf(), 11), extra)
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 217, ReportFacade.getInstance(), params)
    }


    /**
     * newArrayMapChecked with a StringDecoder key and dispatchAndClear.
     */
    @JvmStatic
    fun sendSingleParamEventZ(value: String?) {
        val params = StringHelper.newArrayMapChecked(byteArrayOf(), 174, value)
        params.put(StringDecoder.decode(byteArrayOf(), 234), value)
        StringHelper.dispatchAndClear(byteArrayOf(), 51, ReportFacade.getInstance(), params)
    }


    @JvmStatic
    fun sendSingleParamEventAa(value: String?) {
        val params = StringHelper.newArrayMapChecked(byteArrayOf(), 157, value)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 143), value)
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 65, ReportFacade.getInstance(), params)
    }


    @JvmStatic
    fun sendSimpleEventX() {
        ReportFacade.getInstance().sendMessage(StringDecoder.decode(byteArrayOf(), 175))
    }


    @JvmStatic
    fun sendSimpleEventY() {
        ReportFacade.getInstance().sendMessage(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 95))
    }


    /**
     * Same helpers as sendSingleParamEventZ.
     */
    @JvmStatic
    fun sendSingleParamEventAb(value: String?) {
        val params = StringHelper.newArrayMapChecked(byteArrayOf(), 126, value)
        params.put(StringDecoder.decode(byteArrayOf(), 51), value)
        StringHelper.dispatchAndClear(byteArrayOf(), 211, ReportFacade.getInstance(), params)
    }


    /**
     * newArrayMapChecked with a StringDecryptor key, dispatched through dispatchAndClear.
     */
    @JvmStatic
    fun sendSingleParamEventAc(value: String?) {
        val params = StringHelper.newArrayMapChecked(byteArrayOf(), 127, value)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 25), value)
        StringHelper.dispatchAndClear(byteArrayOf(), 124, ReportFacade.getInstance(), params)
    }


    /**
     * newArrayMapFromDecoded with a StringDecoder key and dispatchDecodedAndClear.
     */
    @JvmStatic
    fun sendSingleParamEventAd(value: String?) {
        val params = StringHelper.newArrayMapFromDecoded(byteArrayOf(), 139, value)
        params.put(StringDecoder.decode(byteArrayOf(), 79), value)
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 22, ReportFacade.getInstance(), params)
    }


    @JvmStatic
    fun sendSimpleEventZ() {
        ReportFacade.getInstance().sendMessage(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 62))
    }


    /**
     * newArrayMapFromDecoded with a StringDecryptor key and dispatchAndClear.
     */
    @JvmStatic
    fun sendSingleParamEventAe(value: String?) {
        val params = StringHelper.newArrayMapFromDecoded(byteArrayOf(), 3, value)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 142), value)
        StringHelper.dispatchAndClear(byteArrayOf(), 187, ReportFacade.getInstance(), params)
    }


    @JvmStatic
    fun sendSimpleEventAa() {
        ReportFacade.getInstance().sendMessage(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 181))
    }


    @JvmStatic
    fun sendSimpleEventAb() {
        ReportFacade.getInstance().sendMessage(StringDecoder.decode(byteArrayOf(), 20))
    }


    /**
     * newArrayMapChecked with a StringDecryptor key, dispatched through dispatchDecodedAndClear.
     */
    @JvmStatic
    fun sendSingleParamEventAf(value: String?) {
        val params = StringHelper.newArrayMapChecked(byteArrayOf(), 37, value)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 197), value)
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 211, ReportFacade.getInstance(), params)
    }


    /**
     * Only fourth is nullable, and only fourth goes to newArrayMapChecked. Because first, second
     * and third are non-null Kotlin parameters, a Java caller passing null for any of them fails
     * at entry. The four puts run in argument order: two keys from StringDecoder, then two from
     * StringDecryptor. All four must precede the single dispatchDecodedAndClear call.
     */
    @JvmStatic
    fun sendQuadParamEvent(first: String, second: String, third: String, fourth: String?) {
        val params = StringHelper.newArrayMapChecked(byteArrayOf(), 132, fourth)
        params.put(StringDecoder.decode(byteArrayOf(), 174), first)
        params.put(StringDecoder.decode(byteArrayOf(), 207), second)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 188), third)
        params.put(com.q.bdo.StringDecryptor.decode(byteArrayOf(), 124), fourth)
        StringHelper.dispatchDecodedAndClear(byteArrayOf(), 115, ReportFacade.getInstance(), params)
    }


    /**
     * Passes the same arguments to StringDecoder.decode as sendSimpleEventX.
     */
    @JvmStatic
    fun sendSimpleEventAc() {
        ReportFacade.getInstance().sendMessage(StringDecoder.decode(byteArrayOf(), 175))
    }

}
