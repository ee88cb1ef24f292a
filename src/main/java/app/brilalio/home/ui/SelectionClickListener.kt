/*
 * Reacts to child-view clicks in a list whose items are entry ids. The id is resolved through
 * ServiceRegistry. The qfr child either applies the entry through HomeFragment or, lacking write
 * permission, parks it in pendingSelection and requests permission through the fragment's
 * launcher. Other children store the entry's tab mode in TimedCache and record a preference.
 */
package app.brilalio.home.ui

import android.view.View
import app.device.control.system.ServiceRegistry
import app.device.control.system.DeviceControl as SystemSettings
import app.events.putPreference
import app.cache.timed.TimedCache
import app.protect.strings.decode.core.TextDecoder
import com.chad.library.adapter.base.BaseQuickAdapter as BaseItemAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ItemChildClickListener
import com.shield.strings.StringDecoder
import com.ralsaria.android.R

class SelectionClickListener(private val owner: HomeFragment) : ItemChildClickListener {
    override fun onItemChildClick(adapter: BaseItemAdapter<*, *>, v: View, position: Int) {
        val entryId = adapter.getItem(position) as Int
        // An id with no entry gives null, so the click does nothing.
        ServiceRegistry.instance.getEntry(entryId)?.let { entry ->
            if (v.id == R.id.qfr) {
                if (SystemSettings.canWriteSettings(v.context)) {
                    owner.applySelection(entry, position)
                } else {
                    // Keep the selection so it can be applied once the permission is granted.
                    owner.pendingSelection = entry to position
                    SystemSettings.requestWriteSettings(owner.binding.root.context, owner.launcher)
                }
            } else {
                TimedCache.instance.put(StringDecoder.decode(byteArrayOf(), 94), entry.getTabMode())
                putPreference(v.context, TextDecoder.decode(byteArrayOf(), 214))
            }
        }
    }
}
