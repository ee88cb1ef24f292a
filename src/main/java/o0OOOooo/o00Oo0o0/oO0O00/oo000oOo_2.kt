package o0OOOooo.o00Oo0o0.oO0O00

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** The app's entry to Glide: the image requests of a context or of a view. */
object oo000oOo_2 {
    @JvmStatic
    fun oo0OO0OO(context: Context): Requests = Requests(Glide.with(context))

    @JvmStatic
    fun OO00(view: View): Requests = Requests(Glide.with(view))

    class Requests(private val manager: RequestManager) {
        /** A request that loads a bitmap. */
        fun o0O0o0o0(): oOOo0O<Bitmap> = oOOo0O(manager.asBitmap())

        /** A request that loads a drawable from [data]. */
        fun o00o0oo0(data: Any?): oOOo0O<Drawable> = oOOo0O(manager.load(data))
    }
}
