/*
 * Keeps one tab's fragment, binding and settings together with mutable flags and paging counters
 * that callers update, plus shared constant tags.
 */
package app.ui.tabs

import androidx.fragment.app.Fragment
import ads.config.AdConfig
import app.binding.fragment.FragmentBinding
import app.util.text.codec.impl.TextDecoder
import com.protect.strings.StringDecoder

/**
 * Holds one tab's fragment together with its binding and settings.
 */
class TabHost(
    val name: String,
    val title: String,
    val source: FragmentBinding,
    val settings: AdConfig.AdItem,
    val fragment: Fragment
) {
    /**
     * These flags start false and nothing in this class sets them.
     */
    var loaded = false
    var loading = false
    var visible = false
    var ready = false
    var position = 0
    var scrollOffset = 0
    var startIndex = 0
    var endIndex = 0
    var pageSize = 0
    var pageCount = 0
    var pageIndex = 0

    /**
     * Copies the arguments into the paging fields: pageIndex goes to startIndex and totalItems to
     * pageCount, while endIndex and the pageIndex field keep their values.
     */
    fun setBounds(
        pageIndex: Int,
        pageSize: Int,
        totalItems: Int,
        currentOffset: Int
    ) {
        this.pageSize = pageSize
        this.pageCount = totalItems
        this.scrollOffset = currentOffset
        this.startIndex = pageIndex
    }

    companion object {
        /** The argument under which a routed tab page gets its description. */
        const val ROUTE_KEY: String = "route"

        val PRIMARY_TAG: String = StringDecoder.decode(byteArrayOf(), 238)

        val SECONDARY_TAG: String = TextDecoder.decode(byteArrayOf(), 151)
    }
}
