package app.binding.device

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 启动带错误处理的协程
 *
 * @param block 协程执行的逻辑
 * @param onError 错误处理回调
 * @return Job对象，用于控制协程
 */
fun <T> ViewModel.launchWithErrorHandler(
    block: suspend () -> T,
    onError: (Throwable) -> Unit
) = viewModelScope.launch {
    try {
        block()
    } catch (e: Throwable) {
        e.printStackTrace()
        onError(e)
    }
}

/**
 * 启动协程，忽略错误（仅打印异常堆栈）
 *
 * @param block 协程执行的逻辑
 * @return Job对象
 */
fun <T> ViewModel.launchIgnoringErrors(
    block: suspend () -> T
) = viewModelScope.launch {
    try {
        block()
    } catch (e: Throwable) {
        // 仅记录，不影响主流程
        e.printStackTrace()
    }
}
