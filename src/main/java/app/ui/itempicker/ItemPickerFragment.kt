/*
 * Shows a tutorial step from the activity-scoped ItemPickerViewModel. When the step is a
 * CacheCleanupFeature, its labels fill the text views, a Lottie overlay is anchored to the action
 * button, and up to four cached CatalogItem entries fill a four-column grid. Any other step
 * dismisses at once with a false result. Each onPostResume binds the content first, then sets up
 * the report and the click handler. The result goes out through the callback given to newInstance,
 * which is cleared after its first use.
 */
package app.ui.itempicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.alerts.cleanup.CacheCleanupFeature
import app.base.framework.BindingFragment
import app.binding.state.LottieOverlay
import app.catalog.model.CatalogItem
import app.common.text.TextDecoder
import app.core.runtime.ReportFacade
import app.download.model.TripleConsumer
import app.list.adapter.ItemAdapter as AdMetadata
import app.sdk.ui.binding.ListBinding
import app.ui.adapter.ImageTextAdapter
import app.ui.loading.ItemPickerViewModel
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

class ItemPickerFragment : BindingFragment<ListBinding>() {
    /**
     * Scoped to the activity, so this fragment shares one view model instance with anything else
     * in that activity.
     */
    private val viewModel8 by lazy { ViewModelProvider(requireActivity()).get(ItemPickerViewModel::class.java) }

    private val adapter by lazy {
        // Created once and attached to the list only when showItems first runs.
        AdMetadata().apply {
            register(CatalogItem::class, ImageTextAdapter())
        }
    }

    private val animator by lazy { LottieOverlay(R.raw.s95, true, this) }

    /**
     * Holds the overlay view so onDestroyView can detach it, and stays null if the overlay was
     * never shown.
     */
    private var anchorView: View? = null
    private var dismissCallback: TripleConsumer<Fragment, Boolean, Boolean>? = null

    private fun initViews2() {
        ReportFacade.report(TextDecoder.decode(byteArrayOf(), 60), viewModel8.reportInfo().source(), StringDecoder.decode(byteArrayOf(), 254), StringDecoder.decode(byteArrayOf(), 144))
        // Four columns, so the at most four items from showItems fit in one row.
        binding.listView.layoutManager = GridLayoutManager(requireContext(), 4)

        binding.actionButton.setOnClickListener { onConfirmClick(it) }
    }

    private fun onConfirmClick(button: View) {
        ReportFacade.report(TextDecoder.decode(byteArrayOf(), 202), viewModel8.reportInfo().source(), StringDecoder.decode(byteArrayOf(), 213), TextDecoder.decode(byteArrayOf(), 84))
        // The report parameter is written before dismissing, so it is already set when the
        // callback runs.
        viewModel8.reportParams()[StringDecoder.decode(byteArrayOf(), 32)] = StringDecoder.decode(byteArrayOf(), 34)
        dismissWithResult(true)
    }

    private fun bindContent() {
        val step = viewModel8.tutorial()
        if (step is CacheCleanupFeature) {
            // Bağla
            binding.emptyText.setText(viewModel8.tutorial().step.actionLabel)
            binding.subtitleText.setText(viewModel8.tutorial().step.footer)
            binding.actionButton.setText(viewModel8.tutorial().step.primaryText)

            val button = binding.actionButton
            // A button that is not laid out yet, or has a layout pending, has no final bounds, so
            // the overlay waits for the next layout pass.
            if (!ViewCompat.isLaidOut(button) || button.isLayoutRequested) {
                // Düğme yerleşince animasyonu göster
                button.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // Removing the listener first places the overlay once rather than on every
                        // later relayout.
                        v.removeOnLayoutChangeListener(this)
                        if (isVisible()) {
                            anchorView = animator.showAt(binding.contentLayout, binding.actionButton, size = 130f)
                        }
                    }
                })
            } else {
                if (isVisible()) {
                    anchorView = animator.showAt(binding.contentLayout, binding.actionButton, size = 130f)
                }
            }

            // A null entry list leaves the grid unchanged.
            step.getCachedEntries()?.let {
                showItems(it)
            }
        } else {
            dismissWithResult(false)
        }
    }

    private fun showItems(items: List<CatalogItem>) {
        if (binding.listView.adapter == null) {
            binding.listView.adapter = adapter
        }

        // En fazla dört öğe göster
        val listItems = if (items.size >= 4) items.subList(0, 4) else items
        adapter.items = listItems
        adapter.notifyDataSetChanged()
    }

    override fun onPostResume() {
        super.onPostResume()
        bindContent()
        initViews2()
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ListBinding {
        return ListBinding.inflate(inflater, parent, false)
    }

    fun dismissWithResult(result: Boolean) {
        // The third argument is always false here, and clearing the callback turns later calls
        // into no-ops, so only the first result is delivered.
        dismissCallback?.accept(this, result, false)
        dismissCallback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        animator.detachFromParent(anchorView)
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 152)

        fun newInstance(dismissCallback: TripleConsumer<Fragment, Boolean, Boolean>): ItemPickerFragment {
            val fragment = ItemPickerFragment()
            fragment.dismissCallback = dismissCallback
            return fragment
        }
    }
}
