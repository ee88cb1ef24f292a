/*
 * Binds a PageController's navigator item into a card whose views are all optional. A subclass
 * overrides only the view slots its layout has, and bind skips any slot left null. bind moves the
 * item's view into the image container and sets texts, photo and icon. It wires the button to the
 * item's click listener. Once the badge container is on a window, it runs the controller's render
 * step and the item's binder. Last, it attaches the badge container to the controller with the
 * after-bind callback.
 */
package app.ui.banner.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import app.download.model.Callback
import app.image.loader.ImageLoader2 as ImageLoader
import app.page.state.DisplayItem
import app.page.state.PageController
import app.page.state.Resource
import app.stream.state.LoadRequest
import app.ui.binding.base.BaseBindingAdapter

@Suppress("DEPRECATION")
abstract class BaseCardHolder : BaseBindingAdapter<PageController>() {

    abstract class BindingHolder<DB : ViewDataBinding>(
        view: View
    ) : BaseBindingAdapter.BindingViewHolder<PageController, DB>(view) {
        /**
         * Each slot defaults to null, and a null slot makes bind skip its step, so a layout
         * without that view needs no override.
         */
        @Suppress("PropertyName")
        open val badgeContainer: ViewGroup? = null
        @Suppress("PropertyName")
        open val titleView: TextView? = null
        @Suppress("PropertyName")
        open val descriptionView: TextView? = null
        @Suppress("PropertyName")
        open val subtitleView: TextView? = null
        @Suppress("PropertyName")
        open val imageContainer: ViewGroup? = null
        @Suppress("PropertyName")
        open val photoView: ImageView? = null
        @Suppress("PropertyName")
        open val iconView: ImageView? = null
        @Suppress("PropertyName")
        open val dividerView: View? = null
        @Suppress("PropertyName")
        open val buttonView: View? = null

        @Suppress("PropertyName")
        open val afterBindCallback: Callback<Resource<LoadRequest>>? = null

        // Views handed to the item's binder once the badge container is attached
        private val visibleViews: MutableList<View> by lazy {
            // Built on first access and then kept, so the overridden slots must already resolve at
            // that point. Null slots are left out, and the badge and button views are never in
            // this list.
            ArrayList<View>().apply {
                imageContainer?.let(::add)
                titleView?.let(::add)
                descriptionView?.let(::add)
                subtitleView?.let(::add)
                photoView?.let(::add)
                iconView?.let(::add)
                dividerView?.let(::add)
            }
        }

        override fun bind(controller: PageController) {
            val item = controller.navigator

            // Returns before any other view is touched, so texts, images and listeners from the
            // previous bind stay in place.
            if (controller.isDestroyed) {
                badgeContainer?.visibility = View.GONE
                return
            }
            imageContainer?.apply {
                removeAllViews()
                (item.view.parent as? ViewGroup)?.removeAllViews()
                addView(item.view)
            }
            titleView?.apply {
                text = item.title
            }
            descriptionView?.apply {
                text = item.description
            }
            subtitleView?.apply {
                text = item.footer
            }
            photoView?.let { view ->
                ImageLoader.getInstance().loadIntoViewWithSize(view, item.url)
            }
            // With a null or recycled bitmap, the icon's visibility and image are left as they
            // were.
            iconView?.let { view ->
                item.image?.takeIf { !it.isRecycled }?.let { bitmap ->
                    view.visibility = View.VISIBLE
                    view.setImageBitmap(bitmap)
                }
            }
            buttonView?.setOnClickListener { view ->
                dispatchClick(item, view)
            }
            badgeContainer?.let { container ->
                if (ViewCompat.isAttachedToWindow(container)) {
                    controller.onRender()
                    item.binder?.accept(container, visibleViews)
                } else {
                    container.addOnAttachStateChangeListener(
                        object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(view: View) {
                                // Removing itself first makes this a one-shot listener, so a later
                                // re-attach does not render again.
                                container.removeOnAttachStateChangeListener(this)
                                controller.onRender()
                                item.binder?.accept(container, visibleViews)
                            }

                            override fun onViewDetachedFromWindow(view: View) {}
                        }
                    )
                }
            }
            // Runs only when both the callback and the badge container are present.
            afterBindCallback?.let { cb ->
                badgeContainer?.let { container ->
                    controller.attach(container, cb)
                }
            }
        }

        companion object {
            private fun dispatchClick(item: DisplayItem, view: View) {
                item.clickListener?.onClick(view)
            }
        }
    }
}
