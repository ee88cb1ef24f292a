/*
 * Declares what a tab host supplies to its tab views: extras, lifecycle, fragment manager, the tab
 * list, a ViewPager2 and TabLayout pair, and a factory for each tab's view. Loading the companion
 * computes initialized through init, which reads Holder.instance and so first runs Holder's
 * companion block.
 */
package app.tab.host

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.q.bdo.StringDecoder

import app.databinding.model.TabItem
import support.text.cipher.core.StringCipher

interface TabContainer {
    val extras: Bundle?
    val hostLifecycle: Lifecycle
    val hostFragmentManager: FragmentManager
    val tabs: List<TabItem>
    fun refresh()
    fun createTab(context: Context, item: TabItem, index: Int): TabView
    val viewPager: ViewPager2
    val tabLayout: TabLayout

    class Holder {
        companion object {
            init {
                // Runs once, when Holder's companion first loads; the returned String is dropped.
                StringDecoder.decode(byteArrayOf(), 50)
            }

            @JvmField
            val instance = Holder()
        }
    }

    companion object {
        @JvmField
        val initialized: Boolean = init()

        // Runs once when the interface is initialized; also forces Holder to load.
        @JvmStatic
        fun init(): Boolean {
            // Only the read matters here: it makes Holder's companion block run before the call
            // below.
            val holder = Holder.instance
            // Its result is dropped, and init returns true, so initialized is true once the
            // companion has loaded.
            StringCipher.decode(byteArrayOf(), 228)
            return true
        }
    }
}
