package app.net.request

import java.net.HttpURLConnection
import java.net.URL

/**
 * The request tasks' HTTP call: [execute] sends a GET (method 0) or a POST (method 1) with the
 * headers (null values left out) and body, and hands back the body of a 200 answer, else null.
 */
object HttpClient {
    fun execute(method: Int, url: String, headers: Map<String, String?>, body: ByteArray?, timeoutMs: Int): String? {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = if (method == 1) "POST" else "GET"
            connection.connectTimeout = timeoutMs
            connection.readTimeout = timeoutMs
            for ((name, value) in headers) {
                if (value != null) connection.setRequestProperty(name, value)
            }
            if (method == 1 && body != null) {
                connection.doOutput = true
                connection.outputStream.use { it.write(body) }
            }
            if (connection.responseCode != HttpURLConnection.HTTP_OK) return null
            return connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
        } finally {
            connection.disconnect()
        }
    }
}

/** HttpPostTask's name for the same call. */
typealias HttpService = HttpClient
