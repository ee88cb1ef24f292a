/*
 * Serves two Retrofit APIs from one shared NetworkModule, each built once on first read and
 * signing requests with SigningInterceptor. The first read of config installs a configurer on
 * HttpClientFactory before it creates the WeatherApi client. The api property instead gets its
 * SecureApi from ServiceCreator on the HostConfig base URL.
 */
package app.net.client

import app.network.retrofit.RetrofitClients as HttpClientFactory
import app.weather.api.weather.CityApi as SecureApi
import app.weather.api.weather.WeatherApi
import app.net.signing.config.CityUrls as HostConfig
import app.net.signing.interceptor.SigningInterceptor
import app.flow.ext.ApiClientFactory as ServiceCreator
import app.util.text.codec.impl.TextDecoder
import com.support.text.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import lib.rx.call.adapter.RxAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.LazyThreadSafetyMode

class NetworkModule {

    /**
     * The configurer is set before createClient so that the client built just below already
     * carries the interceptor.
     */
    private val apiLazy = lazy {
        // Every OkHttp client built by the factory gets the signing interceptor
        HttpClientFactory.setConfigurer(object : HttpClientFactory.RetrofitConfigurer {
            override fun configureClient(builder: OkHttpClient.Builder?) {
                builder?.addInterceptor(SigningInterceptor())
            }

            // Retrofit builders are left unchanged, and only the OkHttp client is altered.
            override fun configureRetrofit(
                cls: Class<*>?,
                builder: Retrofit.Builder?,
            ) {
            }
        })
        val client = HttpClientFactory.createClient(true, false)
        val retrofit = Retrofit.Builder()
            .baseUrl(TextDecoder.decode(byteArrayOf(), 173))
            .client(client)
            .addCallAdapterFactory(RxAdapterFactory.create(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        retrofit.create(WeatherApi::class.java)
    }

    private val apiServiceLazy = lazy {
        // The lambda takes the client builder from the creator and adds the interceptor there,
        // without using the factory configurer.
        ServiceCreator.createService(HostConfig.INSTANCE.baseUrl, SecureApi::class.java) { builder ->
            builder.addInterceptor(SigningInterceptor())
        }
    }

    val api: SecureApi
        get() = apiServiceLazy.value

    val config: WeatherApi
        get() = apiLazy.value

    companion object {
        /**
         * The explicit synchronized mode keeps concurrent first reads from creating two modules.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkModule() }

        val instance: NetworkModule
            get() = instanceLazy.value

        /**
         * This value is decoded once when the companion initializes and is exposed to Java as a
         * plain static field.
         */
        @JvmField
        val encodedValue: String = StringDecoder.decode(byteArrayOf(), 123)
    }

}
