package app.cleanup.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.q.bdo.StringDecoder
import com.ralsaria.android.R

import io.reactivex.rxjava3.kotlin.subscribeBy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.cleaner.prompt.ConsentManager
import app.binding.device.ResourceHelper
import app.cleanup.BaseFragment
import app.cards.ui.adapter.BadgeAdapter
import app.cards.ui.adapter.ImageItemAdapter
import app.cards.ui.adapter.ToggleIconAdapter
import app.lottie.playback.PlaybackViewModel
import app.lottie.playback.SessionViewModelFactory
import app.dialog.confirm.ConfirmDialog as ChecklistDetailFragment
import app.common.strings.build.StringConcat
import app.common.text.codec.impl.TextDecoder
import app.jobs.scheduler.registry.JobRegistry
import app.download.model.Callback
import app.page.state.Resource
import app.stream.state.LoadRequest
import app.stream.state.LoadState
import app.databinding.PageListBinding
import app.binding.util.FileUtils2
import app.binding.util.SpanHelper
import app.binding.util.ThemeColors
import app.log2.Logger
import com.drakeet.multitype.MultiTypeAdapter as ItemAdapter
import app.model2.EntryGroup
import app.model2.PlaybackMode
import app.model2.SessionState
import app.prefs3.EventReporter
import app.core.util.ColorBlender
import app.core.util.CountdownLifecycleObserver
import app.launcher.splash.setThrottledClickHandler
import keyArgNumber.view.setBackgroundColorRes

class ChecklistFragment : BaseFragment<PageListBinding, PlaybackViewModel>() {

    /**
     * Created on first use; subscribeResult writes one debug line per progress report, holding the
     * running progress and error count.
     */
    private val preferences: Logger.LogWrapper by lazy {
        Logger.getLogger(StringDecoder.decode(byteArrayOf(), 153))
    }

    override fun getLayoutId(): Int = R.layout.y3a

    /**
     * Stores the context and registers a back callback bound to this fragment's lifecycle. In IDLE
     * mode the enabled callback swallows back and nothing happens. During a run, back opens the
     * selection dialog. Otherwise the default back handling runs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context

        activity?.onBackPressedDispatcher?.addCallback(this) {
            val currentMode = playbackViewModel.mode
            if (currentMode == PlaybackMode.IDLE) return@addCallback

            // While a run is in progress, back opens the selection dialog instead
            if (inProgress) {
                showSelectionDialog()
                return@addCallback
            }

            // Temporarily disable this callback so the default back handling runs
            isEnabled = false
            // With the callback disabled, onBackPressed goes to the next handler instead of
            // re-entering this one. It is enabled again right after, so the next back press is
            // intercepted again.
            activity?.onBackPressed()
            isEnabled = true
        }
    }

    private fun onNavClick(view: View?) {
        activity?.onBackPressed()
    }

    /**
     * Falls back to the theme primary color when the background is not a solid ColorDrawable, such
     * as before the first color animation. The result is the start color for the next animation,
     * so repeated updates continue from the color last applied.
     */
    private fun getBackgroundColor(view: View): Int {
        val drawable = view.background
        val defaultColor: Int = ThemeColors.getPrimaryColor(view.context)
        val color = if (drawable is ColorDrawable) {
            drawable.color
        } else {
            defaultColor
        }
        return color
    }


    companion object {

        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 86)

