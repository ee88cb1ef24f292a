/*
 * Holds the data for one entry shown on a page. The constructor values define equality and
 * copying, while the body fields (position, footer, listeners, extras) are set after construction.
 * Extra values live in a map that is created on the first putExtra call.
 */
package app.page.state

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.core.text.codec.impl.TextDecoder
import app.init.function.PairConsumer
import com.q.bdo.StringDecoder

data class DisplayItem(
    val type: Int,
    val title: String,
    val description: String,
    val view: View,
    val level: Int,
    val labels: MutableList<String>?,
    val caption: String,
    val url: String,
    val image: Bitmap?
) {
    /**
     * Body properties are left out of the generated equals, hashCode, toString and copy, so copy
     * returns these to their defaults.
     */
    var index: Int = 0
    var position: Int = 0
    var footer: String = ""

    /**
     * Stays null until putExtra runs; getExtra then returns null both before any put and for a
     * missing key.
     */
    private var extras: MutableMap<String, Any>? = null

    var clickListener: View.OnClickListener? = null
    var binder: PairConsumer<ViewGroup, MutableList<View>>? = null

    fun putExtra(key: String, value: Any) {
        if (extras == null) {
            extras = HashMap()
        }

        // Putting an existing key again replaces its earlier value.
        extras!![key] = value
    }

    fun getExtra(key: String) = extras?.get(key)

    companion object {
        // Each key is computed once when the companion initializes, and @JvmField exposes it to
        // Java as a plain static field.
        @JvmField
        val KEY_235: String = StringDecoder.decode(byteArrayOf(), 235)

        @JvmField
        val KEY_50: String = TextDecoder.decode(byteArrayOf(), 50)

        @JvmField
        val KEY_17: String = StringDecoder.decode(byteArrayOf(), 17)

        @JvmField
        val KEY_164: String = StringDecoder.decode(byteArrayOf(), 164)

        @JvmField
        val KEY_10: String = TextDecoder.decode(byteArrayOf(), 10)

        @JvmField
        val KEY_12: String = StringDecoder.decode(byteArrayOf(), 12)

        @JvmField
        val KEY_159: String = TextDecoder.decode(byteArrayOf(), 159)

        @JvmField
        val KEY_100: String = StringDecoder.decode(byteArrayOf(), 100)

        @JvmField
        val KEY_135: String = StringDecoder.decode(byteArrayOf(), 135)

        const val VIEW_TYPE_SMALL: Int = 1

        const val VIEW_TYPE_MEDIUM: Int = 2

        // The values do not follow size order: XLARGE is 3 and LARGE is 4.
        const val VIEW_TYPE_XLARGE: Int = 3

        const val VIEW_TYPE_LARGE: Int = 4
    }
}
