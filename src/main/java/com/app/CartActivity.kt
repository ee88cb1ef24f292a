/*
 * Runs a card-picking screen: a swipeable stack of TradeRecord cards from the view model, where
 * each card can be picked into a bottom sheet, skipped, or brought back by undo. Picked cards also
 * become FlaggedSource rows in a three-column grid inside a BottomSheetBehavior panel. Toggling a
 * row flips its enabled flag and moves the view model's seconds total, which the submit button
 * shows. Five LinkedLists hold the page state, and undoStack records each pick (1) or skip (4) so
 * undo knows which list to pop. Submitting enqueues an ActionBuilder task; on success the page
 * animates, loads an ad, and on ad status ordinal 6 or 7 opens NoticeActivity.
 */
package com.app

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.ItemAdapter
import ads.loader.AdLoader
import app.ui.host2.GroupHost
import app.page.state.Resource
import app.binding.viewmodel.BaseBindingActivity
import app.binding.device.DisplayHelper
import app.ui.dialog4.ConfirmDialog
import app.ui.dialog4.RewardTimerDialog
import app.ui.card.adapter.CardAdapter.CardViewHolder
import app.cache.swipe.SwipeCallback as SelectionAdapter
import app.cache.swipe.SwipeListener as SwipeCallback
import app.cache.swipe.StackLayoutManager as SwipeLayoutManager
import app.data.repo.feature.viewmodel.CountdownViewModel
import app.main.feature.databinding.CartBinding
import app.storage.EventSender
import app.player.model.FlaggedSource
import app.player.model.TradeRecord
import app.cache.sync.ActionBuilder
import app.task.queue.TaskQueue
import app.tracking.events.ActionBus
import app.launcher.splash.ClickThrottle
import app.process.WindowBarHelper
import app.permissions.rx.RxPermissions
import app.text.codec.bytes.table.TextDecoder
import app.log2.Logger
import app.binding.util.FileUtils2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralsaria.databinding.NoticeActivity
import com.strings.codec.StringDecoder
import com.ralsaria.android.R
import java.io.Serializable
import java.util.LinkedList
import kotlin.math.abs

/**
 * 卡片选择页面：滑动挑选卡片，已选卡片在底部 BottomSheet 中展示并提交。
 */
class CartActivity : BaseBindingActivity<CartBinding, CountdownViewModel>() {

    companion object {
        /**
         * onActivityResult treats RESULT_OK for this request code as a successful submission and
         * runs onPaymentSuccess.
         */
        private const val REQ_PLAY = 100
        /**
         * refreshSheet expands the sheet whenever selectedItems.size is a multiple of this, so at
         * 0, 9, 18 and 27 picks; 10 picks does not expand unless forceExpand is set.
         */
        private const val HALF_CAPACITY = 9

        // The page's state as its swipe and row steps reach it (SheetStateAnimator, ExpandSheetAction, ItemHolderFactory).
        internal fun getSheetBehavior(cart: CartActivity) = cart.sheetBehavior
        internal fun getUndoStack(cart: CartActivity) = cart.undoStack
        internal fun getBottomItems(cart: CartActivity) = cart.bottomItems
        internal fun getSelectedItems(cart: CartActivity) = cart.selectedItems
        internal fun getSelectionItems(cart: CartActivity) = cart.selectionItems
        internal fun getSessionTracker(cart: CartActivity) = cart.viewModel
        /**
         * Swipe steps call this so the next front card is handed to the view model, exactly as
         * after a pick or skip button press.
         */
        internal fun onSwipeHandled(cart: CartActivity) = cart.selectNextItem()
        /**
         * Row clicks in the sheet grid come through here to toggle a row and adjust the seconds
         * total.
         */
        internal fun onSourceClicked(cart: CartActivity, item: FlaggedSource) = cart.updateItemSelection(item)
    }

    /**
     * Set by submitSelections to the number of records submitted, then passed to NoticeActivity as
     * an extra.
     */
    var selectedCount: Int = 0

    /** 为 true 时每次刷新都展开 BottomSheet。 */
    var forceExpand = false
    /**
     * Holds the last tracked event name; sendSelected reuses it as the key when it reports the
     * submitted count.
     */
    private var titleText: String = ""

