/*
 * Wraps another X509TrustManager and adds issuer reporting after each client or server chain
 * check. Each check runs the delegate first; if the delegate throws, nothing is reported.
 * reportCertificates reads each certificate's issuer organization, logs the list in debug mode,
 * and counts how many organizations contain a blocked entry. The caller tag and that count decide
 * whether the quoted issuer names are cached in SslStateHolder and its count raised, or the count
 * is lowered.
 */
package app.net.tls.trust

import api.client.remote.Logger
import api.client.remote.SessionManager
import app.analytics.tracking.session.lifecycle.SslStateHolder
import app.util.strings.builder.StringBuilderUtils
import app.util.text.codec.StringDecoder
import com.q.bdo.StringDecoder2
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

class IssuerTrustManager(private val delegate: X509TrustManager) : X509TrustManager {

    /**
     * Entries are matched as substrings of issuer organizations; with no entries, nothing matches
     * and matchCount stays 0.
     */
    private val blockedIssuers = emptyArray<String>()

    // Returns the value of the first "O=" attribute of a distinguished name, honouring backslash escapes.
    private fun parseOrganizationName(dn: String): String {
        val sb = StringBuilder()
        var afterEquals = false
        var escaped = false

        var index = 0
        while (index < dn.length) {
            val char = dn[index]
            when {
                escaped -> {
                    sb.append(char)
                    escaped = false
                }
                // An 'O' starts the value only when '=' follows it, and index++ here plus the
                // loop's step skips that '='; once inside the value, an 'O' is kept as text.
                char == 'O' -> {
                    if (afterEquals) {
                        sb.append(char)
                    } else if (index + 1 < dn.length && dn[index + 1] == '=') {
                        afterEquals = true
                        index++
                    }
                }
                char == '\\' -> escaped = true
                // Example: for "CN=x,O=Acme\, Inc,C=US" the escaped comma is kept and the next
                // comma stops the loop, giving "Acme, Inc"; commas before "O=" are ignored.
                char == ',' -> if (afterEquals) break
                afterEquals -> sb.append(char)
            }
            index++
        }
        // Empty when the name has no "O=" attribute.
        return sb.toString()
    }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        delegate.checkClientTrusted(chain, authType)
        reportCertificates(chain, StringDecoder.decode(byteArrayOf(), 237))
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        delegate.checkServerTrusted(chain, authType)
        reportCertificates(chain, StringDecoder2.decode(byteArrayOf(), 186))
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return delegate.acceptedIssuers
    }

    fun reportCertificates(certs: Array<out X509Certificate>?, caller: String) {
        if (certs == null) return

        val issuerOrgs = certs.map { cert ->
            parseOrganizationName(cert.issuerX500Principal.name)
        }

        // Issuer names are logged only in debug mode.
        if (SessionManager.isDebugMode()) {
            Logger.log(StringBuilderUtils.appendDecodedStringReturn(byteArrayOf(), 5, StringBuilder(), caller), issuerOrgs.joinToString(prefix = StringDecoder.decode(byteArrayOf(), 120), postfix = StringDecoder.decode(byteArrayOf(), 118), transform = { it }))
        }

        // Number of issuer organizations that contain any blocked entry
        val matchCount = if (issuerOrgs.isNotEmpty()) {
            issuerOrgs.count { org ->
                blockedIssuers.any { blocked -> org.contains(blocked) }
            }
        } else {
            0
        }

        // Integer halving: with 3 organizations, 1 match passes (1 <= 1) and 2 do not; an empty
        // chain passes with 0 <= 0.
        if (matchCount <= issuerOrgs.size / 2) {
            val certString = certs.joinToString(
                prefix = StringDecoder.decode(byteArrayOf(), 226),
                postfix = StringDecoder2.decode(byteArrayOf(), 171),
                transform = { "\"" + it.issuerX500Principal.name + "\"" }
            )
            // Only this caller tag caches the joined issuer names and raises the count.
            if (caller == StringDecoder2.decode(byteArrayOf(), 97)) {
                val holder = SslStateHolder
                holder.setCachedUrl(certString)
                holder.adjustCount(true)
            }
        } else if (caller == StringDecoder.decode(byteArrayOf(), 203)) {
            SslStateHolder.adjustCount(false)
        }
    }
}
