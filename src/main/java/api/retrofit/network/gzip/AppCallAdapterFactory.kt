package api.retrofit.network.gzip

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.HttpException
import retrofit2.awaitResponse

/**
 * Retrofit call adapter for the app's `Flow<T>` requests (SlotApi, MockSpaceApi, the ad-rid config and
 * attribution APIs): collecting the flow runs the call and emits its body; an HTTP or I/O error is
 * thrown into the flow.
 */
class AppCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        val type = getParameterUpperBound(0, returnType as ParameterizedType)
        return object : CallAdapter<Any, Flow<Any>> {
            override fun responseType(): Type = type

            override fun adapt(call: Call<Any>): Flow<Any> = flow {
                val response = call.clone().awaitResponse()
                emit(response.body() ?: throw HttpException(response))
            }
        }
    }
}
