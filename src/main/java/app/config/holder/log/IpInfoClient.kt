/*
 * Fetches IP details through a blocking OkHttp call to a path under the current server's base URL,
 * and wraps the outcome in a Result. The shared client is built on first use with fixed timeouts.
 * It gets a body-level logging interceptor only if the runtime is in debug mode at that moment.
 */
package app.config.holder.log

import androidx.annotation.WorkerThread
import app.core.runtime.AppRuntime
import app.flow.ext.ApiClientFactory.HttpLogger
import app.config.core.JsonHelper
import app.support.text.codec.core.TextDecoder
import com.q.bdo.StringDecoder
import http.logging.NetworkLoggingInterceptor as NetworkLogInterceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * 全局单例 — IP 信息查询客户端
 * 调试模式下附加完整请求体日志拦截器
 */
object IpInfoClient {

    /**
     * Allows 10 seconds to connect and 15 seconds for each read or write.
     */
    private val client:  OkHttpClient by lazy { OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .apply {
            if (AppRuntime.isDebugMode()) {
                addInterceptor(
                    NetworkLogInterceptor(HttpLogger()).apply {
                        setLevel(NetworkLogInterceptor.Level.BODY)
                    }
                )
            }
        }
        .build() }

    /**
     * 获取 IP 信息（阻塞调用，请在子线程调用）
     * 非成功状态码时返回失败结果
     */
    @WorkerThread
    fun fetchInfo(): Result<IpInfo> {
        val url = TextDecoder.decode(byteArrayOf(), 236)
        val headerName = TextDecoder.decode(byteArrayOf(), 55)
        val headerValue = TextDecoder.decode(byteArrayOf(), 130)

        val request = Request.Builder()
            .url(AppRuntime.buildBaseUrl(AppRuntime.currentServer()) + url)
            .header(headerName, headerValue)
            .build()

        // Network errors, non-success codes and JSON errors all become a failed Result instead of
        // propagating.
        return runCatching {
            client.newCall(request).execute().use { response ->
                val body = response.body?.string()
                if (!response.isSuccessful) {
                    throw RuntimeException(TextDecoder.decode(byteArrayOf(), 89) + response.code + StringDecoder.decode(byteArrayOf(), 115) + body)
                }
                // Gson returns null for an empty body, which is replaced with an IpInfo whose
                // fields are all empty.
                JsonHelper.gson.fromJson(body, IpInfo::class.java) ?: IpInfo()
            }
        }
    }
}
