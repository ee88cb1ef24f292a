package app.core.ui.settings.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.viewmodel.BaseViewModel
import app.image.cache.entry.PricedItem

/**
 * The account book's record list: the month's total ([titleData]), the list state (0 shows the
 * records grouped, 1 the detail list; [countData]) and whether the list is expanded ([flagData]).
 */
class DetailViewModel : BaseViewModel() {
    private val title = MutableLiveData<String>()
    private val count = MutableLiveData(0)
    private val flag = MutableLiveData(false)
    private val list = MutableLiveData<ArrayList<PricedItem>>()

    fun getTitleData(): LiveData<String> = title
    fun getCountData(): LiveData<Int> = count
    fun getFlagData(): LiveData<Boolean> = flag

    fun updateTotal(total: Double) {
        title.value = total.toString()
    }

    fun stateLiveData(): LiveData<Int> = count

    fun listLiveData(): LiveData<ArrayList<PricedItem>> = list

    fun setExpanded(expanded: Boolean) {
        flag.value = expanded
        count.value = if (expanded) 1 else 0
    }

    /** The detail list is shown: it starts empty. */
    fun onEmpty() {
        list.value = ArrayList()
    }

    fun reset() {
        list.value = ArrayList()
        title.value = ""
    }
}
