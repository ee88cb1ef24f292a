/*
 * Fills a subclass-supplied ad layout from a DisplayItem. createView asks the subclass for the
 * root view. For each optional view hook that returns non-null, it records the view in
 * registerViews, stores the view's id as an extra on the item, and fills the view with the item's
 * data. registerView later hands that same list to the item's binder, so createView must run first
 * for the list to be current. showConsumer reports true once the container has been laid out.
 */
package app.ad.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.common.codec.TextDecoder
import app.download.model.Callback
import app.image.loader.ImageLoader2
import app.page.state.DisplayItem
import app.ad.view.AdViewContainer as AdRequest
import com.q.bdo.StringDecoder
import java.lang.ref.SoftReference

abstract class NativeAdRenderer : AdRequest {
    
    /**
     * Held softly so the stored view can be reclaimed under memory pressure, in which case getView
     * returns null.
     */
    private var viewRef: SoftReference<View>? = null
    private val registerViews = ArrayList<View>()

    open fun getLayoutId(): Int = 0
    open fun getMediaContainer(): ViewGroup? = null
    open fun getTitleView(): TextView? = null
    open fun getDescView(): TextView? = null
    open fun getActionButtonView(): TextView? = null
    open fun getIconView(): ImageView? = null
    open fun getLogoView(): ImageView? = null
    open fun getMarkView(): View? = null
    open fun getCloseView(): View? = null

    abstract fun getRoot(context: Context, group: ViewGroup, item: DisplayItem): View?

    override fun createView(context: Context, group: ViewGroup, item: DisplayItem): View? {
        // Cleared first so views from an earlier createView call are not passed to the binder
        // again.
        registerViews.clear()
        val root = getRoot(context, group, item) // 子class直接返回此布局根view
        // Stored even when the default layout id of 0 is returned.
        item.putExtra(TextDecoder.decode(byteArrayOf(), 13), getLayoutId())
        getMediaContainer()?.also {
            registerViews.add(it)
            // 媒体素材容器
            item.putExtra(StringDecoder.decode(byteArrayOf(), 77), it.id)

            // The item's view is detached from any current parent before it is added, since
            // Android throws when a view that already has a parent is added elsewhere.
            it.removeAllViews()
            (item.view.parent as? ViewGroup)?.removeAllViews()
            it.addView(item.view)
        }

        getTitleView()?.also {
            registerViews.add(it)
            // 标题
            item.putExtra(StringDecoder.decode(byteArrayOf(), 1), it.id)
            it.text = item.title
        }
        getDescView()?.also {
            registerViews.add(it)
            // 描述
            item.putExtra(TextDecoder.decode(byteArrayOf(), 126), it.id)
            it.text = item.description
        }
        getActionButtonView()?.also {
            registerViews.add(it)
            // 按钮
            item.putExtra(TextDecoder.decode(byteArrayOf(), 82), it.id)
            it.text = item.caption
        }
        getIconView()?.also {
            registerViews.add(it)

            // 图标
            item.putExtra(StringDecoder.decode(byteArrayOf(), 53), it.id)
            ImageLoader2.getInstance().loadIntoViewWithSize(it, item.url)
        }
        // logo
        getLogoView()?.also {
            registerViews.add(it)

            item.putExtra(TextDecoder.decode(byteArrayOf(), 176), it.id)
            // Shown only for a non-recycled bitmap; otherwise the view's visibility stays as the
            // layout set it.
            item.image?.apply {
                if (!isRecycled) {
                    it.visibility = View.VISIBLE
                    it.setImageBitmap(this)
                }
            }
        }
        // 广告标识
        getMarkView()?.also {
            registerViews.add(it)
            item.putExtra(TextDecoder.decode(byteArrayOf(), 78), it.id)
            // Visible only when footer equals this decoded string; any other value, including
            // null, hides the mark.
            if (item.footer == TextDecoder.decode(byteArrayOf(), 206)) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }

        // Not added to registerViews; the click is forwarded to the item's own listener, if one is
        // set.
        getCloseView()?.setOnClickListener {
            item.clickListener?.onClick(it)
        }
        return root
    }

    override fun getView(): View? = viewRef?.get()

    /**
     * 注册点击事件
     */
    override fun registerView(context: Context, group: ViewGroup, item: DisplayItem) {
        // Does nothing when binder is null.
        item.binder?.accept(group, registerViews)
    }

    override fun setView(view: View) {
        viewRef = SoftReference(view)
    }

    override fun showConsumer(group: ViewGroup, callback: Callback<Boolean>) {
        // An already laid-out group with no pending layout fires the callback at once; otherwise
        // it waits for the next layout pass.
        if (ViewCompat.isLaidOut(group) && !group.isLayoutRequested) {
            callback.accept(true)
        } else {
            group.addOnLayoutChangeListener(LayoutChangeListener(callback))
        }
    }

    private class LayoutChangeListener constructor(private val callback: Callback<Boolean>) :
        View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            // Removed before calling back so each listener fires its callback only once.
            v.removeOnLayoutChangeListener(this)
            callback.accept(true)
        }
    }

    companion object {
        private val TAG = TextDecoder.decode(byteArrayOf(), 93)
    }
}
