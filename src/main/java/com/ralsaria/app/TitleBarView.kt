/*
 * A title bar view that inflates a data-bound layout into itself and exposes setters for the
 * title, icons, colors, margin and text size. The click listeners on both icons are registered
 * once at construction and call replaceable lambdas, so setClickListeners can change the behavior
 * without registering the listeners again. Both lambdas do nothing by default. Color setters take
 * resource ids, except that setContainerColor can also take a color int.
 */
package com.ralsaria.app

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.core.ui.binding.TitleBarBinding
import app.util3.DensityConverter
import com.ralsaria.android.R

class TitleBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Passing attachToRoot as true adds the inflated layout as a child of this LinearLayout.
     */
    private val binding = DataBindingUtil.inflate<TitleBarBinding>(
        LayoutInflater.from(context), R.layout.fs4, this, true
    )
    /**
     * The lambda is read at click time, so a later setClickListeners call takes effect on the next
     * click.
     */
    private var leftClickAction: () -> Unit = {}
    private var rightClickAction: () -> Unit = {}

    init {
        binding.leftIcon.setOnClickListener { leftClickAction() }
        binding.rightIcon.setOnClickListener { rightClickAction() }
    }

    fun setTitle(title: String, colorResId: Int = R.color.tg5) {
        binding.title.text = title
        binding.title.setTextColor(ContextCompat.getColor(binding.title.context, colorResId))
    }

    /**
     * Each call replaces both actions, and leaving one argument out resets that action to a no-op.
     */
    fun setClickListeners(
        leftClick: () -> Unit = {},
        rightClick: () -> Unit = {},
    ) {
        leftClickAction = leftClick
        rightClickAction = rightClick
    }

    fun showRightIcon() {
        binding.rightIcon.visibility = View.VISIBLE
    }

    /**
     * color is treated as a resource id unless isColorInt is true, in which case it is used
     * directly as an ARGB color int.
     */
    fun setContainerColor(color: Int = R.color.tg5, isColorInt: Boolean = false) {
        if (isColorInt) {
            binding.container.setBackgroundColor(color)
        } else {
            binding.container.setBackgroundColor(ContextCompat.getColor(context, color))
        }
    }

    fun hideLeftIcon(hide: Boolean) {
        binding.leftIcon.visibility = GONE
    }

    // 设置左侧图标的着色
    fun setBackColor(color: Int = R.color.n_2) {
        // ColorStateList.valueOf gives a single color for every state, so the icon keeps the same
        // tint when pressed or disabled.
        val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
        binding.leftIcon.imageTintList = colorStateList
    }

    fun setRightIcon(res: Int) {
        binding.rightIcon.setImageResource(res);
    }

    fun setTitleLeftMargin(margin: Int) {
        // The cast requires the title's parent to be a ConstraintLayout. Assigning layoutParams
        // back is what triggers a new layout pass.
        val layoutParams = binding.title.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.marginStart = DensityConverter.dpToPx(context, margin.toFloat())
        binding.title.layoutParams = layoutParams
    }

    fun setTitleSize(size: Float) {
        // COMPLEX_UNIT_DIP scales the size with screen density but not with the user's font scale,
        // unlike sp.
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
    }
    fun release() {
    }
}
