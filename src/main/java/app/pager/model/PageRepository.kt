/*
 * Holds page state as LiveData for the LiveDataHost service. bind posts the selected NamedItem
 * into selectedPage, and observe attaches a lifecycle-bound callback to pageIndex.
 */
package app.pager.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.binding.api.NamedItem
import app.core.binding.ui.livedata.LiveDataHost
import com.didi.drouter.annotation.Service

/**
 * 页面状态仓库服务
 */
@Service(function = [LiveDataHost::class], cache = 2)
class PageRepository : LiveDataHost {
    init {
        // 创建后未使用
        MutableLiveData<Any>()
    }

    val selectedPage: MutableLiveData<NamedItem> = MutableLiveData()
    val pageIndex = MutableLiveData<Int>()

    override fun bind(item: NamedItem) {
        // postValue delivers on the main thread later, so several quick binds may surface only the
        // last item.
        selectedPage.postValue(item)
    }

    override fun observe(owner: LifecycleOwner, callback: (Int?) -> Unit) {
        pageIndex.observe(owner, CallbackObserver(callback))
    }
}
