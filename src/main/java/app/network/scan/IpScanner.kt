/*
 * Takes an address, keeps the text up to its last dot, and probes that prefix followed by each
 * number from 0 to 255 for reachability. The 256 probes are split into four ranges of 64 that run
 * in parallel on the IO dispatcher, and each reachable host is passed to the consumer as a
 * TextPair. download returns false only when the input fails the pattern check; otherwise it
 * returns true once all four ranges finish.
 */
package app.network.scan

import androidx.core.util.Consumer
import app.domain.repository.Downloader
import app.model2.TextPair
import com.text.codec.StringDecoder
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class IpScanner : Downloader {
    /**
     * Shared by all four range scans so that consumer.accept handles one host at a time.
     */
    private val scanLock = Mutex()
    
    // Probes prefix+start .. prefix+end and reports every host that answers
    private suspend fun scanRange(
        prefix: String,
        start: Int,
        end: Int,
        consumer: Consumer<TextPair>
    ): Boolean {
        // An empty range reports nothing and still counts as success.
        if (start > end) return true
        
        for (i in start..end) {
            val hostname = prefix + i
            
            if (isHostReachable(hostname)) {
                scanLock.withLock {
                    consumer.accept(
                        TextPair(StringDecoder.decode(byteArrayOf(), 107), hostname)
                    )
                }
            }
        }
        
        return true
    }
    
    private fun isHostReachable(host: String): Boolean {
        // Any failure, including a name that cannot be resolved, counts as unreachable instead of
        // stopping the scan.
        return try {
            // Waits up to 250 ms per host, so a range of 64 silent hosts takes about 16 seconds.
            InetAddress.getByName(host).isReachable(250)
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    
    private fun isValidIpAddress(ip: String): Boolean {
        // The pattern is compiled on every call, and matches() requires the whole input to fit it.
        val pattern = Pattern.compile(StringDecoder.decode(byteArrayOf(), 25))
        val matcher = pattern.matcher(ip)
        return matcher.matches()
    }
    
    // Keeps everything up to and including the last dot
    private fun getIpPrefix(ip: String): String {
        val lastDotIndex = ip.lastIndexOf('.')
        return ip.substring(0, lastDotIndex + 1)
    }
    
    override suspend fun download(url: String, consumer: Consumer<TextPair>): Boolean {
        if (!isValidIpAddress(url)) {
            return false
        }
        
        val prefix = getIpPrefix(url)
        
        return withContext(Dispatchers.IO) {
            val job1 = async { scanRange(prefix, 0, 63, consumer) }
            val job2 = async { scanRange(prefix, 64, 127, consumer) }
            val job3 = async { scanRange(prefix, 128, 191, consumer) }
            val job4 = async { scanRange(prefix, 192, 255, consumer) }

            job1.await() && 
            job2.await() && 
            job3.await() && 
            job4.await()
        }
    }
}
