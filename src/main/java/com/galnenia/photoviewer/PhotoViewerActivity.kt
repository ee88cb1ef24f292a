/*
 * Shows the items of one album in a swipeable pager, opening at the item passed in the launching
 * intent, and offers actions on the current page. initData reads the starting item and the album
 * id from the intent. bindEvents then sets up the pager and buttons and starts observing the
 * album's items from the view model. Each loaded list replaces the contents of the shared items
 * list, which backs the pager adapter. currentIndex follows the selected page, and every action
 * reads items[currentIndex].
 */
package com.galnenia.photoviewer

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.binding.util.FileUtils2
import app.ui.base2.BaseRecyclerAdapter as BaseItemDelegate
import app.binding.viewmodel.BaseBindingActivity
import app.items.ui.ImageAdapter
import app.core.feature.databinding.PhotoViewerBinding
import app.ui.dialog3.ActionSheetDialog
import app.ui.dialog3.VideoDialogFragment
import flag.Flag
import app.recycle.model.RecycledItem
import app.tracking.events.ActionBus
import app.storage.EventSender
import app.cache.sync.LegacyActionFactory
import app.task.queue.TaskQueue
import app.task.queue.TaskStore
import app.items.viewmodel.ItemViewModel
import app.process.WindowBarHelper
import com.drakeet.multitype.MultiTypeAdapter as ItemAdapter
import app.util.text.codec.cipher.StringCipher
import com.ralsaria.android.R
import com.text.codec.StringDecoder
import org.greenrobot.eventbus.EventBus as EventDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Pages through the items of an album and offers actions on the current one.
 */
class PhotoViewerActivity : BaseBindingActivity<PhotoViewerBinding, ItemViewModel>() {

	companion object {
		@JvmField
		val EXTRA_BUNDLE: String = StringDecoder.decode(byteArrayOf(), 188)
		@JvmField
		val EXTRA_ITEM: String = StringCipher.decode(byteArrayOf(), 119)
		@JvmField
		val EXTRA_ALBUM: String = StringCipher.decode(byteArrayOf(), 124)
	}

	/**
	 * Holds a single delegate for RecycledItem, registered in setupPager.
	 */
	private val pagerAdapter = ItemAdapter()

	/**
	 * Read by observeItems, so initData must have set it first, or accessing it throws.
	 */
	private lateinit var albumId: String

	/**
	 * Zero-based index of the selected page, kept in step by the page-change callback.
	 */
	var currentIndex = 0

	/**
	 * The same list instance is assigned to the adapter, so it is cleared and refilled in place
	 * rather than replaced.
	 */
	var items = mutableListOf<RecycledItem>()

	var currentPhoto: RecycledItem? = null

	private fun showConfirmDialog(title: String, onDeleteAction: () -> Unit, onConfirmAction: () -> Unit ){

    // The dialog is given a one-element list holding only the current item.
    val items = ArrayList<RecycledItem>()
    items.add(this.items[ currentIndex ])

  val dialog = ActionSheetDialog.newInstance()
    dialog.setItems( items, title )
    dialog.setListener(object : ActionSheetDialog.ConfirmListener{

        override fun delete() {
            onDeleteAction()
        }
        override fun onConfirm() {
            onConfirmAction()
        }
    })
    dialog.show2( supportFragmentManager, StringCipher.decode(byteArrayOf(), 230) )
	}

	override fun bindEvents() {
		WindowBarHelper.setTransparentBars(window)

		// The pager and its adapter are set up before observing, so the first loaded list has an
		// adapter to fill.
		setupPager()
		bindClicks()
		observeItems()
	}

	/* ================= VIEWMODEL ================= */
	override fun createViewModel(): ItemViewModel {
		val repository = ActionBus.provide()
		return ViewModelProvider(this, ItemViewModel.Factory(repository)).get(ItemViewModel::class.java)
	}

	override fun getLayoutResId(): Int {
		return R.layout.ev7
	}

