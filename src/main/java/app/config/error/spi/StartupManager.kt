/*
 * Lazily creates a single startup coordinator that collects the Initializer implementations
 * returned by RouteBuilder, sorts them by descending priority and, on init, calls onAppCreate on
 * each in that order with a flag saying whether this is the main process. uninit walks the same
 * stored list, calling onAppAttach on each, then replaces the list with an empty one. init must
 * run before uninit, or uninit has nothing to iterate.
 */
package app.config.error.spi

import android.app.Application
import android.content.Context
import app.config.error.log.LogTags
import app.log.info
import app.nav.route.RouteBuilder
import app.runtime.ProcessHelper
import app.util.codec.ByteStringDecoder
import com.q.bdo.StringDecoder

/**
 * 启动管理器。
 *
 * 收集所有 [Initializer] 实现并按优先级排序，
 * 在 Application 的各个生命周期节点上逐一调用初始化器。
 * 通过双重检查锁定实现懒加载的单例。
 */
class StartupManager private constructor() {

    /**
     * Null until init runs; init replaces it and uninit sets it to an empty list, so a second
     * uninit iterates nothing.
     */
    private var initializers: List<Initializer>? = null

    /**
     * 通过 DRouter 加载所有初始化器（按优先级降序排列）。
     */
    private fun loadInitializers(context: Context): List<Initializer> {
        val list: List<Initializer> = RouteBuilder.create(Initializer::class.java).getAll()
        // Copies the routed result into a new list; sortedWith then returns another list, so the
        // list from getAll is never reordered.
        val sortedList: MutableList<Initializer> = MutableList<Initializer>(list.size) { index ->
            list[index]
        }
        // The comparator puts b before a so higher priority runs first, e.g. priorities 0, 10, 5
        // run as 10, 5, 0; sortedWith is stable, so equal priorities keep RouteBuilder's order.
        val sortedWith: List<Initializer> = sortedList.sortedWith { a, b ->
            compareValues(b.priority, a.priority)
        }
        return sortedWith
    }

    /**
     * 初始化所有已注册的模块。
     * @param app Application 实例
     * @param context 应用 Context
     */
    fun init(app: Application, context: Context) {
        // Reloads from RouteBuilder on every call, so calling init twice runs each onAppCreate
        // twice.
        initializers = loadInitializers(context)
        // Computed once and passed to every initializer, and each one decides whether to act
        // outside the main process.
        val isMainProcess = ProcessHelper.isMainProcess(app)
        // The local copy allows the smart cast to a non-null list, which the mutable field alone
        // would not permit.
        val initializers = this.initializers
        if (initializers != null) {
            for (initializer in initializers) {
                LogTags.STARTUP.info(
                    ByteStringDecoder.decode(
                        byteArrayOf(), 207
                    ),
                    StringDecoder.decode(
                        byteArrayOf(), 142
                    ) + isMainProcess + ByteStringDecoder.decode(
                        byteArrayOf(), 50
                    ) + initializer
                )
                // Runs one by one on the caller's thread; an exception here stops the remaining,
                // lower-priority initializers.
                initializer.onAppCreate(app, context, isMainProcess)
            }
        }
    }

    /**
     * 取消初始化所有已注册的模块。
     * @param app Application 实例
     */
    fun uninit(app: Application) {
        val isMainProcess = ProcessHelper.isMainProcess(app)
        val initializers = this.initializers
        if (initializers != null) {
            for (initializer in initializers) {
                LogTags.STARTUP.info(
                    StringDecoder.decode(byteArrayOf(), 11),
                    ByteStringDecoder.decode(
                        byteArrayOf(), 44
                    ) + isMainProcess + StringDecoder.decode(
                        byteArrayOf(), 0
                    ) + initializer
                )
                // Runs in the same descending-priority order as init, not reversed.
                initializer.onAppAttach(app, isMainProcess)
            }
        }
        // Empty rather than null, so later uninit calls run nothing until init loads the list
        // again.
        this.initializers = emptyList()
    }

    companion object {
        /**
         * kotlin.lazy defaults to synchronized mode, so concurrent first calls to getInstance
         * still create only one instance.
         */
        private val instanceLazy: Lazy<StartupManager> = kotlin.lazy {
            StartupManager()
        }

        @JvmStatic
        fun getInstance(): StartupManager {
            return instanceLazy.value
        }

        @JvmField
        val STARTUP_TAG: String = StringDecoder.decode(byteArrayOf(), 77)
    }
}
