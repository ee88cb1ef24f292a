/*
 * Provides coroutine dispatchers and scopes: a capped view of the IO pool, and a dispatcher bound
 * to one background HandlerThread. That thread is created and started lazily on first use of the
 * looper, handler or main-dispatcher accessors, and the main dispatcher is built from a Handler on
 * its looper, so all of them share one thread.
 */
package app.dispatch

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.util.strings.codec.bytes.ByteStringDecoder
import com.strings.codec.StringDecoder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object AppDispatchers {

  // Dispatcher running on the shared background handler thread.
  private val mainDispatcherLazy: Lazy<HandlerDispatcher> =
    lazy { createHandler().asCoroutineDispatcher(StringDecoder.decode(byteArrayOf(), 23)) }

  private val handlerThreadLazy = lazy {
    HandlerThread(ByteStringDecoder.decode(byteArrayOf(), 28)).apply { start() }
  }

  private val handlerDispatcher: HandlerDispatcher
    get() = mainDispatcherLazy.value

  private val handlerThread: HandlerThread
    get() = handlerThreadLazy.value

  /**
   * At most 64 coroutines run at once through this view, shared by every scope from createIoScope.
   */
  private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(64)

  fun getIoDispatcher(): CoroutineDispatcher = ioDispatcher

  fun createIoScope(): CoroutineScope = CoroutineScope(SupervisorJob() + ioDispatcher)

  @JvmStatic
  fun init() {}

  fun getMainDispatcher(): HandlerDispatcher = handlerDispatcher

  /**
   * Work runs on the background HandlerThread, not the Android main looper, and the SupervisorJob
   * keeps one failing child from cancelling its siblings.
   */
  fun createMainScope(): CoroutineScope = CoroutineScope(SupervisorJob() + handlerDispatcher)

  fun createHandler(): Handler = Handler(handlerThread.looper)

  fun getLooper2(): Looper = handlerThread.looper
}
