/*
 * Wraps a Glide RequestBuilder so options chain. Each option method passes the current builder
 * through change, which stores the returned builder and returns this wrapper. o0OOO000 or ooO0o0oo
 * then starts the load into a target or an image view.
 */
package o0OOOooo.o00Oo0o0.oO0O00

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation
import o0OOOooo.o00Oo0o0.oO0O00.o0oooo0.ooO0OoO_2
import o0OOOooo.o00Oo0o0.oO0O00.o0oooo0.o0O0o0o0.oOOoo0

/** A Glide image request of the app; each option changes this request and returns it. */
class oOOo0O<T : Any>(private var builder: RequestBuilder<T>) {
    /**
     * Storing the block's result keeps each change even when a Glide call returns a builder other
     * than the one it was called on.
     */
    private fun change(block: (RequestBuilder<T>) -> RequestBuilder<T>): oOOo0O<T> {
        builder = block(builder)
        return this
    }

    fun oo00o00O(data: Any?) = change { it.load(data) }

    fun o0ooOOO0(path: String?) = change { it.load(path) }

    fun oO0O00(options: ooO0OoO_2) = change { it.apply(options.options) }

    fun ooOooOO(width: Int, height: Int) = change { it.override(width, height) }

    fun oOOoo0() = change { it.centerInside() }

    fun oO0oo0o() = change { it.centerCrop() }

    fun ooOOO00() = change { it.fitCenter() }

    fun o0ooO0o(transformation: Transformation<Bitmap>) = change { it.transform(transformation) }

    fun o00Oo0o0() = change { it.dontAnimate() }

    fun oOOO000O(resId: Int) = change { it.placeholder(resId) }

    fun o0OO00oO(resId: Int) = change { it.error(resId) }

    /**
     * The float form of thumbnail is deprecated in Glide, so the warning is suppressed for this
     * call only.
     */
    @Suppress("DEPRECATION")
    fun oO000O(sizeMultiplier: Float) = change { it.thumbnail(sizeMultiplier) }

    /**
     * The load starts with the builder as it stands now, so only options set before this call take
     * effect.
     */
    fun o0OOO000(target: oOOoo0<T>) {
        builder.into(target)
    }

    fun ooO0o0oo(view: ImageView) {
        builder.into(view)
    }
}
