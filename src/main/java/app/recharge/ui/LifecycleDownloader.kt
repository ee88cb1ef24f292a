package app.recharge.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.base.framework.AppContextHolder
import app.network.client.TransferListener
import com.ralsaria.android.R
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * The speed test's download: the test file at the speed-test address (the setting `speed_test_url`,
 * this machine, or the system property `ralsaria.speedtest`), read to its end or until [cancel];
 * [TransferListener.onProgress] gets each chunk, the bytes read so far and the file's length, and
 * [TransferListener.onClose] ends every download. The download stops when its owner is destroyed.
 */
class LifecycleDownloader(private val owner: LifecycleOwner) : DefaultLifecycleObserver {

    private var call: Call? = null

    /** Starts the download; [network] names the connection it measures. */
    fun start(network: String, listener: TransferListener) {
        owner.lifecycle.addObserver(this)
        val request = Request.Builder().url(address()).tag(network).build()
        val newCall = client.newCall(request)
        call = newCall
        newCall.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (!call.isCanceled()) listener.onFailed(e)
                listener.onClose()
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    try {
                        if (!it.isSuccessful) throw IOException(it.code.toString())
                        val body = it.body!!
                        val length = body.contentLength()
                        val source = body.byteStream()
                        val buffer = ByteArray(8192)
                        var loaded = 0L
                        while (true) {
                            val read = source.read(buffer)
                            if (read < 0) break
                            loaded += read
                            listener.onProgress(read.toLong(), loaded, length)
                        }
                        listener.onSuccess(true)
                    } catch (e: IOException) {
                        if (!call.isCanceled()) listener.onFailed(e)
                    }
                }
                listener.onClose()
            }
        })
    }

    fun cancel() {
        call?.cancel()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cancel()
    }

    companion object {
        private val client by lazy { OkHttpClient() }

        private fun address(): String = System.getProperty("ralsaria.speedtest")
            ?: AppContextHolder.getApplication().getString(R.string.speed_test_url)
    }
}
