package app.glide

import okhttp3.OkHttpClient

/** Holds the OkHttp client that Glide loads URL streams through on API 23 and below. */
object AdContainerHolder {
    private val client by lazy { OkHttpClient() }

    @JvmStatic
    fun okHttpClient(): OkHttpClient = client
}
