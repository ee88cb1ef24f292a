/*
 * Encrypts and decrypts bytes and strings with a javax.crypto Cipher whose key and IV come from
 * caller strings, passing ciphertext around as Base64 text. Each direction fits the key and IV to
 * 16 characters with normalizeKey, builds the key spec with makeKeySpec and runs one doFinal on a
 * new Cipher; the plain side is converted with the shared CHARSET.
 */
package app.coroutine

import android.util.Base64
import app.support.strings.codec.impl.TextDecoder
import com.q.guard.StringDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object JsonStringHelper {
    private val CHARSET: Charset = Charset.forName(TextDecoder.decode(byteArrayOf(), 38))
    @JvmField
    val CIPHER_TRANSFORMATION: String = StringDecoder.decode(byteArrayOf(), 198)
    private val KEY_ALGORITHM: String = TextDecoder.decode(byteArrayOf(), 49)
    private val CIPHER_ALGORITHM: String = StringDecoder.decode(byteArrayOf(), 154)
    private val PADDING: String = TextDecoder.decode(byteArrayOf(), 95)
    private const val KEY_LENGTH = 16

    // Cuts the value to 16 characters or pads it up to 16 characters.
    private fun normalizeKey(str: String): String {
        val str2: String
        val length: Int = str.length
        if (length > 16) {
            str2 = str.substring(0, 16)
        } else str2 = length.let { if (it < 16) {
            val sb = StringBuilder(str)
            while (sb.length != 16) {
                sb.append(TextDecoder.decode(byteArrayOf(), 71))
            }
            sb.toString()
        } else null} ?: return str
        return str2
    }

    private fun toBase64(bArr: ByteArray): String {
        // Flag 2 is Base64.NO_WRAP, so no line breaks are added; fromBase64 uses the same flag.
        return Base64.encodeToString(bArr, 2)
    }

    private fun fromBase64(str: String): ByteArray {
        return Base64.decode(str, 2)
    }

    private fun padTo(str: String, i: Int, padding: String): String =
        StringBuilder(str).also { sb ->
            repeat(i - str.length) {
                sb.append(padding)
            }
        }.toString()

    private fun makeKeySpec(instanceKey: String): SecretKeySpec =
        SecretKeySpec(
            padTo(instanceKey, 16, TextDecoder.decode(byteArrayOf(), 219)).toByteArray(CHARSET),
            StringDecoder.decode(byteArrayOf(), 243)
        )

    fun encrypt(bArr: ByteArray, instanceKey: String, instanceIV: String): String {
        return toBase64(try {
            val keySpec = makeKeySpec(normalizeKey(instanceKey))
            Cipher.getInstance(StringDecoder.decode(byteArrayOf(), 193)).run {
                // Mode 1 is Cipher.ENCRYPT_MODE.
                init(1, keySpec, IvParameterSpec(normalizeKey(instanceIV).toByteArray(CHARSET)))
                doFinal(bArr)
            }
        } catch (e: Exception) {
            // Failures are printed and rethrown, so the caller sees the exception.
            e.printStackTrace()
            throw e
        })
    }

    fun encryptString(str: String, instanceKey: String, instanceIV: String): String {
        return encrypt(str.toByteArray(CHARSET), instanceKey, instanceIV)
    }

    fun decryptBase64(str: String, instanceKey: String, instanceIV: String): String {
        return decrypt(fromBase64(str), instanceKey, instanceIV)
    }

    fun decrypt(
        bArr: ByteArray,
        instanceKey: String,
        instanceIV: String
    ): String {
        return String(try {
            val keySpec = makeKeySpec(normalizeKey(instanceKey))
            Cipher.getInstance(StringDecoder.decode(byteArrayOf(), 56)).run {
                // Mode 2 is Cipher.DECRYPT_MODE, with the key and IV prepared as in encrypt.
                init(2, keySpec, IvParameterSpec(normalizeKey(instanceIV).toByteArray(CHARSET)))
                doFinal(bArr)
            }
        } catch (e: Exception) {
            // On any exception the input bytes themselves become the result, so a failed
            // decryption returns the ciphertext read in CHARSET instead of throwing.
            e.printStackTrace()
            bArr
        }, CHARSET)
    }
}
