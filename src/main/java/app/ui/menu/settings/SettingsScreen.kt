/*
 * Sets the holder ready and loading but not loaded, and supplies AdInfoFragment.newInstance(false)
 * for every entry without reading the descriptor.
 */
package app.ui.menu.settings

import androidx.fragment.app.Fragment
import app.binding.fragment.FragmentBinding
import app.ui.countdown.AdInfoFragment
import app.ui.tabs.TabEntry
import app.ui.tabs.TabHost

class SettingsScreen : FragmentBinding() {
    override fun onBind(holder: TabHost) {
        holder.ready = true
        holder.loaded = false
        holder.loading = true
    }

    override fun createFragment(descriptor: TabEntry): Fragment {
        return AdInfoFragment.newInstance(false)
    }
}
