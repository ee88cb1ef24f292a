/*
 * Holds an icon's title, subtitle and Drawable with a selected flag that defaults to true.
 */
package app.image.cache.entry

import android.graphics.drawable.Drawable

/**
 * Because selected is a var in the constructor, toggling it changes equals and hashCode.
 */
data class SelectableIcon(
    val title: String,
    val subtitle: String,
    val icon: Drawable,
    var selected: Boolean = true
)
