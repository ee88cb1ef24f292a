package o0OOOooo.o00Oo0o0.oO0O00.o0oooo0.o0O0o0o0

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** A target that hands the loaded image, a failure or a clearing to the app. */
abstract class oOOoo0<T : Any> : CustomTarget<T>() {
    abstract fun oO0oo0o(resource: T, transition: Transition<in T>?)

    open fun O0O0Oo(errorDrawable: Drawable?) {}

    abstract fun oo000oOo(placeholder: Drawable?)

    override fun onResourceReady(resource: T, transition: Transition<in T>?) = oO0oo0o(resource, transition)

    override fun onLoadFailed(errorDrawable: Drawable?) = O0O0Oo(errorDrawable)

    override fun onLoadCleared(placeholder: Drawable?) = oo000oOo(placeholder)
}
