/*
 * Shows a loading screen with a spinning indicator, a percentage label and a list of ranked items,
 * and reports completion through a Callback. Item lists and progress come from a fragment-scoped
 * LoadViewModel, while toolbar title, source key and playback state come from a PlaybackViewModel
 * scoped to the activity. Observers registered in initObservers send items to the list, progress
 * to the label and network status to the view model's finished flag. That flag decides whether
 * tapping an item starts a new spin. Progress reaching 100 cancels the spinner and passes true to
 * the stored completion.
 */
package app.loader.viewmodel

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.clean.ui.InfoDialogPlugin
import app.cards.ui.adapter.ScoreAdapter
import app.download.model.Callback
import app.guide.state.CountHolder
import app.guide.state.GuideStateHolder
import app.lottie.playback.PlaybackViewModel
import app.lottie.playback.SessionViewModelFactory
import app.model2.RankedItem
import app.prefs3.EventReporter
import app.core.util.TimerLogger
import app.list.adapter.ItemAdapter
import app.text.decode.TextDecoder
import app.ui.base2.BaseRecyclerAdapter
import app.ui.binding6.LoadingBinding
import app.cleanup.BaseFragment
import com.ralsaria.android.R
import com.text.codec.StringDecoder
import keyArgNumber.view.ImageLoader.TextStyler as ViewBackgrounds

class LoadingFragment : BaseFragment<LoadingBinding, PlaybackViewModel>() {

    // ─── Constants ──────────────────────────────────────────────────────────────

    companion object {
        @JvmField
        val TAG = TextDecoder.decode(byteArrayOf(), 119)
        /**
         * Used as the spinner's startOffset, so with 0 ms the rotation begins as soon as the
         * animation starts.
         */
        private const val TRANSITION_DELAY = 0L

        /**
         * Stores the callback so that finishLoading can later pass true to it.
         */
        fun create(callback: Callback<Boolean>): LoadingFragment =
            LoadingFragment().apply { completion = callback }
    }

    // ─── State ──────────────────────────────────────────────────────────────────

    private var completion: Callback<Boolean>? = null
    private var loadStarted = false
    /**
     * Set once progress reaches 100 in OnSessionChanged.
     */
    private var loadFinished = false

    /**
     * Scoped to this fragment through ViewModelProvider(this), so its items and progress are
     * separate from the activity-scoped PlaybackViewModel.
     */
    private val viewModel: LoadViewModel by lazy {
        ViewModelProvider(this).get(LoadViewModel::class.java)
    }

    /**
     * Null until listAdapter is first accessed, because its lazy initializer assigns it.
     */
    private var controller: ScoreAdapter? = null

    private val listAdapter: ItemAdapter by lazy {
        controller = ScoreAdapter().apply { setItemClickListener(listItemListener) }
        ItemAdapter().apply {
            // The !! cannot fail here, since controller was assigned on the line before.
            register(RankedItem::class, controller!!)
        }
    }

    /**
     * Reacts only to taps on the view with id aaj; any other id, or a null view, does nothing.
     */
    private val listItemListener = object : BaseRecyclerAdapter.OnItemClickListener<RankedItem> {
        override fun onItemClick(view: View?, position: Int, item: RankedItem) {
            when (view?.id) {
                R.id.aaj -> {
                    // Only items with a negative priority are handled
                    if (item.priority >= 0) return

                    // While the finished flag is false, the tap shows a short toast and no spin is
                    // started.
                    if (!viewModel.isFinished()) {
                        android.widget.Toast.makeText(
                            requireContext(),
                            StringDecoder.decode(byteArrayOf(), 118),
                            android.widget.Toast.LENGTH_SHORT
                        ).show()
                        return
                    }

                    // If no item list has been published yet, nothing happens; otherwise a mutable
                    // copy and the tapped position go to animateSelect.
                    viewModel.getItems().value?.let { allItems ->
                        animateSelect(allItems.toMutableList(), position)
                    }
                }
            }
        }
    }

    // ─── Progress ───────────────────────────────────────────────────────────────

    private fun OnSessionChanged(progress: Int) {
        // For example, a value of 42 shows "42%" and sets the message text in the else branch.
        binding.percentView.text = "$progress%"
        when {
            // Uses >= rather than ==, so any value of 100 or more finishes, and every such
            // emission calls finishLoading again.
            progress >= 100 -> {
                loadFinished = true
                EventReporter.sendSimpleEventG()
                finishLoading()
            }
            else -> {
                binding.messageView.text = StringDecoder.decode(byteArrayOf(), 244)
            }
        }
    }

    // ─── UI ─────────────────────────────────────────────────────────────────────

    private fun showEmpty() {
        binding.messageView.text = TextDecoder.decode(byteArrayOf(), 251)
        // Hides the list area after the message is set.
        binding.contentView.visibility = View.GONE
    }

    private fun showContent() {
        // Writes visibility only when it differs, so repeated calls leave the view untouched.
        if (binding.contentView.visibility != View.VISIBLE) {
            binding.contentView.visibility = View.VISIBLE
        }
    }

    // ─── Animation ──────────────────────────────────────────────────────────────

