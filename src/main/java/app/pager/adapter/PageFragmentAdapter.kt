/*
 * Supplies ViewPager2 pages from the items list. Each position's TabItem provides the fragment,
 * which gets the shared args plus that item's subtitle as its arguments before it is returned.
 */
package app.pager.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.model.TabItem
import com.q.bdo.StringDecoder

/**
 * 页面 ViewPager 适配器
 */
class PageFragmentAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    val items = ArrayList<TabItem>()
    var args: Bundle? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        val fragment = item.fragment!!

        // Copying args keeps each page's subtitle key out of the shared bundle, so pages don't
        // overwrite one another's values; when args is null, a new empty bundle is used.
        val bundle = (args?.let { Bundle(it) } ?: Bundle()).also {
            it.putString(StringDecoder.decode(byteArrayOf(), 67), item.subtitle)
        }
        fragment.setArguments(bundle)
        return fragment
    }
}
