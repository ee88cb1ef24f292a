/*
 * Finds the current process name by trying three sources in turn, and derives from it whether this
 * is the main process and what follows a colon in the name. getProcessName first invokes a static
 * method found by reflection, then reads a file byte by byte, then scans ActivityManager's running
 * processes for the current pid. It moves on to the next source whenever one yields an empty
 * string. The first two readers return an empty string on any failure, while the last throws when
 * the system service is null.
 */
package app.coroutine

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import app.strings.TextDecoder
import com.q.bdo.StringDecoder
import java.io.FileInputStream

object ProcessUtils {
    private val TAG: String = StringDecoder.decode(byteArrayOf(), 18)

    /**
     * Reads single bytes until the end of the stream or the first zero byte, so only the text
     * before a NUL terminator is kept. len starts at -1 so the pre-increment stores the first byte
     * at index 0, and len + 1 is the byte count: for bytes 'a', 'b', 0 the result is "ab".
     */
    private fun readCmdlineProcessName(): String {
        var fis: FileInputStream? = null
        try {
            val path = TextDecoder.decode(byteArrayOf(), 175)
            fis = FileInputStream(path)
            val buf = ByteArray(256)
            var len = -1
            while (true) {
                val read = fis.read()
                if (read <= 0) break
                buf[++len] = read.toByte()
            }
            return String(buf, 0, len + 1)
        } catch (th: Throwable) {
            th.printStackTrace()
        } finally {
            try {
                fis?.close()
            } catch (ex13: Exception) {
                ex13.printStackTrace()
            }
        }
        return ""
    }

    /**
     * Loads a class by name without initializing it, makes its declared no-argument method
     * accessible and invokes it with a null receiver, as a static call. Any result that is not a
     * String, including null or a thrown error, becomes an empty string.
     */
    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun readActivityThreadProcessName(): String {
        var ret: Any? = null
        try {
            val loader = Application::class.java.classLoader
            val clazz = Class.forName(TextDecoder.decode(byteArrayOf(), 28), false, loader)
            val method = clazz.getDeclaredMethod(StringDecoder.decode(byteArrayOf(), 207))
            method.isAccessible = true
            ret = method.invoke(null)
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        return if (ret is String) ret as String else ""
    }

    private fun readRunningAppProcessName(): String {
        val pid = Process.myPid()
        val am = AppHolder.context.getSystemService(TextDecoder.decode(byteArrayOf(), 104))
            ?: throw NullPointerException(TextDecoder.decode(byteArrayOf(), 95))
        val runningAppProcesses =
            (am as ActivityManager).runningAppProcesses ?: return ""
        var processName: String? = null
        // The loop does not stop at the first match, so if several entries carry this pid, the
        // last one is used.
        for (procInfo in runningAppProcesses) {
            if (procInfo.pid == pid) {
                processName = procInfo.processName
            }
        }
        return if (processName == null) "" else processName
    }

    /**
     * True only when the process name equals the package name exactly, so a name with a colon
     * suffix appended does not match.
     */
    fun isMainProcess(c: Context): Boolean {
        return getProcessName() == c.packageName
    }

    fun getProcessName(): String {
        var ret = readActivityThreadProcessName()
        if (ret.isNotEmpty()) {
            return ret
        }
        ret = readCmdlineProcessName()
        if (ret.isEmpty()) {
            ret = readRunningAppProcessName()
        }
        return ret
    }

    /**
     * Returns the text after the first colon, so "pkg:push" gives "push". No colon, or a colon at
     * index 0, gives an empty string.
     */
    fun getProcessSuffix(processName: String): String {
        if (processName.isEmpty()) {
            return ""
        }
        val index = processName.indexOf(':')
        return if (index > 0) processName.substring(index + 1) else ""
    }
}
