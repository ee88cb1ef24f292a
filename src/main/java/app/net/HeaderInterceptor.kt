package app.net

import app.session.check.SessionManager
import app.common.strings.codec.core.ByteStringDecoder
import com.guard.text.StringDecoder
import okhttp3.Interceptor
import okhttp3.Response

// 请求头拦截器
// 每次请求添加两个由 SessionManager 提供的请求头
class HeaderInterceptor : Interceptor {

    // 拦截请求并添加头信息
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val timestampKey = StringDecoder.decode(byteArrayOf(), 193)
        
        val mgr = SessionManager.instance
        
        builder.addHeader(timestampKey, mgr.buildEncodedQuery())
        
        builder.addHeader(ByteStringDecoder.decode(byteArrayOf(), 192), mgr.buildSnapshot())
        
        return chain.proceed(builder.build())
    }
}