    private fun createSpinAnimation(): RotateAnimation =
        RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
            // One full turn about the view's centre every 2000 ms, repeated with no end, so it
            // stops only when finishLoading cancels it.
            duration = 2000L
            repeatCount = RotateAnimation.INFINITE
            fillAfter = true
            startOffset = TRANSITION_DELAY
        }

    /**
     * Attaches a new spinner whose start and end toggle the view model's loading flag, then asks
     * the view model to retry with the list and the tapped index.
     */
    private fun animateSelect(items: MutableList<RankedItem>, index: Int) {
        val anim = createSpinAnimation().apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) { viewModel.setLoading(true) }
                override fun onAnimationEnd(p0: Animation?) { viewModel.setLoading(false) }
                override fun onAnimationRepeat(p0: Animation?) {}
            })
        }
        binding.spinnerView.animation = anim
        viewModel.retryLoading(items, index)
    }

    private fun beginLoading() {
        val anim = createSpinAnimation().apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) { viewModel.setLoading(true) }
                override fun onAnimationEnd(p0: Animation?) { viewModel.setLoading(false) }
                override fun onAnimationRepeat(p0: Animation?) {}
            })
        }
        binding.spinnerView.animation = anim
        EventReporter.sendLoadEvent()
        // Starts loading from the view model's default items, after the load event is sent.
        val items = viewModel.loadDefaultItems()
        viewModel.startLoading(items)
    }

    private fun finishLoading() {
        // Cancelling ends the endless rotation, which lets the listener clear the loading flag,
        // and then the completion receives true.
        binding.spinnerView.animation.cancel()
        completion?.accept(true)
    }

    private fun updateItems(items: List<RankedItem>?) {
        // The adapter is attached on the first update only; later calls reuse it.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = listAdapter
        }
        listAdapter.let { adapter ->
            adapter.items = items ?: emptyList()
            adapter.notifyDataSetChanged()
        }
    }

    private fun OnSelectionChange(selection: CountHolder) {
        TimerLogger.logError(
            TextDecoder.decode(byteArrayOf(), 79),
            TextDecoder.decode(byteArrayOf(), 156) + selection
        )
        // Any network type other than NETWORK_NONE marks loading as finished, which enables item
        // taps in listItemListener.
        viewModel.setFinished(selection.networkType != CountHolder.NetworkType.NETWORK_NONE)
    }

    // ─── View model ─────────────────────────────────────────────────────────────

    private fun OnSelectionChange(items: List<RankedItem>?) {
        // When the playback state is an InfoDialogPlugin it gets the same list before the visible
        // list is refreshed.
        val engine = playbackViewModel.currentState
        if (engine is InfoDialogPlugin) {
            engine.items = items
        }
        updateItems(items)
    }

    private fun observeState(context: Context) {
        // showEmpty is passed as the callback, so its message and hidden list depend on when
        // checkAndLoad invokes it.
        playbackViewModel.checkAndLoad(context) { showEmpty() }
    }

    // ─── Lifecycle ──────────────────────────────────────────────────────────────

    override fun getLayoutId(): Int = R.layout.ptr

    /**
     * Scoped to the activity with SessionViewModelFactory, so this instance outlives the
     * fragment's view.
     */
    override fun createViewModel(): PlaybackViewModel =
        ViewModelProvider(requireActivity(), SessionViewModelFactory())
            .get(PlaybackViewModel::class.java)

    override fun setupViews() {
        with(binding) {
            ViewBackgrounds.applyBackgroundColor(toolbarBinding.root, android.R.color.transparent)
            toolbarBinding.toolbar.apply {
                title = playbackViewModel.currentConfig.title
                navigationIcon = null
            }
            // Only the layout manager is set here; updateItems attaches the adapter when items
            // first arrive.
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
    }

    override fun initObservers() {
        super.initObservers()

        // The two OnSelectionChange overloads are chosen by argument type: CountHolder here, a
        // list of RankedItem below.
        GuideStateHolder.instance.statusState.observe(viewLifecycleOwner, Observer { selection ->
            OnSelectionChange(selection)
        })
        viewModel.getItems().observe(viewLifecycleOwner, Observer { items ->
            OnSelectionChange(items)
        })
        viewModel.getProgress().observe(viewLifecycleOwner, Observer { progress ->
            OnSessionChanged(progress)
        })
    }

    /**
     * Attaches the spinner, reports the source key and title, then calls the given completion with
     * true right away.
     */
    override fun onStartFlow(completion: Callback<Boolean>) {
        val anim = createSpinAnimation().apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) { viewModel.setLoading(true) }
                override fun onAnimationEnd(p0: Animation?) { viewModel.setLoading(false) }
                override fun onAnimationRepeat(p0: Animation?) {}
            })
        }
        binding.spinnerView.animation = anim

        EventReporter.sendPairEventE(
            playbackViewModel.getSourceKey(),
            playbackViewModel.currentConfig.title.toString()
        )

        completion.accept(true)
    }

    override fun onRetry(completion: Callback<Boolean>) {
        // Sends the retry event with the same source key and title pair as onStartFlow.
        EventReporter.sendPairEventC(
            playbackViewModel.getSourceKey(),
            playbackViewModel.currentConfig.title.toString()
        )
    }

    override fun onStopFlow() {
    }

    override fun startBusy(completion: Callback<Boolean>) {
        val scope = viewModel

        // Starts loading the default items, as beginLoading does, but without attaching a spinner
        // or sending the load event.
        scope.startLoading(scope.loadDefaultItems())
    }

    override fun onResult(visible: Boolean) {
    }
}
