package app.activity.api

import android.util.Base64
import java.security.MessageDigest

/**
 * Signs a request's parameters (SigningInterceptor): the pairs sorted by name and joined as
 * `name=value&...`, followed by `&sign=` and the SHA-256 of that text in hex, all Base64-encoded
 * (written from its caller).
 */
class SignatureBuilder private constructor() {

    fun buildSignedBase64(params: List<Pair<String, String>>): String {
        val text = params.sortedBy { it.first }.joinToString("&") { "${it.first}=${it.second}" }
        val digest = MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
        val signed = text + "&sign=" + digest.joinToString("") { "%02x".format(it) }
        return Base64.encodeToString(signed.toByteArray(), Base64.NO_WRAP)
    }

    companion object {
        val instance: SignatureBuilder by lazy { SignatureBuilder() }
    }
}
