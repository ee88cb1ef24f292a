/*
 * Holds a single PublicApi Retrofit service, built on the first read of service from a factory
 * client, the ApiUrls base URL, an Rx adapter on the io scheduler and Gson conversion.
 */
package app.net.client

import app.network.retrofit.RetrofitClients as HttpClientFactory
import app.weather.api.weather.WeatherApi as PublicApi
import app.service.api.route.response.ApiUrls
import io.reactivex.rxjava3.schedulers.Schedulers
import lib.rx.call.adapter.RxAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiHolder {

    /**
     * The default lazy mode is synchronized, so concurrent first reads build only one instance.
     */
    private val lazyValue = lazy {
        val client = HttpClientFactory.createClient(true, false)
        val retrofit = Retrofit.Builder()
            .baseUrl(ApiUrls.INSTANCE.baseUrl)
            .addCallAdapterFactory(RxAdapterFactory.create(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        retrofit.create(PublicApi::class.java)
    }

    val service: PublicApi
        get() = lazyValue.value

}
