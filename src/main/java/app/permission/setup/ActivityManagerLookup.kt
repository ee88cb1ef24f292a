/*
 * Resolves an ActivityManager from the given service each time this function object is invoked.
 */
package app.permission.setup

import android.app.ActivityManager
import com.protect.strings.StringDecoder
import app.security.strings.codec.AltStringDecoder

class ActivityManagerLookup(private val service: MemoryWallpaperService) : () -> ActivityManager {
    override fun invoke(): ActivityManager {
        // A null lookup throws NullPointerException; a non-null result is then cast to
        // ActivityManager without a type check.
        val manager = service.getSystemService(
            AltStringDecoder.decode(byteArrayOf(), 229)
        ) ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 82))
        return manager as ActivityManager
    }
}
