/*
 * Holds one mutable download row and renders part of it as a single string, with each shown value
 * placed after a separator taken from a helper call.
 */
package app.download.model

import android.graphics.drawable.Drawable
import com.q.bdo.rZNz

/**
 * As a data class, equality and hashing cover all eight properties, including icon and entries,
 * and position defaults to -1.
 */
data class LayerItem(
    var quantity: Int? = 1,
    var title: String = "",
    var label: String = "",
    var icon: Drawable? = null,
    var timestamp: Long = 0,
    var status: Header? = null,
    var entries: List<DownloadRequest>? = null,
    var position: Int = -1
) {
    // Leaves out icon, status and position, and shows only the number of entries
    override fun toString(): String {
        val builder = StringBuilder()
            .append(o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00.oO0O00(byteArrayOf(), 210)).append(quantity)
            .append(o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00.oO0O00(byteArrayOf(), 21)).append(title)
            .append(rZNz.oO0O00(byteArrayOf(), 226))
            .append(label)
            .append(o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00.oO0O00(byteArrayOf(), 166)).append(timestamp)
            .append(o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00.oO0O00(byteArrayOf(), 7))
        // When entries is null, the size is null, so the text ends in "null" rather than 0.
        return builder.append(entries?.size).toString()
    }
}
