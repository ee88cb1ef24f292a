/*
 * Drives a loading screen. loadThenNotify starts a timer job that begins a fake progress loop and
 * awaits the repository fetch. It then waits for the ready flag until about 8 seconds have passed
 * since the start, and passes true to the callback even if ready never came. onCleared cancels
 * both jobs.
 */
package app.progress

import androidx.lifecycle.MutableLiveData

import app.binding.device.launchIgnoringErrors
import app.binding.viewmodel.BaseViewModel
import app.download.model.Callback
import app.domain.state.SharedState
import app.util.text.StringDecoder

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

// 该项目的逻辑层实现类
class ProgressViewModel(private val repository: SharedState) : BaseViewModel() {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 100)
    }

    private var timerJob: Job? = null
    private var progressJob: Job? = null
    val progress = MutableLiveData<Float>()
    var ready: Boolean = false

    // 假进度条：每50ms增加5，最高到99
    private fun startProgress() {
        // Cancelling first stops two loops from both adding to the same LiveData.
        progressJob?.cancel()
        progressJob = launchIgnoringErrors {
            delay(50)
            while (true) {
                val currentProgress = progress.value ?: 0f
                // Each tick adds 5 and then caps at 99. From 0 it reaches 95 after 19 ticks, then
                // 95+5=100 is capped to 99, and every later tick stays at 99.
                val newProgress = (if (currentProgress <= 99f) currentProgress + 5f else currentProgress)
                    .let { if (it >= 99f) 99f else it }
                progress.value = newProgress
                delay(50)
            }
        }
    }
    // 等待ready变为true，超时则返回false（默认5秒）
    private suspend fun waitForReady(timeout: Long = 5000): Boolean {
        // A timeout yields null, which becomes false. ready is checked every 100 ms, so it can be
        // noticed up to 100 ms late.
        return withTimeoutOrNull(timeout) {
            while (!ready) {
                delay(100)
            }
            true
        } ?: false
    }
    
    // 开始准备资源：启动进度条，获取数据后通知外部
    fun loadThenNotify(callback: Callback<Boolean>) {
        // A repeated call cancels the earlier load, whose callback then never fires.
        timerJob?.cancel()
        timerJob = launchIgnoringErrors {
            // 记录加载资源耗时
            val startTime = System.currentTimeMillis()

            // 伪进度
            startProgress()

            // 等待数据获取完成
            repository.fetchValue()

            // 计算已耗时
            val time = System.currentTimeMillis() - startTime
            // 不足8秒时，在剩余时间内等待ready
            if (time < 8000) waitForReady(8000 - time)

            // 告诉外部完成
            callback.accept(true)
        }
    }

    // ViewModel清除时取消两个任务
    override fun onCleared() {
        super.onCleared()
        timerJob?.cancel()
        progressJob?.cancel()
    }
}
