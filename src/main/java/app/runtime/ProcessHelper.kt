/*
 * Finds the name of the current process and decides whether it is the app's main process, meaning
 * its name equals the package name. getProcessName tries a reflective static call, then a file
 * read, then the ActivityManager process list, returning the first non-empty result or an empty
 * string. isMainProcess caches its verdict in an atomic int shared by all callers, so once it is
 * set, later calls skip the lookup.
 */
package app.runtime

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import app.core.strings.StringCipher
import com.strings.decoder.StringDecoder
import java.io.FileInputStream
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicInteger
import okio.buffer
import okio.source

/**
 * 封装获取当前进程名相关方法
 */
object ProcessHelper {
    /**
     * -1 means not yet decided, 0 means main process, 1 means another process.
     */
    private val mainProcessState: AtomicInteger = AtomicInteger(-1)
    private val fallbackName = StringDecoder.decode(byteArrayOf(), 140)

    // region 计时
    ///////////////////////
    // 计时
    private inline fun <T> timeAndInvoke(label: String, block: () -> T): T {
        System.currentTimeMillis()
        val result: T = block() // 这里会内联实际内容
        System.currentTimeMillis()
        return result
    }

    // endregion
    // region status
    private fun readProcessNameFromFile(): String {
        val filePath = StringDecoder.decode(byteArrayOf(), 248)

        // Any read failure yields an empty string, which makes getProcessName move on to the next
        // source; leading and trailing ignorable characters such as NUL are trimmed afterwards.
        val raw = try {
            FileInputStream(filePath).source().buffer().use { it.readUtf8() }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        // 去掉首尾的不可见控制字符（如 \u0000）
        return raw.trim { Character.isIdentifierIgnorable(it) }
    }

    // endregion
    // region reflect
    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun getProcessNameReflect(): String {
        return try {
            val cls = Class.forName(
                StringCipher.decode(byteArrayOf(), 170),
                false,
                Application::class.java.classLoader
            )
            val m: Method = cls.getDeclaredMethod(StringCipher.decode(byteArrayOf(), 31))
            m.isAccessible = true

            // 静态方法，receiver 传 null
            (m.invoke(null) as? String).orEmpty()
        } catch (t: Throwable) {
            // Any failure, including a missing class or method, gives an empty string so the
            // caller falls back to the file read.
            t.printStackTrace()
            ""
        }
    }
    // endregion

    private fun getProcessNameFromAm(): String {
        val pid = Process.myPid()
        val activityManager =
            AppHelper.context.getSystemService(StringCipher.decode(byteArrayOf(), 84))
                as ActivityManager

        val processInfos = activityManager.runningAppProcesses ?: return ""

        var currentName: String? = null
        // If several entries share the pid, the last one wins; a null process list returns an
        // empty string.
        for (info in processInfos) {
            if (info.pid == pid) {
                currentName = info.processName
            }
        }

        return currentName ?: ""
    }
    fun isMainProcess(context: Context): Boolean {
        val cached = mainProcessState.get()
        if (cached != -1) {
            return cached == 0
        }

        val processName = getProcessName()
        val isMain = processName == context.packageName

        // 原子方式写入：谁先谁赢，不让并发写乱
        if (isMain) {
            // compareAndSet only succeeds from -1, so the first thread to finish decides the
            // cached value; a losing thread still returns its own result.
            mainProcessState.compareAndSet(-1, 0)
        } else {
            mainProcessState.compareAndSet(-1, 1)
        }

        return isMain
    }

    /**
     * 获取当前进程名
     */
    fun getProcessName(): String {
        // 1) 反射获取
        val thread = StringDecoder.decode(byteArrayOf(), 31)
        val nameFromReflect = timeAndInvoke(thread) { getProcessNameReflect() }
        if (nameFromReflect.isNotEmpty()) return nameFromReflect

        // 2) 从文件读取
        val thread1 = StringDecoder.decode(byteArrayOf(), 9)
        val nameFromFile = timeAndInvoke(thread1) { readProcessNameFromFile() }
        if (nameFromFile.isNotEmpty()) return nameFromFile

        // 3) ActivityManager runningAppProcesses
        val thread2 = StringDecoder.decode(byteArrayOf(), 133)
        val nameFromAm = timeAndInvoke(thread2) { getProcessNameFromAm() }
        if (nameFromAm.isNotEmpty()) return nameFromAm

        // 4) 均未获取到时为空字符串
        return nameFromAm
    }

    fun getCurrentProcessName(): String = getProcessName()

    fun isMain(context: Context, processName: String): Boolean = processName == context.packageName

    fun isOtherProcess(context: Context, processName: String): Boolean = !isMain(context, processName)

    fun getProcessSuffix(processName: String): String {
        // com.example.app:service -> service
        // com.example.app -> (empty)
        if (processName.isEmpty()) return ""

        val idx = processName.indexOf(':')
        // Requires the colon after at least one character: "pkg:remote" has idx 3 and gives
        // "remote", while ":remote" has idx 0 and gives an empty string.
        return if (idx > 0) processName.substring(idx + 1) else ""
    }
}
