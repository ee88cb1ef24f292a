/*
 * Keeps remote responses as JSON strings in CacheManager and builds the Retrofit client for
 * ActivityApi. Each save method serializes an ApiResponse with GsonUtils and stores it under a key
 * returned by a decode call. Each load method reads the string under its own decoded key and
 * parses it back using a type-holder subclass. Saves and loads share no state here beyond
 * CacheManager.
 */
package app.cache.pages

import app.common.reflect.type.JavaType
import app.core.runtime.AppRuntime
import app.activity.api.ActivityApi
import app.network.interceptor.HeaderInterceptor
import app.network.model.ApiResponse
import app.renrimex.ActionEvent
import app.core.main.base.model.RemoteConfig
import app.renrimex.SwitchConfig
import ads.config.GsonFieldNamer
import app.coroutine.GsonUtils
import app.flow.ext.ApiClientFactory
import app.flow.ext.net.adapter.AsyncCallAdapterFactory
import app.security.strings.codec.impl.StringDecoder
import app.cache.CacheManager
import com.google.gson.Gson
import com.protect.strings.StringDecryptor
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import rx.adapter.retrofit.call.RxAdapterFactory

/**
 * 网络服务 - Impl（实现类）
 */
class RemoteServiceImpl {

    /**
     * Each invoke builds a new Gson, OkHttp client and Retrofit instance, and reads the base URL
     * from AppRuntime's current server at call time.
     */
    object RetrofitProvider : () -> ActivityApi {
        override fun invoke(): ActivityApi {
            val gson = Gson().newBuilder()
                .setFieldNamingStrategy(GsonFieldNamer())
                .create()

            val ok = ApiClientFactory.createClient { builder ->
                builder.addInterceptor(HeaderInterceptor())
            }

            // Retrofit asks call adapter factories in the order they were added, so the Rx factory
            // gets the first chance to adapt each return type.
            val retrofit = Retrofit.Builder()
                .client(ok)
                .baseUrl(AppRuntime.buildBaseUrl(AppRuntime.currentServer()))
                .addCallAdapterFactory(RxAdapterFactory.create(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(AsyncCallAdapterFactory.create())
                .build()
            return retrofit.create(ActivityApi::class.java)
        }
    }

    /**
     * An empty stored string means nothing to load and gives null; otherwise the JSON is parsed
     * into ApiResponse<SwitchConfig>.
     */
    suspend fun loadPage(): ApiResponse<SwitchConfig>? {
        val json = CacheManager.getString(StringDecryptor.decode(byteArrayOf(), 135))
        if (json.isNotEmpty()) {
            val type = SwitchConfigResponseType().type
            return GsonUtils.fromJsonType(json, type)
        }
        return null
    }

    /**
     * This writes rather than checks: it returns false, storing nothing, only when serialization
     * yields null or an empty string.
     */
    suspend fun hasCachedValue(result: ApiResponse<ActionEvent>?): Boolean {
        val json = GsonUtils.toJson(result)
        return if (json.isNullOrEmpty()) false else {
            CacheManager.putString(StringDecryptor.decode(byteArrayOf(), 185), json)
            true
        }
    }

    suspend fun checkCachedString(result: ApiResponse<SwitchConfig>?): Boolean {
        val json = GsonUtils.toJson(result)
        return if (json.isNullOrEmpty()) false else {
            CacheManager.putString(StringDecoder.decode(byteArrayOf(), 241), json)
            true
        }
    }

    /**
     * The subclass fixes the generic arguments in its supertype so the full
     * ApiResponse<SwitchConfig> type can be handed to GsonUtils.
     */
    class SwitchConfigResponseType : JavaType<ApiResponse<SwitchConfig>>()

    /**
     * Reads the ActionEvent response the same way, returning null on an empty string.
     */
    suspend fun loadCachedPage(): ApiResponse<ActionEvent>? {
        val json = CacheManager.getString(StringDecryptor.decode(byteArrayOf(), 47))
        if (json.isNotEmpty()) {
            val type = ActionEventResponseType().type
            return GsonUtils.fromJsonType(json, type)
        }
        return null
    }

    /**
     * Stores the RemoteConfig response under its own key and returns false only if the JSON is
     * null or empty.
     */
    suspend fun checkCachedStringOther(result: ApiResponse<RemoteConfig>?): Boolean {
        val json = GsonUtils.toJson(result)
        return if (json.isNullOrEmpty()) false else {
            CacheManager.putString(StringDecoder.decode(byteArrayOf(), 191), json)
            true
        }
    }

    class ActionEventResponseType : JavaType<ApiResponse<ActionEvent>>()
}
