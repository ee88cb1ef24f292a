/*
 * Builds a string for one network interface's hardware address. getMacAddress first calls
 * readMacAddress, which scans the network interfaces for one whose name equals a decoded string
 * and formats that interface's address one byte at a time. It calls readFileContents only when
 * that scan returns null; that method reads the whole of a file whose path is another decoded
 * string. No state is kept between calls, so each call reads the interfaces or the file again.
 */
package app.core.util

import app.base.text.codec.cipher.StringCipher
import com.q.bdo.StringDecoder

import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringWriter
import java.net.NetworkInterface
import java.util.Collections

object MacAddressReader {

    private fun readMacAddress(): String? {
        try {
            val allInterfaces =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in allInterfaces) {
                if (intf.name == StringDecoder.decode(byteArrayOf(), 146)) {
                    // A matching interface with no hardware address gives an empty string, not
                    // null, so getMacAddress does not fall back to the file.
                    val mac = intf.hardwareAddress ?: return ""
                    val buf = StringBuilder()
                    for (aMac in mac) buf.append(String.format(StringCipher.decode(byteArrayOf(), 84), aMac))
                    // Drop the trailing separator left by the last formatted byte
                    if (buf.isNotEmpty()) buf.deleteCharAt(buf.length - 1)
                    return buf.toString()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Null is returned only when no interface matches or the scan throws.
        return null
    }

    /**
     * Exceptions in the try block are printed and swallowed, so only the closes in finally can
     * throw out.
     */
    @Throws(IOException::class)
    private fun readFileContents(): String? {
        var fl: FileInputStream? = null
        var sr: BufferedReader? = null
        var sw: StringWriter? = null
        try {
            fl = FileInputStream(StringDecoder.decode(byteArrayOf(), 1))
            sw = StringWriter()
            val buf = CharArray(2048)
            sr = BufferedReader(InputStreamReader(fl, StringCipher.decode(byteArrayOf(), 170)))

            // The loop copies up to 2048 chars at a time until read returns -1, so the whole file
            // is read.
            do {
                val n = sr.read(buf)
                if (n == -1)
                    break
                sw.write(buf, 0, n)
            } while (true)
            return sw.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            sr?.close()
            sw?.close()
            fl?.close()
        }
        // This line is reached only after an exception, because a successful read returns inside
        // try.
        return null
    }

    @Throws(IOException::class)
    fun getMacAddress(): String? {
        var addr = readMacAddress()
        if (addr == null)
            addr = readFileContents()
        return addr
    }
}
