package app.core.common.recycler.multitype.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.viewholder.BaseViewHolder2

/** A row holder whose view is bound through data binding; the row casts [getBinding] to its layout's binding. */
abstract class BindingViewHolder<T>(view: View) : BaseViewHolder2<T>(view) {
    private val binding: ViewDataBinding = DataBindingUtil.bind(view)!!

    fun getBinding(): ViewDataBinding = binding
}
