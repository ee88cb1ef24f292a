package app.net.request

import com.bytedance.applog.AppLog
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

/** The POST body: the text as UTF-8, gzipped when AppLog compresses its requests (the header then says gzip). */
object RequestEncoder {
    fun encode(text: String): ByteArray {
        val bytes = text.toByteArray(Charsets.UTF_8)
        if (!AppLog.getEncryptAndCompress()) return bytes
        val out = ByteArrayOutputStream()
        GZIPOutputStream(out).use { it.write(bytes) }
        return out.toByteArray()
    }
}
