package app.base.framework.context

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

/** The activity behind [context], unwrapping its wrappers, or null when there is none. */
fun findAppCompatActivity(context: Context): AppCompatActivity? {
    var current: Context? = context
    while (current is ContextWrapper) {
        if (current is AppCompatActivity) return current
        current = current.baseContext
    }
    return null
}
