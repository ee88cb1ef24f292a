package com.ui.widget

// Default click callback that ignores the value.
internal val NoOp = object : (Long) -> Unit {
    override fun invoke(value: Long) = Unit
}