    /**
     * Lateinit and assigned in bindEvents, so sheetCallback, refreshSheet and the button handlers
     * rely on bindEvents having run first.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<ConstraintLayout>

    /**
     * The card stack; its first element is the front card that pick and skip remove and undo
     * restores.
     */
    private val pendingItems = LinkedList<TradeRecord>()
    /**
     * Picked records, kept in step with selectionItems: both get addLast on pick and pollLast on
     * undo.
     */
    private val selectedItems = LinkedList<TradeRecord>()
    private val selectionItems = LinkedList<FlaggedSource>()
    /**
     * Skipped records; undo pops from here when the last undo code is not 1.
     */
    private val bottomItems = LinkedList<TradeRecord>()
    /**
     * One entry per pick (1) or skip (4), popped from the end so undo reverses the latest action
     * first.
     */
    private val undoStack = LinkedList<Int>()

    /**
     * Decoded once when the activity is constructed and used as the ad key for both hasAdFor and
     * loadAd.
     */
    private val trackingKey = TextDecoder.decode(byteArrayOf(), 82)

    /**
     * Adapter for the card stack, built on first use by the CreateAdapterRegistry initializer.
     */
    val itemAdapter: ItemAdapter by lazy(CreateAdapterRegistry)
    /**
     * Swipe callback over itemAdapter and pendingItems; pick, skip and item loading call setItems
     * with pendingItems again after changing the list.
     */
    private val selectionAdapter: SelectionAdapter<TradeRecord> by lazy {
        SelectionAdapter(itemAdapter, pendingItems)
    }
    /**
     * Grid adapter for the sheet; FlaggedSource rows are drawn by ItemHolderFactory, which is
     * given this activity so row clicks can reach onSourceClicked.
     */
    val cartAdapter: ItemAdapter by lazy {
        ItemAdapter().also {
            val holderFactory = ItemHolderFactory(R.layout.uik, this)
            it.register(FlaggedSource::class.java, holderFactory)
        }
    }

    val itemEventListener = object : SwipeCallback<TradeRecord> {
        override fun onSwiping(holder: RecyclerView.ViewHolder?, ratio: Float, direction: Int) {
            // runOnHolder drops holders that are not CardViewHolder, so only card views get the
            // swipe feedback.
            runOnHolder(holder) { it.onSwiping(ratio, direction) }
        }

        // Runs once the stack reports all cards swiped: with no picks the page goes to the
        // transition animation and ad, otherwise the sheet is forced open.
        override fun onAllSwiped() {
            titleText = StringDecoder.decode(byteArrayOf(), 117)
            EventSender.sendTrackedEvent(titleText)
            viewModel.isLoggedIn()
            if (selectedItems.size == 0) {
                playIntroAnimation()
            } else {
                // Setting forceExpand makes refreshSheet expand regardless of count and makes a
                // collapse prompt the confirm dialog.
                forceExpand = true
                refreshSheet()
            }
        }

        override fun onSwiped(holder: RecyclerView.ViewHolder?, item: TradeRecord, direction: Int) {
            runOnHolder(holder) { it.onSwiped(item, direction) }
        }
    }

