/*
 * Sets the holder ready and loading but not yet loaded, and supplies a fragment from
 * ProgressFragment.create for each entry without reading the descriptor.
 */
package app.ui.menu.settings

import androidx.fragment.app.Fragment
import app.binding.fragment.FragmentBinding
import app.progress.ui.ProgressFragment
import app.ui.tabs.TabEntry
import app.ui.tabs.TabHost

class SettingsPanel : FragmentBinding() {
    override fun onBind(holder: TabHost) {
        holder.ready = true
        holder.loaded = false
        holder.loading = true
    }

    override fun createFragment(descriptor: TabEntry): Fragment {
        return ProgressFragment.create()
    }
}
