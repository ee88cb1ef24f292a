/*
 * Base ViewModel whose helpers launch a block in viewModelScope and catch any Throwable it throws,
 * printing the stack trace; the second helper also hands the error to onError.
 */
package app.base2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/*****
 *
 * MVVM ViewModel 协程类
 *
 */
open class ScopedViewModel : ViewModel() {

    /** 启动协程，异常被捕获并打印 **/
    fun <T : Any?> launchCoroutine(block: suspend () -> T): Job =
        viewModelScope.launch {
            // 执行并捕获异常，业务层不需要 try-catch
            try {
                block()
            }catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

    /** 启动协程，异常时回调 onError **/
    fun <T : Any?> launchCatching(block: suspend () -> T, onError: (Throwable) -> Unit): Job =
        viewModelScope.launch {
            try {
                block() // 执行的异常被捕获
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                // onError runs inside the launched coroutine, so on viewModelScope's main
                // dispatcher, after the stack trace is printed.
                onError(throwable)
            }
        }
}
