/*
 * Builds a Lottie animation view, drops it over a target view inside a parent ViewGroup, and later
 * detaches it. The animation comes either from a raw resource id or from an assets folder plus
 * animation name. The init block switches one specific folder/name pair to a bundled raw resource.
 * showOver places the overlay from both views' window coordinates, so both must already be laid
 * out. Callers keep the returned view to pass to removeFromParent.
 */
package app.ui.binding3.animation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.ralsaria.android.R
import app.binding.device.DisplayHelper
import app.common.text.codec.cipher.StringCipher
import com.q.bdo.StringDecoder

class AnimationOverlay(
    var imageFolder: String = StringCipher.decode(byteArrayOf(), 254),
    var animationName: String = StringDecoder.decode(byteArrayOf(), 45),
    private val repeat: Boolean = true,
) {
    /**
     * 非 0 时用 `setAnimation(res)`；为 0 时用 imageFolder 与 animationName
     */
    private var animationRes: Int = 0

    /**
     * The primary constructor and init run first with defaults, then this body sets the given id,
     * so rawResId always wins over init.
     */
    constructor(rawResId: Int) : this() {
        this.animationRes = rawResId
    }

    /**
     * Only this exact folder/name pair is redirected to the raw resource; any other pair still
     * loads from assets.
     */
    init {
        if (this.imageFolder == StringCipher.decode(byteArrayOf(), 31)
            && animationName == StringDecoder.decode(byteArrayOf(), 216)
        ) {
            this.animationRes = R.raw.y8q
        }
    }

    private fun createAnimationView(context: Context): View {
        val view = LottieAnimationView(context)
        if (animationRes != 0) {
            view.setAnimation(animationRes)
        } else {
            view.setImageAssetsFolder(imageFolder)
            view.setAnimation(animationName)
        }
        // -1 means repeat forever; when repeat is false the view keeps Lottie's default count.
        if (repeat) {
            view.repeatCount = -1
        }
        view.playAnimation()
        return view
    }

    fun showOver(
        group: ViewGroup,
        targetView: View,
        offsetX: Int=0,
        offsetY: Int=0,
        widthAndHeight: Float=60f
    ): View {
        val parentPos = IntArray(2)
        val targetPos = IntArray(2)
        group.getLocationInWindow(parentPos)
        targetView.getLocationInWindow(targetPos)
        val animationView = createAnimationView(group.context)
        // The same dp size is used for both sides, so the overlay is square, in pixels for
        // LayoutParams.
        val width= DisplayHelper.dpToPx(widthAndHeight)
        val height= DisplayHelper.dpToPx(widthAndHeight)
        // x puts the overlay's left edge at the target's horizontal center, while y centers it
        // vertically. Example: target at 300, parent at 100, width 80 gives x=240; target y 500,
        // parent 200, height 100, overlay 150 gives y=275.
        val x: Float = (targetPos[0] - parentPos[0] + targetView.width / 2 + offsetX).toFloat()
        val y: Float = (targetPos[1] - parentPos[1] + (targetView.height - height)/2+offsetY).toFloat()
        // setX/setY are relative to group, which is why parentPos was subtracted.
        animationView.setX(x)
        animationView.setY(y)
        group.addView(animationView,ViewGroup.LayoutParams(width,height))
        return animationView
    }

    /**
     * Returns silently for a null view or a detached view, and removes only when the parent is a
     * ViewGroup.
     */
    fun removeFromParent(view: View?) {
        val parent = view?.getParent() ?: return
        if (parent is ViewGroup && null != view) {
            parent.removeView(view)
        }
    }
}
