package app.cache.core

import android.content.Context
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask

/** The animation loads of the cache stream (CacheObservable), written from it over the served Lottie. */
typealias CacheResult = app.anim.core.CacheResult

typealias ResultCallback<T> = LottieListener<T>

class CacheRequest<T>(private val task: LottieTask<T>) {

    fun addCallback(callback: ResultCallback<T>) = apply { task.addListener(callback) }

    fun removeCallback(callback: ResultCallback<T>) {
        task.removeListener(callback)
    }
}

object CacheFetcher {

    fun fromVersion(context: Context, version: Int) = CacheRequest(LottieCompositionFactory.fromRawRes(context, version))

    fun fromName(context: Context, name: String) = CacheRequest(LottieCompositionFactory.fromAsset(context, name))
}
