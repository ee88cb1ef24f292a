/*
 * WheelView that handles only down, up and move touch events itself and stops its parent from
 * intercepting them.
 */
package com.support

import android.util.AttributeSet
import android.view.MotionEvent
import com.contrarywind.view.WheelView

class WheelPickerView : WheelView {

    constructor(context: android.content.Context) : this(context, null)

    constructor(
        context: android.content.Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        // Any other action, such as a cancel, returns false without reaching WheelView's handling.
        if (action != MotionEvent.ACTION_DOWN &&
            action != MotionEvent.ACTION_UP &&
            action != MotionEvent.ACTION_MOVE
        ) {
            return false
        }

        // 禁止父布局拦截触摸事件
        parent?.requestDisallowInterceptTouchEvent(true)
        // The result of super is discarded, so handled actions always report true.
        super.onTouchEvent(event)
        return true
    }
}
