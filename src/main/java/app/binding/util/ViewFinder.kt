package app.binding.util

import android.view.View
import androidx.annotation.IdRes

/** The view with [id] under this view, or null when there is none. */
fun View.findViewOrNull(@IdRes id: Int): View? = findViewById(id)
