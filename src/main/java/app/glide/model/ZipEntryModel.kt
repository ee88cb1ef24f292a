package app.glide.model

import app.util2.codec.StringDecoder2
import com.q.strings.StringDecoder

/**
 * Glide Model representing an entry within a ZIP file.
 *
 * This is the model class that Glide uses to identify and load entries from ZIP archives.
 * It contains the path to the ZIP file and the name of the specific entry to extract.
 *
 * @property [zipPath] Path to the ZIP file on the filesystem.
 * @property [entryName] Name of the entry within the ZIP file to fetch.
 */
class ZipEntryModel private constructor(
    val zipPath: String,
    val entryName: String,
) {
    companion object {
        /**
         * Factory method to create a [ZipEntryModel].
         *
         * @param [zipPath] Path to the ZIP file
         * @param [entryName] Name of the entry to extract
         * @return ZipEntryModel instance
         */
        @JvmStatic
        fun of(zipPath: String, entryName: String): ZipEntryModel =
            ZipEntryModel(zipPath, entryName)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ZipEntryModel) return false
        return zipPath == other.zipPath && entryName == other.entryName
    }

    override fun hashCode(): Int = 31 * zipPath.hashCode() + entryName.hashCode()

    override fun toString(): String =
        StringDecoder2.decode(byteArrayOf(), 203) + zipPath +
            StringDecoder.decode(byteArrayOf(), 13) + entryName
}
