package app.anim.core

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/**
 * A looping animation of one view (written from the charging page's calls): [startAnimation] fades
 * the view out and in again every [duration] ms until [animator] is cancelled.
 */
class AnimationConfig {
    var duration: Long = 1000L
    var animator: Animator? = null

    fun startAnimation(view: View) {
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.3f, 1f).apply {
            duration = this@AnimationConfig.duration
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
}
