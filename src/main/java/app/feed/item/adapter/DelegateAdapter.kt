/*
 * Turns each feed load request into a list row whose only view is an empty FrameLayout that serves
 * as a host. On the first bind of a request, it builds a session through AdLoader and stores it in
 * the request's target field. Later binds of the same request, such as after recycling, move that
 * stored session to the new holder's host instead of loading again.
 */
package app.feed.item.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ads.cpu.feed.LoadRequest
import ads.loader.AdLoader
import app.download.model.Callback
import com.drakeet.multitype.ItemViewBinder as BaseListAdapter
import app.page.state.Resource
import app.ui.host2.GroupHost
import app.ui.host2.ofGroup
import com.ralsaria.android.R

/**
 * 每项只是一个占位 FrameLayout;首次绑定时为其创建会话,之后只把已有会话切换到新的宿主。
 */
class DelegateAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val callback: Callback<Resource<app.stream.state.LoadRequest>>
) : BaseListAdapter<LoadRequest, DelegateAdapter.FrameHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): FrameHolder {
        val layout = FrameLayout(group.context)
        layout.id = (R.id.`fv0`)
        // -1 and -2 mean MATCH_PARENT and WRAP_CONTENT, so the host fills the row width and its
        // height follows whatever the session puts inside.
        layout.layoutParams = FrameLayout.LayoutParams(-1, -2)
        return FrameHolder(layout)
    }

    override fun onBindViewHolder(holder: FrameHolder, request: LoadRequest) {
        val controller = request.target
        if (controller == null) {
            val loadRequest = app.stream.state.LoadRequest(request.key, lifecycleOwner, request.options)
            loadRequest.extras = request.extras

            // Saving the session here is what lets the else branch reuse it on later binds.
            request.target = AdLoader.getInstance().createSession(loadRequest, holder.itemHolder, callback)
        } else {
            controller.onHostChanged(holder.itemHolder)
        }
    }

    class FrameHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: FrameLayout = view as FrameLayout
        /**
         * Built once per holder, so every session moved to this holder gets the same host object.
         */
        val itemHolder: GroupHost = ofGroup(container)
    }

    companion object {
        @JvmField
        val TAG = app.util.StringDecoder.decode(byteArrayOf(), 204)
    }
}
