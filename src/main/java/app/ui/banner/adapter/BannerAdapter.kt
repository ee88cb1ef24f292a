/*
 * Provides a card holder for banner items. onCreateViewHolder inflates the default native banner
 * layout into a BannerViewHolder, which maps the BannerBindingA views onto the roles BindingHolder
 * expects. The adapter's dataProvider reaches each holder as its after-bind callback.
 */
package app.ui.banner.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.download.model.Callback
import app.page.state.Resource
import app.stream.state.LoadRequest
import app.ui.databinding.layout.BannerBindingA
import com.ralsaria.android.R

class BannerAdapter(private val dataProvider: Callback<Resource<LoadRequest>>) : BaseCardHolder() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself.
        return BannerViewHolder(inflater.inflate(R.layout.native_banner_default, group, false))
    }

    /**
     * This is an inner class so afterBindCallback can return the outer dataProvider. Each property
     * is a getter that reads binding again on every access.
     */
    inner class BannerViewHolder(view: View) : BindingHolder<BannerBindingA>(view) {
        val rootView: View get() = binding.close
        override val badgeContainer: ViewGroup get() = binding.adContainer
        override val iconView: ImageView get() = binding.logo
        override val imageContainer: ViewGroup get() = binding.mediaContainer
        override val titleView: TextView get() = binding.title
        override val afterBindCallback: Callback<Resource<LoadRequest>> get() = dataProvider
        override val buttonView: TextView get() = binding.actionButton
        val badgeView: View get() = binding.mark
    }
}
