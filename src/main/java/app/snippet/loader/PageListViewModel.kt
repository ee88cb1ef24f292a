package app.snippet.loader

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.model.SelectableTip
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The tips of one category, read from the tip database by [LoadSnippetsJob].
 */
class PageListViewModel : BaseViewModel() {

    val items = MutableLiveData<List<SelectableTip>>()

    /** The tip type that is listed. */
    var pageIndex = 1

    fun loadSnippets(category: String) {
        viewModelScope.launch {
            LoadSnippetsJob(this@PageListViewModel, pageIndex, category).load()
        }
    }
}
