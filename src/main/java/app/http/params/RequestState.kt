package app.http.params

import ads.interrupt.SessionHandle
import sdk.ad.base.listener.AdInstance

/**
 * One state of an ad session as its consumers take it (AdInterruptManager's consumers, the
 * dispatcher's callers): the request that opened it ([source]), the state ([kindType]) and, once a
 * unit of the space answers, which one ([note] its code, [description] its type, [path] its source,
 * [response] its ad, [resolveIndex] its place in the waterfall).
 */
class RequestState @JvmOverloads constructor(
    val source: RequestBuilder,
    val kindType: Endpoint,
    var name: String = ""
) {
    /** The session this state belongs to. */
    var fallback: SessionHandle? = null

    var title: String = ""
    var path: String = ""
    var summary: String = ""
    var description: String = ""
    var note: String = ""
    var attempts: Int = 0
    var isActive: Boolean = false
    var index: Int = -1
    var detail: ParamSink? = null
    var response: AdInstance? = null

    /** The unit's code, or the space's name before a unit answers. */
    val key: String get() = note.ifEmpty { source.name }

    val responseStatus: Int get() = response?.status ?: -1

    fun getStatus(): Endpoint = kindType

    fun resolveIndex(): Int = index

    fun getAdInstance(): AdInstance? = response

    fun getAdFormat(): String = description

    fun getAdCategory(): Int = index

    fun getPackageName(): String = path

    /** The setter forms RequestManager calls (their Java names differ from the properties' own setters). */
    @JvmName("assignTitle") fun setTitle(value: String) { title = value }
    @JvmName("assignPath") fun setPath(value: String) { path = value }
    @JvmName("assignName") fun setName(value: String) { name = value }
    @JvmName("assignSummary") fun setSummary(value: String) { summary = value }
    @JvmName("assignSummary") fun setSummary(value: Int) { summary = value.toString() }
    @JvmName("assignDescription") fun setDescription(value: String) { description = value }
    @JvmName("assignNote") fun setNote(value: String) { note = value }
    @JvmName("assignAttempts") fun setAttempts(value: Int) { attempts = value }
    @JvmName("assignActive") fun setActive(value: Boolean) { isActive = value }
    @JvmName("assignDetail") fun setDetail(value: ParamSink?) { detail = value }
    @JvmName("assignFallback") fun setFallback(value: SessionHandle?) { fallback = value }
    @JvmName("assignResponse") fun setResponse(value: AdInstance?) { response = value }

    override fun toString(): String = "[${source.name}] $kindType $note"
}
