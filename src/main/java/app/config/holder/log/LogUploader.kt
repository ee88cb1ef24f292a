package app.config.holder.log

import androidx.annotation.WorkerThread
import app.analytics.dispatch.SessionManager
import app.config.core.JsonHelper
import app.config.core.UserInfo
import app.core.runtime.AppRuntime
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * Uploads stored event records: a JSON array posted to the app's server (the server setting), at
 * the path of the session's post request parameters. The answer is read by [ApiResponse.parse].
 */
object LogUploader {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build()
    }

    @WorkerThread
    fun upload(records: List<UserInfo>): Result<ApiResponse> = runCatching {
        val path = UrlAppender(SessionManager.getInstance().getPostRequestParams().first)
        val url = path.appendPath(AppRuntime.buildBaseUrl(AppRuntime.currentServer()))
        val body = JsonHelper.toJson4(records).toRequestBody("application/json; charset=utf-8".toMediaType())
        client.newCall(Request.Builder().url(url).post(body).build()).execute().use { ApiResponse.parse(it) }
    }
}
