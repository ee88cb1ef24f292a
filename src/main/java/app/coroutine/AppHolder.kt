/*
 * Keeps the process-wide Application, resolved from whatever Context init receives; reading
 * application or context before init throws UninitializedPropertyAccessException.
 */
package app.coroutine

import android.app.Application
import android.content.Context

/**
 * 应用全局上下文（必须先初始化）
 */
object AppHolder {

    /** 应用实例 */
    lateinit var application: Application
        private set

    /** 全局应用上下文 */
    val context: Context get() = application

    fun init(context: Context) {
        application = resolveApplication(context)
    }

    /** 解析应用实例 */
    fun resolveApplication(context: Context): Application {
        return when (context) {
            is Application -> context
            else -> {
                // Any other context, such as an Activity, is resolved through applicationContext,
                // which must itself be an Application or the cast throws ClassCastException.
                val applicationContext = context.applicationContext
                when (applicationContext) {
                    is Application -> applicationContext
                    else -> applicationContext as Application
                }
            }
        }
    }
}
