/*
 * Builds a three-step test plan: run a shell command against a host and record a status code from
 * its output, measure download speed with a LifecycleDownloader, then finish after a short pause.
 * Progress moves to 30, 60 and 100 as each step ends. The speed step first starts a five-second
 * job that cancels the current downloader, then suspends until the downloader's listener reports
 * close. Speed samples go to speedResult at most once per 50 ms. The downloader and timer job are
 * kept in fields so that a later run cancels the earlier ones.
 */
package app.recharge.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.q.bdo.StringDecoder
import com.ralsaria.android.R

import app.common.text.codec.strings.TextDecoder
import app.binding.device.ResourceHelper
import app.binding.device.launchIgnoringErrors
import app.binding.viewmodel.BaseViewModel
import app.core.util.NetworkChecker
import app.core.util.parseSpec
import app.core.util.ShellRunner
import app.core.util.TimerLogger
import app.renrimex.SettingsStore
import app.main.feature.model.RecordJsonStore
import app.model2.Section
import app.model2.SuspendTask
import app.network.client.TransferListener
import app.network.model2.ApiResponse

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 网络测试与测速逻辑。
 */
class SpeedTestViewModel : BaseViewModel() {

    companion object {
        @JvmField
        val TAG = TextDecoder.decode(byteArrayOf(), 233)
    }

    // === 状态 LiveData ===

    /** 速度结果: ApiResponse<bytesPerSecond> */
    val speedResult = MutableLiveData<ApiResponse<Long>>()
    /**
     * Percent complete, 0 to 100, set by the plan's steps.
     */
    private val progress = MutableLiveData<Float>()
    /**
     * -1 when the command gave no output, otherwise the stride parsed from that output.
     */
    val status = MutableLiveData<Int>()

    // === 测速核心状态 ===

    /** 测速中标志 */
    var running = false
    /**
     * Most recent downloader, kept so the timeout job and listener callbacks can cancel it.
     */
    private var downloader: LifecycleDownloader? = null
    /**
     * Pending five-second timeout job, replaced on each speed step.
     */
    private var speedJob: Job? = null

    // === 公开方法 ===

    /**
     * 按速度区间返回对应的描述文本。
     */
    fun formatSize(size: Long): String {
        // Thresholds are bytes per second: 50 KiB, 300 KiB, 1 MiB and 10 MiB. For example, 200000
        // is not below 51200 but is below 307200, so it gets the second text.
        return when {
            size < 51200 -> ResourceHelper.getString6(R.string.orh)
            size < 307200 -> ResourceHelper.getString6(R.string.kae)
            size < 1048576 -> ResourceHelper.getString6(R.string.edd)
            size < 10485760 -> ResourceHelper.getString6(R.string.rju)
            else -> ResourceHelper.getString6(R.string.dgs)
        }
    }

    /**
     * 构建测试计划。
     */
    fun buildTestSheet(owner: LifecycleOwner): Section {
        // Reset so a rebuilt plan starts from zero.
        progress.value = 0f
        val tasks = ArrayList<SuspendTask>()

        // 任务1: 执行测试命令
        tasks.add(SuspendTask(ResourceHelper.getString6(R.string.s70)) {
            runTest()
            progress.value = 30f
            true
        })

        // 任务2: 网络速度测试
        tasks.add(SuspendTask(ResourceHelper.getString6(R.string.dw8)) {
            // The timeout is started before measuring because measureSpeed suspends until the
            // download closes.
            stopAfterDelay()
            measureSpeed(owner)
            progress.value = 60f
            true
        })

        // 任务3: 收尾
        tasks.add(SuspendTask(ResourceHelper.getString6(R.string.cmb)) {
            delay(200)
            progress.value = 100f
            true
        })

        return Section(ResourceHelper.getString6(R.string.g69), "", tasks)
    }

    // === 私有方法 ===

    /**
     * 在 IO 线程执行命令，并根据输出更新状态。
     */
    private suspend fun runTest() {
        // The command is a fixed prefix with the host appended, and the same host is later passed
        // to the parser.
        val host = StringDecoder.decode(byteArrayOf(), 41)
        val cmd = StringDecoder.decode(byteArrayOf(), 94) + host
        // Runs on the IO dispatcher so the shell call does not block the caller's thread.
        val result = withContext(Dispatchers.IO) {
            ShellRunner.execute(cmd)
        }
        val output = result?.output
        if (output == null || output.isEmpty()) {
            status.value = -1
        } else {
            val ping = NetworkChecker.parseSpec(host, output)
            status.value = ping.stride
        }
    }

