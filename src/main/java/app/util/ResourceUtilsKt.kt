/*
 * Top-level helpers that look up colors and strings through the application's resources from
 * AppHolder, so callers need no Context of their own.
 */
package app.util

import android.content.res.Resources
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import app.binding.app.AppHolder

val resources: Resources
    get() = AppHolder.application.resources

@ColorInt
fun getColor(@ColorRes id: Int): Int = ResourcesCompat.getColor(resources, id, null)

fun getString(@StringRes id: Int): String = resources.getString(id)
