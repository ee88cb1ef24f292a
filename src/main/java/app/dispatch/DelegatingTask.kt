/*
 * Wraps a RequestTask so that body and response can be changed on the wrapper without touching the
 * wrapped task. State, queue, session reference, path, callback and timestamp read and write
 * straight through to it. The superclass receives the delegate's error message at construction,
 * and toString picks its text by whether the local body still matches the delegate's.
 */
package app.dispatch

import ads.interrupt.SessionHandle
import app.http.params.RequestBuilder
import app.ads.core.task.AtomicFlag
import app.util.strings.codec.bytes.ByteStringDecoder
import app.util.text.builder.StringBuilderUtils
import com.strings.codec.StringDecoder
import java.lang.ref.WeakReference

/** Wraps a [RequestTask], keeping its own body and response text and forwarding everything else. */
class DelegatingTask(
  private val delegate: RequestTask
) : RequestTask(delegate.getErrorMessage()) {

  /**
   * Both fields are copies taken at construction; later writes to body or response change only
   * these.
   */
  private var title: String = delegate.body
  private var subtitle: String = delegate.response

  override val state: AtomicFlag get() = delegate.state
  override var queue: RequestBuilder? get() = delegate.queue
    set(callback) { delegate.queue = callback }
  override var response: String get() = subtitle
    set(value) { subtitle = value }
  override var body: String get() = title
    set(value) { title = value }
  override var sessionRef: WeakReference<SessionHandle>? get() = delegate.sessionRef
    set(value) { delegate.sessionRef = value }
  override var path: String get() = delegate.path
    set(value) { delegate.path = value }
  override var callback: Runnable? get() = delegate.callback
    set(value) { delegate.callback = value }
  fun getDelegate(): RequestTask = delegate
  override var timestamp: Long get() = delegate.timestamp
    set(value) { delegate.timestamp = value }

  override fun toString(): String {
    // Structural equality: setting body to "x" while the delegate still holds "y" makes this
    // false.
    val contentEquals = delegate.body == body
    val status = getResultCode()
    return when {
      // A changed body and a non-empty result code show both the error message and the code. A
      // null or "" code falls through to the body-only or plain forms below.
      !contentEquals && !status.isNullOrEmpty() ->
        StringBuilderUtils.complete(
          byteArrayOf(), 173,
          StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 207)).append(getErrorMessage())
            .append(StringDecoder.decode(byteArrayOf(), 73)).append(getResultCode())
        )
      !contentEquals ->
        StringBuilderUtils.complete(
          byteArrayOf(), 22,
          StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 97)).append(getErrorMessage())
        )
      !status.isNullOrEmpty() ->
        ByteStringDecoder.decode(byteArrayOf(), 32) + getErrorMessage() + StringDecoder.decode(byteArrayOf(), 140) + getResultCode() + "]"
      else -> ByteStringDecoder.decode(byteArrayOf(), 35) + getErrorMessage() + "]"
    }
  }
}
