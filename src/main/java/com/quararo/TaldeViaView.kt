/*
 * Compound view with a text field and cancel and submit buttons, inflated from a data-binding
 * layout. Both buttons report to one handler, set by setClickEvent, as ACTION_CANCEL or
 * ACTION_SUBMIT. Submit reaches the handler only when the text is not blank; otherwise a toast is
 * shown. Callers read the text through taldeViaName.
 */
package com.quararo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding6.JpcBinding
import app.toast.ToastHelper.showShort as showToast

/**
 * 事件名称输入视图，提供取消与提交操作
 */
class TaldeViaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    companion object {
        const val ACTION_CANCEL = 0
        const val ACTION_SUBMIT = 1
    }

    private val binding = DataBindingUtil.inflate<JpcBinding>(LayoutInflater.from(context),
        com.ralsaria.android.R.layout.jpc,this, true)

    /**
     * Starts as a no-op, so clicks made before setClickEvent do nothing.
     */
    private var clickHandler : (Int) -> Unit = {}

    val taldeViaName : String get() = binding.nameInput.text.toString()

    init {
        binding.cancelButton.setOnClickListener{
            cancelClick(it)
        }
        binding.submitButton.setOnClickListener{
            submitClick(it)
        }
    }

    fun clearInput() {
        binding.nameInput.setText("")
    }

    fun reset() {
    }

    fun setClickEvent(clickHandler : (Int) -> Unit) {
        this.clickHandler = clickHandler
    }

    private fun cancelClick(view: View) {
        clickHandler(ACTION_CANCEL)
    }

    private fun submitClick(view: View) {
        // Whitespace-only text counts as blank, so "  " shows the toast and does not reach the
        // handler.
        if (binding.nameInput.text.toString().isNotBlank()) {
            clickHandler(ACTION_SUBMIT)
        } else {
            showToast("5Yqg5YeP5pel5ZCN56ew5LiN6IO95Li656m6")
        }
    }
}
