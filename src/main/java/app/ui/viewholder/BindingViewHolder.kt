/*
 * Keeps the item view's data-binding instance, and on each bind runs the subclass's onBindItem and
 * then applies the pending binding changes at once, before the view is drawn.
 */
package app.ui.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 一个基础的vh类,封装了一个DataBinding实例管理类
 *
 * 需要重写其实现 [onBindItem]
 */
abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) : BaseViewHolder2<T>(view) {
    /**
     * 数据绑定的实例,已经由 [DataBindingUtil.bind] 注册
     */
    val binding: DB = DataBindingUtil.bind<ViewDataBinding>(view)!! as DB

    override fun bind(item: T) {
        onBindItem(item)
        binding.executePendingBindings()
    }

    /**
     * 绑定一个item内容,自定义绑定逻辑
     */
    abstract fun onBindItem(item: T)
}
