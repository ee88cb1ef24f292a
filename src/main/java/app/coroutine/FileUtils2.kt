/*
 * Reads whole files, bundled assets and streams into strings, and writes strings to files, logging
 * through Logger. readFile and readAsset each open a stream, pass it to readStream to drain into a
 * byte buffer, and close that stream in their own finally block, so readStream never closes its
 * input. Read and write failures print the stack trace and return null or false instead of
 * throwing.
 */
package app.coroutine

import app.log2.Logger
import app.strings.TextDecoder
import com.q.bdo.StringDecoder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

object FileUtils2 {
    val TAG: String = TextDecoder.decode(byteArrayOf(), 89)
    fun readFile(str: String): String? {
        Logger.logVerboseDeprecated(StringDecoder.decode(byteArrayOf(), 71), TextDecoder.decode(byteArrayOf(), 109) + str)
        // An empty path is rejected before any File is built, so the caller gets null.
        if (str.isEmpty()) {
            Logger.logDeprecatedB(StringDecoder.decode(byteArrayOf(), 177), TextDecoder.decode(byteArrayOf(), 163))
            return null
        }
        val file = File(str)
        // When FileUtils.pathExists, checked with the context held by AppHolder, reports false,
        // the method returns null without opening anything.
        if (!FileUtils.pathExists(AppHolder.context, file.path)) {
            Logger.logDeprecatedB(StringDecoder.decode(byteArrayOf(), 26), TextDecoder.decode(byteArrayOf(), 212))
            return null
        }
        // Declared outside the try so the finally block can close whatever was opened, even when
        // readStream fails.
        var fileInputStream: FileInputStream? = null
        try {
            fileInputStream = FileInputStream(file)
            return readStream(fileInputStream)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            try {
                fileInputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Drains the stream in 1024-byte chunks until read returns -1, then decodes the collected
     * bytes with the platform default charset through ByteArrayOutputStream.toString. The caller
     * owns inputStream and must close it, since only the buffer is closed here. A 2500-byte stream
     * takes reads of 1024, 1024 and 452 bytes.
     */
    fun readStream(inputStream: InputStream): String? {
        var byteArrayOutputStream: ByteArrayOutputStream? = null
        try {
            val bytes = ByteArray(1024)
            byteArrayOutputStream = ByteArrayOutputStream()
            while (true) {
                val read: Int = inputStream.read(bytes)
                if (read == -1) {
                    break
                }
                // Only the bytes from the current read are copied, because the last chunk is
                // usually shorter than the buffer and the rest of the buffer still holds bytes
                // from the previous read.
                byteArrayOutputStream.write(bytes, 0, read)
            }
            return byteArrayOutputStream.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            try {
                byteArrayOutputStream?.close()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Opens an asset by its asset-relative name through AppHolder.context and returns its text, or
     * null if opening or reading throws.
     */
    fun readAsset(str: String): String? {
        var inputStream: InputStream? = null
        try {
            inputStream = AppHolder.context.getAssets().open(str)
            return readStream(inputStream)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Replaces the whole file content with the string's bytes, first creating missing parent
     * directories and the file itself. Returns true only after the write call succeeds.
     */
    fun writeFile(path: String, content: String ): Boolean {
        Logger.logVerboseDeprecated(StringDecoder.decode(byteArrayOf(), 204), StringDecoder.decode(byteArrayOf(), 23) + path)
        if (path.isEmpty()) {
            Logger.logDeprecatedB(TextDecoder.decode(byteArrayOf(), 192), StringDecoder.decode(byteArrayOf(), 114))
            return false
        } else {

            val f = File(path)
            if (!f.exists()) {
                f.parentFile?.mkdirs()
                f.createNewFile()
            }
            var fos: FileOutputStream? = null
            try {
                // Append is false, so any existing content is truncated rather than extended.
                fos = FileOutputStream(f, false)
                fos.write(content.toByteArray())
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            } finally {
                try {
                    fos?.close()
                } catch (ex39: Exception) {
                    ex39.printStackTrace()
                }
            }
        }
    }
}
