/*
 * Shows a spinner drawable as the view's background and runs it only while the view is visible,
 * attached and laid out with a non-zero size. Attaching, visibility changes and layout all
 * re-check these conditions through updateAnimation. Detaching always stops the drawable.
 */
package com.quarevel.autosize

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ads.core.drawable.SpinnerDrawable

class AnimatedBackgroundView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    private lateinit var animation: SpinnerDrawable

    init {
        // Converts 4 dp to pixels, so a screen with density 2.0 gives 8 px, which is passed as
        // both of the drawable's first two arguments.
        val size = 4f * resources.displayMetrics.density
        animation = SpinnerDrawable(
            size,
            size,
            1000L,
            intArrayOf(),
        ).also { setBackgroundDrawable(it) }
    }

    private fun updateAnimation() {
        // All four conditions must hold. An attached view that is hidden, or not yet laid out with
        // width 0, keeps the drawable stopped.
        if (visibility == VISIBLE && isAttachedToWindow && width > 0 && height > 0) {
            animation.start()
        } else {
            animation.stop()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animation.stop()
    }

    override fun onVisibilityChanged(
            changedView: View,
            visibility: Int,
    ) {
        super.onVisibilityChanged(changedView, visibility)
        updateAnimation()
    }

    override fun onLayout(
            changed: Boolean,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
    ) {
        super.onLayout(changed, left, top, right, bottom)
        updateAnimation()
    }
}
