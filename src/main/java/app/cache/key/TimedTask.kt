/*
 * Tracks a task's lifecycle against a timeout, measured on the monotonic elapsed-realtime clock
 * from the moment of construction. Each of begin, complete and fail first sets the state and then
 * notifies the ListenerChain created in init. The chain forwards the event to an optional chained
 * sink and posts the state to the RequestManager. isRunnable combines the externally set started
 * flag with expiry.
 */
package app.cache.key

import android.os.SystemClock
import app.core.strings.codec.impl.TextDecoder
import app.http.params.item.LoadedItem
import app.binding4.LogUtils
import app.session.timer.SessionConfig
import com.q.bdo.StringDecoder
import sdk.ad.base.Task
import sdk.ad.base.listener.AdInstance

open class TimedTask(
  override val stateOwner: AdInstance,
  override val owner: Task, //这个类的拥有者
    override val id: String //这个任务的唯一内容id
): LoadedItem {

    companion object{
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(),0x30)
    }

    override var started: Boolean = false
    final override var state: LoadedItem.State = LoadedItem.State.IDLE
        private set
    private var listenerOwner: LoadedItem.Kind = LoadedItem.Kind.PLAIN

    override val kind: LoadedItem.Kind
        get() = listenerOwner

    /**
     * Captured once, so wall-clock changes do not move expiry.
     */
    private val startTimeMillis: Long = SystemClock.elapsedRealtime()

    // 超时时长取自会话统一配置
    var timeoutMillis: Long = SessionConfig.instance().referenceTime

    private var chain: ListenerChain ?= null
    override fun describe(): String {
        return super.describe()
    }

    override fun begin() {
        state = LoadedItem.State.RUNNING
        chain?.reportStart(this)
    }

    override fun complete() {
        state = LoadedItem.State.IDLE
        chain?.reportEnd(this)
    }

    override fun fail(message: String) {
        state = LoadedItem.State.FAILED
        chain?.reportMessage(this,message)
    }

    override val isExpired: Boolean
        get() {
            val elapsed = SystemClock.elapsedRealtime() - startTimeMillis

            //记录当前的超时时长
            LogUtils.v(TextDecoder.decode(byteArrayOf(),254), StringDecoder.decode(byteArrayOf(),167) + timeoutMillis)

            // The comparison is strict, so with a 5000 ms timeout a task becomes expired only
            // after more than 5000 ms have elapsed.
            return elapsed > timeoutMillis
        }

    val isRunnable: Boolean
        get() = !started && !isExpired

    val expiryMillis: Long
        get() = startTimeMillis + timeoutMillis

    init{
        chain = ListenerChain()
    }

    fun setKind(kind: LoadedItem.Kind){
        this.listenerOwner = kind
    }

    fun chainListener(listener:EventSink): EventSink? {
        // The non-null assertion relies on init having assigned chain, which nothing resets to
        // null.
        return chain!!.setNext(listener)
    }

}
