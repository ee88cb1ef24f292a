/*
 * Card variant of BaseCardHolder that inflates the banner card layout for each holder. It maps
 * every view slot except photo and description to the generated binding, so bind fills the title,
 * subtitle, icon, button, divider, image container and badge container. The constructor's callback
 * becomes every holder's after-bind callback.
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
import app.ui.databinding.layout.BannerBindingC
import com.ralsaria.android.R

class CardAdapter(
    private val bindCallback: Callback<Resource<LoadRequest>>
) : BaseCardHolder() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater, group: ViewGroup
    ): RecyclerView.ViewHolder = CardHolder(
        view = inflater.inflate(R.layout.banner_card, group, false)
    )

    /**
     * Inner so its getter can read the adapter's bindCallback; every holder shares that one
     * callback.
     */
    inner class CardHolder(
        view: View
    ) : BindingHolder<BannerBindingC>(view) {
        override val afterBindCallback: Callback<Resource<LoadRequest>>
            get() = bindCallback
        override val badgeContainer: ViewGroup?
            get() = binding.badgeContainer
        override val imageContainer: ViewGroup?
            get() = binding.imageContainer
        override val iconView: ImageView
            get() = binding.iconView
        override val subtitleView: TextView
            get() = binding.subtitleView
        override val titleView: TextView
            get() = binding.titleView
        override val buttonView: View
            get() = binding.buttonView
        override val dividerView: View
            get() = binding.dividerView
    }
}
