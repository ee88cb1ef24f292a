/*
 * A dialog that cannot be dismissed by back press or an outside tap, and that asks the user to
 * tick a checkbox before confirming. Confirming stores the current time in two preference stores,
 * calls LaunchDelegate.destroy(), sets RESULT_OK and dismisses. Cancelling sets -2 and dismisses.
 * Taps on the buttons and the two styled texts send report events through ReportFacade and
 * ReportSender. Two RecyclerViews show EndpointKey and EndpointConfig rows through data-binding
 * adapters. createBinding must run before onActivityCreated and before any click handler, because
 * they all read the binding it assigns.
 */
package app.main.ui.agreement.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.dialog.BaseDialogFragment2
import app.binding.util.ThemeColors
import app.list.diff.BaseListAdapter
import app.list.diff.BindingViewHolder
import app.base.framework.DimensionCache
import app.common.base.core.ui.util.ResUtils
import app.main.ui.binding.EndpointConfigBinding
import app.main.ui.binding.EndpointKeyBinding
import app.main.ui.binding.ExitDialogBinding
import app.process.ReportSender
import app.storage.settings.SettingsStore
import app.core.runtime.AppPreferences
import app.core.runtime.ReportFacade
import app.launcher.proxy.LaunchDelegate
import app.security.text.codec.strings.decoder.StringDecoder
import com.q.codec.StringDecoder2
import com.ralsaria.android.R
import kotlin.math.roundToInt
import keyArgNumber.view.ImageLoader.TextStyler
import app.agreement.dialog.EndpointConfig
import app.agreement.dialog.EndpointKey
import app.agreement.dialog.ItemFactory
import app.agreement.dialog.OnboardingItems

class ExitDialog : BaseDialogFragment2() {

