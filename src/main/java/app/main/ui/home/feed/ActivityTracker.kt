/*
 * Wires feed list items to their view delegates and builds a few of the views and models that the
 * feed shows. registerActions and registerDefaultActions register item classes on a MultiType
 * adapter, and the Factory and AdapterProvider linkers choose one delegate per item. A single
 * callback created in registerActions carries every load result from the page-item delegates to
 * dispatchAction, which forwards it to ComponentDispatcher according to its status. The remaining
 * helpers are stateless: they build a styled title view, choose or create ad view containers, and
 * reorder a payload list using a configured level.
 */
package app.main.ui.home.feed

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.DefaultNativeModelRender
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.shield.text.StringDecoder
import com.ralsaria.android.R
import kotlin.reflect.KClass
import com.drakeet.multitype.MultiTypeAdapter as AdMetadata
import com.drakeet.multitype.ItemViewDelegate as AdapterHost
import app.download.model.Callback
import app.analytics.model.EventPayload
import app.analytics.model.TextPair
import app.analytics.delegate.FontScaleSettings
import app.page.state.PageController
import app.page.state.Resource
import app.stream.state.LoadRequest
import app.stream.state.LoadState
import app.solvevik.init.ComponentDispatcher
import app.coroutine.DimensionUtils
import app.ad.view.AdViewContainer
import app.main.ui.home.widget.StyledTextView
import app.feed.item.adapter.BannerAdapter
import app.feed.item.adapter.DelegateAdapter
import app.feed.item.adapter.ItemAdapter
import app.feed.item.adapter.PrimaryItemDelegate
import app.feed.item.adapter.SecondaryItemAdapter
import app.feed.item.adapter.SecondaryItemDelegate
import app.ui.banner.adapter.BannerAdapter as BannerCardAdapter
import app.ui.banner.adapter.CardAdapter
import app.ui.banner.adapter.ContentBannerAdapter
import app.ui.banner.adapter.SimpleCardAdapter
import app.ads.ui.nativead.CompactBannerView
import app.ads.ui.nativead.DefaultBannerView
import app.ads.ui.nativead.NativeAdViewHolder
import app.ads.cpu.feed.LoadRequest as LifecycleItem

object ActivityTracker {
    @JvmField
    val encodedValue: String = StringDecoder.decode(byteArrayOf(), 227)

    private fun dispatchAction(
        name: String,
        activity: FragmentActivity,
        result: Resource<LoadRequest>
    ) {
        // Only STARTED, CLICKED and SHOWN reach the dispatcher, and each status maps to its own
        // dispatch call; any other status is dropped silently.
        when (result.status) {
            LoadState.STARTED -> ComponentDispatcher.dispatchStart(name, activity, result.data)
            LoadState.CLICKED -> ComponentDispatcher.dispatchAttach(name, activity, result.data)
            LoadState.SHOWN -> ComponentDispatcher.dispatchRestart(name, activity, result.data)
            else -> {}
        }
    }

    fun createTextView(context: Context, textPair: TextPair): TextView {
        val textView = StyledTextView(context)
        textView.text = textPair.primaryText
        // The size is set in dip through the styled view's base size rather than plain
        // setTextSize, and the colour comes from a state list so it can vary with view state.
        textView.setBaseTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        textView.setTextColor(ContextCompat.getColorStateList(context, R.color.title_text))
        return textView
    }

    fun getModelClass(position: Int): KClass<out AdapterHost<PageController, *>> {
        // Rotates through three delegates by position: 4 gives BannerCardAdapter, 5 gives
        // ContentBannerAdapter and 6 gives CardAdapter. A negative position gives a negative
        // remainder and falls to CardAdapter.
        return when (position % 3) {
            1 -> BannerCardAdapter::class
            2 -> ContentBannerAdapter::class
            else -> CardAdapter::class
        }
    }

