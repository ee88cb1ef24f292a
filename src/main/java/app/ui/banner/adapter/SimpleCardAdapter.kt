/*
 * Minimal variant of BaseCardHolder that inflates the running-border layout and fills only the
 * image and badge containers, so bind skips all text, photo, icon, button and divider steps.
 */
package app.ui.banner.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.download.model.Callback
import app.page.state.Resource
import app.stream.state.LoadRequest
import app.ui.databinding.layout.RunningBorderBinding
import com.ralsaria.android.R

class SimpleCardAdapter(
    private val bindCallback: Callback<Resource<LoadRequest>>
) : BaseCardHolder() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater, group: ViewGroup
    ): RecyclerView.ViewHolder = SimpleCardHolder(
        view = inflater.inflate(R.layout.running_border, group, false)
    )

    inner class SimpleCardHolder(
        view: View
    ) : BindingHolder<RunningBorderBinding>(view) {
        override val afterBindCallback: Callback<Resource<LoadRequest>>
            get() = bindCallback
        // The rootLayout view serves as the badge container, so the item's binder and the
        // after-bind attach both act on it.
        override val badgeContainer: ViewGroup
            get() = binding.rootLayout
        override val imageContainer: ViewGroup
            get() = binding.imageContainer
    }
}
