package app.cards.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.viewmodel.BaseBindingAdapter
import app.model2.TextPair
import app.ui.binding6.TitleBinding
import com.ralsaria.android.R

class TitleAdapter : BaseBindingAdapter<TextPair>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TitleViewHolder {
        val view = DataBindingUtil.inflate<TitleBinding>(inflater, R.layout.qyy, parent, false).root
        return TitleViewHolder(view)
    }

    inner class TitleViewHolder(view: View) : BindingViewHolder<TextPair, TitleBinding>(view) {
        override fun bind(data: TextPair) {
            binding.subtitleView.text = data.second
        }
    }
}
