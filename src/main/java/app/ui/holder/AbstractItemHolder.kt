/*
 * Binds an ActionItem into a list item layout. A subclass inflates the layout and exposes its
 * parts through the getter overrides, and createViewWithParent fills whichever parts are non-null.
 * Each call to createViewWithParent resets two lists of views and records the container. Every
 * part it finds is added to those lists and given text, an image or a click listener that forwards
 * to the item's onClick. The getters default to null, so a subclass overrides only the parts its
 * layout actually has.
 */
package app.ui.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoaderProvider
import app.http.params.ActionItem
import app.device.props.PropsStore
import app.util.text.codec.bytes.TextDecoder
import com.guard.strings.StringDecoder
import com.ralsaria.android.R
import java.lang.ref.WeakReference

abstract class AbstractItemHolder : ListItemHolder {

    companion object {
        private val tag = StringDecoder.decode(byteArrayOf(), 123)

        /**
         * The safe call makes this a no-op when the item has no click handler.
         */
        private fun dispatchClick(item: ActionItem, view: View) {
            item.onClick?.onClick(view)
        }
    }

    /**
     * Held weakly so the holder does not keep the set view alive; getView returns null once that
     * view has been collected.
     */
    private var viewRef: WeakReference<View>? = null
    private var parentGroup: ViewGroup? = null
    /**
     * views receives every part bound below, including the cover. boundViews receives the same
     * parts except the cover, which only gets a click listener.
     */
    private val views = ArrayList<View>()
    private val boundViews = ArrayList<View>()

    override fun getActionViews(): List<View> = views
    override fun getTagViews(): List<View> = boundViews
    override fun getView(): View? = viewRef?.get()
    override fun setView(view: View) { viewRef = WeakReference(view) }
    override fun getContainer(): ViewGroup? = parentGroup

    /**
     * Hands this holder to the item's consumer so it can read or adjust the parts; nothing happens
     * when the consumer is null.
     */
    override fun bindData(item: ActionItem) {
        item.consumer?.accept(this)
    }

    override fun getHeaderView(): View? = null
    override fun getIconView(): ImageView? = null
    override fun getTitleView(): TextView? = null
    override fun getSubtitleView(): TextView? = null
    override fun getDescView(): TextView? = null
    override fun getRootLayout(): ViewGroup? = null
    override fun getCoverView(): View? = null
    override fun getBadgeView(): View? = null
    override fun getFooterView(): View? = null

    /**
     * A null model gives null. A model that is already a View is returned as is. Any other model
     * is handed to the image loader as the source of a new ImageView with a fixed id and
     * background.
     */
    override fun createView(context: Context, item: ActionItem): View? {
        PropsStore.instance.log(TextDecoder.decode(byteArrayOf(), 12), StringDecoder.decode(byteArrayOf(), 234) + item.view)
        val model = item.view
        if (model == null) {
            return null
        }
        val imageView: View
        if (model is View) {
            imageView = model
        } else {
            imageView = ImageView(context).apply {
                id = R.id.j5e
                setBackgroundResource(R.drawable.asg)
                ImageLoaderProvider.instance.loadIntoSimple(this, model)
            }
        }
        return imageView
    }

    override fun createViewWithParent(context: Context, container: ViewGroup, item: ActionItem): View {
        // Clearing first keeps repeated calls from piling up parts left over from an earlier
        // inflation.
        views.clear()
        boundViews.clear()
        parentGroup = container
        // This must run before the getters below, because subclasses fill the fields those getters
        // read inside inflateView.
        val rootView = inflateView(context, container, item)

        getRootLayout()?.let { root ->
            views.add(root)
            boundViews.add(root)
            // Emptying the root first leaves the item's view as its only child.
            root.removeAllViews()
            // Clear the content view's previous parent before attaching it here
            (item.view.parent as? ViewGroup)?.let { parent ->
                parent.removeAllViews()
            }
            root.addView(item.view)
        }

        getTitleView()?.let { tv ->
            views.add(tv)
            boundViews.add(tv)
            tv.text = item.title
        }

        getSubtitleView()?.let { sv ->
            views.add(sv)
            boundViews.add(sv)
            sv.text = item.subtitle
        }

        getDescView()?.let { dv ->
            views.add(dv)
            boundViews.add(dv)
            dv.text = item.description
        }

        getIconView()?.let { iv ->
            views.add(iv)
            boundViews.add(iv)
            // The image is loaded only when iconUrl is non-null; otherwise the icon keeps whatever
            // the layout gave it.
            item.iconUrl?.let { ImageLoaderProvider.instance.loadIntoSimple(iv, it) }
        }

        getHeaderView()?.let { hv ->
            views.add(hv)
            boundViews.add(hv)
        }

        getCoverView()?.let { cv ->
            views.add(cv)
            // The listener captures this call's item, so a tap always reports the item bound most
            // recently.
            cv.setOnClickListener(View.OnClickListener { view ->
                dispatchClick(item, view)
            })
        }

        return rootView
    }

    abstract fun inflateView(context: Context, container: ViewGroup, item: ActionItem): View
    abstract override fun getLayoutRes(): Int
}