	private fun observeItems() {
		viewModel.getItemsForFilter(albumId).observe(this){onItemsLoaded(it)}
	}

	private fun setupPager() {
		val delegate = ImageAdapter()
		delegate.setItemClickListener(object : BaseItemDelegate.OnItemClickListener<RecycledItem> {
			override fun onItemClick(view: View?, i: Int, item: RecycledItem) {
				// The !! throws if the tapped item has no originalPath.
				VideoDialogFragment.newInstance(items[i].originalPath!!)
					.show2(supportFragmentManager, StringDecoder.decode(byteArrayOf(), 158))
			}
		})

		pagerAdapter.register(RecycledItem::class.java, delegate)
		// Keeps up to five pages on each side of the current one alive.
		binding.viewPager.offscreenPageLimit = 5
		binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
			override fun onPageSelected(position: Int) {
				currentIndex = position
				updateCounter()
			}
		})
		binding.viewPager.adapter = pagerAdapter
	}

	private fun bindClicks() {
		binding.setAsButton.setOnClickListener {onSetAsClick(it)}
		binding.deleteButton.setOnClickListener {onDeleteClick(it)}
		binding.closeButton.setOnClickListener {onCloseClick(it)}
	}

	/* ================= DATA ================= */
	private fun onItemsLoaded(data: List<RecycledItem>) {
		// finish() does not return here, so the steps below still run on the empty list.
		if (data.isEmpty()) {
			finish()
		}

		items.clear()
		items.addAll(data)
		pagerAdapter.items = items
		// Matches by equality. For example, if the start item is at index 3 of 10, the pager jumps
		// there without animation and the counter shows 4/10. With no match, currentIndex keeps
		// its previous value.
		for ( i in items.withIndex()){
			if (currentPhoto == i.value){
				currentIndex = i.index
				binding.viewPager.setCurrentItem(currentIndex, false)
				updateCounter()
				break
			}
		}
		pagerAdapter.notifyDataSetChanged()
	}

	private fun onSetAsClick(v: View) {

		GlobalScope.launch {
			// Enqueues the action off the main thread, then switches to Main for the store, event
			// and UI work.
			TaskQueue.getInstance().enqueue(LegacyActionFactory(items[currentIndex]).createLegacyAction())
		
			withContext(Dispatchers.Main) {
				val item = items[currentIndex]
				TaskStore.instance.removeItem(item)
				EventDispatcher.getDefault().post(Flag(true))

				// Both dialog callbacks are no-ops here, because the removal above already
				// happened.
				showConfirmDialog(StringCipher.decode(byteArrayOf(), 116), {}, {})
			}
		}

	}

	private fun onDeleteClick(v: View) {
		// Removal happens only in the dialog's delete callback; confirming does nothing.
		showConfirmDialog(StringDecoder.decode(byteArrayOf(), 40), {
			val item = items[currentIndex]
			TaskStore.instance.removeItem(item)
		}, {})

	}

	private fun   onCloseClick(  v:  View) {
		finish()
	}

	override fun initData(bundle: Bundle?) {
		EventSender.sendNotificationOpen()

		currentPhoto = intent.getBundleExtra(StringCipher.decode(byteArrayOf(), 166))?.getParcelable(StringCipher.decode(byteArrayOf(), 114))

		// If the bundle is absent, calling toString on the null result yields the text "null", not
		// a null value.
		albumId = intent.getBundleExtra(StringCipher.decode(byteArrayOf(), 69))?.getString(StringCipher.decode(byteArrayOf(), 30)).toString()
	}

	private fun updateCounter() {
		GlobalScope.launch(Dispatchers.Main){
			// Guards the items[currentIndex] lookup below. The counter is shown one-based.
			if (items.isEmpty()) return@launch
			binding.counterText.text = "${currentIndex + 1}/${items.size}"
			items[currentIndex].size?.let {
				binding.sizeText.text = "${FileUtils2.formatFileSize(it)}${FileUtils2.getSizeUnit(it)}"
			}
		}
	}

	override fun initView() {}
}
