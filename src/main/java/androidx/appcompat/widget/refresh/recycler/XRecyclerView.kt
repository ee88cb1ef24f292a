package androidx.appcompat.widget.refresh.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The list of an [androidx.appcompat.widget.refresh.XSwipeRefreshLayout] page. */
class XRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr)
