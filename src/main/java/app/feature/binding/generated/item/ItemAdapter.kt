/*
 * Binds banner entries to list rows, and each row hosts an ad inside its FrameLayout. On an
 * entry's first bind, AdLoader returns a layout that is stored back on the entry, and its result
 * statuses are forwarded to the callback. Later binds reuse that layout and move it to the current
 * row's host. Ad state therefore lives on each BannerEntry, while a view holder only supplies a
 * GroupHost that wraps its container.
 */
package app.feature.binding.generated.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.FullNativeRender as DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.banner.model.BannerEntry
import ads.loader.AdLoader
import app.ui.host2.GroupHost
import app.ui.host2.ofGroup
import app.stream.state.LoadState
import app.download.model.Callback
import com.drakeet.multitype.ItemViewBinder as BaseListAdapter
import com.runtime.strings.StringDecoder
import com.ralsaria.android.R

/**
 * 列表适配器：为每个条目加载或复用广告视图。
 */
@Suppress("AdaptersAreListAdapters")
internal class ItemAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val callback: Callback<LoadState>,
) : BaseListAdapter<BannerEntry, ItemAdapter.ItemViewHolder>() {

    companion object {
        @JvmField
        val label: String = StringDecoder.decode(byteArrayOf(), 103)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, element: BannerEntry) {
        val layout = element.layout
        // A null layout means no ad has been requested for this entry yet; once set, the stored
        // layout is reused.
        if (layout == null) {
            element.layout = AdLoader.getInstance().loadAd(
                key = element.key,
                host = holder.runtimeHost,
                owner = lifecycleOwner,
                containerView = element.value ?: DefaultNativeRender(),
                callback = { res ->
                    callback.accept(res.status)
                }
            )
        } else {
            // A recycled row can show this entry in a different holder, so the existing layout is
            // moved to the new host instead of loading again.
            layout.onHostChanged(holder.runtimeHost)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return ItemViewHolder(inflater.inflate(R.layout.x1x, parent, false))
    }

    internal class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        internal val container: FrameLayout = itemView.findViewById(R.id.y8d)
        /**
         * The host is created once per holder, so every entry bound to this holder receives the
         * same GroupHost.
         */
        internal val runtimeHost: GroupHost = ofGroup(container)
    }
}
