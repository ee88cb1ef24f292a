/*
 * Binds a detail tab. onBind gives the holder equal 24dp bounds on all four sides, hides it and
 * sets its end index. createFragment builds the fragment through AdMetadata.create and passes it
 * two load-state callbacks. The first callback records events with the entry's PathIndex params.
 * The second callback only posts a message, and only for READY or STARTED.
 */
package app.ui.menu.detail

import androidx.fragment.app.Fragment
import app.base.framework.DimensionCache
import app.binding.fragment.FragmentBinding
import app.core.runtime.ReportFacade
import app.stream.state.LoadState
import app.text.decoder.StringDecoder
import app.ui.tabs.TabEntry
import app.ui.tabs.TabHost
import ads.config.PathIndex

class DetailScreen : FragmentBinding() {
    companion object {
        val tag4 = StringDecoder.decodeString293()
        /**
         * Unlike applyDetailAction, COMPLETED falls through to the empty branch here, so it
         * reports nothing.
         */
        private fun applyFallbackAction(action: LoadState?) {
            when (action) {
                LoadState.READY -> ReportFacade.message(StringDecoder.decodeString023())
                LoadState.STARTED -> ReportFacade.message(StringDecoder.decryptString75())
                else -> {}
            }
        }

        /**
         * STARTED records three events in a row, while READY and COMPLETED record one each; null
         * or any other state records nothing.
         */
        private fun applyDetailAction(id: PathIndex, action: LoadState?) {
            when (action) {
                LoadState.READY -> ReportFacade.record(StringDecoder.decodeText57(), id.params)
                LoadState.STARTED -> {
                    ReportFacade.record(StringDecoder.decodeString53(), id.params)
                    ReportFacade.record(StringDecoder.decodeText12(), id.params)
                    ReportFacade.record(StringDecoder.decryptString44(), id.params)
                }
                LoadState.COMPLETED -> ReportFacade.record(StringDecoder.decodeString11(), id.params)
                else -> {}
            }
        }
    }

    override fun onBind(holder: TabHost) {
        holder.setBounds(
            DimensionCache.dp24Px,
            DimensionCache.dp24Px,
            DimensionCache.dp24Px,
            DimensionCache.dp24Px
        )
        holder.visible = false
        holder.endIndex = 17
    }

    override fun createFragment(descriptor: TabEntry): Fragment {
        val primary = StringDecoder.decodeLabel()
        // Converted once here, so every later callback invocation reuses the same PathIndex
        // captured by the lambda.
        val secondary = descriptor.toDescription()
        return AdMetadata.create(
            StringDecoder.decodeText643(),
            primary,
            { action -> applyDetailAction(secondary, action) },
            { action -> applyFallbackAction(action) }
        )
    }
}
