/*
 * Provides a card holder for content banners. onCreateViewHolder inflates the content layout into
 * a ContentViewHolder, which maps the AdBindingInflater views onto BindingHolder roles. Each
 * holder gets the adapter's dataProvider as its after-bind callback.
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
import app.ui.databinding.layout.AdBindingInflater
import com.ralsaria.android.R

class ContentBannerAdapter(private val dataProvider: Callback<Resource<LoadRequest>>) : BaseCardHolder() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        return ContentViewHolder(inflater.inflate(R.layout.native_banner_content, group, false))
    }

    /**
     * Unlike BannerViewHolder, this holder does not override buttonView and leaves it to
     * BindingHolder. rootView and badgeView are extra accessors, not overrides.
     */
    inner class ContentViewHolder(view: View) : BindingHolder<AdBindingInflater>(view) {
        val rootView: View get() = binding.close
        override val iconView: ImageView get() = binding.logo
        override val imageContainer: ViewGroup get() = binding.mediaContainer
        override val titleView: TextView get() = binding.title
        override val afterBindCallback: Callback<Resource<LoadRequest>> get() = dataProvider
        val badgeView: View get() = binding.mark
        override val badgeContainer: ViewGroup get() = binding.adContainer
    }
}
