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

  private var title: String = delegate.getBody()
  private var subtitle: String = delegate.getResponse()

  override fun getState(): AtomicFlag = delegate.getState()
  override fun attach(callback: RequestBuilder?) = delegate.attach(callback)
  override fun getResponse(): String = subtitle
  override fun getBody(): String = title
  override fun getSessionRef(): WeakReference<SessionHandle> = delegate.getSessionRef()
  override fun setPath(value: String) = delegate.setPath(value)
  override fun getQueue(): RequestBuilder = delegate.getQueue()
  override fun setCallback(value: Runnable?) = delegate.setCallback(value)
  fun getDelegate(): RequestTask = delegate
  override fun getCallback(): Runnable = delegate.getCallback()
  override fun getPath(): String = delegate.getPath()

  override fun setBody(value: String) {
    title = value
  }

  override fun setResponse(value: String) {
    subtitle = value
  }

  override fun setSessionRef(value: WeakReference<SessionHandle>?) =
    delegate.setSessionRef(value)

  override fun getTimestamp(): Long = delegate.getTimestamp()
  override fun setTimestamp(value: Long) = delegate.setTimestamp(value)

  override fun toString(): String {
    val contentEquals = delegate.getBody() == getBody()
    val status = getResultCode()
    return when {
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
