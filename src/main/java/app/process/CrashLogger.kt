/*
 * Records uncaught exceptions to a per-crash file on device storage and then ends the process.
 * install() saves whatever default uncaught-exception handler was set and registers
 * uncaughtHandler in its place. From then on, any thread's uncaught throwable goes to
 * handleUncaught. handleUncaught writes device and app details plus the stack trace through
 * writeCrashLog, logs the throwable through Logger, and passes it on to the saved handler before
 * killing the process. All state lives in this singleton's fields, so install must run before a
 * crash for anything to be recorded.
 */
package app.process

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Process
import app.base.framework.AppContextHolder
import app.codec.TextDecoder
import app.log2.Logger
import app.util2.StringHelper
import com.q.bdo.StringDecoder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 全局崩溃日志记录器
 * 捕获未处理异常并将堆栈信息及设备信息写入日志文件
 */
object CrashLogger {

    /**
     * Keeps install from running twice. A second run would read back this object's own handler as
     * the previous one, and the crash path would then call itself.
     */
    private var installed = false
    /**
     * Holds the handler that was in place before install. It is null when none was set, and the
     * forwarding step is then skipped.
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    private val uncaughtHandler = Thread.UncaughtExceptionHandler { thread, throwable ->
        handleUncaught(thread, throwable)
    }
    private val TAG = TextDecoder.decode(byteArrayOf(), 86)

    private fun handleUncaught(thread: Thread, throwable: Throwable) {
        // If writing the file throws, the Logger call and the saved handler are both skipped. The
        // catch still lets control reach the process kill below.
        try {
            writeCrashLog(thread, throwable)
            try {
                // This call has its own try, so a logging failure does not stop the forward to the
                // saved handler.
                Logger.logFormat(throwable, StringDecoder.decode(byteArrayOf(), 105))
            } catch (_: Exception) {
            }
            // Forwards the throwable so the earlier handler's behaviour still runs after the file
            // has been written.
            defaultHandler?.uncaughtException(thread, throwable)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // The process is ended here whatever happened above, and System.exit follows as a second
        // way out.
        Process.killProcess(Process.myPid())
        System.exit(1)
        throw RuntimeException(TextDecoder.decode(byteArrayOf(), 217))
    }

    /**
     * 构造设备与应用版本信息文本块
     */
    private fun buildDeviceInfo(): String {
        // Reads the running package's version code and name. If this throws, the exception reaches
        // writeCrashLog's catch before anything is printed, so that crash file gets neither the
        // device block nor the stack trace.
        val pkgInfo = AppContextHolder.getApplication().packageManager
            .getPackageInfo(AppContextHolder.getApplication().packageName, PackageManager.GET_ACTIVITIES)
        // Alternates decoded labels with Build fields, then the version code and name, then the
        // current time formatted through DateUtils.format2.
        val sb = StringBuilder()
        sb.append(StringDecoder.decode(byteArrayOf(), 9))
        sb.append(Build.MODEL).append(StringDecoder.decode(byteArrayOf(), 153))
        sb.append(StringDecoder.decode(byteArrayOf(), 239)).append(Build.MANUFACTURER)
            .append(TextDecoder.decode(byteArrayOf(), 220))
            .append(TextDecoder.decode(byteArrayOf(), 255)).append(Build.VERSION.RELEASE)
            .append(StringDecoder.decode(byteArrayOf(), 23)).append(Build.VERSION.SDK_INT)
            .append(StringDecoder.decode(byteArrayOf(), 192))
            .append(TextDecoder.decode(byteArrayOf(), 106)).append(pkgInfo.versionCode)
            .append(StringDecoder.decode(byteArrayOf(), 130))
            .append(StringDecoder.decode(byteArrayOf(), 122)).append(pkgInfo.versionName)
            .append(StringDecoder.decode(byteArrayOf(), 122)).append(StringDecoder.decode(byteArrayOf(), 163))
            .append(
                DateUtils.format2(
                    Date(),
                    TextDecoder.decode(byteArrayOf(), 169)
                )
            )
        return StringHelper.appendDecodedAndBuild(byteArrayOf(), 96, sb)
    }

    /**
     * 将崩溃堆栈与设备信息写入本地文件
     * @return true 表示写入成功
     */
    private fun writeCrashLog(thread: Thread, throwable: Throwable): Boolean {
        val logDir: File
        val sdState = Environment.getExternalStorageState()
        // Picks internal filesDir when the external storage state differs from a decoded value and
        // the external storage is removable. In every other case it picks the app's external files
        // directory.
        if (StringDecoder.decode(byteArrayOf(), 249) != sdState && Environment.isExternalStorageRemovable()) {
            logDir = File(AppContextHolder.getApplication().filesDir, StringDecoder.decode(byteArrayOf(), 250))
        } else {
            logDir = File(AppContextHolder.getApplication().getExternalFilesDir(""), TextDecoder.decode(byteArrayOf(), 240))
        }
        // If the directory cannot be created, the FileWriter below throws and the method returns
        // false.
        if (!logDir.exists()) {
            logDir.mkdirs()
        }

        val timeFmt = SimpleDateFormat(
            TextDecoder.decode(byteArrayOf(), 137),
            Locale.getDefault()
        )
        // This formatted time is built into the file name, so crashes at different formatted times
        // land in separate files.
        val timestamp = timeFmt.format(Date())
        val sb = StringBuilder()
        StringHelper.appendDecodedStringOnly(byteArrayOf(), 145, sb, timestamp)
        val fileName = StringHelper.appendDecodedAndBuild(byteArrayOf(), 84, sb)
        val crashFile = File(logDir, fileName)

        LogHelper.logWarning(
            StringDecoder.decode(byteArrayOf(), 161),
            TextDecoder.decode(byteArrayOf(), 223) + crashFile
        )

        var writer: BufferedWriter? = null
        var printer: PrintWriter? = null
        try {
            // Opened in append mode, so a later crash that resolves to the same name adds to that
            // file instead of overwriting it.
            writer = BufferedWriter(
                FileWriter(crashFile, true)
            )
            printer = PrintWriter(writer)
            // Order in the file: device block first, then the stack trace, then a trailing decoded
            // marker.
            printer.print(buildDeviceInfo())
            throwable.printStackTrace(printer)
            printer.write(TextDecoder.decode(byteArrayOf(), 169))
            // The finally block runs before true is actually returned.
            return true
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            if (writer != null) {
                writer.close()
            }
            if (printer != null) {
                printer.close()
            }
        }
        // Reached only when opening or writing the file threw.
        return false
    }

    /**
     * 安装全局异常捕获器
     */
    fun install() {
        if (installed) {
            return
        }
        installed = true
        // Must be read before the set below; afterwards it would return this object's own handler.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }
}
