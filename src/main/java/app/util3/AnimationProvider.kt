package app.util3

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.ralsaria.android.R

object AnimationProvider {
    val vrlRes = R.raw.vrl

    val er4Res = R.raw.er4

    val ve6Res = R.raw.ve6

    val wwnRes = R.raw.wwn

    val qndRes = R.raw.qnd




    /**
     * Show the view and set up an animation with the given repeat count (infinite by default),
     * calling onEnd when it ends; [resumeOrPlay] starts it.
     */
    fun playRepeating(
        view: LottieAnimationView,
        animRes: Int,
        repeatCount: Int = LottieDrawable.INFINITE,
        onEnd: () -> Unit = NoOpCallback
    ) {
        view.visibility = View.VISIBLE
        view.setAnimation(animRes)
        view.repeatCount = repeatCount
        view.repeatMode = LottieDrawable.RESTART
        view.addAnimatorListener(AnimationEndListener(onEnd))
    }

    /**
     * Stop any animation.
     */
    fun stopAnimation(view: LottieAnimationView) {
        if (view.isAnimating) view.cancelAnimation()
    }


    /**
     * Pause the current animation (cyclic or not).
     */
    fun pauseAnimation(view: LottieAnimationView) {
        if (view.isAnimating) view.pauseAnimation()
    }

    /**
     * Resume or start the current animation.
     */
    fun resumeOrPlay(view: LottieAnimationView) {
        if (view.progress > 0) view.resumeAnimation()
        else view.playAnimation()
    }

    // --- Utility class for listening to animation end ---
    private class AnimationEndListener(private val callback: () -> Unit) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            callback()
        }
    }

    private object NoOpCallback : () -> Unit { override fun invoke() { } }
}
