package keyArgNumber.image

import android.widget.ImageView

/** Shows a function's icon (a drawable resource) in the lists' image views. */
object ImageLoader {

    @JvmStatic
    fun loadIcon(view: ImageView, iconRes: Int) = view.setImageResource(iconRes)
}

fun ImageView.loadImage(iconRes: Int) = ImageLoader.loadIcon(this, iconRes)
