package app.flow.ext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineLauncher {

    /**
     * GlobalScope
     * onError 异常回调
     */
    fun <T> launchCatching(
        block: suspend () -> T,
        onError: (Throwable) -> Unit
    ): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            try {
                block()
            } catch (ex: Throwable) {
                ex.printStackTrace()
                onError.invoke(ex)
            }
        }
    }

    /**
     * GlobalScope
     */
    fun <T> launchCoroutine(block: suspend () -> T): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            try {
                block()
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }
}
