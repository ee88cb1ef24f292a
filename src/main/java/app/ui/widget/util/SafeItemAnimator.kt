/*
 * Wraps DefaultItemAnimator so that item changes finish at once when change animations are turned
 * off. Each holder is reported finished immediately, and no pending animation is queued. install
 * attaches an animator to a RecyclerView or keeps one that is already there.
 */
package app.ui.widget.util

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

open class SafeItemAnimator : DefaultItemAnimator() {

    override fun animateChange(oldHolder: RecyclerView.ViewHolder?,
                               newHolder: RecyclerView.ViewHolder?,
                               fromLeft: Int, fromTop: Int,
                               toLeft: Int, toTop: Int): Boolean {
        return if (supportsChangeAnimations) {
            super.animateChange(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop)
        } else if (oldHolder == newHolder) {
            oldHolder?.let { dispatchChangeFinished(it, true) }
            false
        } else {
            // Old and new holders are each finished with their own old-item flag.
            oldHolder?.let { dispatchChangeFinished(it, true) }
            newHolder?.let { dispatchChangeFinished(it, false) }
            false
        }
    }

    override fun animateChange(oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder,
                               preInfo: ItemHolderInfo, postInfo: ItemHolderInfo): Boolean {
        return super.animateChange(oldHolder, newHolder, preInfo, postInfo)
    }

    fun install(view: RecyclerView): SafeItemAnimator {
        val animator = view.itemAnimator
        // An existing SafeItemAnimator on the view is returned instead of this, so callers should
        // keep the return value.
        return if (animator is SafeItemAnimator) animator
        else {
            view.itemAnimator = this
            this
        }
    }

}
