/*
 * Binds an ActionItem to a layout that has a title, subtitle, caption, icon, a root slot and an
 * action area. inflateView looks up eight parts into a FullItemViews. The getter overrides cast
 * five of them to their widget types and hand them to the base class for filling. The divider part
 * serves as the slot that receives the item's view, while the header and container parts are
 * looked up but never exposed.
 */
package app.ui.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.http.params.ActionItem
import com.ralsaria.android.R

class FullItemHolder : AbstractItemHolder() {

    /**
     * Every part stays null until inflateView runs.
     */
    class FullItemViews {
        var container: View? = null
        var dividerView: View? = null
        var action: View? = null
        var icon: View? = null
        var subtitle: View? = null
        var title: View? = null
        var caption: View? = null
        var headerView: View? = null
    }

    private val views2 = FullItemViews()

    override fun inflateView(context: Context, container: ViewGroup, item: ActionItem): View {
        // With attachToRoot false, the container supplies only layout params; the caller must add
        // the returned view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.rw1, container, false)
        views2.headerView = view.findViewById(R.id.cmz)
        views2.dividerView = view.findViewById(R.id.ad)
        views2.icon = view.findViewById(R.id.x6x)
        views2.caption = view.findViewById(R.id.r72)
        views2.title = view.findViewById(R.id.iw3)
        views2.subtitle = view.findViewById(R.id.he3)
        views2.container = view.findViewById(R.id.xdh)
        views2.action = view.findViewById(R.id.ifz)
        return view
    }

    /**
     * A missing part yields null and is skipped. A part of another widget type would throw
     * ClassCastException when its getter is called.
     */
    override fun getTitleView(): TextView? = views2.title as TextView?
    override fun getIconView(): ImageView? = views2.icon as ImageView?
    override fun getSubtitleView(): TextView? = views2.subtitle as TextView?
    override fun getDescView(): TextView? = views2.caption as TextView?
    override fun getRootLayout(): ViewGroup? = views2.dividerView as ViewGroup?
    override fun getCoverView(): View? = views2.action
    override fun getLayoutRes(): Int = R.layout.rw1
}
