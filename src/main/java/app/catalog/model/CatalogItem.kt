/*
 * Immutable catalog entry; as a data class, equality, hashing and copy cover all seven fields,
 * including the nullable icon.
 */
package app.catalog.model

import android.graphics.drawable.Drawable

data class CatalogItem(
    val title: String, val label: String, val path: String, val size: Long, 
    val icon: Drawable?, val timestamp: Long, val caption: String
)
