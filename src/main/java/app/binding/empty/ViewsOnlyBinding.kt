package app.binding.empty

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** A binding written for a layout that has no binding source: it holds the layout's views and binds no variables. */
abstract class ViewsOnlyBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    override fun executeBindings() {}

    override fun hasPendingBindings() = false

    override fun invalidateAll() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun setVariable(variableId: Int, value: Any?) = false
}
