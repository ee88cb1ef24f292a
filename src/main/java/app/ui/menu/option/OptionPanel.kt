/*
 * Hides the holder. When asked for a fragment, it dumps PageCache and then throws CodedException
 * with code 63, so createFragment never returns.
 */
package app.ui.menu.option

import androidx.fragment.app.Fragment
import app.binding.fragment.FragmentBinding
import app.binding.generated.mapper.CodedException
import app.page.cache.sync.PageCache
import app.ui.tabs.TabEntry
import app.ui.tabs.TabHost
import com.q.bdo.ByteStringDecoder

class OptionPanel : FragmentBinding() {
    override fun onBind(holder: TabHost) {
        holder.visible = false
    }

    override fun createFragment(descriptor: TabEntry): Fragment {
        PageCache.dump()
        throw CodedException(63, ByteStringDecoder.decode(byteArrayOf(), 128))
    }
}
