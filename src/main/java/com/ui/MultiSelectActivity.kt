/*
 * Shows the items from the shared TaskStore on two tabs and lets the user act on the visible tab's
 * items. Each LiveData update replaces allItems, and refreshTabs splits it by isEnabled into the
 * two tab lists, then enables or dims the two buttons. Changing the ViewPager page assigns
 * selectedTab, and its delegate runs refreshTabs again. The delete button runs two steps in order
 * through SerialTaskQueue: legacy actions are enqueued on IO, then the items are deleted on the
 * main thread. The action button opens an ActionSheetDialog whose listener runs the same store
 * update.
 */
package com.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.core.SerialTaskQueue
import app.binding.viewmodel.BaseBindingActivity
import app.data.repo.SelectionFragment
import app.main.feature.databinding.ActivityMultiSelectBinding
import app.ui.dialog3.ActionSheetDialog
import flag.Flag
import app.recycle.model.RecycledItem
import app.task.queue.TaskQueue
import app.cache.sync.LegacyActionFactory
import app.task.queue.TaskStore
import app.tracking.events.ActionBus
import app.tracking.events.reports.AdMetadata as EventReporter
import app.items.viewmodel.ItemViewModel as ActivityTracker
import app.process.WindowBarHelper
import app.text.codec.strings.impl.StringDecoder
import com.q.strings.AltStringDecoder
import com.ralsaria.android.R
import org.greenrobot.eventbus.EventBus as EventDispatcher
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MultiSelectActivity : BaseBindingActivity<ActivityMultiSelectBinding, ActivityTracker>() {

    /**
     * Holds the latest snapshot from the store; the two tab lists are rebuilt from it on every
     * refresh.
     */
    private val allItems: MutableList<RecycledItem> = mutableListOf()
    private val firstTabItems: MutableList<RecycledItem> = mutableListOf()
    private val secondTabItems: MutableList<RecycledItem> = mutableListOf()

    /**
     * The initial value does not call afterChange; only later assignments trigger refreshTabs.
     */
    var selectedTab: String by TabStateDelegate(StringDecoder.decode(byteArrayOf(), 162), this)

    override fun createViewModel(): ActivityTracker {
        // ViewModelProvider keeps one ActivityTracker per activity scope, so the factory is only
        // used when none exists yet.
        val factory = ActivityTracker.Factory(ActionBus.getInstance())
        return ViewModelProvider(this, factory).get(ActivityTracker::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the store's items when the screen is destroyed, so they do not carry over to a
        // later visit.
        TaskStore.instance.clearItems()
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun getLayoutResId(): Int = R.layout.w6w

    override fun clearViewCache() {}

    override fun bindEvents() {
        binding.titleBar.toolbar.apply {
            title = getString(R.string.ew9)
            setNavigationOnClickListener { onBackClicked(it) }
        }
        WindowBarHelper.setTransparentBars(window)

        // Tabs are set up before observing, so refreshTabs on the first delivery finds the tab
        // state in place.
        setupTabs()
        bindClickListeners()
        observeItems()
    }

    private fun setupTabs() {
        val tabTitles = mutableListOf<String>().apply {
            add(getString(R.string.gy4))
            add(getString(R.string.fdw))
        }

        binding.tabLayout.apply {
            tabTitles.forEach { title ->
                val tab = newTab().apply { setText(title) }
                // tabCount is zero only for the first title, so only the first tab is added as
                // selected.
                addTab(tab, tabCount == 0)
            }
        }

        val fragments = arrayListOf<SelectionFragment>().apply {
            add(SelectionFragment.newInstance(StringDecoder.decode(byteArrayOf(), 1)))
            add(SelectionFragment.newInstance(StringDecoder.decode(byteArrayOf(), 159)))
        }

        // Fragments and titles are matched by index, so both lists must keep the same order.
        binding.viewPager.adapter = TabPagerAdapter(fragments, tabTitles, supportFragmentManager)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                // Position 0 maps to one key and every other position to the second, and the
                // assignment re-runs refreshTabs.
                selectedTab = if (position == 0) StringDecoder.decode(byteArrayOf(), 166) else StringDecoder.decode(byteArrayOf(), 23)
            }
        })

        // setupWithViewPager rebuilds the tabs from the adapter's page titles and keeps tab and
        // page selection in sync.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun bindClickListeners() {
        binding.deleteButton.setOnClickListener { onDeleteClicked(it) }
        binding.actionButton.setOnClickListener { onActionClicked(it) }
    }

    private fun showActionSheet(items: List<RecycledItem>) {
        // The copy gives the dialog and its listener a fixed list that later clears of the tab
        // lists cannot change.
        val itemsCopy = ArrayList<RecycledItem>().apply { addAll(items) }
        ActionSheetDialog.newInstance().apply {
            setItems(itemsCopy, AltStringDecoder.decode(byteArrayOf(), 41))
            setListener(DeleteConfirmListener(itemsCopy))
        }.show2(supportFragmentManager, StringDecoder.decode(byteArrayOf(), 152))
    }

    private fun observeItems() {
        // The activity is the lifecycle owner, so updates arrive only while it is active and stop
        // after destroy.
        TaskStore.instance.items.observe(this) { items ->
            allItems.clear()
            allItems.addAll(items)
            refreshTabs()
        }
    }

    /**
     * Any selectedTab value other than the compared key selects secondTabItems.
     */
    private fun getCurrentTabItems(): List<RecycledItem> =
        if (selectedTab == AltStringDecoder.decode(byteArrayOf(), 177)) firstTabItems else secondTabItems

    private fun deleteItems(items: List<RecycledItem>) {
        val itemsCopy = ArrayList<RecycledItem>().apply { addAll(items) }

        ActionSheetDialog.newInstance().apply {
            setItems(itemsCopy, StringDecoder.decode(byteArrayOf(), 11))
        }.show2(supportFragmentManager, StringDecoder.decode(byteArrayOf(), 168))

        // Applies the store update and posts Flag(true) on the default EventBus for its
        // subscribers.
        TaskStore.instance.updateItems(items, true)
        EventDispatcher.getDefault().post(Flag(true))
    }

    /**
     * Disabled buttons ignore clicks and are drawn at half opacity; enabled ones are fully opaque.
     */
    private fun setButtonsEnabled(isEnabled: Boolean) {
        if(isEnabled){
            binding.deleteButton.isClickable = true
            binding.actionButton.isClickable = true
            binding.deleteButton.alpha = 1f
            binding.actionButton.alpha = 1f
        }else{
            binding.deleteButton.isClickable = false
            binding.actionButton.isClickable = false
            binding.deleteButton.alpha = .5f
            binding.actionButton.alpha = .5f
        }
    }

    private fun refreshTabs() {
        // With no items the buttons are dimmed and the tab lists are not rebuilt.
        if (allItems.isEmpty()) {
            setButtonsEnabled(false)
            return
        }

        firstTabItems.clear()
        secondTabItems.clear()

        // For example, three items with two enabled give firstTabItems two entries and
        // secondTabItems one.
        allItems.forEach { item ->
            if (item.isEnabled()) firstTabItems.add(item) else secondTabItems.add(item)
        }

        // Buttons are dimmed only when the selected tab's list is empty; for example, the first
        // tab with every item disabled.
        if(selectedTab == AltStringDecoder.decode(byteArrayOf(), 144) && firstTabItems.isEmpty()) {
            setButtonsEnabled(false)
        }else if(selectedTab == AltStringDecoder.decode(byteArrayOf(), 44) && secondTabItems.isEmpty()) {
            setButtonsEnabled(false)
        }else{
            setButtonsEnabled(true)
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onDeleteClicked(view: View) {
        // A copy, so later refreshes cannot change which items are processed.
        val items = ArrayList(getCurrentTabItems())
        showMessage(getString(R.string.j5t))
        setCancelOnTouchOutside(false)

        val scope = lifecycleScope
        // Two steps run one after the other: queue the items' actions on IO, then delete them on the main thread.
        val queue = SerialTaskQueue.getInstance()
        // Each task's suspendCoroutine finishes only when guard.resume(true) runs, so the queue
        // cannot start the second task before the first has enqueued every action.
        queue.enqueue(object : SerialTaskQueue.Task() {
            override suspend fun execute(): Boolean = suspendCoroutine { continuation ->
                val guard = SerialTaskQueue.OnceContinuation(continuation)
                EventReporter.reportLoginResult()
                lifecycleScope.launch(Dispatchers.IO) {
                    for (item in items) {
                        // One legacy action is built and enqueued per item.
                        val action = LegacyActionFactory(item).createLegacyAction()
                        TaskQueue.getInstance().enqueue(action)
                    }
                    guard.resume(true)
                }
            }
        })
        queue.enqueue(object : SerialTaskQueue.Task() {
            override suspend fun execute(): Boolean = suspendCoroutine { continuation ->
                val guard = SerialTaskQueue.OnceContinuation(continuation)
                // Runs on the main dispatcher because it dismisses the message and shows a dialog.
                lifecycleScope.launch(Dispatchers.Main) {
                    dismissMessage()
                    deleteItems(items)
                    guard.resume(true)
                }
            }
        })
        // drain runs in lifecycleScope, so it is cancelled with the activity.
        scope.launch {
            queue.drain()
        }
    }

    private fun onActionClicked(view: View) {
        // Not copied here because showActionSheet makes its own copy.
        val items = getCurrentTabItems()
        EventReporter.reportSearchSubmit()
        showActionSheet(items)
    }

    // Refreshes the buttons whenever the selected tab changes.
    class TabStateDelegate(initial: String, private val activity: MultiSelectActivity) : ObservableProperty<String>(initial) {
        /**
         * ObservableProperty calls afterChange after every assignment, so selecting the same tab
         * again still refreshes.
         */
        override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
            activity.refreshTabs()
        }
    }

    class TabPagerAdapter(
        private val fragments: ArrayList<SelectionFragment>,
        private val titles: List<String>,
        fragmentManager: FragmentManager
    ) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment = fragments[position]
        override fun getPageTitle(position: Int): CharSequence = titles[position]
        /**
         * The count comes from fragments, so titles must have at least as many entries.
         */
        override fun getCount(): Int = fragments.size
    }

    class DeleteConfirmListener(private val items: List<RecycledItem>) : ActionSheetDialog.ConfirmListener {
        override fun onConfirm() {}
        /**
         * Applies the update to the items captured when the sheet was opened, not to the current
         * tab lists.
         */
        override fun delete() {
            TaskStore.instance.updateItems(items, true)
            EventDispatcher.getDefault().post(Flag(true))
        }
    }
}
