/*
 * Binds the main menu tab with zero bounds and a hidden holder. It builds an OptionsFragment whose
 * load-state callback posts a separate message for each of READY, STARTED and COMPLETED.
 */
package app.ui.menu.main

import androidx.fragment.app.Fragment
import app.binding.fragment.FragmentBinding
import app.core.runtime.ReportFacade
import app.stream.state.LoadState
import app.text.codec.BytesDecoder
import app.text.decoder.StringDecoder
import app.route.fragment.OptionsFragment
import app.ui.tabs.TabEntry
import app.ui.tabs.TabHost

class MenuScreen : FragmentBinding() {
    companion object {
        val tag = StringDecoder.decodeText32()
        /**
         * Null or any other state posts nothing.
         */
        private fun applyAction(action: LoadState?) {
            when (action) {
                LoadState.READY -> ReportFacade.message(StringDecoder.decodeString013())
                LoadState.STARTED -> ReportFacade.message(StringDecoder.decodeText482())
                LoadState.COMPLETED -> ReportFacade.message(StringDecoder.decodeString173())
                else -> {}
            }
        }
    }

    override fun onBind(holder: TabHost) {
        holder.setBounds(0, 0, 0, 0)
        holder.visible = false
    }

    override fun createFragment(descriptor: TabEntry): Fragment {
        // Posted on every createFragment call, before the fragment is built.
        ReportFacade.message(StringDecoder.decryptString72())
        return OptionsFragment.newInstance(BytesDecoder.xorDecode(byteArrayOf(), 88)) { action ->
            applyAction(action)
        }
    }
}
