package app.anim.core

import android.content.Context
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask

/** Loads an animation of the app's assets through Lottie; [observe] is told once it is parsed. */
class CacheFetcher private constructor(private val task: LottieTask<CacheResult>) {

    fun observe(listener: (CacheResult) -> Unit) {
        task.addListener(listener)
    }

    companion object {
        fun load(context: Context, name: String) = CacheFetcher(LottieCompositionFactory.fromAsset(context, name))
    }
}
