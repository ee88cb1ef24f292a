/*
 * Turns one RequestState into a single log entry. accept reads each field through small private
 * getters, joins them with decoded separator text into a details string, and logs it together with
 * a bracketed header built from the source label and the request name. The logger is created on
 * every call with a decoded tag, so nothing is kept between calls. Two of the values are chosen
 * labels rather than raw fields: one comes from isActive and one from the kind's ordinal.
 */
package ads.interrupt

import app.init.function.ValueConsumer
import app.log.TaggedLogger as LoggerFactory
import app.http.params.RequestState
import app.util2.strings.codec.core.TextDecoder
import app.util.format.builder.StringBuilderUtils
import com.q.bdo.StringDecoder
import kotlin.NoWhenBranchMatchedException

class SessionInfoFormatter : ValueConsumer<RequestState> {

    /**
     * The order of the appends fixes the order of fields in the output: host, path, role, name,
     * security label, index, attempts, response status and finally the state label, each preceded
     * by its own decoded separator.
     */
    override fun accept(request: RequestState) {
        val hostInfo = formatHost(request)
        val requestInfo = formatPath(request)
        val summary = formatRole(request)
        val name = formatName(request)
        val token = formatSecurityLabel(request)
        // resolveIndex(), attempts and responseStatus are appended as returned, with no formatting
        // step of their own.
        val sessionId = request.resolveIndex()
        val userId = request.attempts
        val status = request.responseStatus
        val state = formatStateLabel(request)
        val details = StringBuilder().apply {
            append(StringDecoder.decode(byteArrayOf(), 253))
            append(hostInfo)
            append(StringDecoder.decode(byteArrayOf(), 160))
            append(requestInfo)
            append(TextDecoder.decode(byteArrayOf(), 167))
            append(summary)
            append(StringDecoder.decode(byteArrayOf(), 90))
            append(name)
            append(StringDecoder.decode(byteArrayOf(), 198))
            append(token)
            append(StringDecoder.decode(byteArrayOf(), 101))
            append(sessionId)
            append(TextDecoder.decode(byteArrayOf(), 203))
            append(userId)
            append(TextDecoder.decode(byteArrayOf(), 103))
            append(status)
            append(TextDecoder.decode(byteArrayOf(), 232))
        }.append(state).toString()
        // The header, passed as the first log argument, is made of a decoded prefix, the source
        // label, decoded text, then the request name closed by ']'. appendAndBuild receives the
        // name and the bracket as separate pieces.
        LoggerFactory.create(StringDecoder.decode(byteArrayOf(), 67)).log(
            StringBuilderUtils.appendAndBuild(
                StringBuilder()
                    .append(TextDecoder.decode(byteArrayOf(), 209))
                    .append(formatOwner(request))
                    .append(TextDecoder.decode(byteArrayOf(), 14)),
                formatId(request),
                ']'
            ),
            details
        )
    }

    /**
     * The host field in the details comes from source.name, while the header uses source.label
     * from the same source object.
     */
    private fun formatHost(request: RequestState): String {
        return request.source.name
    }

    private fun formatPath(request: RequestState): String {
        return request.description
    }

    private fun formatRole(req: RequestState): String {
        return req.title
    }

    private fun formatName(req: RequestState): String {
        return req.summary
    }

    private fun formatSecurityLabel(req: RequestState): String {
        // Only isActive decides which of the two decoded labels is used; no other field of the
        // request affects it.
        return if (req.isActive) TextDecoder.decode(byteArrayOf(), 236) else StringDecoder.decode(byteArrayOf(), 183)
    }

    private fun formatStateLabel(req: RequestState): String {
        // Branches on the ordinal rather than the enum constant, so reordering the kind enum
        // changes which label each kind gets. Only ordinals 0 and 1 append req.key after the
        // label, and any ordinal above 10 throws NoWhenBranchMatchedException.
        val state = when (req.kindType.ordinal) {
            0 -> StringDecoder.decode(byteArrayOf(), 180) + req.key
            1 -> TextDecoder.decode(byteArrayOf(), 195) + req.key
            2 -> TextDecoder.decode(byteArrayOf(), 143)
            3 -> TextDecoder.decode(byteArrayOf(), 134)
            4 -> StringDecoder.decode(byteArrayOf(), 28)
            5 -> TextDecoder.decode(byteArrayOf(), 7)
            6 -> TextDecoder.decode(byteArrayOf(), 86)
            7 -> StringDecoder.decode(byteArrayOf(), 190)
            8 -> TextDecoder.decode(byteArrayOf(), 47)
            9 -> TextDecoder.decode(byteArrayOf(), 17)
            10 -> StringDecoder.decode(byteArrayOf(), 106)
            else -> throw NoWhenBranchMatchedException()
        }
        return state
    }

    private fun formatId(req: RequestState): String {
        return req.name
    }

    private fun formatOwner(req: RequestState): String {
        return req.source.label
    }

    companion object {
        @JvmField
        val LOG: String = StringDecoder.decode(byteArrayOf(), 190)
    }
}