    /**
     * Assigned only in createBinding, so any access before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ExitDialogBinding

    /**
     * Scoped to the host activity, so other fragments of the same activity get the same instance.
     * NewInstanceFactory needs ExitViewModel to have a no-argument constructor.
     */
    private val viewModel: ExitViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(ExitViewModel::class.java)
    }


    companion object {
        private fun onAgreeClick(view: View) {
            ReportFacade.sendMessage(StringDecoder.decode(byteArrayOf(), 129))
            ReportSender.sendStartupEvent()
        }

        /**
         * The report is sent before confirm() checks the checkbox, so it goes out even when the
         * tap is rejected with a toast.
         */
        private fun onConfirmClick(o: ExitDialog, view: View?) {
            ReportFacade.report(StringDecoder.decode(byteArrayOf(), 16), mapOf(StringDecoder.decode(byteArrayOf(), 3) to StringDecoder.decode(byteArrayOf(), 233)))
            o.confirm()
        }


        private fun onLinkClick(view: View) {
            ReportFacade.sendMessage(StringDecoder.decode(byteArrayOf(), 127))
            ReportSender.sendUsageEvent()
        }

        private fun onCancelClick(o: ExitDialog, view: View) {
            ReportFacade.report(StringDecoder.decode(byteArrayOf(), 146), mapOf(StringDecoder2.decode(byteArrayOf(), 142) to StringDecoder2.decode(byteArrayOf(), 53)))
            // -2 marks the dialog as declined
            o.setResult(-2)
            o.dismissAllowingStateLoss()
        }


        @JvmStatic
        fun newInstance(): ExitDialog {
            return create()
        }

        /**
         * Attaches an empty Bundle so that arguments is non-null for the fragment.
         */
        fun create(): ExitDialog {
            val args = Bundle()
            val fragment = ExitDialog()
            fragment.arguments = args
            return fragment
        }

    }

    class ItemAdapter(context: Context, list: MutableList<EndpointKey>) :
        BaseListAdapter<AdRequest, EndpointKey>(context, list) {
        /**
         * getItem can yield null, for example for an out-of-range position; such rows are left
         * unbound instead of crashing.
         */
        override fun onBindViewHolder(holder: AdRequest, position: Int) {
            val item = getItem(position)
            item ?: return
            holder.bind(item, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, p1: Int): AdRequest {
            val binding = EndpointKeyBinding.inflate(inflater, parent, false)
            return AdRequest(binding)
        }
    }

    class ActivityTracker(context: Context, list: MutableList<EndpointConfig>) :
        BaseListAdapter<AdContainerHolder, EndpointConfig>(context, list) {
        override fun onBindViewHolder(holder: AdContainerHolder, position: Int) {
            val item = getItem(position)
            item ?: return
            holder.bind(item, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, p1: Int): AdContainerHolder {
            val binding = EndpointConfigBinding.inflate(inflater, parent, false)
            return AdContainerHolder(binding)
        }

    }

    class AdContainerHolder(binding: EndpointConfigBinding) :
        BindingViewHolder<EndpointConfig, EndpointConfigBinding>(binding) {
        /**
         * executePendingBindings applies the new item at once, so a recycled row does not briefly
         * show the previous item's data.
         */
        override fun bind(item: EndpointConfig, position: Int) {
            binding.item = item
            binding.executePendingBindings()
        }
    }

    class AdRequest(binding: EndpointKeyBinding) :
        BindingViewHolder<EndpointKey, EndpointKeyBinding>(binding) {
        override fun bind(item: EndpointKey, position: Int) {
            binding.item = item
            binding.executePendingBindings()
        }
    }

    /**
     * The checkbox gates confirmation: unchecked shows a short toast and leaves the dialog open,
     * while checked proceeds to exitApp.
     */
    private fun confirm() {

        if (!binding.checkBox.isChecked) {
            Toast.makeText(requireContext(), ResUtils.getString2(R.string.j4h), Toast.LENGTH_SHORT).show()
            return
        }

        exitApp()

    }

    /**
     * The result is set before dismissal so it is already recorded when the dialog closes. The
     * same millisecond value goes to both stores, keeping them equal.
     */
    private fun exitApp() {
        setResult(Activity.RESULT_OK)
        val currentMillis = System.currentTimeMillis()
        SettingsStore.getLazyInstance().setLongPrefC(currentMillis)
        AppPreferences.lastUpdateTime = currentMillis
        LaunchDelegate.destroy()
        dismissAllowingStateLoss()
    }

    /**
     * By this point createBinding has run, so binding is initialized. The viewModel is attached to
     * the binding before load() so that the layout observes whatever load produces.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        ReportFacade.report(StringDecoder.decode(byteArrayOf(), 253), mapOf(StringDecoder.decode(byteArrayOf(), 84) to StringDecoder2.decode(byteArrayOf(), 175)))
        binding.viewModel = viewModel
        viewModel.load()

        TextStyler.applyColor(binding.firstText, ThemeColors.getPrimaryColor(ResUtils.getApplication()))
        binding.firstText.setOnClickListener { onAgreeClick(it) }
        TextStyler.applyColor(binding.secondText, ThemeColors.getPrimaryColor(ResUtils.getApplication()))
        binding.secondText.setOnClickListener { onLinkClick(it) }


        val array = emptyArray<String>()
        val apis = mutableListOf<EndpointConfig>()
        repeat(array.size) {
            val type = array[it]
            apis.add(ItemFactory.createItem(type))
        }

        val configs: List<EndpointKey> = OnboardingItems.items

        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager cannot be
        // attached to two RecyclerViews at once.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = ItemAdapter(requireContext(), configs.toMutableList())

        binding.secondRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.secondRecyclerView.adapter =
            ActivityTracker(requireContext(), apis.toMutableList())

    }


    /**
     * With isCancelable false, the confirm and cancel buttons are the only ways this code closes
     * the dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false

    }

    /**
     * The dialog is 86% of the screen width, rounded to the nearest pixel; for example, 1080 px
     * gives 928.8, which rounds to 929.
     */
    override fun getDialogWidth(): Int = (DimensionCache.getScreenWidth() * 0.86f).roundToInt()

    /**
     * Click listeners are wired here, not in onActivityCreated, so the buttons are active as soon
     * as the binding exists. The handlers receive this fragment explicitly because they live in
     * the companion object.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ExitDialogBinding.inflate(inflater, container, false)
        binding.confirmButton.setOnClickListener {
            onConfirmClick(this@ExitDialog, it)
        }
        binding.cancelButton.setOnClickListener {
            onCancelClick(this@ExitDialog, it)
        }

        return binding
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
