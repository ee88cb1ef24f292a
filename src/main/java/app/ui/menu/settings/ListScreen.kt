/*
 * Marks the holder ready and loading but not loaded, and returns a new instance of the aliased
 * CountdownFragment on every createFragment call.
 */
package app.ui.menu.settings

import androidx.fragment.app.Fragment
import app.binding.fragment.FragmentBinding
import app.taldevia.ui.TaldeViaFragment as CountdownFragment
import app.ui.tabs.TabEntry
import app.ui.tabs.TabHost

class ListScreen : FragmentBinding() {
    override fun onBind(holder: TabHost) {
        holder.ready = true
        holder.loaded = false
        holder.loading = true
    }

    override fun createFragment(descriptor: TabEntry): Fragment {
        return CountdownFragment()
    }
}
