/*
 * Builds Retrofit service proxies, each over a new OkHttp client made from one set of defaults: a
 * 10-second connect timeout, 300-second read and write timeouts, and retry on connection failure.
 * Each create method builds its client from newClientBuilder and may add a progress interceptor or
 * an event listener. It then hands the client to createRetrofit, which sets the base URL, the Rx
 * call adapter on the io scheduler and Gson conversion.
 */
package app.network.client

import app.core.util.crypto.text.StringCipher
import com.q.bdo.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.EventListener
import okhttp3.OkHttpClient
import rxsupport.adapter.call.factory.RxAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClientFactory {

    private val PRIMARY_TEXT = StringDecoder.decode(byteArrayOf(), 84)
    private val SECONDARY_TEXT = StringCipher.decode(byteArrayOf(), 221)

    /**
     * 创建不带拦截器的 Service
     */
    fun <T> createService(serviceClass: Class<T>): T {
        val client = buildClient()
        return createRetrofit(client).create(serviceClass)
    }

    /**
     * 创建带拦截器的 Service
     */
    fun <T> createServiceWithInterceptor(
        serviceClass: Class<T>,
        transferListener: TransferListener
    ): T {
        // The interceptor wraps each response body, so the listener hears about bytes as the
        // caller reads the body, not when the call is made.
        val client = newClientBuilder()
            .addInterceptor(ProgressInterceptor(transferListener))
            .build()
        return createRetrofit(client).create(serviceClass)
    }

    /**
     * 创建带有 EventListener 的 Service
     */
    fun <T> createServiceWithListener(
        serviceClass: Class<T>,
        listener: EventListener
    ): T {
        val client = newClientBuilder()
            .eventListener(listener)
            .build()
        return createRetrofit(client).create(serviceClass)
    }

    /**
     * 创建 Retrofit 的统一方法
     */
    fun createRetrofit(client: OkHttpClient): Retrofit {
        // Every client, whichever listener it carries, gets the same base URL, an Rx adapter built
        // with Schedulers.io() and a default Gson converter.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(StringCipher.decode(byteArrayOf(), 170))
            .addCallAdapterFactory(RxAdapterFactory.create(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * OkHttp 默认配置
     */
    private fun newClientBuilder(): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)

    /**
     * 默认 OkHttpClient
     */
    fun buildClient(): OkHttpClient = newClientBuilder().build()


}
