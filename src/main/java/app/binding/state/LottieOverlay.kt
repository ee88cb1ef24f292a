/*
 * Plays a Lottie animation in a new view laid over an anchor view inside a container, and cancels
 * it when the owner's lifecycle is destroyed. The constructor registers the instance as a
 * lifecycle observer, so onDestroy reaches clearAnim. showAt builds a fresh animation view,
 * converts the anchor's window position into container coordinates and adds the view there.
 * detachFromParent removes a view returned by showAt.
 */
package app.binding.state

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.coroutine.DimensionUtils
import androidx.lifecycle.DefaultLifecycleObserver as LifecycleCallbacks
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.ralsaria.android.R

/**
 * 封装 Lottie 动画浮层，显示在容器内指定视图的位置上。
 */
class LottieOverlay(
    private val animationRes: Int = R.raw.y8q,
    private val repeat: Boolean = true,
    private val owner: LifecycleOwner,
) : LifecycleCallbacks {

    /**
     * Set by each showAt call, so it holds only the latest view; it is null before the first call,
     * so clearAnim then does nothing.
     */
    private var animationView: LottieAnimationView? = null

    init {
        owner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun clearAnim() {
        animationView?.cancelAnimation()
    }

    private fun createAnimationView(context: Context): LottieAnimationView {
        return LottieAnimationView(context).apply {
            setAnimation(animationRes)
            if (repeat) {
                // Without INFINITE the animation plays once and stops.
                repeatCount = LottieDrawable.INFINITE
            }
            playAnimation()
        }
    }

    fun detachFromParent(view: View?) {
        // Returns quietly for a null view or one with no parent.
        val parent = view?.parent ?: return
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
    }

    fun showAt(
        container: ViewGroup,
        anchorView: View,
        offsetX: Int = 0,
        offsetY: Int = 0,
        size: Float = 60f,
    ): View {
        val locationOnScreen = IntArray(2)
        val chipPos = IntArray(2)
        container.getLocationInWindow(locationOnScreen)
        anchorView.getLocationInWindow(chipPos)
        val context = container.context
        animationView = createAnimationView(context)
        val animSize = DimensionUtils.dpToPx(size)
        val lp = ViewGroup.LayoutParams(animSize, animSize)
        // Subtracting the container's window x gives container coordinates: with the container at
        // 100 and an anchor at 300 that is 80 wide, the left edge lands at 300 - 100 + 40 = 240,
        // plus offsetX.
        animationView?.x = (chipPos[0] - locationOnScreen[0] + anchorView.width / 2 + offsetX).toFloat()
        // Centers the animSize box vertically on the anchor, in container coordinates.
        animationView?.y = (chipPos[1] - locationOnScreen[1] + (anchorView.height - animSize) / 2 + offsetY).toFloat()
        container.addView(animationView, lp)
        return animationView!!
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {
        clearAnim()
    }
}