    val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    Logger.logDebugDeprecated(TextDecoder.decode(byteArrayOf(), 144), TextDecoder.decode(byteArrayOf(), 143))
                }

                BottomSheetBehavior.STATE_SETTLING -> {
                    Logger.logDebugDeprecated(TextDecoder.decode(byteArrayOf(), 81), TextDecoder.decode(byteArrayOf(), 17))
                }

                BottomSheetBehavior.STATE_EXPANDED -> {
                    // Recomputes the total from the enabled rows each time the sheet opens, then
                    // shows selectionItems in the grid.
                    updateTotalSeconds()
                    cartAdapter.items = selectionItems
                    cartAdapter.notifyDataSetChanged()
                    if (cartAdapter.items.isEmpty()) {
                        // An empty grid passes STATE_COLLAPSED back to oOoOo0O0 and skips the
                        // label and event steps.
                        sheetBehavior.oOoOo0O0(BottomSheetBehavior.STATE_COLLAPSED)
                        return
                    }
                    binding.oOOooOo.isClickable = true
                    // With 27 rows or forceExpand the label uses string phk; otherwise r1v is
                    // formatted with the row count and parsed as HTML.
                    if (cartAdapter.items.size != 27 && !forceExpand) {
                        @Suppress("DEPRECATION")
                        binding.oOoOo0O0.text = Html.fromHtml(getString(R.string.r1v, cartAdapter.items.size))
                    } else {
                        binding.oOoOo0O0.text = getString(R.string.phk)
                    }
                    binding.o0OOOooo.alpha = 0f
                    // 9, 18 and 27 picks each choose their own event name; any other count uses a
                    // shared one.
                    when (selectedItems.size) {
                        9 -> titleText = StringDecoder.decode(byteArrayOf(), 100)
                        18 -> titleText = StringDecoder.decode(byteArrayOf(), 212)
                        27 -> titleText = TextDecoder.decode(byteArrayOf(), 153)
                        else -> titleText = TextDecoder.decode(byteArrayOf(), 198)
                    }
                    EventSender.sendTrackedEvent(titleText)
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    Logger.logDebugDeprecated(TextDecoder.decode(byteArrayOf(), 199), TextDecoder.decode(byteArrayOf(), 185))
                    binding.oOOooOo.isClickable = false
                    // At 27 rows or under forceExpand, collapsing opens the confirm dialog;
                    // cancelling passes STATE_EXPANDED to oOoOo0O0, while the default confirm
                    // sends an event and finishes.
                    if (cartAdapter.items.size == 27 || forceExpand) {
                        showConfirmDialog(onCancel = {
                            sheetBehavior.oOoOo0O0(BottomSheetBehavior.STATE_EXPANDED)
                        })
                    }
                    onSheetCollapsed()
                }

                BottomSheetBehavior.STATE_HIDDEN -> {
                    Logger.logDebugDeprecated(StringDecoder.decode(byteArrayOf(), 205), TextDecoder.decode(byteArrayOf(), 5))
                    // The hidden state is never kept: STATE_COLLAPSED is passed straight to
                    // oOoOo0O0.
                    sheetBehavior.oOoOo0O0(BottomSheetBehavior.STATE_COLLAPSED)
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // slideOffset runs from 0 collapsed to 1 expanded, so o0OOOooo fades inversely; at
            // 0.25 it gets alpha 0.75.
            binding.oOOooOo.alpha = slideOffset
            binding.o0OOOooo.alpha = abs(slideOffset - 1)
            binding.o00Oo0o0.alpha = slideOffset
        }
    }

    override fun getLayoutResId(): Int = R.layout.vfs

    override fun createViewModel(): CountdownViewModel {
        val bus = ActionBus.instance.createPageStore()
        // The factory wraps a fresh page store from ActionBus; ViewModelProvider keeps one
        // CountdownViewModel per activity across configuration changes.
        return ViewModelProvider(this, CountdownViewModel.Factory(bus))[CountdownViewModel::class.java]
    }

    /** 订阅数据并设置窗口样式。 */
    override fun initData(savedInstanceState: Bundle?) {
        observeViewModel2()
        WindowBarHelper.setBarColors(window, Color.WHITE)
        // setSystemUiFlag ORs the light status bar flag onto the decor view's current flags,
        // keeping any already set.
        window.setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        setFullscreenFlags()

        EventSender.sendCrashReport()
    }

    private fun observeViewModel2() {
        viewModel.itemsLiveData.observe(this) { items ->
            onItemsChanged(items)
        }

        viewModel.secondsLiveData.observe(this) { elapsed ->
            updateTotalLabel(elapsed)
        }
    }

    /** 沉浸式布局，内容延伸到导航栏下方。 */
    @Suppress("DEPRECATION")
    private fun setFullscreenFlags() {
        val attrs = window.attributes
        // Written to a copy of the window attributes, which only take effect when assigned back to
        // window.attributes.
        attrs.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        window.attributes = attrs
    }

    /** 在 decorView 现有的 systemUiVisibility 上追加标志位。 */
    @Suppress("DEPRECATION")
    fun Window.setSystemUiFlag(flag: Int) {
        val decorView = decorView
        decorView.systemUiVisibility = flag or decorView.systemUiVisibility
    }

    override fun bindEvents() {
        subscribeToPermission()

        binding.oo0o00o0.itemAnimator = DefaultItemAnimator()
        // 卡片滑动事件交给 itemEventListener 处理。
        selectionAdapter.setListener(itemEventListener)
        val touchHelper = ItemTouchHelper(selectionAdapter)
        // The stack layout manager receives the touch helper, which is then attached to the same
        // RecyclerView.
        binding.oo0o00o0.layoutManager = SwipeLayoutManager(binding.oo0o00o0, touchHelper)
        binding.oo0o00o0.adapter = itemAdapter
        touchHelper.attachToRecyclerView(binding.oo0o00o0)

        bindButtons()

        sheetBehavior = BottomSheetBehavior.from(binding.O0O0Oo)
        @Suppress("DEPRECATION")
        sheetBehavior.setBottomSheetCallback(sheetCallback)

        val params2 = binding.O0O0Oo.layoutParams
        // Starts at 55dp, the same height updateSheetHeight uses for zero picks.
        params2.height = DisplayHelper.dpToPx(55f)
        binding.O0O0Oo.layoutParams = params2

        binding.ooO0OoO.layoutManager = GridLayoutManager(this, 3)
        binding.ooO0OoO.adapter = cartAdapter
        updateSheetHeight()
    }

    /** 隐藏卡片区域并播放过渡动画，动画结束后加载广告。 */
    private fun playIntroAnimation() {
        AdLoader.getInstance().hasAdFor(trackingKey)
        // Swaps the card area for the animation group: the sheet, top and footer views are hidden,
        // and the three action buttons are made transparent.
        binding.O0O0Oo.visibility = View.GONE
        setTopVisibility(View.GONE)
        setFooterVisibility(View.GONE)
        setBottomVisibility(View.VISIBLE)
        binding.OO00OO0.alpha = 0f
        binding.oo000oOo.alpha = 0f
        binding.o0OO00oO.alpha = 0f
        binding.o0O0o0o0.isClickable = true

        binding.oOOoo0.setAnimation(R.raw.rj7)
        binding.oOOoo0.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The ad is loaded only after the animation ends, so its status callback (and the
                // page exit) follows the animation.
                loadBanner()
            }
        })
        binding.oOOoo0.playAnimation()
    }

    private fun setBottomVisibility(visibility: Int) {
        binding.o0O0o0o0.visibility = visibility
        binding.oOOoo0.visibility = visibility
        binding.o00OoO00.visibility = visibility
    }

    private fun setTopVisibility(visibility: Int) {
        binding.oo0o00o0.visibility = visibility
        binding.OO00OO0.visibility = visibility
        binding.oo000oOo.visibility = visibility
        binding.o0OO00oO.visibility = visibility
        binding.o0oooo0.visibility = visibility
    }

    private fun setFooterVisibility(visibility: Int) {
        binding.ooo0OoO.visibility = visibility
        binding.oOoo00Oo.visibility = visibility
    }

    /** 按已选数量调整 BottomSheet 高度：0 件收起，1-3 件、4-6 件、7 件以上依次增高。 */
    private fun updateSheetHeight() {
        val params = binding.O0O0Oo.layoutParams
        // Height steps by pick count, e.g. 5 picks gives 392dp; the 4 to 6 and 7+ branches leave
        // o0OOOooo's visibility as it was.
        when (selectedItems.size) {
            0 -> {
                params.height = DisplayHelper.dpToPx(55f)
                binding.o0OOOooo.visibility = View.GONE
                binding.o0oooo0.visibility = View.GONE
                binding.o0oooo0.alpha = 0f
            }
            1, 2, 3 -> {
                params.height = DisplayHelper.dpToPx(288f)
                binding.o0OOOooo.visibility = View.VISIBLE
                binding.o0oooo0.visibility = View.VISIBLE
                binding.o0oooo0.alpha = 1f
            }
            4, 5, 6 -> {
                params.height = DisplayHelper.dpToPx(392f)
                binding.o0oooo0.visibility = View.VISIBLE
                binding.o0oooo0.alpha = 1f
            }
            else -> {
                params.height = DisplayHelper.dpToPx(496f)
                binding.o0oooo0.visibility = View.VISIBLE
                binding.o0oooo0.alpha = 1f
            }
        }
        binding.O0O0Oo.layoutParams = params
    }

    /** 已选数量为 9 的倍数或强制展开时展开 BottomSheet。 */
    fun refreshSheet() {
        // For example 18 picks gives 18 % 9 == 0 and expands; 10 picks expands only when
        // forceExpand is true. The height is updated either way.
        if (selectedItems.size % HALF_CAPACITY == 0 || forceExpand) {
            sheetBehavior.oOoOo0O0(BottomSheetBehavior.STATE_EXPANDED)
        }
        updateSheetHeight()
    }

    /** 提交已选卡片，成功时切换到下一步。 */
    private fun submitSelections(items: List<TradeRecord>) {
        // Recorded before the task is queued so the count is ready when the success path opens
        // NoticeActivity.
        selectedCount = items.size
        TaskQueue.getInstance().enqueue(
            ActionBuilder(items, this) { result ->
                when (result.ordinal) {
                    0 -> {
                        Logger.logDebugDeprecated(TextDecoder.decode(byteArrayOf(), 151), TextDecoder.decode(byteArrayOf(), 156))
                        onPaymentSuccess()
                    }
                    1 -> {
                        Logger.logDebugDeprecated(TextDecoder.decode(byteArrayOf(), 137), StringDecoder.decode(byteArrayOf(), 52))
                    }
                }
            }.build()
        )
    }

    /** 在 oO00O0o 容器中加载广告，状态回调交给 handleStatus。 */
    private fun loadBanner() {
        // The container view is wrapped in GroupHost as the ad host; every status update goes to
        // handleStatus.
        AdLoader.getInstance().loadAd(trackingKey, GroupHost(binding.oO00O0o), this) { resource ->
            handleStatus(resource)
        }
    }

    /** 取出已勾选的卡片并提交。 */
    private fun sendSelected() {
        val indices = mutableListOf<TradeRecord>()
        // Collects the source record of each enabled row, in grid order.
        cartAdapter.items.forEach {
            if (it is FlaggedSource && it.enabled) {
                indices.add(it.source)
            }
        }
        // With no enabled rows nothing is submitted and no count event is sent.
        if (indices.size == 0) return
        submitSelections(indices)
        EventSender.sendKeyValue(titleText, indices.size.toString())
    }

    fun runOnHolder(holder: RecyclerView.ViewHolder?, action: (CardViewHolder) -> Unit) {
        // as? yields null for null or any other holder type, in which case the action is skipped.
        val h = holder as? CardViewHolder ?: return
        action(h)
    }

    /** 把队首卡片交给 ViewModel；队列为空时改为通知 ViewModel。 */
    private fun selectNextItem() {
        // Only peeks at the front card; removal is done by the pick and skip handlers.
        if (pendingItems.size > 0) {
            val next = pendingItems.first
            viewModel.saveUser(next)
        } else {
            viewModel.isLoggedIn()
        }
    }

    /** 广告处于结束类状态时跳转下一页。 */
    private fun handleStatus(r: Resource<*>) {
        // Status ordinals 6 and 7 both close this page and open NoticeActivity; every other status
        // is ignored.
        when (r.status.ordinal) {
            7 -> {
                Logger.logDebugDeprecated(StringDecoder.decode(byteArrayOf(), 52), StringDecoder.decode(byteArrayOf(), 114))
                openMainActivity()
            }

            6 -> {
                Logger.logDebugDeprecated(StringDecoder.decode(byteArrayOf(), 82), TextDecoder.decode(byteArrayOf(), 47))
                openMainActivity()
            }

            else -> {}
        }
    }

    private fun openMainActivity() {
        // finish only schedules this activity to close, so startActivity still runs from this
        // context below.
        finish()
        val intent = Intent(this, NoticeActivity::class.java).apply {
            putExtra(StringDecoder.decode(byteArrayOf(), 255), selectedCount)
            // Passes null when the seconds value was never set.
            putExtra(TextDecoder.decode(byteArrayOf(), 7), viewModel.secondsLiveData.value as Serializable?)
        }
        startActivity(intent)
    }

    override fun clearViewCache() {}

    fun onSheetCollapsed() {}

    /** 提交成功后切换到下一张卡片并重新播放过渡动画。 */
    private fun onPaymentSuccess() {
        // Order: hand over the next card, clear forceExpand, replay the animation, then advance
        // time; !! throws if secondsLiveData holds no value.
        selectNextItem()
        forceExpand = false
        playIntroAnimation()
        val newTime = viewModel.secondsLiveData.value!!
        viewModel.advanceTime(newTime)
    }

    private fun onItemsChanged(items: List<TradeRecord>) {
        when {
            // An empty list shows the footer and hides the stack and the sheet.
            items.isEmpty() -> {
                setFooterVisibility(View.VISIBLE)
                setTopVisibility(View.GONE)
                binding.O0O0Oo.visibility = View.GONE
                EventSender.sendBannerClick()
            }

            items.isNotEmpty() -> {
                setFooterVisibility(View.GONE)
                setTopVisibility(View.VISIBLE)

                // Refilled in place so itemAdapter and selectionAdapter keep sharing the same list
                // instance.
                pendingItems.clear()
                pendingItems.addAll(items)
                itemAdapter.items = pendingItems
                selectionAdapter.setItems(pendingItems)
                itemAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun showConfirmDialog(
        onConfirm: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
    ) {
        // Without arguments, cancel does nothing and confirm sends an event then finishes the
        // page.
        val dialog = ConfirmDialog().apply {
            cancelAction = onCancel ?: {}
            confirmAction = onConfirm ?: {
                EventSender.sendDeviceInfo(TextDecoder.decode(byteArrayOf(), 199))
                finish()
            }
        }
        dialog.show(supportFragmentManager, TextDecoder.decode(byteArrayOf(), 201))
    }

    /** 申请权限，结果交给 onPermissionResult 处理。 */
    @Suppress("CheckResult")
    private fun subscribeToPermission() {
        RxPermissions(this@CartActivity)
            .request(StringDecoder.decode(byteArrayOf(), 139), TextDecoder.decode(byteArrayOf(), 220))
            .subscribe { granted ->
                onPermissionResult(granted)
            }
    }

    private fun onPermissionResult(granted: Boolean) {
        // When granted, a RewardTimerDialog is shown whose confirm finishes the page, and playback
        // starts on the view model; denial finishes at once.
        if (granted) {
            val dialog = RewardTimerDialog().apply {
                cancelAction = {}
                confirmAction = { finish() }
            }
            dialog.show(supportFragmentManager, RewardTimerDialog::class.java.name)
            viewModel.startPlayback(this)
        } else {
            finish()
        }
    }

    /**
     * 按钮点击：
     * (1) OO00OO0：选中队首卡片放入底部列表。<br>
     * (2) oo000oOo：撤回上一次操作。<br>
     * (3) o0OO00oO：跳过队首卡片。<br>
     * (4) oO0oo0o：提交已勾选卡片。<br>
     * (5) o00Oo0o0：收起 BottomSheet 或弹出确认框。<br>
     * (6) oOOo0O：关闭页面或弹出确认框。<br>
     */
    private fun bindButtons() {
        ClickThrottle.setThrottledClickHandler(binding.OO00OO0) {
            EventSender.sendDeviceInfo(TextDecoder.decode(byteArrayOf(), 239))
            // Pick: the front card moves to both selection lists and undo code 1 is pushed.
            val item = pendingItems.pollFirst()
            selectedItems.addLast(item)
            selectionItems.addLast(item.toCartItem())
            selectionAdapter.setItems(pendingItems)
            undoStack.add(1)
            itemAdapter.notifyDataSetChanged()
            // Picking the last card sets forceExpand, so refreshSheet opens the sheet at any
            // count.
            if (pendingItems.size == 0) {
                forceExpand = true
            }
            refreshSheet()
            selectNextItem()
        }

        ClickThrottle.setThrottledClickHandler(binding.oo000oOo) {
            EventSender.sendDeviceInfo(StringDecoder.decode(byteArrayOf(), 50))
            // With nothing to undo the press is ignored.
            if (undoStack.size <= 0) return@setThrottledClickHandler
            val lastOp = undoStack.pollLast()
            val item: TradeRecord
            // Code 1 pops both selection lists and resizes the sheet; any other code pops
            // bottomItems.
            if (lastOp != null && lastOp == 1) {
                // 从底部 sheet 撤回
                item = selectedItems.pollLast()
                selectionItems.pollLast()
                updateSheetHeight()
            } else {
                // 从跳过区撤回
                item = bottomItems.pollLast()
            }
            // 撤回到 pendingItems 头部
            pendingItems.addFirst(item)
            itemAdapter.notifyDataSetChanged()
            selectNextItem()
        }

        ClickThrottle.setThrottledClickHandler(binding.o0OO00oO) {
            EventSender.sendDeviceInfo(StringDecoder.decode(byteArrayOf(), 204))
            // Skip: the front card moves to bottomItems and undo code 4 is pushed; the sheet is
            // left alone.
            val item = pendingItems.pollFirst()
            bottomItems.addLast(item)
            selectionAdapter.setItems(pendingItems)
            undoStack.add(4)
            itemAdapter.notifyDataSetChanged()
            selectNextItem()
        }

        ClickThrottle.setThrottledClickHandler(binding.oO0oo0o) {
            sendSelected()
        }

        ClickThrottle.setThrottledClickHandler(binding.o00Oo0o0) {
            // Same rule as collapsing the sheet: 27 rows or forceExpand asks for confirmation
            // instead of collapsing.
            if (cartAdapter.items.size == 27 || forceExpand) {
                // 已满 27 张或强制展开时弹出确认框
                showConfirmDialog()
            } else {
                sheetBehavior.oOoOo0O0(BottomSheetBehavior.STATE_COLLAPSED)
            }
        }

        ClickThrottle.setThrottledClickHandler(binding.oOOo0O) {
            // The page closes directly only once the stack is empty; otherwise the confirm dialog
            // decides.
            if (pendingItems.size == 0) {
                finish()
                EventSender.sendDeviceInfo(TextDecoder.decode(byteArrayOf(), 68))
            } else {
                showConfirmDialog()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQ_PLAY) {
            if (resultCode == RESULT_OK) {
                Logger.logDeprecatedB(StringDecoder.decode(byteArrayOf(), 87), TextDecoder.decode(byteArrayOf(), 154))
                onPaymentSuccess()
            } else {
                Logger.logDebugDeprecated(StringDecoder.decode(byteArrayOf(), 38), StringDecoder.decode(byteArrayOf(), 232))
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Mirrors the close button: back leaves directly only when no cards remain in the stack.
        if (pendingItems.size == 0) {
            super.onBackPressed()
        } else {
            showConfirmDialog()
        }
    }

    /** 汇总已勾选卡片的时长并交给 ViewModel。 */
    fun updateTotalSeconds() {
        var total = 0L
        // Only enabled rows count, e.g. enabled timestamps 30 and 45 with one disabled row give
        // 75, which replaces the view model's total.
        for (item in selectionItems) {
            if (item.enabled) {
                total = item.source.timestamp + total
            }
        }
        viewModel.setSeconds(total)
    }

    /**
     * Wraps a record as a sheet row; this file never sets the row's enabled flag here.
     */
    fun TradeRecord.toCartItem(): FlaggedSource = FlaggedSource(this)

    // A card's swipe, as the card stack reports it: its panels follow the finger, then the card is kept or picked.
    private fun CardViewHolder.onSwiping(ratio: Float, direction: Int) = SheetSlideAlpha(ratio, direction)(this)

    /**
     * SheetStateAnimator gets this activity, the direction and the record, and is applied to the
     * holder.
     */
    private fun CardViewHolder.onSwiped(item: TradeRecord, direction: Int) = SheetStateAnimator(this@CartActivity, direction, item)(this)

    private fun updateItemSelection(item: FlaggedSource) {
        // The copied list still holds the same FlaggedSource objects, so toggling here also
        // changes the entries in selectionItems.
        val list = cartAdapter.items.toMutableList()
        list.forEach {
            it as FlaggedSource
            // Every row with a matching userId flips, and each flip adds or subtracts that
            // record's timestamp once.
            if (it.source.userId == item.source.userId) {
                it.enabled = !it.enabled
                // 选中时 addSeconds(+timestamp) 累加，取消时 addSeconds(-timestamp) 递减，保持总时长与选中卡片集合一致。
                viewModel.addSeconds(if (it.enabled) item.source.timestamp else -item.source.timestamp)
            }
        }
        // The adapter now holds the copy instead of selectionItems until the sheet next expands.
        cartAdapter.items = list
        cartAdapter.notifyDataSetChanged()
    }

    /** 用 FileUtils2 格式化总时长并显示在提交按钮上。 */
    @Suppress("SetTextI18n")
    private fun updateTotalLabel(elapsed: Long) {
        // The value and its unit come from FileUtils2 and are joined after the ty1 string, e.g.
        // prefix, space, number, unit.
        val elapsedStr = FileUtils2.formatFileSize(elapsed)
        val unit = FileUtils2.getSizeUnit(elapsed)
        binding.oO0oo0o.text = "${getString(R.string.ty1)} $elapsedStr$unit"
    }

}
