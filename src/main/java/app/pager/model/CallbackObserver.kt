package app.pager.model

import androidx.lifecycle.Observer

/**
 * 通用的 Observer 适配器
 *
 * 用于将 Lambda 回调包装成 LiveData 的 Observer
 */
internal class CallbackObserver(
    val callback: (Int?) -> Unit
) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        callback(value)
    }
}
