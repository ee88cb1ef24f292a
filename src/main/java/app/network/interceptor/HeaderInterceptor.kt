package app.network.interceptor

import app.analytics2.UserSession
import app.binding4.LogUtils
import app.util2.text.TextDecoder
import com.text.codec.StringDecoder
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    private fun addSessionHeader(builder: Request.Builder) {
        val debugInfo = UserSession.buildDebugInfo()
        LogUtils.Logger.logWarn(TextDecoder.decode(byteArrayOf(), 212) + debugInfo)
        builder.addHeader(TextDecoder.decode(byteArrayOf(), 65), debugInfo)
    }

    private fun addDeviceHeader(builder: Request.Builder) {
        val userAcquisitionInfo = UserSession.buildUrlParams()
        LogUtils.Logger.logWarn(StringDecoder.decode(byteArrayOf(), 191) + userAcquisitionInfo)
        builder.addHeader(StringDecoder.decode(byteArrayOf(), 172), userAcquisitionInfo)
    }
    
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        addSessionHeader(request)
        addDeviceHeader(request)
        return chain.proceed(request.build())
    }
}
