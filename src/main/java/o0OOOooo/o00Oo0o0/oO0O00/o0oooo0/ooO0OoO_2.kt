/*
 * Builds Glide RequestOptions: the transform method reassigns options to the result of adding the
 * given bitmap transformations, then returns this holder so calls can chain.
 */
package o0OOOooo.o00Oo0o0.oO0O00.o0oooo0

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions

/** Options for the app's image requests. */
class ooO0OoO_2 {
    var options = RequestOptions()
        private set

    fun ooOOooO0(vararg transformations: Transformation<Bitmap>): ooO0OoO_2 {
        options = options.transform(*transformations)
        return this
    }
}
