/*
 * Shows a prompt built from the current tutorial step of an activity-scoped ItemPickerViewModel,
 * and reports one result through a callback given to create. After each post-resume it fills the
 * title, message, button text and optional icon and caption, then reports an event and wires the
 * confirm button. If the tutorial's card is not a ShareFileFragment, it sends a false result
 * instead of filling the views. Once the confirm button is laid out and the fragment is visible, a
 * LottieOverlay is shown over the content layout and anchored to that button. The view it returns
 * is kept so onDestroyView can detach it.
 */
package app.ui.prompt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.alerts.cleanup.ShareFileFragment
import app.base.framework.BindingFragment
import app.binding.state.LottieOverlay
import app.core.runtime.ReportFacade
import app.download.model.TripleConsumer
import app.sdk.ui.binding.PromptBinding
import app.support.text.crypto.codec.StringCipher
import app.ui.loading.ItemPickerViewModel
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

class PromptFragment : BindingFragment<PromptBinding>() {

    /**
     * Views cached by id. findCachedView fills it, and clearViewCache empties it when the view is
     * destroyed.
     */
    var viewCache31: MutableMap<Int, View> = LinkedHashMap()

    /**
     * The view returned when the overlay is shown. It stays null until the button has been laid
     * out while the fragment is visible.
     */
    private var anchorView: View? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PromptBinding {
        return PromptBinding.inflate(inflater, container, false)
    }

    override fun onPostResume() {
        super.onPostResume();
        bindPromptContent();
        setupButton();
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // anchorView may still be null here if the overlay was never shown.
        dialogHelper.detachFromParent(anchorView)
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache31.clear()
    }

    /**
     * The report and the view model parameter are both set before the positive result is sent, so
     * they are already in place when the callback runs.
     */
    private fun onConfirmClick(fragment: PromptFragment, view: View) {
        ReportFacade.report(
            StringDecoder.decode(byteArrayOf(), 32),
            fragment.viewModel7.reportInfo().source(),
            StringCipher.decode(byteArrayOf(), 0),
            StringDecoder.decode(byteArrayOf(), 196)
        )
        fragment.viewModel7.reportParams()[StringCipher.decode(byteArrayOf(), 110)] =
            StringDecoder.decode(byteArrayOf(), 22)
        fragment.notifyResult(true)
    }

    /**
     * Passes this fragment, the flag and false to the callback, then drops the callback, so any
     * later call does nothing.
     */
    fun notifyResult(removed: Boolean) {
        resultCallback?.accept(this, removed, false)
        resultCallback = null
    }

    private fun setupButton() {
        ReportFacade.report(
            StringDecoder.decode(byteArrayOf(), 2),
            viewModel7.reportInfo().source(),
            StringDecoder.decode(byteArrayOf(), 100),
            StringCipher.decode(byteArrayOf(), 66)
        )
        binding.confirmButton.setOnClickListener { view: View -> onConfirmClick(this, view) }
    }

    private fun bindPromptContent() {
        val activeCard = viewModel7.tutorial()

        // Only a ShareFileFragment card supplies the item shown below. Any other card ends the
        // prompt with a false result.
        if (activeCard !is ShareFileFragment) {
            notifyResult(false)
            return
        }

        binding.titleText.text = viewModel7.tutorial().getStep().title()
        binding.messageText.text = viewModel7.tutorial().getStep().message()
        binding.confirmButton.text = viewModel7.tutorial().getStep().buttonText()

        // With no current item, the icon and caption keep whatever the layout gave them.
        val fileData = activeCard.currentItem()
        if (fileData != null) {
            binding.iconImage.setImageDrawable(fileData.icon)
            binding.captionText.text = fileData.caption
        }

        // Shows the overlay once the button has been laid out
        binding.confirmButton.let { button ->
            if (ViewCompat.isLaidOut(button) && !button.isLayoutRequested) {

                // The button already has its final size and position, so the overlay can be placed
                // right away. This is skipped while the fragment is hidden.
                if (isVisible) {
                    anchorView = dialogHelper.showAt(
                        binding.contentLayout,
                        binding.confirmButton,
                        size = 130f
                    )
                }
            } else {
                // Not laid out yet, so placing the overlay waits for the button's next layout
                // pass.
                button.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // The listener removes itself first, so the overlay is shown only after
                        // the first layout and not on every later relayout.
                        v.removeOnLayoutChangeListener(this)
                        if (isVisible) {
                            anchorView = dialogHelper.showAt(
                                binding.contentLayout,
                                binding.confirmButton,
                                size = 130f
                            )
                        }
                    }
                })
            }
        }
    }

    override fun findCachedView(viewId: Int): View? {
        return viewCache31.getOrPut(viewId) {
            // The non-local return skips getOrPut's insert, so a missing view is not cached and is
            // looked up again on the next call.
            view?.findViewById<View?>(viewId) ?: return null
        }
    }

    private var resultCallback: TripleConsumer<Fragment, Boolean, Boolean>? = null
    /**
     * Built lazily on first use, because it takes this fragment as an argument.
     */
    private val dialogHelperLazy: Lazy<LottieOverlay> = lazy {
        LottieOverlay(
            R.raw.s95,
            true,
            this@PromptFragment
        )
    }
    private val dialogHelper: LottieOverlay
        get() = dialogHelperLazy.value

    private val viewModelLazy7: Lazy<ItemPickerViewModel> = lazy {
        // Scoped to the activity, so this fragment sees the same tutorial state as other users of
        // that activity's provider.
        ViewModelProvider(requireActivity())[ItemPickerViewModel::class.java]
    }
    private val viewModel7: ItemPickerViewModel
        get() = viewModelLazy7.value

    companion object {
        @JvmField
        val logTag: String = StringDecoder.decode(byteArrayOf(), 50)

        /**
         * The callback is set only here. A fragment made any other way has none, and notifyResult
         * then does nothing.
         */
        fun create(notifyResult: TripleConsumer<Fragment, Boolean, Boolean>): PromptFragment {
            return PromptFragment()
                .apply {
                    resultCallback = notifyResult
                }
        }
    }
}
