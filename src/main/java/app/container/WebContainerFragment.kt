/*
 * Shows a titled screen whose body is a child fragment obtained through Router2. onActivityCreated
 * copies three string arguments into public fields, puts the title and a back handler on the
 * toolbar, and on first creation passes detail and source to the child and adds it into the
 * container view. findCachedView remembers each view it finds by id in a map, and onDestroyView
 * empties that map so views from an old hierarchy are never handed out.
 */
package app.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.framework.BindingFragment
import app.base.framework.ViewCacheActivity
import app.base.framework.ViewCacheFragment
import com.q.strings.StringDecoder2
import app.common.strings.StringDecoder
import app.router.Router2
import app.main.ui.container.ContainerTitleBinding as AdContainerHolder

class WebContainerFragment : BindingFragment<AdContainerHolder>() {
    private val viewCache19: MutableMap<Int, View> = LinkedHashMap()

    @JvmField
    var title: String = ""
    @JvmField
    var detail: String = ""
    @JvmField
    var source: String = ""

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): AdContainerHolder =
        AdContainerHolder.inflate(inflater, parent, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The empty-string default covers a bundle that lacks the key.
        title = arguments?.getString(StringDecoder.decode(byteArrayOf(), 50), "").toString()
        detail = arguments?.getString(StringDecoder.decode(byteArrayOf(), 74), "").toString()
        source = arguments?.getString(StringDecoder2.decode(byteArrayOf(), 120), "").toString()

        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener { onNavBackClicked(it) }
        // After a recreation the child fragment is restored by the fragment manager
        if (savedInstanceState != null) return

        // The as cast throws ClassCastException if the route yields anything other than a
        // ViewCacheFragment.
        val fragment = Router2.getInstance()
            .build(StringDecoder2.decode(byteArrayOf(), 115))
            .withString(StringDecoder.decode(byteArrayOf(), 183), detail)
            .withString(StringDecoder.decode(byteArrayOf(), 248), source)
            .navigation() as ViewCacheFragment

        childFragmentManager.beginTransaction()
            .add(binding.container.id, fragment, StringDecoder2.decode(byteArrayOf(), 30))
            .commit()
    }

    private fun onNavBackClicked(view: View) {
        (activity as? ViewCacheActivity)?.handleNavBack()
    }

    override fun clearViewCache() {
        viewCache19.clear()
    }

    /**
     * Only hits are cached: with no view, or an id not in the hierarchy, null is returned and a
     * later call looks again.
     */
    override fun findCachedView(resId: Int): View? {
        var result = viewCache19[resId]
        if (result == null) {
            val view = view
            if (view != null) {
                val found = view.findViewById<View>(resId)
                if (found != null) {
                    viewCache19[resId] = found
                    result = found
                }
            }
        }
        return result
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so that no lookup made against the destroyed hierarchy stays in the
        // cache.
        clearViewCache()
    }
}
