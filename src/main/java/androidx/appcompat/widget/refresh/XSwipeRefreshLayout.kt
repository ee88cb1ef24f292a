package androidx.appcompat.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A pull-to-refresh layout that also loads more: when its list is scrolled on past its end while the
 * state is [LoadState.NORMAL], it calls the load listener once; the page then sets the state again.
 */
class XSwipeRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    enum class LoadState { NORMAL, LOADING, NO_MORE }

    fun interface OnLoadListener {
        fun onLoad()
    }

    private var loadState = LoadState.NORMAL
    private var onLoadListener: OnLoadListener? = null

    fun setLoadState(state: LoadState) {
        loadState = state
    }

    fun setOnLoadListener(listener: OnLoadListener?) {
        onLoadListener = listener
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
        if (dyUnconsumed > 0 && loadState == LoadState.NORMAL && !isRefreshing) {
            loadState = LoadState.LOADING
            onLoadListener?.onLoad()
        }
    }
}
