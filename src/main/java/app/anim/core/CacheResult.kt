package app.anim.core

import com.airbnb.lottie.LottieComposition

/** A loaded animation: the served Lottie library's composition. */
typealias CacheResult = LottieComposition
