/*
 * Looks up strings and colors through the Application held by AppHolder, so callers need no
 * Context.
 */
package app.alarm.util.res

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.binding.app.AppHolder

fun getString2(@StringRes id: Int): String = AppHolder.application.getString(id)

fun getColor2(@ColorRes id: Int): Int = ContextCompat.getColor(AppHolder.application, id)
