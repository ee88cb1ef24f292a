package app.dispatch

import ads.interrupt.SessionHandle
import sdk.ad.base.Task
import app.http.params.RequestBuilder
import app.ads.core.log.LogTags
import app.ads.core.task.AtomicFlag
import app.support.text.codec.impl.TextDecoder
import com.q.bdo.StringDecoder
import java.lang.ref.WeakReference

open class RequestTask : Task {
    val id: String

    var code: String = ""

    open var path: String = ""

    open var body: String = ""

    open var response: String = ""

    override fun isDone(): Boolean = this.state.get()

    override fun getResultCode(): String = code

    override fun getErrorMessage(): String = id

    open val state: AtomicFlag = AtomicFlag()

    open var finished: Boolean = false

    open var timestamp: Long = 0L

    open var callback: Runnable? = null

    open var queue: RequestBuilder? = null

    var payload: Any? = null

    open var sessionRef: WeakReference<SessionHandle>? = null

    val session: SessionHandle?
        get() {
            val ref = this.sessionRef
            return ref?.get()
        }

    constructor(id: Int) {
        this.path = StringDecoder.decode(byteArrayOf(), 231)
        this.id = id.toString()
    }

    constructor(id: String) {
        this.path = StringDecoder.decode(byteArrayOf(), 66)
        this.id = id
    }

    fun runCallback() {
        val log = LogTags.logger.getLogger(StringDecoder.decode(byteArrayOf(), 153))
        val builder = StringBuilder()
        builder.append(this).append(TextDecoder.decode(byteArrayOf(), 111))
        builder.append(this.callback?.hashCode()).append(']')
        log.debug("", builder.toString())
        val cb = this.callback
        if (cb != null) {
            cb.run()
            this.callback = null
        }
    }

    fun attach(session: SessionHandle) {
        this.sessionRef = WeakReference(session)
        this.queue?.label = session.sessionId
    }

    fun runIfFinished() {
        val flag = this.state
        val success = flag.tryAcquire()
        if (success) {
            this.runCallback()
        }
    }

    override fun toString(): String {
        val label = this.code
        if (label == null || label.length == 0) {
            return StringDecoder.decode(byteArrayOf(), 103) + this.id + "]"
        }
        return StringDecoder.decode(byteArrayOf(), 17) + this.id + StringDecoder.decode(byteArrayOf(), 140) + this.code + "]"
    }

    companion object {
        @JvmField
        val DEFAULT_TAG: String = TextDecoder.decode(byteArrayOf(), 162)

        @JvmField
        val DEFAULT_KEY: String = TextDecoder.decode(byteArrayOf(), 200)
    }
}
