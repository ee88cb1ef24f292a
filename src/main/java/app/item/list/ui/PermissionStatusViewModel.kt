/*
 * Backs a list screen of menu items. On construction it loads the items from the store in a
 * coroutine, sets each item's retryCount from the store, and publishes the list through menuItems.
 * Taps go through onItemClick, which reports an event and passes the item's code to handleCode.
 * handleCode opens a consent prompt or a direct page, logs a checker result, toggles the torch, or
 * shows the app settings fallback. Selection toggles write the current list back to the store, so
 * they can only save once the initial load has set menuItems.
 */
package app.item.list.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding.device.LogHelper
import app.binding.device.launchIgnoringErrors
import app.binding.viewmodel.BaseViewModel
import app.camera.torch.FeatureFlags
import app.cleaner.prompt.ConsentManager
import app.core.text.StringDecoder
import app.data.store.ItemStore
import app.launcher.splash.NavigationHelper
import app.menu.model.MenuItem
import app.menu.model.MenuItemList
import app.menu.provider.MessageCodes
import app.prefs3.EventReporter
import app.refresh.ServiceFactory
import app.ui.dialog6.AppSettingsFallback
import com.shield.strings.EncodedStrings

class PermissionStatusViewModel(
    val itemStore: ItemStore,
    autoLoad: Boolean = false
) : BaseViewModel() {

    /**
     * Holds no value until the init coroutine finishes loading. updateItemSelection checks for
     * that and skips saving while it is still null.
     */
    val menuItems = MutableLiveData<MenuItemList>()

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 187)
    }

    private fun showPromptB(context: Context) {
        val consentManager = ConsentManager.getInstance()
        consentManager.show(context, 35)
    }

    /**
     * Each logCheck method builds a new implementation from ServiceFactory, calls one checker
     * method with the context, and writes the result to the verbose log after a label. It does not
     * catch exceptions itself. handleCode catches them only for codes 111 and 211.
     */
    private fun logCheckG(context: Context) {
        val checker = ServiceFactory.createImpl().checker
        val result = checker.checkG(context)
        LogHelper.logVerbose(EncodedStrings.decode(byteArrayOf(), 66), EncodedStrings.decode(byteArrayOf(), 192) + result)
    }

    private fun logCheckA(context: Context) {
        val checker = ServiceFactory.createImpl().checker
        val result = checker.checkA(context)
        LogHelper.logVerbose(StringDecoder.decode(byteArrayOf(), 53), StringDecoder.decode(byteArrayOf(), 142) + result)
    }

    private fun logCheckB(context: Context) {
        val checker = ServiceFactory.createImpl().checker
        val result = checker.checkB(context)
        LogHelper.logVerbose(EncodedStrings.decode(byteArrayOf(), 191), EncodedStrings.decode(byteArrayOf(), 159) + result)
    }

    private fun showPromptD(context: Context) {
        val consentManager = ConsentManager.getInstance()
        consentManager.show(context, 30)
    }

    private fun showPromptC(context: Context) {
        val consentManager = ConsentManager.getInstance()
        consentManager.show(context, 31)
    }

    private fun logCheckD(context: Context) {
        val checker = ServiceFactory.createImpl().checker
        val result = checker.checkD(context)
        LogHelper.logVerbose(StringDecoder.decode(byteArrayOf(), 24), StringDecoder.decode(byteArrayOf(), 50) + result)
    }

    private fun logCheckC(context: Context) {
        val checker = ServiceFactory.createImpl().checker
        val result = checker.checkC(context)
        LogHelper.logVerbose(StringDecoder.decode(byteArrayOf(), 66), StringDecoder.decode(byteArrayOf(), 69) + result)
    }

    private fun showPromptA(context: Context) {
        val consentManager = ConsentManager.getInstance()
        consentManager.show(context, 37)
    }

    private fun showPromptE(context: Context) {
        val consentManager = ConsentManager.getInstance()
        consentManager.show(context, 36)
    }

    private fun openDirectPage(context: Context) {
        NavigationHelper.openPageDirect(context, StringDecoder.decode(byteArrayOf(), 109))
    }

    /**
     * Called only from init. For each loaded item it overwrites retryCount with
     * itemStore.sizeOf(item.code), making one store call per item before wrapping the list. An
     * empty load gives an empty MenuItemList.
     */
    private suspend fun loadMenuItems(autoLoad: Boolean): MenuItemList {
        val items = itemStore.loadItems(autoLoad)
        items.forEach { item ->
            item.retryCount = itemStore.sizeOf(item.code)
        }
        return MenuItemList(items)
    }

    /**
     * Sets clickedAt on every call, flips selected and redraws only the row at position. For
     * example, an item with selected false becomes true, and a second call sets it back to false.
     */
    fun updateItemSelection(adapter: RecyclerView.Adapter<*>, position: Int, item: MenuItem) {
        item.clickedAt = System.currentTimeMillis()
        if (!item.selected) {
            item.selected = true
            adapter.notifyItemChanged(position)
        } else {
            item.selected = false
            adapter.notifyItemChanged(position)
        }
        // Saving runs after the row is redrawn and saves the whole current list rather than just
        // this item. It returns without saving if menuItems has no value yet.
        launchIgnoringErrors {
            val items = menuItems.value?.items ?: return@launchIgnoringErrors
            itemStore.persistItems(items)
        }
    }

    /**
     * Reports the message mapped from the code before acting, so the event is sent even when
     * handleCode ends in the settings fallback.
     */
    fun onItemClick(context: Context, item: MenuItem) {
        val code = item.code
        val msg = MessageCodes.SHARED.messageForCode(code)
        EventReporter.sendSingleParamEventJ(msg)
        handleCode(context, code)
    }

    private fun showPromptF(context: Context) {
        val consentManager = ConsentManager.getInstance()
        consentManager.show(context, 38)
    }

    private fun showPromptG(context: Context) {
        val consentManager = ConsentManager.getInstance()
        consentManager.show(context, 34)
    }

    private fun logCheckE(context: Context) {
        val checker = ServiceFactory.createImpl().checker
        val result = checker.checkE(context)
        LogHelper.logVerbose(StringDecoder.decode(byteArrayOf(), 87), StringDecoder.decode(byteArrayOf(), 180) + result)
    }

    /**
     * Codes 111, 211 and 511 wrap their action so that an exception prints its stack trace and
     * opens the settings fallback. For codes 311, 411, 611, 711 and 811, exceptions reach the
     * caller. Any code not listed, such as 103, goes straight to the fallback.
     */
    fun handleCode(context: Context, code: Int) {

        when (code) {
            101 -> openDirectPage(context)
            102 -> showPromptD(context)
            104 -> showPromptG(context)
            105 -> showPromptE(context)
            107 -> showPromptA(context)
            108 -> {
                showPromptF(context)
            }
            111 -> {
                try {
                    logCheckA(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppSettingsFallback.show(context)
                }
            }
            211 -> {
                try {
                    logCheckE(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppSettingsFallback.show(context)
                }
            }
            311 -> {
                logCheckB(context)
            }
            411 -> {
                logCheckC(context)
            }
            511 -> {
                // Chooses the action from the current flag: when isTorchOn is false it enables the
                // torch, otherwise it disables it. A failure in either direction shows the
                // settings fallback.
                if (!FeatureFlags.isTorchOn) {
                    try {
                        FeatureFlags.enableTorch()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppSettingsFallback.show(context)
                    }
                } else {
                    try {
                        FeatureFlags.disableTorch()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppSettingsFallback.show(context)
                    }
                }
            }
            611 -> {
                logCheckG(context)
            }
            711 -> {
                logCheckF(context)
            }
            811 -> {
                logCheckD(context)
            }
            else -> {
                AppSettingsFallback.show(context)
            }
        }
    }

    /**
     * Placed after the menuItems declaration, so that property is initialized before this
     * coroutine assigns to it. The constructor's autoLoad flag is passed through unchanged to
     * loadMenuItems.
     */
    init {
        launchIgnoringErrors {
            menuItems.value = loadMenuItems(autoLoad)
        }
    }

    /**
     * Follows the same pattern as the other check loggers and is reached only from code 711.
     */
    private fun logCheckF(context: Context) {
        val flags = ServiceFactory.createImpl().checker
        val result = flags.checkF(context)
        LogHelper.logVerbose(EncodedStrings.decode(byteArrayOf(), 68), EncodedStrings.decode(byteArrayOf(), 110) + result)
    }
}