    fun registerActions(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        modelAdapterPool: AdMetadata,
        sourceTag: String
    ) {
        // All delegates registered below share this one callback, so each result is tagged with
        // the same sourceTag when it is dispatched.
        val callback = Callback<Resource<LoadRequest>> { result -> dispatchAction(sourceTag, activity, result) }
        modelAdapterPool.register(LifecycleItem::class, DelegateAdapter(owner, callback))
        // One-to-many registration: the linker must return one of these four classes for each
        // item, and Factory only ever returns one of them.
        modelAdapterPool.register(PageController::class)
            .to(
                CardAdapter(callback),
                BannerCardAdapter(callback),
                ContentBannerAdapter(callback),
                SimpleCardAdapter(callback)
            )
            .withKotlinClassLinker(Factory)
    }

    fun createDefaultNativeModel(viewType: Int): AdViewContainer {
        val padding = DimensionUtils.dpToPx(5.0f)
        val textMarginHorizontal = DimensionUtils.dpToPx(10.0f)
        // The insets are left, top, right and bottom, giving 10dp of horizontal space and 5dp of
        // vertical space around the content.
        return DefaultNativeModelRender(Rect(textMarginHorizontal, padding, textMarginHorizontal, padding))
    }

    fun registerDefaultActions(activity: FragmentActivity, modelAdapterPool: AdMetadata) {
        modelAdapterPool.register(EventPayload::class)
            .to(
                SecondaryItemDelegate(),
                BannerAdapter(),
                PrimaryItemDelegate(),
                ItemAdapter(),
                SecondaryItemAdapter()
            )
            .withKotlinClassLinker(AdapterProvider)
    }

    /**
     * Receives the adapter position and the item from MultiType, so the rotation in getModelClass
     * follows list position.
     */
    object Factory : (Int, PageController) -> KClass<out AdapterHost<PageController, *>> {
        // Navigator type 4 always uses the simple card; others rotate by position
        override fun invoke(type: Int, item: PageController): KClass<out AdapterHost<PageController, *>> {
            return if (item.navigator.type == 4) {
                SimpleCardAdapter::class
            } else {
                getModelClass(type)
            }
        }
    }

    object AdapterProvider : (Int, EventPayload) -> KClass<out AdapterHost<EventPayload, *>> {
        override fun invoke(type: Int, item: EventPayload): KClass<out AdapterHost<EventPayload, *>> {
            // Level 3 and level 4 each have a fixed delegate; any other level is decided by its
            // tag count.
            return when (item.level) {
                3 -> PrimaryItemDelegate::class
                4 -> ItemAdapter::class
                else -> {
                    // A null tag list counts as zero. For example, 5 tags gives BannerAdapter, 2
                    // tags gives SecondaryItemDelegate, and 0 tags or null gives
                    // SecondaryItemAdapter.
                    val tagCount = item.tags?.size ?: 0
                    if (tagCount >= 3) {
                        BannerAdapter::class
                    } else if (tagCount > 0) {
                        SecondaryItemDelegate::class
                    } else {
                        SecondaryItemAdapter::class
                    }
                }
            }
        }
    }

    // Moves the first item whose type matches the configured one to the front
    fun promoteDefaultFirst(items: List<EventPayload>) : List<EventPayload> {
        // Works on a copy, so the caller's list keeps its order.
        val list = items.toMutableList()
        var firstIndex = 0
        // The configured value is compared with each item's level, not with a type field.
        val type = FontScaleSettings.getInstance().retryCount
        var target: EventPayload?= null
        for (index in list.indices) {
            val item = list[index]
            if (item.level == type) {
                target = item
                firstIndex = index
                break
            }
        }
        // The found item swaps places with the first item instead of shifting the others down.
        // With levels [1, 4, 2] and a configured value of 2, the result is [2, 4, 1]. When there
        // is no match, or the match is already first, the order stays the same.
        if (target != null && firstIndex > 0) {
            list[firstIndex] = list[0]
            list[0] = target
        }
        return list
    }

    fun createRandomModel(viewType: Int): AdViewContainer {
        // Each of the three values is equally likely, and 0 yields CompactBannerView.
        return when ((0..2).random()) {
            1 -> DefaultBannerView()
            2 -> NativeAdViewHolder()
            else -> CompactBannerView()
        }
    }

}
