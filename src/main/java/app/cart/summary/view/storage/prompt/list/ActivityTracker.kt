package app.cart.summary.view.storage.prompt.list

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter as ItemAdapter
import app.core.runtime.ReportFacade
import app.banner.model.BannerEntry
import app.feature.binding.generated.item.ItemAdapter as BannerDelegate
import ads.nativead.holder.ClickableAdViewHolder
import ads.nativead.holder.LargeAdViewHolder
import ads.nativead.holder.SmallAdViewHolder
import app.binding.device.ResourceHelper
import app.ui.base2.BaseRecyclerAdapter
import app.binding.viewmodel.BaseBindingFragment
import ads.loader.AdLoader
import app.ui.host2.GroupHost
import app.stream.state.LoadState
import app.page.state.Resource
import app.ui.binding6.FragmentListBinding
import app.cleaner.prompt.StoragePrompt
import app.prefs3.EventReporter
import app.ads.nativeview.NativeAdLayout
import app.cards.ui.adapter.ItemAdapter as StoragePromptDelegate
import app.cart.summary.view.storage.viewmodel.SettingsViewModel
import app.common.text.cipher.codec.TextDecoder
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

/**
 * Fragment that lists storage prompts and banner entries in one recycler view and loads a native
 * ad into the ad container below them.
 */
class ActivityTracker : BaseBindingFragment<FragmentListBinding, SettingsViewModel>() {

    /**
     * Built lazily on first access, so it needs an attached activity because the banner delegate
     * calls requireActivity().
     */
    private val adapter: ItemAdapter by lazy {
        ItemAdapter().apply {
            register(StoragePrompt::class, StoragePromptDelegate().also {
                it.setItemClickListener(ItemClickHandler(this@ActivityTracker))
            })
            register(BannerEntry::class, BannerDelegate(requireActivity()) { state ->
                onLoadState(state)
            })
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.jcb
    }

    private fun onLoadState(state: LoadState) {

    }

    /**
     * Scoped to the activity, so fragments of the same activity that ask the same way share this
     * view model and its dismiss signal.
     */
    override fun createViewModel(): SettingsViewModel {
        return ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)
    }

    // Shows or hides the ad container depending on the load status
    private fun handleResource(resource: Resource<*>) {
        // Chooses by position in the status enum: ordinal 3 shows the container, 6 and 7 hide it,
        // and any other ordinal leaves the visibility as it was.
        when (resource.status.ordinal) {
            3 -> {
                binding.adContainer.visibility = View.VISIBLE
            }
            6 -> {
                binding.adContainer.visibility = View.GONE
            }
            7 -> {
                binding.adContainer.visibility = View.GONE
            }
        }
    }

    private fun showItems(list: List<Any>) {
        // The adapter is attached only once, so repeated calls swap items without replacing the
        // adapter.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        adapter.items = list

        // The empty view is only ever made visible here; a later non-empty list does not hide it
        // again.
        if (list.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
        }

        // Rebinds every row because the whole item list was replaced.
        adapter.notifyDataSetChanged()
    }

    private fun loadAd() {
        // Each load result is passed to handleResource, which drives the ad container's
        // visibility.
        AdLoader.getInstance()
            .loadNativeAd(
                TextDecoder.decode(byteArrayOf(), 202),
                GroupHost(binding.adContainer),
                this@ActivityTracker,
                NativeAdLayout()
            ) {
                handleResource(it)
            }
    }

    /**
     * The index is not used; the event carries only fixed keys and values.
     */
    private fun reportItemClick(index: Int) {
        val params = HashMap<String, String>()
        params[TextDecoder.decode(byteArrayOf(), 217)] = ResourceHelper.getString(R.string.ty7)
        params[TextDecoder.decode(byteArrayOf(), 236)] = TextDecoder.decode(byteArrayOf(), 19)
        ReportFacade.dispatch(
            StringDecoder.decode(byteArrayOf(), 134),
            params
        )
    }

    /**
     * Keeps a reference to the fragment so that it can report the click and reach its view model
     * and context.
     */
    class ItemClickHandler(private val tracker: ActivityTracker) : BaseRecyclerAdapter.OnItemClickListener<StoragePrompt> {
        override fun onItemClick(view: View?, index: Int, item: StoragePrompt) {
            EventReporter.sendSingleParamEventH(
                StringDecoder.decode(byteArrayOf(), 36)
            )

            tracker.reportItemClick(index)

            // Only a true result sets the dismiss signal; false leaves the screen open.
            item.showWithCallback(tracker.requireContext()) {
                if (it) {
                    tracker.viewModel.dismissSignal().value = true
                }
            }
        }
    }

    override fun bindEvents() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@ActivityTracker.context)
        }
    }

    override fun clearViewCache() {

    }

    override fun initData() {
        val items = mutableListOf<StoragePrompt>()

        val backups = viewModel.storagePrompts()
        // Null and empty lists are both skipped, so the later !! cannot fail.
        if (backups.isNullOrEmpty().not()) {
            items.addAll(backups!!)
        }

        // A holder is built for the item count; the instance itself is not kept
        when (backups?.size ?: 0) {
            1 -> SmallAdViewHolder()
            0 -> ClickableAdViewHolder {
                activity?.onBackPressed()
            }
            else -> LargeAdViewHolder()
        }

        showItems(items)

        // The ad is requested after the list is shown, so the list appears without waiting for the
        // ad.
        loadAd()
    }
}
