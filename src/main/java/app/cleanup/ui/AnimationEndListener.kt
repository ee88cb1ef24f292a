/*
 * Adapts an Animator listener to a Boolean callback, reporting true once the animation ends or is
 * cancelled; start and repeat events are ignored.
 */
package app.cleanup.ui

import android.animation.Animator
import app.download.model.Callback

class AnimationEndListener(private val callback: Callback<Boolean> )  : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        callback.accept(true)
    }

    override fun onAnimationCancel(animation: Animator) {
        callback.accept(true)
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
