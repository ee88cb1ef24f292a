/*
 * Places an item's view into a padded slot. inflateView finds a content part and a container part
 * and applies the optional padding to the content. getRootLayout exposes the container, so the
 * base class adds the item's view there. No other getter is overridden, so no title, icon or click
 * binding happens.
 */
package app.ui.holder

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.http.params.ActionItem
import app.util.text.codec.bytes.TextDecoder
import com.ralsaria.android.R

/**
 * A null padding keeps the layout's own padding.
 */
class PaddedItemHolder(private val padding: Rect? = null) : AbstractItemHolder() {

    class PaddedViews {
        var container: View? = null
        var content: View? = null
    }

    companion object {
        @JvmField
        val KEY: String = TextDecoder.decode(byteArrayOf(), 28)
    }

    private val viewParts = PaddedViews()

    override fun inflateView(context: Context, container: ViewGroup, item: ActionItem): View {
        val view = LayoutInflater.from(context).inflate(R.layout.ru2, container, false)
        viewParts.content = view.findViewById(R.id.cmz)
        viewParts.container = view.findViewById(R.id.ad)
        // Rect fields map to setPadding in order, so Rect(8, 4, 8, 4) gives 8px left and right and
        // 4px top and bottom. When padding is given, the content part must exist or the non-null
        // assertion throws.
        padding?.let { p ->
            viewParts.content!!.setPadding(p.left, p.top, p.right, p.bottom)
        }
        return view
    }

    override fun getRootLayout(): ViewGroup? {
        val views = viewParts.container
        // When the container is missing or not a ViewGroup this returns null, and the base class
        // then skips placing the item's view.
        return if (views is ViewGroup) views else null
    }

    override fun getLayoutRes(): Int = R.layout.ru2
}
