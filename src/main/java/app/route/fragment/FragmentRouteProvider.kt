/*
 * Supplies the fragment for each tab entry through the router, and sets up the tab host it is
 * bound into. onBind gives the host equal 24dp bounds on all four sides and hides it.
 * createFragment turns the tab into a route description and reports it twice around a log line. It
 * then builds a navigation request that carries that description and the tab's enabled flag.
 */
package app.route.fragment

import androidx.fragment.app.Fragment
import app.base.framework.DimensionCache
import app.binding.fragment.FragmentBinding
import app.core.runtime.ReportFacade
import app.router.Router
import app.storage.keys.PrefsAccess
import app.text.cipher.TextCipher
import app.text.decoder.StringDecoder
import app.ui.tabs.TabEntry
import app.ui.tabs.TabHost
import com.q.decode.ByteStringDecoder

class FragmentRouteProvider : FragmentBinding() {

    override fun onBind(host: TabHost) {
        host.setBounds(
            DimensionCache.dp24Px,
            DimensionCache.dp24Px,
            DimensionCache.dp24Px,
            DimensionCache.dp24Px
        )
        host.visible = false
    }

    override fun createFragment(tab: TabEntry): Fragment {
        val route = tab.toDescription()
        ReportFacade.report(StringDecoder.decodeFirstReportKey(), route.fields())
        PrefsAccess.store.log(
            StringDecoder.decodeLogPrefix() +
                ByteStringDecoder.decode(byteArrayOf(), 113) +
                route.label() +
                "]"
        )
        ReportFacade.report(StringDecoder.decodeSecondReportKey(), route.fields())
        val enabled = tab.enabled
        // A navigation result that is null or is not a Fragment fails here with a
        // NullPointerException, so this method never returns null.
        return Router.getInstance()
            .build(ByteStringDecoder.decode(byteArrayOf(), 182))
            .withSerializable(TabHost.ROUTE_KEY, route)
            .withBoolean(
                TextCipher.decode(byteArrayOf(), 137),
                enabled
            )
            .navigation() as? Fragment
            ?: throw NullPointerException(TextCipher.decode(byteArrayOf(), 222))
    }
}
