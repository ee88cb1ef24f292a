/*
 * Reads the running app's first signing certificate on API 28 and above, digests its encoded bytes
 * with a MessageDigest, and formats the digest as uppercase colon-separated hex. isSignatureValid
 * compares that string to a decoded constant after logging it. Below API 28 it returns true with
 * no check.
 */
package app.core.util

import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import app.support.strings.codec.decoder.StringDecoder
import app.util.appctx.getApplication
import com.q.bdo.StringDecoder2
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.util.Locale

object ApkSignatureChecker {

    /**
     * Each byte becomes two hex digits with a colon between bytes but none after the last, so
     * {0x0A, 0xFF} gives "0A:FF".
     */
    private fun bytesToHex(bytes: ByteArray): String {

        val sb = StringBuilder(bytes.size * 2)

        for ((index, b) in bytes.withIndex()) {

            val hex = Integer.toHexString(b.toInt())

            // negative bytes give eight hex digits; only the last two are kept
            val len = hex.length
            // A single-digit result such as "a" for 0x0A gets a decoded prefix put in front of it.
            val hexStr = if (len == 1)
                StringDecoder.decode(byteArrayOf(), 188) + hex
            else
                hex.substring(len - 2, len)

            sb.append(hexStr.uppercase(Locale.getDefault()))

            if (index < bytes.size - 1)
                sb.append(':')
        }

        return sb.toString()
    }

    @RequiresApi(Build.VERSION_CODES.P)
    fun getCertificateHash(): String? {

        try {

            val context = getApplication()

            val info = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            )

            // A null signingInfo throws here, and the catch below turns that into a null result.
            val certificates =
                info.signingInfo!!.apkContentsSigners

            // Only the first signer is used, and an empty array throws an exception that is
            // caught.
            val certBytes = certificates[0].toByteArray()

            val cert = ByteArrayInputStream(certBytes).let {
                CertificateFactory.getInstance(StringDecoder.decode(byteArrayOf(), 203))
                    .generateCertificate(it)
            }

            val md = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 169))
            val fingerprint = md.digest(cert.encoded)
            val computedHash = bytesToHex(fingerprint)
            return computedHash

        } catch (e: NoSuchFieldError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached only after one of the caught failures.
        return null
    }

    val decodedConstantOne = StringDecoder.decode(byteArrayOf(), 240)
    val decodedConstantTwo = StringDecoder2.decode(byteArrayOf(), 216)

    fun isSignatureValid(): Boolean {

        // This only works for API 28 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            val hash = getCertificateHash()

            TimerLogger.logError(
                StringDecoder.decode(byteArrayOf(), 96),
                StringDecoder.decode(byteArrayOf(), 174) + hash
            )

            TimerLogger.logError(
                StringDecoder.decode(byteArrayOf(), 67),
                StringDecoder2.decode(byteArrayOf(), 130)
            )


            // Plain string equality, so case and colons must match the output of bytesToHex
            // exactly, and a null hash fails unless the decoded constant is null.
            return StringDecoder2.decode(byteArrayOf(), 78) == hash
        } else {
            // signature checking for API < 28 is not supported
            return true
        }
    }
}