        /**
         * The callback passed here is stored as resultCallback and only invoked from onResult.
         */
        fun create(callback: Callback<Boolean>): ChecklistFragment {
            return ChecklistFragment().apply {
                resultCallback = callback
            }
        }

    }

    /**
     * Maps three row types to their binders. For an EntryGroup, a click on the R.id.q6f view calls
     * toggleGroupSelected, and a click anywhere else in the row calls toggleGroup.
     */
    private val adapter: ItemAdapter by lazy {
        ItemAdapter().apply {
            register(EntryGroup::class.java, ImageItemAdapter().apply {
                setItemClickListener { view, _, item ->
                    if (view?.id == R.id.q6f) {
                        viewModel.toggleGroupSelected(item)
                    } else {
                        viewModel.toggleGroup(item)
                    }
                }
            })
            register(SessionState::class, BadgeAdapter().apply {
                setItemClickListener { _, _, item ->
                    viewModel.toggleItem(item)
                }
            })
            register(Item::class, ToggleIconAdapter())
        }
    }

    /**
     * Six fixed rows, all starting selected. updateItemStates clears them from the top down as
     * progress rises and never sets them again.
     */
    private val items: MutableList<Item> = mutableListOf(
        Item(ResourceHelper.getString6(R.string.pk6)),
        Item(ResourceHelper.getString6(R.string.tcf)),
        Item(ResourceHelper.getString6(R.string.tqs)),
        Item(ResourceHelper.getString6(R.string.cbp)),
        Item(ResourceHelper.getString6(R.string.hqx)),
        Item(ResourceHelper.getString6(R.string.w6v)),
    )

    /**
     * The ViewModelProvider is keyed on the activity, so every lookup of SyncViewModel through it
     * in that activity returns the same instance.
     */
    private val viewModel: SyncViewModel by lazy {
        ViewModelProvider(requireActivity(), CleanupViewModelFactory()).get(
            SyncViewModel::class.java
        )
    }

    private var finishCallback: Callback<Boolean>? = null
    private var appContext: Context? = null
    /**
     * Reused for every progress bar animation. colorAnimator, by contrast, stays null until the
     * first color update creates it.
     */
    private val animator: ValueAnimator by lazy { ValueAnimator.ofInt() }
    private var colorAnimator: ValueAnimator? = null
    private val store: ChecklistDetailFragment by lazy { ChecklistDetailFragment() }
    private val presenter: CountdownLifecycleObserver by lazy { CountdownLifecycleObserver(this) }
    /**
     * Set by finish and never cleared in this class, so once a run has finished, setConfirmEnabled
     * cannot enable the confirm button again.
     */
    private var locked: Boolean = false
    /**
     * True from startBusy until finish, onStartFlow or onRetry clears it. While true, back opens
     * the selection dialog.
     */
    private var inProgress = false
    /**
     * Holds the callback from startBusy until finish clears it. While it is null, the confirm
     * button, the dialog result and the timer's completion all do nothing.
     */
    private var pendingCallback: Callback<Boolean>? = null

    private var resultCallback: Callback<Boolean>? = null

    /**
     * Only a LOADED status reaches updateState. Every other status is ignored.
     */
    private val stateListener = Callback<Resource<LoadRequest>> {
        if (it.status == LoadState.LOADED) {
            updateState(true)
        }
    }

    /**
     * Relies on PlaybackMode ordering. Below IDLE, it loads and plays, then hands the outcome to
     * onConfirmResult. Above IDLE, it checks completion only when isLoaded is false. Exactly IDLE
     * does nothing.
     */
    private fun updateState(isLoaded: Boolean) {
        val mode = playbackViewModel.mode

        if (mode < PlaybackMode.IDLE) {
            playbackViewModel.loadAndPlay(context) {
                onConfirmResult(isLoaded, it)
            }
            return
        }

        if (playbackViewModel.mode > PlaybackMode.IDLE) {
            if (!isLoaded) checkCompletion()
        }
    }

    private fun onBalanceChanged(it: Long?) {

        // Only an exact 0 disables the button. For example, null or 2048 enables it, though locked
        // still wins.
        setConfirmEnabled(it == null || it != 0L)
        updateSummary()

    }

    private fun cancelAnimator(cleanupAnimator: Animator) {
        // Listeners are removed first, so the cancel does not notify any of them.
        cleanupAnimator.removeAllListeners()
        cleanupAnimator.cancel()
    }

    private fun checkCompletion() {
        val progress = viewModel.progressLiveData.value
        // Both conditions must hold. For example, progress 100 with mode IDLE does not notify, and
        // neither does READY with progress 99.
        val isComplete = progress != null && progress == 100 && playbackViewModel.mode == PlaybackMode.READY
        if (isComplete) {
            notifyCompletion()
        }
    }

    private fun showSelectionDialog() {
        // Refreshes the title and message in currentConfig before the dialog is shown.
        refreshBalanceStatus()

        store.show2(requireActivity().supportFragmentManager, StringDecoder.decode(byteArrayOf(), 115)).subscribeBy {
            // Only a dialog result of 0 finishes the run. Any other value leaves the run and
            // pendingCallback as they were.
            if (it != 0) return@subscribeBy

            pendingCallback?.let {
                finish(it)
            }
        }
    }

    /**
     * Builds the button label from three parts. It uses the fragment's countdown `progress`, not
     * the view model's progress.
     */
    private fun updateSummary() {
        val totalPart = ResourceHelper.getString6(R.string.e5b)
        val leastPart = viewModel.totalLiveData.value ?: 0L

        // The size part is empty when the total is 0. For example, a total of 0 with progress 0
        // leaves the two trailing parts empty.
        val priorityPart = if (leastPart != 0L) {
            FileUtils2.formatFileSizeCompact(leastPart)
        } else {
            ""
        }

        val queuePart = if (progress > 0) {
            StringConcat.endWith(byteArrayOf(), 20, StringConcat.builderOf('(').append(progress))
        } else {
            ""
        }
        binding.confirmButton.text = String.format(
            TextDecoder.decode(byteArrayOf(), 243),
            totalPart,
            priorityPart,
            queuePart
        )
    }

    /**
     * Starts disabled until startBusy or a nonzero total enables it. A click finishes the run only
     * while a callback is pending.
     */
    private fun setupConfirmButton() {
        setConfirmEnabled(false)
        binding.confirmButton.setThrottledClickHandler {
            pendingCallback?.let { finish(it) }
        }
    }

    private fun submitItems(list: List<Any>) {
        // The adapter is attached on the first submit. Every later submit replaces the whole list
        // and redraws every row.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        adapter.items = list
        adapter.notifyDataSetChanged()
    }

    private fun setConfirmEnabled(enabled: Boolean) {
        // For example, locked=true with enabled=true gives a disabled button.
        binding.confirmButton.isEnabled = !locked && enabled
    }

    override fun setupToolbar() {

        binding.toolbarInclude.container.setBackgroundColorRes(android.R.color.transparent)

        binding.toolbarInclude.toolbar.apply {
            title = playbackViewModel.currentConfig.url
            navigationIcon = ResourcesCompat.getDrawable(resources, R.drawable.zj9, null)
            setNavigationOnClickListener {
                this@ChecklistFragment.onNavClick(it)
            }
        }

    }

    /**
     * Maps 0–100 to a 0–1 fraction, so 50 blends the current background halfway toward the fixed
     * target color. Both animations run for 500 ms. They start from the current color and the
     * current bar value, so overlapping updates carry on from where the last one was.
     */
    private fun updateProgressColor(progress: Int) {
        val background = binding.backgroundView
        val startColor = getBackgroundColor(background)
        val progressToSet = progress / 100f
        val endColor = ColorBlender.INSTANCE.blendColor(progressToSet, startColor, -700887)

        // Created once. The ofArgb values are only initial ones, since animateInt replaces them
        // with setIntValues on every call.
        val colorAnim = colorAnimator ?: ValueAnimator.ofArgb(startColor, -13526796)
        colorAnimator = colorAnim

        animateInt(colorAnim, startColor, endColor, durationMs = 500) {
            background.setBackgroundColor(it)
        }

        val progressBar = binding.progressBar
        animateInt(
            animator,
            progressBar.progress,
            progress,
            durationMs = 500
        ) {
            progressBar.progress = it
        }
    }

    private fun setStatusText(message: String?) {
        binding.headerText.text = String.format(
            TextDecoder.decode(byteArrayOf(), 104),
            ResourceHelper.getString6(R.string.gob),
            message
        )
    }

    /**
     * The countdown value shown in the button label. The timer's tick callback overwrites it, and
     * finish and the timer's zero-total branch reset it to 0.
     */
    var progress = 3

    /**
     * Runs in this order: stop the timer, clear the countdown from the label, drop pendingCallback
     * so repeated clicks do nothing, and lock the button. Then subscribeResult starts loading
     * groups with the callback, and the event name depends on whether the timer or the user
     * finished the run.
     */
    private fun finish(callback: Callback<Boolean>, autoCompleted: Boolean = false) {
        presenter.cancelTimer()
        progress = 0
        updateSummary()
        pendingCallback = null
        inProgress = false
        setConfirmEnabled(false)
        locked = true
        subscribeResult(callback)

        EventReporter.sendSingleParamEventK(
            when {
                autoCompleted -> TextDecoder.decode(byteArrayOf(), 39)
                else -> TextDecoder.decode(byteArrayOf(), 103)
            },
        )
    }

    private fun updateItemStates(progress: Int) {
        // Rounds down. With 6 rows, progress 50 clears the first 3, progress 40 clears 2 (2.4),
        // and progress 100 clears all 6.
        val count = (progress / 100.0 * items.size).toInt()
        for (i in 0 until count) {
            items[i].selected = false
        }
        submitItems(items)
    }


    private fun refreshBalanceStatus() {
        val leastPart = viewModel.totalLiveData.value ?: 0L
        // When nothing was scanned, this shows the empty-state text and returns without reporting
        // an event.
        val stringValue = if (viewModel.scannedSize() == 0L) {
            showEmptyState()
            return
        } else {
            FileUtils2.formatFileSize(leastPart) + FileUtils2.getSizeUnit(leastPart)
        }

        playbackViewModel.currentConfig.title = TextDecoder.decode(byteArrayOf(), 32)

        // Premium users get a message built from the formatted size. Everyone else gets the
        // R.string.p4m text.
        playbackViewModel.currentConfig.message =
            if (ConsentManager.getInstance().isPremium()) {
                val builder = StringBuilder()
                StringConcat.appendWith(byteArrayOf(), 183, builder, stringValue)
                StringConcat.endWith(byteArrayOf(), 170, builder)
            } else {
                ResourceHelper.getString6(R.string.p4m)
            }

        EventReporter.sendPairEventD(
            StringDecoder.decode(byteArrayOf(), 215),
            stringValue
        )
    }

    private fun showEmptyState() {
        playbackViewModel.currentConfig.message = ResourceHelper.getString6(R.string.t27)
        playbackViewModel.currentConfig.title = getString(R.string.f6f)
    }


    private fun subscribeResult(callback: Callback<Boolean>) {

        // Counted across every progress report of this one loadGroups run.
        var errorCount = 0

        viewModel.loadGroups { globalProgress, resultCode, appEntry ->

            // Results reported with code 105 are counted
            if (resultCode == 105) {
                errorCount++
            }

            preferences.debug(
                TextDecoder.decode(byteArrayOf(), 138) + globalProgress +
                    StringDecoder.decode(byteArrayOf(), 96) + errorCount
            )

            // Switches to the main dispatcher because the callback and header updates touch views.
            viewScope().launch(Dispatchers.Main) {

                // A report of 0 completes the run at once. The callback is invoked on every report
                // that meets one of these conditions.
                if (globalProgress == 0) {
                    callback.accept(true)
                    return@launch
                }

                // For example, globalProgress 3 with errorCount 3 completes the run, while
                // errorCount 2 only updates the header with the entry label.
                if (errorCount >= globalProgress!!) {
                    callback.accept(true)
                    return@launch
                }

                appEntry?.let { entry ->
                    binding.headerText.text = String.format(
                        TextDecoder.decode(byteArrayOf(), 49),
                        ResourceHelper.getString6(R.string.x7m),
                        entry.label
                    )
                }
            }
        }
    }

    /**
     * The first lambda copies each timer value into progress and redraws the label. The second, at
     * the end of the timer, finishes the run automatically if the total is above 0, and otherwise
     * clears the countdown. Both end handling branches need a pending callback.
     */
    private fun setupListeners() {
        presenter.setCallbacks(
            {
                progress = it
                updateSummary()
            },
            {
                pendingCallback?.let {
                    if ((viewModel.totalLiveData.value ?: 0L) > 0L) {
                        finish(it, autoCompleted = true)
                    } else {
                        progress = 0
                        updateSummary()
                    }
                }
            }
        )
    }

    /**
     * Marks the run active, hides the progress bar (INVISIBLE keeps its layout space), enables
     * confirm, wires the timer and builds groups from the current selection. An empty group list
     * accepts the callback at once, but it is still stored as pending afterwards.
     */
    override fun startBusy(callback: Callback<Boolean>) {
        inProgress = true
        binding.progressBar.visibility = View.INVISIBLE

        setConfirmEnabled(true)

        setupListeners()

        binding.headerText.text = String.format(
            StringDecoder.decode(byteArrayOf(), 53),
            ResourceHelper.getString6(R.string.app_name),
            ResourceHelper.getString6(R.string.soj)
        )

        val source = viewModel.selectedList
        viewModel.buildGroups(source)
        if (viewModel.groupList.isEmpty()) {
            callback.accept(true)
        }

        pendingCallback = callback
    }

    override fun setupViews() {
        setupToolbar()
        setupRecyclerView()
        setupConfirmButton()
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    override fun createViewModel(): PlaybackViewModel {
        // Keyed on the activity, like SyncViewModel, so it is the activity's single
        // PlaybackViewModel.
        return ViewModelProvider(
            requireActivity(),
            SessionViewModelFactory()
        ).get(
            PlaybackViewModel::class.java
        )
    }

    /**
     * Each of the five LiveData streams feeds one handler. Observing with viewLifecycleOwner drops
     * these observers when the view is destroyed.
     */
    override fun observeState() {
        super.observeState()

        viewModel.timeLiveData.observe(viewLifecycleOwner) {
            onSubtitleChanged(it)
        }

        viewModel.messageLiveData.observe(viewLifecycleOwner) {
            setStatusText(it)
        }

        viewModel.resultsLiveData.observe(viewLifecycleOwner) {
            onItemsChanged(it)
        }

        viewModel.totalLiveData.observe(viewLifecycleOwner) {
            onBalanceChanged(it)
        }

        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            onProgressChanged(it)
        }
    }

    /**
     * Each value animates the color and bar and clears rows. Only exactly 100 moves on to
     * updateState(false).
     */
    private fun onProgressChanged(it: Int) {
        updateProgressColor(it)
        updateItemStates(it)

        if (it == 100) {
            updateState(false)
        }
    }

    private fun onConfirmResult(isLoaded: Boolean, result: Boolean) {
        // For example, isLoaded=false with result=false forces READY, so a progress of 100 then
        // notifies completion. With isLoaded=true the mode is left unchanged.
        if (!result && !isLoaded) playbackViewModel.mode = PlaybackMode.READY
        checkCompletion()
    }


    private fun onSubtitleChanged(time: Long) {
        val sizeValue = FileUtils2.formatFileSize(time)
        val sizeUnit = FileUtils2.getSizeUnit(time)

        // The unit string is passed to SpanHelper.applySizes on its own as well as inside the full
        // text.
        val formattedText = SpanHelper.applySizes(sizeValue + sizeUnit, arrayOf(sizeUnit), 21)

        binding.subtitleText.text = formattedText
    }

    private fun onItemsChanged(it: List<Any>) {
        submitItems(it)
    }


    private fun notifyCompletion() {
        // finishCallback is set by onStartFlow.
        finishCallback?.accept(true)
    }


    /**
     * Mirrors refreshBalanceStatus with a different title and event. The size message needs
     * premium or accepted consent, and without either the R.string.p4m text is used.
     */
    private fun refreshStatusText() {
        val leastPart = viewModel.totalLiveData.value ?: 0L

        val stringValue = if (viewModel.scannedSize() == 0L) {
            showEmptyState()
            return
        } else {
            FileUtils2.formatFileSize(leastPart) + FileUtils2.getSizeUnit(leastPart)
        }

        playbackViewModel.currentConfig.title = TextDecoder.decode(byteArrayOf(), 209)

        playbackViewModel.currentConfig.message =
            if (!ConsentManager.getInstance().isPremium() && !ConsentManager.getInstance().isAccepted()) {
                ResourceHelper.getString6(R.string.p4m)
            } else {
                String.format(
                    ResourceHelper.getString6(R.string.hm3),
                    stringValue
                )
            }
        EventReporter.sendPairEventD(TextDecoder.decode(byteArrayOf(), 182), stringValue)
    }

    /**
     * Resets the run flag, keeps the callback for notifyCompletion and starts the catalog load,
     * whose LOADED state reaches updateState. It then shows the six default rows, reports the
     * source and starts loading in SyncViewModel.
     */
    override fun onStartFlow(callback: Callback<Boolean>) {
        inProgress = false
        this.finishCallback = callback

        playbackViewModel.loadCatalog(stateListener)

        submitItems(items)
        binding.headerText.text = ResourceHelper.getString6(R.string.gob)

        EventReporter.sendPairEventB(
            playbackViewModel.getSourceKey(),
            playbackViewModel.currentConfig.url
        )

        viewModel.startLoading()
    }

    /**
     * Refreshes the status text and accepts immediately with true.
     */
    override fun onRetry(callback: Callback<Boolean>) {
        inProgress = false
        refreshStatusText()
        callback.accept(true)
    }

    override fun onStopFlow() {
    }

    override fun onResult(isLoaded: Boolean) {
        // Forwards to the callback given to create, if there is one.
        resultCallback?.accept(isLoaded)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All registered jobs are cancelled here and again in onDestroyView.
        JobRegistry.instance.cancelAll()
    }

    override fun onDestroyView() {

        JobRegistry.instance.cancelAll()

        // Stops both animations so no update listener writes to views after the view is destroyed.
        cancelAnimator(animator)
        colorAnimator?.let { cancelAnimator(it) }

        super.onDestroyView()
    }


    /**
     * Overwrites the duration and values on each call and adds an update listener before starting.
     * Calling start on an animator that is already running starts it again from startValue.
     */
    private fun animateInt(
        valueAnimator: ValueAnimator,
        startValue: Int,
        endValue: Int,
        durationMs: Long = 1000,
        onAnimationUpdate: (Int) -> Unit
    ) {
        valueAnimator.apply {
            duration = durationMs
            setIntValues(startValue, endValue)
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                onAnimationUpdate(value)
            }
            start()
        }
    }

    /**
     * selected is mutable so updateItemStates can change rows in place before resubmitting the
     * same list.
     */
    data class Item(
        val title: String,
        var selected: Boolean = true
    )
}
