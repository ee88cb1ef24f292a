/*
 * Inflates its layout through data binding, attaches it to this LinearLayout, and forwards clicks
 * on the dismiss view to a replaceable callback.
 */
package com.welrator.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding6.DismissBinding
import com.ralsaria.android.R

class DismissLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val binding = DataBindingUtil.inflate<DismissBinding>(LayoutInflater.from(
        context), R.layout.vdc,this, true)

    /**
     * Defaults to a no-op, so clicks before setDismissCallback do nothing.
     */
    private var dismissCallback: () -> Unit = {}

    init {
        binding.dismiss.setOnClickListener {
            dismissCallback()
        }
    }

    fun setDismissCallback(dismissCallback: () -> Unit) {
        this.dismissCallback = dismissCallback
    }

    fun onReset() {
    }
}
