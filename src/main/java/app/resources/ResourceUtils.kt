/*
 * Helpers that log a message at info or warning level under decoded tags, and that look up
 * resource entry names.
 */
package app.resources

import app.binding.app.DebugLog
import app.binding.app.FragmentLoader
import app.text.codec.TextDecoder

object ResourceUtils {

fun saveTagged(owner: Any, message: String) {
    DebugLog.logI(TextDecoder.decode(byteArrayOf(), 116), message)
}

/**
 * Returns an empty string whenever the lookup throws, for example for an unknown resource id.
 */
fun getEntryName(resId: Int): String = try {
    FragmentLoader.getApplication().resources.getResourceEntryName(resId)
} catch (e: Exception) {
    ""
}

fun saveValue(owner: Any, message: String) {
    DebugLog.logW(TextDecoder.decode(byteArrayOf(), 205), message)
}
}
