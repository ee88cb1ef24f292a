/*
 * Sets up xlog file logging for the app, loading two native libraries when an instance is created.
 * setupXlog builds an appender config under the cache directory, installs Xlog as the log
 * implementation, and keeps console output in step with a shared boolean state. Until AppGlobals
 * is initialized it returns without doing anything, so callers can invoke it repeatedly.
 * counterLazy supplies ids for logged exceptions.
 */
package app.log

import android.app.Application
import android.os.Handler
import android.os.Looper
import app.binding.empty.event.SingleEventObserver
import app.binding.empty.state.holder.BooleanStateHolder
import app.state.AppGlobals
import app.support.strings.codec.core.StringDecoder
import com.decoder.strings.PackedStringDecoder
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

internal class LogInitializer {
    val counterLazy: Lazy<AtomicInteger> = lazy {
        // Math.random() * 0xffff truncates to 0..65534, so ids start at a random point. For
        // example, a start of 100 makes the first incrementAndGet return 101.
        val start = (Math.random() * 0xffff).toInt()
        AtomicInteger(start)
    }

    private var initialized = false

    init {
        System.loadLibrary(PackedStringDecoder.decode(byteArrayOf(), 39))
        System.loadLibrary(StringDecoder.decode(byteArrayOf(), 220))
    }

    fun setupXlog() {
        if (initialized) return
        // This returns without setting initialized, so a later call retries once the app globals
        // exist.
        if (!AppGlobals.initialized) return

        val config = Xlog.XLogConfig()

        val app: Application = AppGlobals.application
        // externalCacheDir is null when external storage is unavailable, so the internal cache is
        // used instead.
        val cacheDir: File = app.externalCacheDir ?: app.cacheDir
        val logDir = File(cacheDir, StringDecoder.decode(byteArrayOf(), 155));

        val tagPrefix = Logger.instance.tagPrefix
        config.mode = 0
        config.logdir = logDir.absolutePath
        config.nameprefix = tagPrefix
        config.compressmode = 0
        config.compresslevel = 0
        config.cachedir = ""
        config.cachedays = 0
        config.level = 0

        val impl = Xlog()
        // 7 * 24 * 60 * 60 is 604800 seconds, one week.
        impl.setMaxAliveTime(0L, 7 * 24 * 60 * 60L)

        Log.setLogImp(impl)
        Log.setConsoleLogOpen(Logger.instance.enabled)
        Log.appenderOpen(
            config.level, config.mode,
            config.cachedir, config.logdir, config.nameprefix, config.cachedays
        )
        // observeForever must run on the main thread, so the registration is posted to the main
        // looper. No reference to the observer is kept.
        Handler(Looper.getMainLooper()).post {
            BooleanStateHolder.getInstance().state.observeForever(SingleEventObserver {
                Log.setConsoleLogOpen(it)
            })
        }
        // The flag is set only after every step above has completed, so an exception thrown
        // earlier leaves it false.
        initialized = true
    }

    companion object {
        const val CONSOLE_LOG_LEVEL: Int = 0

        init {
            StringDecoder.decode(byteArrayOf(), 38)
        }
    }
}
