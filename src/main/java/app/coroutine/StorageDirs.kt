/*
 * Builds cache and files directory paths for the app's package, creating the base directory when
 * absent before appending a final segment.
 */
package app.coroutine

import app.core.runtime.AppRuntime
import app.support.strings.codec.impl.TextDecoder
import com.q.guard.StringDecoder
import java.io.File

object StorageDirs {
    @JvmField
    val DIR_NAME: String = TextDecoder.decode(byteArrayOf(), 214)

    fun getCacheDirectory(): String =
        (FileHelper.getAppFilePath(AppRuntime.getPackageName()) + StringDecoder.decode(byteArrayOf(), 136)).also {
            // Only the path before the last suffix is created; the mkdirs result is ignored.
            File(it).takeIf { file -> !file.exists() }?.mkdirs()
        } + TextDecoder.decode(byteArrayOf(), 140)

    fun getFilesDirectory(): String =
        (FileHelper.getSubDirPath(AppRuntime.getPackageName())).also {
            File(it).takeIf { file -> !file.exists() }?.mkdirs()
        } + StringDecoder.decode(byteArrayOf(), 53)
}
