package com.app

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** The sheet's state change, under the name the swipe clean-up page calls it: [BottomSheetBehavior.setState]. */
internal fun <V : View> BottomSheetBehavior<V>.oOoOo0O0(state: Int) {
    setState(state)
}
