/*
 * Wraps a response body so that each read from its source reports the bytes read to a
 * TransferListener; content type and length pass through from the delegate.
 */
package app.network.client

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class ProgressResponseBody(
    private val delegate: ResponseBody,
    private val listener: TransferListener
) : ResponseBody() {

    private var bufferedSource: BufferedSource? = null

    override fun contentType(): MediaType? = delegate.contentType()
    override fun contentLength(): Long = delegate.contentLength()

    override fun source(): BufferedSource {
        // The source is wrapped once and cached, so repeated source() calls share one running
        // total.
        if (bufferedSource == null) {
            bufferedSource = wrapSource(delegate.source()).buffer()
        }
        return bufferedSource!!
    }

    private fun wrapSource(source: Source): Source =
        object : ForwardingSource(source) {

            private var totalBytesRead = 0L
            private var maxContentLength = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // At end of stream (-1) the listener still gets one call with 0 new bytes and the
                // unchanged total; for example, reads of 8192 and 1000 bytes, then -1, report
                // totals of 8192, 9192 and 9192.
                val count = if (bytesRead == -1L) 0L else bytesRead

                maxContentLength = contentLength()

                totalBytesRead += count

                listener.onProgress(
                    count,
                    totalBytesRead,
                    maxContentLength,
                )

                return bytesRead
            }
        }

}
