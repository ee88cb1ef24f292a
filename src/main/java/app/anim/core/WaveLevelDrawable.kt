package app.anim.core

import android.animation.Animator
import android.animation.ValueAnimator
import com.airbnb.lottie.LottieDrawable
import java.util.concurrent.CopyOnWriteArraySet

/**
 * A loaded animation ([setCache]) drawn by its owner on a canvas of its own (the memory wallpaper's
 * surface): [animator] plays it, shows each of its frames and tells the listeners the owner adds.
 */
class WaveLevelDrawable : LottieDrawable() {

    val animator = WaveAnimator()

    /** Ties the animator to the frames: each update shows the animation at the animator's progress. */
    fun setup() {
        animator.setFloatValues(0f, 1f)
        animator.updateListeners.add(ValueAnimator.AnimatorUpdateListener { progress = it.animatedFraction })
    }

    fun setCache(cache: CacheResult) {
        setComposition(cache)
        animator.duration = cache.duration.toLong()
    }

    /** Plays the animation again from its start. */
    fun refresh() = animator.start()

    override fun start() = animator.start()

    fun pause() = animator.pause()

    override fun isRunning() = animator.isRunning

    /** A value animator that tells the listeners of its two sets. */
    class WaveAnimator : ValueAnimator() {
        val updateListeners = CopyOnWriteArraySet<AnimatorUpdateListener>()
        val animatorListeners = CopyOnWriteArraySet<AnimatorListener>()

        init {
            addUpdateListener { animation -> updateListeners.forEach { it.onAnimationUpdate(animation) } }
            addListener(object : AnimatorListener {
                override fun onAnimationStart(animation: Animator) = animatorListeners.forEach { it.onAnimationStart(animation) }
                override fun onAnimationEnd(animation: Animator) = animatorListeners.forEach { it.onAnimationEnd(animation) }
                override fun onAnimationCancel(animation: Animator) = animatorListeners.forEach { it.onAnimationCancel(animation) }
                override fun onAnimationRepeat(animation: Animator) = animatorListeners.forEach { it.onAnimationRepeat(animation) }
            })
        }
    }
}
