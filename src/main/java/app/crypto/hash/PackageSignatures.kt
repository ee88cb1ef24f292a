/*
 * Reads an installed package's signing certificates through the PackageManager and turns each one
 * into a hex digest string, using one of the three algorithm names held in the fields. Every
 * public call goes through getSignatureHashes, which first checks a shared in-memory map;
 * otherwise it fetches signatures with getSignatures, hashes each with computeUpperHexHash and
 * stores the list in the map. The three getters each ask for one algorithm and return the first
 * digest, or an empty string when the list is null or empty. computeHexHash builds the same digest
 * in lower case with no separators.
 */
package app.crypto.hash

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import app.text.decoder.TextDecoder
import com.text.decoder.StringDecoder
import java.security.MessageDigest
import java.util.Locale

object PackageSignatures {
    /**
     * These names are compared with the caller's algorithm argument and also passed to
     * MessageDigest.getInstance, so each must be a name MessageDigest accepts.
     */
    val firstAlgorithm = StringDecoder.decode(byteArrayOf(), 221)
    val secondAlgorithm = StringDecoder.decode(byteArrayOf(), 0)
    val thirdAlgorithm = StringDecoder.decode(byteArrayOf(), 229)

    /**
     * Returns null only when context or algorithm is null. Otherwise it returns a list with one
     * entry per signature, which is empty when the package can't be read. An algorithm matching
     * none of the three fields leaves each entry at its decoded default.
     */
    fun getSignatureHashes(context: Context?, packageName: String, algorithm: String?): ArrayList<String?>? {
        context ?: return null
        algorithm ?: return null
        var result = ArrayList<String?>()
        if (cache[packageName] != null) {
            // The stored list object itself is returned, so a caller that changes it also changes
            // the map's contents.
            result = cache[packageName]!!
        } else {
            try {
                val infos = getSignatures(context, packageName)
                if (infos != null) {
                    for (info in infos) {
                        var hash = StringDecoder.decode(byteArrayOf(), 176)
                        if (firstAlgorithm == algorithm) {
                            hash = computeUpperHexHash(info, firstAlgorithm)
                        } else if (secondAlgorithm == algorithm) {
                            hash = computeUpperHexHash(info, secondAlgorithm)
                        } else if (thirdAlgorithm == algorithm) {
                            hash = computeUpperHexHash(info, thirdAlgorithm)
                        }
                        result.add(hash)
                    }
                }
            } catch (exception: Exception) {
                // Failures are only logged, and whatever list was built so far is still stored and
                // returned.
                exception.printStackTrace()
            }
            // Lookups use the package name, but results are stored under the algorithm name.
            cache[algorithm] = result
        }

        return result
    }

    fun getSecondHash(context: Context, packageName: String): String {
        val secondHashes = getSignatureHashes(context, packageName, secondAlgorithm)
        // The !! holds because computeUpperHexHash always returns a non-null String, so no stored
        // entry is null.
        return if (secondHashes.isNullOrEmpty()) "" else secondHashes[0]!!
    }

    fun getFirstHash(context: Context, packageName: String): String {
        val firstHashes = getSignatureHashes(context, packageName, firstAlgorithm)
        return if (firstHashes.isNullOrEmpty()) "" else firstHashes[0]!!
    }

    fun getThirdHash(context: Context, packageName: String): String {
        val thirdHashes = getSignatureHashes(context, packageName, thirdAlgorithm)
        return if (thirdHashes.isNullOrEmpty()) "" else thirdHashes[0]!!
    }

    private fun getSignatures(context: Context, packageName: String): Array<Signature>? {
        try {
            // A package that isn't installed makes getPackageInfo throw, and the catch below turns
            // that into a null result.
            return context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        return null
    }

    private fun computeHexHash(signature: Signature, algorithm: String): String {
        val sigBytes = signature.toByteArray()
        var hashText = StringDecoder.decode(byteArrayOf(), 149)
        try {
            val digest = MessageDigest.getInstance(algorithm)
            if (digest != null) {
                val digestBytes = digest.digest(sigBytes)
                val digestLength = digestBytes.size
                val stringBuilder = StringBuilder()
                for (i in 0 until digestLength) {
                    // Masking with 0xFF maps the signed byte to 0..255, and OR with 0x100 forces
                    // three hex digits so substring(1, 3) keeps exactly two. For example, byte
                    // 0x0A becomes "10a", then "0a".
                    val d = digestBytes[i].toInt() and 0xFF
                    stringBuilder.append(Integer.toHexString(d or 0x100).substring(1, 3))
                }
                hashText = stringBuilder.toString()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        return hashText
    }

    // Upper-case hex digest with a separator after every byte; the trailing separator is cut off.
    private fun computeUpperHexHash(signature: Signature, algorithm: String): String {
        val sigBytes = signature.toByteArray()
        // This value is returned unchanged if getInstance throws for an unknown algorithm name.
        var hashText = TextDecoder.decode(byteArrayOf(), 241)
        try {
            val digest = MessageDigest.getInstance(algorithm)
            if (digest != null) {
                val digestBytes = digest.digest(sigBytes)
                val digestLength = digestBytes.size
                val stringBuilder = StringBuilder()
                for (i in 0 until digestLength) {
                    val d = digestBytes[i].toInt() and 0xFF
                    // Upper-casing uses the device's default locale rather than a fixed one.
                    stringBuilder.append(Integer.toHexString(d or 0x100).substring(1, 3).uppercase(Locale.getDefault()))
                    stringBuilder.append(TextDecoder.decode(byteArrayOf(), 143))
                }
                hashText = stringBuilder.substring(0, stringBuilder.length - 1)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        return hashText
    }

    /**
     * This single map is shared by every call for the life of the object, and reads look it up by
     * package name.
     */
    private val cache = HashMap<String, ArrayList<String?>>()
}
