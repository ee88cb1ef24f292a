/*
 * Names a sound whose source is a raw resource or file path.
 */
package app.alarm

import androidx.annotation.RawRes

data class SoundResource(
    val id: Int?,
    val name: String,
    @RawRes val rawResId: Int?,
    val filePath: String?
)
