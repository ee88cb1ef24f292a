package app.base.framework

import android.app.Application
import android.content.Context
import app.di.AppDependencies

/** 应用上下文提供者 */
object AppContextHolder {

    /** 应用依赖提供者（未初始化时访问会抛出异常） */
    lateinit var provider: AppDependencies
        private set

    /** 应用上下文实例 */
    @get:JvmName("application")
    val application: Application get() = provider.application

    @JvmStatic
    fun getApplication(): Application = provider.application

    /** The application as a context, in the form the ad code calls. */
    @JvmStatic
    fun getContext(): Context = provider.application

    /** 初始化应用上下文（仅首次调用生效） */
    fun initProvider(value: AppDependencies) {
        if (!::provider.isInitialized) {
            synchronized(this) {
                if (!::provider.isInitialized) {
                    provider = value
                }
            }
        }
    }

    /**
     * 根据资源ID获取字符串
     * @param resId 字符串资源ID
     */
    fun getString(resId: Int): String = application.getString(resId)

    /**
     * 根据资源ID获取字符序列
     * @param resId 字符串资源ID
     */
    fun getText(resId: Int): CharSequence = application.getText(resId)

    fun getText2(resId: Int): CharSequence = getText(resId)

    /** The application, in the form the launcher's lookups name it. */
    object AppContext {
        @JvmStatic
        fun getApplication(): Application = AppContextHolder.getApplication()
    }
}
