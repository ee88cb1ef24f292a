/*
 * Shows a two-column grid of menu items backed by a PermissionStatusViewModel that is scoped to
 * the activity. bindEvents sets up the torch state, the toolbar and the layout manager.
 * observeViewModel subscribes to menuItems, and each update goes through a companion helper into
 * submitItems, which replaces the adapter's whole list. Item clicks pass the adapter back to the
 * view model so it can update the selection. The torch is turned off again in onStop and
 * onDestroyView.
 */
package app.item.list.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter as ItemAdapter
import app.binding.viewmodel.BaseBindingFragment
import app.ui.binding6.GridSelectBinding
import app.cache.PrefsStore
import app.camera.torch.FeatureFlags
import app.menu.model.MenuItem
import app.menu.model.MenuItemList
import app.reflect.logging.AppLogger
import app.strings.codec.StringCodec
import app.ui.status.list.StatusAdapter
import com.ralsaria.android.R
import com.text.codec.StringDecoder

/** Shows the menu items in a two-column grid. */  
class ItemListFragment :  
    BaseBindingFragment<GridSelectBinding, PermissionStatusViewModel>() {

    /** Adapter 使用 by lazy 延迟初始化，首次访问时创建 */  
    private val adapter: ItemAdapter by lazy {  
        ItemAdapter().apply {  
            // The click handler needs the outer adapter, not the item binder
            val itemAdapter = this
            // Every MenuItem row is bound by a StatusAdapter. Each click first passes the item to
            // onItemClick, then the position and item to updateItemSelection.
            register(MenuItem::class.java, StatusAdapter().apply {  
                setItemClickListener { view, position, item ->  
                    viewModel.onItemClick(requireContext(), item)  
                    viewModel.updateItemSelection(itemAdapter, position, item)  
                }  
            })  
        }  
    }

    override fun getLayoutId2(): Int = R.layout.qti

    override fun bindEvents() {  
        // Each call writes false under a decoded preference key.
        PrefsStore.putBoolean(StringDecoder.decode(byteArrayOf(), 158), false)  
        AppLogger.logVerbose(
            StringCodec.decode(byteArrayOf(), 57),
            StringCodec.decode(byteArrayOf(), 34) + this
        )  
        // The camera manager is set up before the torch flag is reset, so the screen always starts
        // with the torch marked off.
        FeatureFlags.initCameraManager()  
        FeatureFlags.isTorchOn = false

        // 配置工具栏  
        binding.appBar.toolbar.apply {  
            title = getString(R.string.b68)  
            // The navigation click goes through the companion helper to the activity's back press.
            // It does nothing if the fragment is no longer attached.
            setNavigationOnClickListener { onNavigationClick(this@ItemListFragment, it) }  
        }

        // 配置 RecyclerView 使用 GridLayoutManager 显示两列  
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)  
    }

    override fun initData() {  
        AppLogger.logVerbose(
            StringDecoder.decode(byteArrayOf(), 85),
            StringDecoder.decode(byteArrayOf(), 146) + this
        )  
    }

    override fun observeViewModel() {  
        super.observeViewModel()  
        AppLogger.logVerbose(
            StringCodec.decode(byteArrayOf(), 168),
            StringCodec.decode(byteArrayOf(), 65) + this
        )

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // updates never reach a stale binding.
        viewModel.menuItems.observe(viewLifecycleOwner) { menuItemList ->  
            onItemsChanged(this, menuItemList)  
        }  
    }

    private fun submitItems(menuItemList: MenuItemList) {  
        // The adapter is attached on the first data update rather than in bindEvents.
        if (binding.recyclerView.adapter == null) {  
            binding.recyclerView.adapter = adapter  
        }  
        // A fresh list replaces the old one on each update. A null items list leaves the grid
        // empty.
        adapter.items = mutableListOf<Any>().apply {  
            menuItemList.items?.let { addAll(it) }  
        }  
        // A full refresh is used because the whole list is swapped.
        adapter.notifyDataSetChanged()  
    }

    override fun onDestroyView() {  
        super.onDestroyView()  
        FeatureFlags.disableTorch()  
        adapter.notifyDataSetChanged()  
    }

    override fun onResume() {  
        super.onResume()  
    }

    override fun onStop() {  
        super.onStop()  
        FeatureFlags.disableTorch()  
        adapter.notifyDataSetChanged()  
    }

    override fun clearViewCache() {  
    }

    override fun createViewModel(): PermissionStatusViewModel {  
        // Using the activity as owner means fragments of the same activity share one view model
        // instance.
        return ViewModelProvider(  
            requireActivity(),  
            ItemListViewModelFactory()  
        ).get(PermissionStatusViewModel::class.java)  
    }

    companion object {  
        val EVENT_NAME = StringCodec.decode(byteArrayOf(), 197)

        // Access helper for LiveData callback  
        private fun onItemsChanged(fragment: ItemListFragment, menuItemList: MenuItemList) {  
            fragment.submitItems(menuItemList)  
        }

        // Access helper for Toolbar navigation  
        private fun onNavigationClick(fragment: ItemListFragment, v: View) {  
            fragment.activity?.onBackPressed()  
        }  
    }  
}
