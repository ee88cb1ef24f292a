/*
 * Variant of ContainerActivity that inflates a layout with a toolbar and its own container, places
 * the routed fragment there, and mirrors window titles onto the toolbar.
 */
package com.calrinex.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.main.click.BackPressClickListener
import app.main.ui.container.ContainerTitleBinding
import com.ralsaria.android.R

class ContainerTitleActivity : ContainerActivity() {

    /**
     * Reading binding before initialize assigns it throws UninitializedPropertyAccessException.
     */
    override fun getContentId() = binding.container.id

    lateinit var binding: ContainerTitleBinding

    /**
     * The parent's window setup is replaced entirely, since super is not called.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.olo)
        binding.toolbar.setNavigationOnClickListener(BackPressClickListener(this))
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        binding.toolbar.title = title
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        binding.toolbar.setTitle(titleId)
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }

}
