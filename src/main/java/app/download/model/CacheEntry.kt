/*
 * Holds one cache record; id, key and size are fixed, while path, type and URI can change.
 */
package app.download.model

import android.net.Uri

data class CacheEntry(
    val recordId: Long = 0,
    val cacheKey: String = "",
    val sizeBytes: Long = 0,
    var filePath: String = "",
    var mimeType: String = "",
    var contentUri: Uri? = null
)
