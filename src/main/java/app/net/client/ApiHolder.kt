package app.net.client

import app.core.common.network.http.client.HttpClientFactory
import app.core.data.net.remote.api.PublicApi
import app.service.api.route.response.ApiUrls
import io.reactivex.rxjava3.schedulers.Schedulers
import lib.rx.adapter.call.RxAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiHolder {

    private val lazyValue = lazy {
        val client = HttpClientFactory.createClient(true, false)
        val retrofit = Retrofit.Builder()
            .baseUrl(ApiUrls.baseUrl())
            .addCallAdapterFactory(RxAdapterFactory.create(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        retrofit.create(PublicApi::class.java)
    }

    val service: PublicApi
        get() = lazyValue.value

}
