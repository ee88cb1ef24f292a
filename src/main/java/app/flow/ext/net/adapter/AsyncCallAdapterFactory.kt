package app.flow.ext.net.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Retrofit call adapter for the app's `Deferred<T>` requests (MessageApi, FileDownloadApi): the call
 * runs at once; the Deferred completes with the body (or the whole `Response<T>` when asked for),
 * or fails with the HTTP or I/O error. Cancelling the Deferred cancels the call.
 */
class AsyncCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Deferred::class.java) return null
        val inner = getParameterUpperBound(0, returnType as ParameterizedType)
        return if (getRawType(inner) == Response::class.java)
            Adapter<Any>(getParameterUpperBound(0, inner as ParameterizedType), true)
        else Adapter<Any>(inner, false)
    }

    private class Adapter<T>(private val type: Type, private val wholeResponse: Boolean) : CallAdapter<T, Deferred<Any?>> {
        override fun responseType(): Type = type

        override fun adapt(call: Call<T>): Deferred<Any?> {
            val deferred = CompletableDeferred<Any?>()
            deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    when {
                        wholeResponse -> deferred.complete(response)
                        response.isSuccessful -> deferred.complete(response.body())
                        else -> deferred.completeExceptionally(HttpException(response))
                    }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }
            })
            return deferred
        }
    }

    companion object {
        @JvmStatic
        fun create(): AsyncCallAdapterFactory = AsyncCallAdapterFactory()
    }
}
