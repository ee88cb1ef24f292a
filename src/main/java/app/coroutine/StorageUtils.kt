/*
 * Small file-system helpers: copying one file to another path, taking the file name from a path,
 * and getting the public DCIM directory path. Path splitting accepts both slash and backslash as
 * separators and uses whichever appears last.
 */
package app.coroutine

import android.os.Environment
import app.log2.Logger
import app.strings.TextDecoder
import com.q.bdo.StringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object StorageUtils {
    private const val unixSeparator = '/'
    private const val windowsSeparator = '\\'

    /**
     * Returns the larger of the last '/' and last '\' positions, or -1 when the name is null or
     * has neither. For "a/b\c.txt" it returns 3.
     */
    private fun lastPathSeparatorIndex(filename: String?): Int {
        if (filename == null) {
            return -1
        }
        return Math.max(filename.lastIndexOf(unixSeparator), filename.lastIndexOf(windowsSeparator))
    }

    val dcimPath: String
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath

    /**
     * Copies src to dst in 1024-byte chunks, overwriting dst. Returns false without opening dst
     * when src is missing, not a regular file or unreadable, and returns false with a log entry on
     * any exception.
     */
    fun copyFile(src: String, dst: String): Boolean {
        try {
            val rawFile = File(src)
            if (!rawFile.exists() || !rawFile.isFile || !rawFile.canRead()) {
                return false
            }
            val fis = FileInputStream(src)
            val fos = FileOutputStream(dst)
            val buff = ByteArray(1024)
            while (true) {
                val len = fis.read(buff)
                if (-1 == len) {
                    break
                }
                fos.write(buff, 0, len)
            }
            fis.close()
            fos.flush()
            fos.close()
            return true
        } catch (e: Exception) {
            Logger.logDeprecatedB(StringDecoder.decode(byteArrayOf(), 32), TextDecoder.decode(byteArrayOf(), 235) +e.message)
            return false
        }
    }

    fun getFileName(path: String?): String? {
        if (path == null) {
            return null
        }
        // With no separator the index is -1, so substring(0) returns the whole path. A path ending
        // in a separator yields an empty name.
        return path.substring(lastPathSeparatorIndex(path) + 1)
    }
}
