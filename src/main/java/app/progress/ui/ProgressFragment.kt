/*
 * Shows a stored progress value as percent text and as a frame of progressAnimation, runs a title
 * animation bound to the view lifecycle, and drives a fullscreen popup from dialogButton. In
 * onActivityCreated the fragment logs an event, posts the popup setup, binds the activity-scoped
 * ClockViewModel, applies the progress, registers the animation observer and starts loading
 * content into adContainer. Tapping the button shows the popup and disables the button. The
 * popup's close view dismisses it and opens a confirmation dialog whose positive button finishes
 * the host activity. Every dismissal re-enables the button after a short delay.
 */
package app.progress.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import ads.loader.AdLoader
import app.anim.core.AnimationConfig
import app.asset.loader.PluginLoader
import app.base.framework.BaseActivity
import app.base.framework.BindingFragment
import app.cache.stream.CacheEntry
import app.cache.stream.CacheObservable
import app.callback.FlagHolder
import app.callback4.DailySession
import app.clock.ClockViewModel
import app.device.icon.EventTracker
import app.fragment.router.showToast
import androidx.lifecycle.DefaultLifecycleObserver as LifecycleCallbacks
import app.binding4.LogUtils
import app.page.state.Resource
import app.stream.state.LoadState
import app.sdk.ui.binding.ProgressFragmentBinding
import app.text.decoder.StringDecoder
import app.text.table.StringTable
import app.ui.builder.ItemClickBuilder
import app.ui.host2.ofGroup
import app.cache.core.CacheResult
import com.strings.cipher.StringCipher
import com.ralsaria.android.R
import io.reactivex.rxjava3.kotlin.subscribeBy

class ProgressFragment : BindingFragment<ProgressFragmentBinding>() {

    /**
     * The ViewModel comes from the activity's provider, so it is shared with anything else using
     * the same activity scope. Being lazy, requireActivity runs only on first access, which
     * happens after the fragment is attached.
     */
    private val viewModelLazy by lazy {
        ViewModelProvider(requireActivity()).get(ClockViewModel::class.java)
    }
    private val viewModel: ClockViewModel
        get() = viewModelLazy

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ProgressFragmentBinding {

        // Passing false for attachToParent leaves it to the fragment to add the view to the
        // container.
        return DataBindingUtil
            .inflate(inflater, R.layout.ed7, container, false)

    }

    override fun initViews() {

        super.initViews()

        val iconEntry =
            CacheEntry(R.raw.l_z)

        // Each cached composition is pushed into progressAnimation. No onError handler is
        // supplied, so a failure goes to RxKotlin's default error handling.
        CacheObservable(iconEntry)
            .compose(getScopedHolder<CacheResult>())
            .subscribeBy(
                onNext = {
                    binding.progressAnimation.setComposition(it)
                }
            )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val eventKey = StringDecoder.xorDecode(byteArrayOf(), 184)
        EventTracker.logEvent(eventKey)

        val btn = binding.dialogButton
        // Posting delays the setup until the button's message queue runs it, after the current
        // layout pass.
        btn.post {
            setupDialogOnClick(btn)
        }

        binding.viewModel = viewModel

        updateProgress()

        val animationConfig = AnimationConfig()
        animationConfig.duration = 2800

        // The view lifecycle is already at least CREATED here, so LifecycleRegistry replays
        // onCreate as soon as the observer is added. The title animation therefore starts
        // immediately, and onDestroy cancels it when the view is torn down.
        viewLifecycleOwner.lifecycle.addObserver(
            object : LifecycleCallbacks {
                override fun onCreate(owner: LifecycleOwner) {
                    animationConfig.startAnimation(binding.titleText)
                }

                override fun onStart(owner: LifecycleOwner) {}
                override fun onResume(owner: LifecycleOwner) {}
                override fun onPause(owner: LifecycleOwner) {}
                override fun onStop(owner: LifecycleOwner) {}
                override fun onDestroy(owner: LifecycleOwner) {
                    animationConfig.animator?.cancel()
                }
            }
        )

        subscribeToState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val text = StringCipher.decode(byteArrayOf(), 31)

        val titleText = binding.titleText

        titleText.setText(text)
    }

    private fun setupDialogOnClick(dialogButton: ImageView) {

        // The posted runnable can run after the fragment has detached. In that case requireContext
        // would throw, so setup is skipped.
        if (context == null) return

        // The popup is built only once per setup. Its listener wires the close view, and every
        // dismissal, whatever its cause, schedules the button's re-enable.
        val dialog = ItemClickBuilder.create()
            .setCancelable(false)
            .setLayout(requireContext(), R.layout.sz5)
            .setFullscreen(true)
            .setListener {
                    v, d ->
                bindClickListener(dialog = d, target = v)
            }
            .setOnDismiss { enableAfterDelay(dialogButton) }
            .build()

        dialogButton.setOnClickListener {
            onToggleClicked(dialog, dialogButton, it)
        }
    }

