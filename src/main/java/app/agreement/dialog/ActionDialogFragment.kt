/*
 * Shows a non-cancelable agreement dialog with confirm and cancel buttons, two tinted links and
 * two vertical lists, one of entries and one of items. createBinding inflates the layout and wires
 * the buttons. onActivityCreated then reports a view event, attaches and loads the activity-scoped
 * view model, styles the links and fills both lists, so it relies on the binding already existing.
 * Confirming plays an animation, waits, stores the current time, calls LaunchDelegate.destroy and
 * dismisses with result -1. Cancelling dismisses at once with result -2.
 */
package app.agreement.dialog

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.framework.AppContextHolder
import app.base.framework.DimensionCache
import app.binding.util.ThemeColors
import app.core.runtime.AppPreferences
import app.core.runtime.ReportFacade
import app.launcher.proxy.LaunchDelegate
import app.list.diff.BaseListAdapter
import app.list.diff.BindingViewHolder
import app.process.ReportSender
import app.storage.settings.SettingsStore
import app.text.codec.TextDecoder
import app.ui.binding5.ActionDialogBinding
import app.ui.binding5.EntryBinding
import app.ui.binding5.ItemBinding
import app.ui.dialog.BaseDialogFragment2
import com.q.bdo.StringDecoder
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import keyArgNumber.view.ImageLoader

class ActionDialogFragment : BaseDialogFragment2() {

    private lateinit var binding: ActionDialogBinding

    /**
     * Lazy, so the provider is only queried after the fragment is attached; scoping it to the
     * activity lets other users of the same provider there share this instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(AgreementViewModel::class.java)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Back presses and outside touches cannot close the dialog, so only the two buttons end
        // it.
        isCancelable = false
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Stored for onActivityCreated and the click handlers, which all assume createBinding has
        // already run.
        binding = ActionDialogBinding.inflate(layoutInflater, container, false)
        binding.confirmButton.setOnClickListener { v -> onConfirmClick(v) }
        binding.cancelButton.setOnClickListener { v -> onCancelClick(v) }
        return binding
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        ReportFacade.report(StringDecoder.decode(byteArrayOf(), 108), mapOf(StringDecoder.decode(byteArrayOf(), 153) to StringDecoder.decode(byteArrayOf(), 224)))
        // The view model is attached before load() runs, so layout expressions are bound to the
        // same instance that load() fills.
        binding.setViewModel(viewModel)
        viewModel.load()
        ImageLoader.TextStyler.applyColor(binding.startLink, ThemeColors.getPrimaryColor(AppContextHolder.getApplication()))
        binding.startLink.setOnClickListener { v -> onStartClick(v) }
        ImageLoader.TextStyler.applyColor(binding.secondaryLink, ThemeColors.getPrimaryColor(AppContextHolder.getApplication()))
        binding.secondaryLink.setOnClickListener { v -> onSecondaryClick(v) }
        // Without a LinkMovementMethod, clickable spans in contentText would not react to taps.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()

        val entityArray = arrayOf<String>()
        // Each index maps to one item built from the string at that index, so the result keeps the
        // array's length and order.
        val itemsList = entityArray.mapIndexed { index, _ ->
            ItemFactory.createItem(entityArray[index])
        }

        val entriesList = OnboardingItems.items

        binding.entryList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // toMutableList hands the adapter a fresh list, separate from OnboardingItems.items.
            adapter = EntryAdapter(requireContext(), entriesList.toMutableList())
        }

        binding.itemList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = ItemAdapter(requireContext(), itemsList.toMutableList())
        }
    }

    /**
     * The height comes from the screen width, not its height. For example, a width of 1080 gives
     * 1080 × 0.86 = 928.8, which rounds to 929.
     */
    override val dialogHeight: Int get() {
        return (DimensionCache.getScreenWidth() * 0.86f).roundToInt()
    }

    private fun onConfirmClick(view: View) {
        ReportFacade.report(StringDecoder.decode(byteArrayOf(), 254), mapOf(TextDecoder.decode(byteArrayOf(), 203) to StringDecoder.decode(byteArrayOf(), 105)))
        playAnimationThenDismiss()
    }

    private fun onCancelClick(view: View) {
        ReportFacade.report(TextDecoder.decode(byteArrayOf(), 161), mapOf(TextDecoder.decode(byteArrayOf(), 131) to StringDecoder.decode(byteArrayOf(), 164)))
        // -2 marks a cancel, distinct from the -1 set on confirm.
        setResult(-2)
        // Allowing state loss keeps the dismiss from failing when it runs after the state has been
        // saved.
        dismissAllowingStateLoss()
    }

    private fun onSecondaryClick(view: View) {
        ReportFacade.sendMessage(TextDecoder.decode(byteArrayOf(), 245))
        ReportSender.sendUsageEvent()
    }

    private fun onStartClick(view: View) {
        ReportFacade.sendMessage(StringDecoder.decode(byteArrayOf(), 207))
        ReportSender.sendStartupEvent()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * A cache hit returns at once. On a miss the fragment's view is searched and only a non-null
     * result is cached, so the method returns null when there is no view yet or the id is absent.
     */
    override fun findCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    private fun playAnimationThenDismiss() {
        // Runs on Main because it touches views and dismisses the fragment.
        scope.launch(Dispatchers.Main) {
            binding.animationView.playAnimation()
            // The delay gives the animation 500 ms on screen before the dialog closes.
            delay(500)
            finishAndSave()
        }
    }

    private fun finishAndSave() {
        setResult(-1)
        // One timestamp is written to both stores so the two values match.
        val now = System.currentTimeMillis()
        SettingsStore.lazyInstance.setLongPrefC(now)
        AppPreferences.lastUpdateTime = now
        LaunchDelegate.destroy()
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptied here so views from a destroyed hierarchy are never returned after the view is
        // recreated.
        clearViewCache()
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(): ActionDialogFragment {
            val bundle = Bundle()
            return ActionDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    class ItemViewHolder(binding: ItemBinding) : BindingViewHolder<EndpointConfig, ItemBinding>(binding) {
        override fun bind(item: EndpointConfig, position: Int) {
            binding.setItem(item)
            // Applies the binding immediately, so a recycled row never shows its previous item for
            // a frame.
            binding.executePendingBindings()
        }
    }

    class ItemAdapter(context: Context, items: List<EndpointConfig>) :
        BaseListAdapter<ItemViewHolder, EndpointConfig>(context, items) {
        override fun onBindViewHolder(viewHolder: ItemViewHolder, i: Int) {
            // When getItem returns null, binding is skipped and the holder keeps whatever it
            // showed before.
            getItem(i)?.let { t ->
                viewHolder.bind(t, i)
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ItemViewHolder {
            return ItemViewHolder(ItemBinding.inflate(inflater, viewGroup, false))
        }
    }

    class EntryViewHolder(binding: EntryBinding) : BindingViewHolder<EndpointKey, EntryBinding>(binding) {
        override fun bind(item: EndpointKey, position: Int) {
            binding.setItem(item)
            binding.executePendingBindings()
        }
    }

    class EntryAdapter(context: Context, items: List<EndpointKey>) :
        BaseListAdapter<EntryViewHolder, EndpointKey>(context, items) {

        override fun onBindViewHolder(holder: EntryViewHolder, position: Int) {
            // As in ItemAdapter, a null item leaves the holder unbound.
            getItem(position)?.let { data ->
                holder.bind(data, position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryViewHolder {
            return EntryViewHolder(EntryBinding.inflate(inflater, parent, false))
        }
    }
}
