/*
 * Shows the view model's entry list in a recycler view, and falls back to a child fragment when
 * there are no entries and the runtime is not ready. initData wraps each entry in an ItemSlot,
 * sets the visibility of the frame and the recycler through updateVisibility, and passes the
 * wrapped list to submitItems. The adapter is created once, on first use, and reused by every
 * later submission.
 */
package app.cart.summary.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.delegate.FontScaleFragmentHolder
import app.binding.viewmodel.BaseBindingFragment
import app.common.codec.TextDecoder
import app.core.runtime.ReportFacade
import app.core.runtime.AppRuntime as RuntimeStatus
import app.core.util.PickerDialogs
import app.coroutine.FragmentNavigator
import com.drakeet.multitype.MultiTypeAdapter as ItemAdapter
import app.lottie.playback.PlaybackViewModel
import app.lottie.playback.SessionViewModelFactory
import app.model.slot.ItemSlot
import app.ui.binding6.FrameListBinding
import ads.nativead.holder.ClickableAdViewHolder
import ads.nativead.holder.LargeAdViewHolder
import ads.nativead.holder.SmallAdViewHolder
import com.app.strings.StringDecoder
import com.ralsaria.android.R

class RuleException : BaseBindingFragment<FrameListBinding, PlaybackViewModel>() {

    /**
     * Created on first access and then reused, so itemAdapter always returns this same instance;
     * the two lambdas set enabled and showBadge to false on whatever they receive.
     */
    private val keyArgType: ItemAdapter by lazy {
        PickerDialogs.createPicker<PlaybackViewModel>(
            this,
            viewModel,
            { it.enabled = false },
            { it.showBadge = false })
    }

    override fun getLayoutId2(): Int
        = R.layout.oxo

    /**
     * The view model is scoped to the activity, so other fragments of that activity using the same
     * factory share this view model and its item list.
     */
    override fun createViewModel(): PlaybackViewModel {
        return ViewModelProvider(
            requireActivity(), SessionViewModelFactory()
        ).get<PlaybackViewModel>(PlaybackViewModel::class.java)
    }

    override fun bindEvents() {
        binding.recyclerView.setLayoutManager(LinearLayoutManager(getContext()))
    }

    /**
     * The first entry gets slot value 0 and every later entry gets 1, so three entries give 0, 1,
     * 1. A null or empty list leaves the wrapped list empty.
     */
    override fun initData() {
        val function = ArrayList<ItemSlot>()
        val dataList = viewModel.getItemList()
        if (dataList != null && !dataList.isEmpty()) {
            for (i in 0 until dataList.size) {
                function.add(
                    ItemSlot(
                        (if (i == 0) 0 else 1),
                        dataList[i]
                    )
                )
            }
        }
        updateVisibility(!function.isEmpty())
        val size = dataList?.size ?: 0
        // Chooses a holder by entry count: none, more than one, or exactly one.
        if (size == 0) {
            ClickableAdViewHolder(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // With no entries, a click backs out of the activity.
                    activity?.onBackPressed()
                }
            })
        } else if (size != 1) {
            SmallAdViewHolder()
        } else {
            LargeAdViewHolder()
        }
        submitItems(function)
    }

    /**
     * The frame shows only when the runtime is not ready and there are no items. Not ready with no
     * items gives a visible frame, a hidden recycler and an added default fragment. Ready with no
     * items hides both views.
     */
    private fun updateVisibility(i: Boolean) {
        var ready: Boolean
        ready = RuntimeStatus.isReady()
        var number = 0
        number = if (!ready && !i) 1 else 0
        binding.frameLayout.visibility = if (number != 0) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (!i) View.GONE else View.VISIBLE
        if (number != 0) {
            showDefaultFragment()
        }
    }

    private fun showDefaultFragment() {
        val fragment: Fragment? =
            FontScaleFragmentHolder.instance.createFragment(0, TextDecoder.decode(
                byteArrayOf(),
                191
            ))
        // A null fragment skips both the add and the report, so reportOpened runs only after a
        // child fragment has been added.
        if (fragment != null) {
            FragmentNavigator.addFragment(
                childFragmentManager,
                fragment,
                R.id.n9m,
                StringDecoder.decode(byteArrayOf(), 77)
            )
            reportOpened()
        }
    }

    private fun reportOpened() {
        // Sends the current config's url, together with fixed key-value pairs, to ReportFacade.
        val item = viewModel.currentState.config
        val hashMap = HashMap<String, String>()
        hashMap[TextDecoder.decode(byteArrayOf(), 75)] =
            TextDecoder.decode(byteArrayOf(), 228)
        hashMap[StringDecoder.decode(byteArrayOf(), 223)] = item.url
        hashMap[TextDecoder.decode(byteArrayOf(), 22)] = TextDecoder.decode(
            byteArrayOf(),
            73
        )
        ReportFacade.dispatch(StringDecoder.decode(byteArrayOf(), 45), hashMap)
    }

    private fun submitItems(list: List<Any>) {
        // The adapter is attached only when none is present, so repeated calls replace the items
        // on the same adapter.
        if (binding.recyclerView.getAdapter() == null) {
            binding.recyclerView.setAdapter(itemAdapter())
        }
        itemAdapter().items = list
        // Rebinds every row, because the whole list was replaced.
        itemAdapter().notifyDataSetChanged()
    }

    override fun clearViewCache() {

    }

    private fun itemAdapter(): ItemAdapter {
        return keyArgType
    }
}