    /**
     * 获取网络名称。
     */
    private fun getNetworkName(): String {
        // The id read from settings selects a stored record whose value becomes the network name,
        // with a fallback text when it is null or empty.
        val id = SettingsStore.getString(StringDecoder.decode(byteArrayOf(), 64))
        TimerLogger.logError(StringDecoder.decode(byteArrayOf(), 47), TextDecoder.decode(byteArrayOf(), 173) + id)
        val record = RecordJsonStore.load(id)
        val name = record?.readValue()
        TimerLogger.logError(TextDecoder.decode(byteArrayOf(), 41), TextDecoder.decode(byteArrayOf(), 23) + name)
        return if (name == null || name.isEmpty()) TextDecoder.decode(byteArrayOf(), 135) else name
    }

    /**
     * 5秒超时自动停止。
     */
    private suspend fun stopAfterDelay() {
        TimerLogger.logError(TextDecoder.decode(byteArrayOf(), 141), StringDecoder.decode(byteArrayOf(), 195))
        // Cancels any earlier timer so only one timeout is pending.
        speedJob?.cancel()
        speedJob = launchIgnoringErrors {
            delay(5000)
            TimerLogger.logError(StringDecoder.decode(byteArrayOf(), 106), TextDecoder.decode(byteArrayOf(), 229))
            // Cancels whichever downloader is current when the five seconds pass.
            downloader?.cancel()
        }
    }

    /**
     * 网络测速核心方法。
     * 通过 LifecycleDownloader 下载文件来测量实际网络速度。
     */
    private suspend fun measureSpeed(owner: LifecycleOwner): Boolean = suspendCoroutine { continuation ->
        val networkName = getNetworkName()
        TimerLogger.logError(TextDecoder.decode(byteArrayOf(), 145), StringDecoder.decode(byteArrayOf(), 101) + networkName)

        // Stops a downloader left from an earlier run before starting a new one.
        downloader?.cancel()

        val startTime = System.currentTimeMillis()
        // Starting at 0 lets the first progress callback pass the 50 ms check.
        var lastUpdateTime = 0L

        val dl = LifecycleDownloader(owner)
        val listener = object : TransferListener {
            override fun onProgress(downloaded: Long, bytesPerSecond: Long, total: Long) {
                val now = System.currentTimeMillis()
                if (now - lastUpdateTime >= 50) {
                    lastUpdateTime = now
                    // Clamped to at least 1 ms so the division below never divides by zero.
                    val elapsed = maxOf(now - startTime, 1L)
                    // Divides the reported rate by elapsed seconds; for example, 2000000 after
                    // 4000 ms gives 500000.
                    val speed = (bytesPerSecond / (elapsed / 1000f)).toLong()
                    TimerLogger.logError(StringDecoder.decode(byteArrayOf(), 174), TextDecoder.decode(byteArrayOf(), 29) + speed)
                    // postValue can be called from any thread, unlike setting value directly.
                    speedResult.postValue(ApiResponse.success(speed))
                }
            }

            override fun onClose() {
                // The only place measureSpeed resumes; the failure and success handlers only
                // cancel the downloader.
                continuation.resume(true)
            }

            override fun onFailed(e: Throwable) {
                TimerLogger.logError(StringDecoder.decode(byteArrayOf(), 66), StringDecoder.decode(byteArrayOf(), 114))
                // Error result with code -1 and the exception's message.
                speedResult.postValue(ApiResponse.create(-1, e.message))
                downloader?.cancel()
            }

            override fun onSuccess(success: Boolean) {
                TimerLogger.logError(StringDecoder.decode(byteArrayOf(), 175), TextDecoder.decode(byteArrayOf(), 199))
                downloader?.cancel()
            }
        }

        dl.start(networkName, listener)
        // Stored after start, so the timeout and callbacks cancel this downloader.
        downloader = dl
    }
}
