/*
 * Shows TextPair items as single-text rows. Each holder wraps the root of the inflated data-bound
 * row layout, and bind writes only the pair's second value into its text view; the first value is
 * not read here.
 */
package app.cards.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.viewmodel.BaseBindingAdapter
import app.model2.TextPair
import app.ui.binding6.SingleTextBindingBase as TitleRowBinding
import com.ralsaria.android.R

class TitleAdapter2 : BaseBindingAdapter<TextPair>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TitleViewHolder {
        val view = DataBindingUtil.inflate<TitleRowBinding>(inflater, R.layout.rdj, parent, false).root
        return TitleViewHolder(view)
    }

    inner class TitleViewHolder(
        view: View
    ) : BindingViewHolder<TextPair, TitleRowBinding>(view) {

        override fun bind(item: TextPair) {
            binding.textView.setText(item.second)
        }
    }
}
