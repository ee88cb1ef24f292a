package app.flow.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * 轻量级的 Flow 与协程扩展工具集。方法覆盖常见业务需要：
 * - 协程作用域封装
 * - LiveData 与 Flow 的桥接
 * - 状态流的镜像复制与转换
 * - 条件收集和条件取消
 */

/**
 * 创建协程并自动绑定作用域与调度器
 * - 默认使用 Dispatchers.Default 与 CoroutineStart.DEFAULT
 */
fun launchIn(
    context: CoroutineContext = Dispatchers.Default,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val scope = CoroutineScope(context)
    return scope.launch(context, start, block)
}

/**
 * Flow 与 LiveData 的转换：
 * - 将 LiveData 转为 StateFlow，初始值自动继承 LiveData#value
 *
 * 注意：LiveData#value 在无初始值的情况下可能为空，使用时请确保类型安全。
 */
fun <T> LiveData<T>.toStateFlow(scope: CoroutineScope): StateFlow<T> =
    asFlow().stateIn(scope, SharingStarted.Lazily, this.value as T)

/**
 * StateFlow 的镜像复制：
 * - 将源状态流的值镜像到新的 MutableStateFlow 中
 */
fun <T> StateFlow<T>.mirrorToMutableState(scope: CoroutineScope): MutableStateFlow<T> =
    MutableStateFlow(this.value).apply {
        scope.launch {
            this@mirrorToMutableState.collect { emit(it) }
        }
    }

/**
 * 条件收集并取消：
 * - 当条件满足时取消收集的作用域
 * - 默认使用 Dispatchers.Default 创建作用域
 *
 * 实现细节：
 * - 在 predicate 满足时通过 collect 的回调分支取消作用域，避免不必要的工作继续执行
 */
fun <T> Flow<T>.cancelScopeWhen(
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    predicate: (T) -> Any?
): Job {
    return scope.launch { collect { if (predicate(it) == true) cancel() } }
}

/**
 * 条件收集：
 * - 使用 collectLatest 仅处理最新的发射值，且在条件满足后取消收集作用域
 * - 默认使用 Dispatchers.Default 创建作用域
 *
 * 注意：collectLatest 会在新元素到来时取消上一次处理。
 */
fun <T> Flow<T>.collectLatestIn(
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    block: (T) -> Any?
): Job {
    return scope.launch {
        collectLatest { if (block(it) == true) cancel() }
    }
}

/**
 * LiveData 条件观察：
 * - 使用 observeForever，在条件满足时自动移除观察者
 *
 * 实现细节：
 * - 通过显式 Observer<T> 以便在满足条件后安全调用 removeObserver，避免匿名对象导致自引用问题
 */
fun <T> LiveData<T>.observeUntil(predicate: (T) -> Boolean) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            if (predicate(value)) {
                this@observeUntil.removeObserver(this)
            }
        }
    })
}

/**
 * 在协程中将值发射到 MutableStateFlow：
 * - 在默认调度器下发射，避免阻塞调用线程
 */
fun <T> MutableStateFlow<T>.emitInBackground(value: T): Job {
    return launchIn { emit(value) }
}
