package com.app

import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class ExpandSheetAction(private val cart: CartActivity) : () -> Unit {
    override fun invoke() {
        CartActivity.getSheetBehavior(cart).oOoOo0O0(BottomSheetBehavior.STATE_EXPANDED)
    }
}
