/*
 * A LinearLayout that inflates a bar layout into itself and offers setters for the message text
 * and its color, the bar background, the left button tint, the right button's visibility and two
 * button callbacks. The click listeners are attached once in init and only call the mutable
 * function fields, so setCallbacks can swap behaviour at any time without re-registering
 * listeners.
 */
package com.app

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.core.view.databinding.ConfirmBarBinding
import com.ralsaria.android.R

class ConfirmBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * attachToRoot is true, so the inflated layout becomes this view's child and the binding keeps
     * references to its views.
     */
    private val binding = DataBindingUtil.inflate<ConfirmBarBinding>(
        LayoutInflater.from(context),
        R.layout.jr1,
        this,
        true
    )

    /**
     * Empty defaults make a tap before setCallbacks do nothing.
     */
    private var leftClickAction: () -> Unit = {}
    private var rightClickAction: () -> Unit = {}

    init {
        binding.leftButton.setOnClickListener { leftClickAction() }
        binding.rightButton.setOnClickListener { rightClickAction() }
    }

    fun setMessage(text: String, textColorRes: Int = R.color.tg5) {
        binding.messageText.text = text
        // The color resource is resolved against the message view's own context and theme.
        binding.messageText.setTextColor(ContextCompat.getColor(binding.messageText.context, textColorRes))
    }

    fun setCallbacks(
        leftClick: () -> Unit = {},
        rightClick: () -> Unit = {}
    ) {
        leftClickAction = leftClick
        rightClickAction = rightClick
    }

    fun setBarBackground(colorRes: Int = R.color.tg5, isDirectColor: Boolean = false) {
        // When isDirectColor is true, colorRes is taken as an already resolved ARGB value, such as
        // 0xFF000000, and passed straight to setBackgroundColor; otherwise it is looked up as a
        // resource id.
        val color = if (isDirectColor) {
            colorRes
        } else {
            ContextCompat.getColor(context, colorRes)
        }
        binding.rootLayout.setBackgroundColor(color)
    }

    fun onLayoutReady() {
    }

    fun showRightButton() {
        // This only makes the button visible; nothing in this class hides it again.
        binding.rightButton.visibility = View.VISIBLE
    }

    fun setBackColor(colorRes: Int = R.color.n_2) {
        // A single-color state list gives the left button's image the same tint in every state.
        binding.leftButton.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    }
}
