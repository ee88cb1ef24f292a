package app.coroutine

import java.security.MessageDigest

/** Hashes a cache entry's name into the file name it is stored under (the feed caches). */
object DigestHelper {
    @JvmStatic
    fun hashSecondary(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
