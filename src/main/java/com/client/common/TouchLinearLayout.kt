package com.client.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

import app.log2.Logger
import app.security.strings.codec.impl.StringDecoder

import com.strings.codec.StringDecoder2

/**
 * 记录触摸事件日志的 [LinearLayout]
 */
class TouchLinearLayout : LinearLayout {

    /* ----------------------------- 重置方法 ----------------------------- */

    fun reset() {

    }

    /* ----------------------------- 拦截控制 ----------------------------- */

    /**
     * 对外暴露系统级的触摸拦截通知入口
     * @param disallowIntercept 是否禁止父容器拦截事件
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    /* ----------------------------- 触摸事件集中分发 ----------------------------- */

    /**
     * 记录按下、移动、抬起、取消与外部触摸事件并消费，其余事件交给父类处理
     * @param event 原生 [MotionEvent]
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when(event?.action) {
            MotionEvent.ACTION_DOWN ->{
                Logger.logDeprecatedB(
                    StringDecoder.decode(byteArrayOf(), 125),
                    StringDecoder2.decode(byteArrayOf(), 150)
                )
            }
            MotionEvent.ACTION_MOVE -> {
                Logger.logDeprecatedB(
                    StringDecoder.decode(byteArrayOf(), 95),
                    StringDecoder.decode(byteArrayOf(), 244) + event!!.x+ StringDecoder.decode(byteArrayOf(), 23) + event.y
                )
            }
            MotionEvent.ACTION_UP ->{
                Logger.logDeprecatedB(
                    StringDecoder.decode(byteArrayOf(), 60),
                    StringDecoder2.decode(byteArrayOf(), 255)
                )
            }
            MotionEvent.ACTION_CANCEL->{
                Logger.logDeprecatedB(
                    StringDecoder.decode(byteArrayOf(), 211),
                    StringDecoder2.decode(byteArrayOf(), 141)
                )
            }
            MotionEvent.ACTION_OUTSIDE->{
                Logger.logDeprecatedB(
                    StringDecoder.decode(byteArrayOf(), 165),
                    StringDecoder.decode(byteArrayOf(), 57)
                )
            }
            else->{
               return super.onTouchEvent(event)
            }
        }
        return true
    }

    /* ----------------------------- 构造函数 ----------------------------- */

    /**
     * 纯编程方式创建
     * @param context 上下文
     */
    constructor(context: Context) : super(context)

    /**
     * inflate 方式创建
     * @param context   上下文
     * @param attrs     样式属性
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * inflate 方式创建（带主题默认样式）
     * @param context      上下文
     * @param attrs        样式属性
     * @param defStyleAttr 主题属性默认值
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * inflate 方式创建（带默认样式与默认样式资源）
     * @param context      上下文
     * @param attrs        样式属性
     * @param defStyleAttr 主题属性默认值
     * @param defStyleRes  默认样式资源
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)
}
