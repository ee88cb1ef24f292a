/*
 * Shows RankedItem rows whose score area takes one of three layouts, chosen per item in bind. The
 * hidden layout shows the badge, the scored layout shows a tier label and color with the numeric
 * priority, and the no-score layout shows fixed strings. The adapter-level showRank switch
 * overrides the item: while it is false, every row uses the hidden layout. labelOf and colorOf use
 * the same tier boundaries from 0 to 500, so within that range a label and its color come from the
 * same bucket.
 */
package app.cards.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.viewmodel.BaseBindingAdapter
import app.common.strings.ByteStringDecoder
import app.model2.RankedItem
import app.ui.binding6.ScoreRowBinding
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import keyArgNumber.image.ImageLoader

class ScoreAdapter : BaseBindingAdapter<RankedItem>() {

    /**
     * bind reads this each time it runs, so changing it affects only rows bound afterwards unless
     * the adapter is refreshed.
     */
    var showRank: Boolean = false

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = DataBindingUtil.inflate<ScoreRowBinding>(inflater, R.layout.gql, parent, false).root
        return ScoreViewHolder(view)
    }

    inner class ScoreViewHolder(
        view: View
    ) : BindingViewHolder<RankedItem, ScoreRowBinding>(view) {

        override fun bind(item: RankedItem) {
            ImageLoader.loadIcon(binding.icon, item.rank)
            binding.titleText.text = item.label

            if (!showRank) {
                bindHidden()
                return
            }

            // Mode 1 hides the score, and any mode other than 1 or 2 takes the no-score layout.
            // Mode 2 shows the score only when priority is 0 or more: priority 42 goes to
            // bindScore, while -1 goes to bindNoScore.
            when (item.mode) {
                1 -> bindHidden()

                2 -> if (item.priority > -1) {
                    bindScore(item)
                } else {
                    bindNoScore(item)
                }

                else -> bindNoScore(item)
            }
        }

        private fun bindScore(item: RankedItem) {
            binding.rankLabel.apply {
                text = labelOf(item.priority)
                visibility = View.VISIBLE
                setTextColor(colorOf(item.priority, this))
                background = null
            }
            binding.badge.visibility = View.GONE
            binding.scoreText.apply {
                text = item.priority.toString()
                setTextColor(ResourcesCompat.getColor(resources, R.color.qgz, null))
                visibility = View.VISIBLE
            }
        }

        /**
         * The label color also comes from colorOf, so a negative priority falls through to its
         * last color.
         */
        private fun bindNoScore(item: RankedItem) {
            if (showRank) {
                binding.rankLabel.apply {
                    text = context.getString(R.string.tuu)
                    visibility = View.VISIBLE
                    setTextColor(colorOf(item.priority, this))
                }
            } else {
                binding.rankLabel.visibility = View.GONE
            }
            binding.badge.visibility = View.GONE
            binding.scoreText.apply {
                text = context.getString(R.string.yjv)
                setTextColor(ResourcesCompat.getColor(resources, R.color.nju, null))
                visibility = View.VISIBLE
            }
        }

        /**
         * scoreText visibility is left untouched here, so it keeps whatever an earlier bind set.
         * rankLabel is set INVISIBLE rather than GONE, so it keeps its space in the row.
         */
        private fun bindHidden() {
            binding.rankLabel.visibility = View.INVISIBLE
            binding.badge.visibility = View.VISIBLE
            binding.scoreText.apply {
                text = ByteStringDecoder.decode(byteArrayOf(), 164)
                setTextColor(ResourcesCompat.getColor(resources, R.color.qgz, null))
            }
        }
    }

    /**
     * The tiers are inclusive: 30 maps to the first tier, 31 to the second and 500 to the fifth.
     * Anything above 500 takes the last branch, and negative values have a branch of their own.
     */
    private fun labelOf(priority: Int): CharSequence = when {
        priority < 0 -> StringDecoder.decode(byteArrayOf(), 172)
        priority in 0..30 -> ByteStringDecoder.decode(byteArrayOf(), 72)
        priority in 31..50 -> StringDecoder.decode(byteArrayOf(), 116)
        priority in 51..100 -> ByteStringDecoder.decode(byteArrayOf(), 201)
        priority in 101..200 -> ByteStringDecoder.decode(byteArrayOf(), 245)
        priority in 201..500 -> ByteStringDecoder.decode(byteArrayOf(), 194)
        else -> ByteStringDecoder.decode(byteArrayOf(), 220)
    }

    /**
     * Unlike labelOf, this has no negative branch, so priorities of -5 and 600 both get the else
     * color.
     */
    private fun colorOf(priority: Int, view: View): Int = when {
        priority in 0..30 -> ResourcesCompat.getColor(view.context.resources, R.color.hgi, null)
        priority in 31..50 -> ResourcesCompat.getColor(view.context.resources, R.color.p46, null)
        priority in 51..100 -> ResourcesCompat.getColor(view.context.resources, R.color.qr8, null)
        priority in 101..200 -> ResourcesCompat.getColor(view.context.resources, R.color.aq9, null)
        priority in 201..500 -> ResourcesCompat.getColor(view.context.resources, R.color.nl3, null)
        else -> ResourcesCompat.getColor(view.context.resources, R.color.nju, null)
    }
}