    /**
     * When the stored value is zero or negative, nothing here changes, so both views keep the
     * visibility set by the layout.
     */
    private fun updateProgress() {
        val pref = PluginLoader.instance
        val progress = pref.getIntSetting()
        if (progress > 0) {
            binding.percentText.apply {

                val percent = "%"

                text = "$progress$percent"
                visibility = View.VISIBLE
            }

            binding.progressAnimation.apply {
                // Scale the percentage onto the animation's frames, at least frame 1.
                val progressPoint = Math.max(progress * 58 / 100, 1)
                setFrame(progressPoint)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * The negative button's listener does nothing, so pressing it only closes the dialog.
     */
    private fun showExitDialog() {
        AlertDialog.Builder(requireContext(), R.style.bf1)
            .setTitle(StringDecoder.xorDecode(byteArrayOf(), 42))
            .setMessage(
                StringCipher.decode(byteArrayOf(), 1)
            )
            .setPositiveButton(
                StringCipher.decode(byteArrayOf(), 92),
                onConfirmExit(this)
            )
            .setNegativeButton(
                StringDecoder.xorDecode(byteArrayOf(), 165),
                onDismissClicked()
            )
            .show()
    }

    /**
     * Disabling the button while the popup is up means repeat taps are ignored until
     * enableAfterDelay runs after dismissal.
     */
    private fun onToggleClicked(dialog: ItemClickBuilder, dialogButton: ImageView, it: View) {
        if (!dialog.isShowing) {
            LogUtils.Logger.log(StringDecoder.xorDecode(byteArrayOf(), 122), StringTable.decodeShowLabel())
            dialog.showAt(dialogButton, 2, 0)
            dialogButton.isEnabled = false
        } else {
            LogUtils.Logger.log(StringCipher.decode(byteArrayOf(), 88), StringTable.decodeHideLabel())
            dialog.dismiss()
        }
    }

    /**
     * The fragment is passed as the lifecycle owner, and every state the loader reports is routed
     * to handleState.
     */
    private fun subscribeToState() {
        AdLoader.getInstance()
            .loadNativeAd(
                keyword = StringTable.decodeMessage(),
                groupHost = ofGroup(binding.adContainer),
                lifecycleOwner = this@ProgressFragment,
                asResponse = ItemListBinder()
            ) {
                handleState(it)
            }
    }

    private fun handleState(result: Resource<*>) {
        // FAILED and SHOWN each log an event. Only SHOWN also clears the host activity's flag, and
        // only when the host implements FlagHolder. All other statuses are ignored.
        when (result.status) {
            LoadState.FAILED -> {
                EventTracker.logEvent(StringTable.decodeErrorEvent())
            }
            LoadState.SHOWN -> {
                EventTracker.logEvent(StringDecoder.xorDecode(byteArrayOf(), 63))
                val currentActivity = activity
                if (currentActivity is FlagHolder) currentActivity.setFlagged(false)
            }
            else -> {}
        }
    }

    private fun bindClickListener(
        dialog: ItemClickBuilder,
        target: View,
    ) {

        val dismissDialog = R.id.jq

        // The close view is looked up inside the popup's own inflated layout, which is passed in
        // as target.
        val closeDialogBtn = target.findViewById<View>(dismissDialog)

        closeDialogBtn.setOnClickListener { onCancelClicked(dialog, this@ProgressFragment, it) }
    }

    /**
     * Dismissing first fires the popup's dismiss callback, which schedules the re-enable. The exit
     * confirmation then opens on top.
     */
    private fun onCancelClicked(dialog: ItemClickBuilder, progressFragment: ProgressFragment, it: View) {
        val logEnum = StringDecoder.xorDecode(byteArrayOf(), 105)
        LogUtils.Logger.log(logEnum, StringTable.decodeCancelLabel())
        dialog.dismiss()
        progressFragment.showExitDialog()
    }

    private fun enableView(view: ImageView) {
        view.isEnabled = true
    }

    private fun enableAfterDelay(view: ImageView) {
        LogUtils.Logger.log(StringDecoder.xorDecode(byteArrayOf(), 95), StringTable.decodeDismissLabel())
        // The button becomes clickable again 200 ms after the popup is dismissed.
        view.postDelayed(
            {
                enableView(view)
            },
            200L)
    }

    private fun onDismissClicked() = DialogInterface.OnClickListener { _, _ -> }

    /**
     * Confirming clears the sync state through DailySession and shows a toast. It then finishes
     * the host with no transition animation (0, 0), but only if the host is a BaseActivity.
     */
    private fun onConfirmExit(fragment: ProgressFragment) = DialogInterface.OnClickListener { _, _ ->

        DailySession.setLastSyncTime(false)

        val message2 = StringDecoder.xorDecode(byteArrayOf(), 143)
        fragment.showToast(message2)

        (activity as? BaseActivity)?.apply {
            finish()
            overridePendingTransition(0, 0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        @JvmField
        val keyArgType = StringCipher.decode(byteArrayOf(), 170)

        @JvmStatic
        fun create(): ProgressFragment {
            return ProgressFragment()
        }

    }

}
