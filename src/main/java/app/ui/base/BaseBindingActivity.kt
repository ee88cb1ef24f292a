/*
 * Provides an abstract activity base that inflates a data-binding layout, prepares an edge-to-edge
 * window and forwards lifecycle events to an optional callback. In onCreate the window is
 * configured before super.onCreate, then the binding is set and the initView, afterBind and
 * afterCreate hooks run in that order. The view model is created lazily through the subclass
 * factory. onPause and onResume hand the activity to a BindingCallback stored in listenerRef, and
 * onPause also runs onFinish once when the activity is finishing.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.ui.model.ConfigLoader
import app.binding.ui.model.Constants
import app.databinding.generated.callback.BindingCallback
import app.viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicReference

abstract class BaseBindingActivity<VB : ViewDataBinding, VM : BaseViewModel>(
    @LayoutRes private val layoutId: Int,
) : AppCompatActivity() {

    lateinit var binding: VB

    /**
     * Keeps onFinish to a single call, even if onPause runs again while the activity is finishing.
     */
    private var isFinishHandled = false

    /**
     * Holds any object, but the lifecycle methods only notify it when it is a BindingCallback; a
     * null or other value is ignored.
     */
    var listenerRef = AtomicReference<Any>()

    abstract fun initView(savedInstanceState: Bundle?)

    open fun onFinish() {}

    /**
     * Returning null leaves the system bar appearance untouched; true gives dark icons on light
     * bars, false the opposite.
     */
    open fun getLightStatusBars(): Boolean? = null

    open fun afterBind() {}

    open fun afterCreate() {}

    abstract fun createViewModel(): VM

    private fun applyStatusBarStyle(activity: Context) {
        // A null preference returns here, before any controller is created.
        val isLightStatus = getLightStatusBars() ?: return
        // The parameter is typed as Context, so styling is applied only when it is really an
        // Activity.
        if (activity is Activity) {
            val controller = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            controller.isAppearanceLightStatusBars = isLightStatus
            controller.isAppearanceLightNavigationBars = isLightStatus
        }
    }

    /**
     * Only an explicit false from the config gives fixed-scale resources; true or a missing value
     * (null) keeps the default resources.
     */
    override fun getResources(): Resources {

        // 設定關閉時固定字體縮放為 1.0，不跟隨系統字體大小
        val result = if (ConfigLoader
                .getValue<Boolean>(Constants.KEY_SECONDARY) != false
        ) {
            super.getResources()
        } else {
            val config = super.getResources().configuration
            // The override changes a separate configuration context, so the base resources keep
            // their own font scale.
            val appContext = createConfigurationContext(config)
            appContext.resources.configuration.fontScale = 1.0f
            // With fontScale forced to 1.0, scaledDensity equals density, e.g. density 2.75 gives
            // scaledDensity 2.75, so sp text sizes ignore the user's font setting.
            appContext.resources.displayMetrics.scaledDensity =
                appContext.resources.displayMetrics.density *
                        appContext.resources.configuration.fontScale
            appContext.resources
        }
        return result
    }


    /**
     * createViewModel runs only on first access, and later reads return that same instance.
     */
    val viewModel: VM by lazy {
        createViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 設置透明狀態列，並讓內容延伸到系統列下方
        window.statusBarColor = Color.TRANSPARENT  // 設置透明狀態列
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // API28+ 支援劉海屏適配，讓內容延伸到瀏海區域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes = window.attributes.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }

        applyStatusBarStyle(this)

        // The window flags and bar style are applied before super.onCreate and before the content
        // view is set.
        super.onCreate(savedInstanceState)

        // 使用 DataBinding 加載佈局
        binding = DataBindingUtil.setContentView(this, layoutId)
        // Runs after binding is assigned, so the hooks can use binding without hitting an
        // uninitialized lateinit.
        initView(savedInstanceState)
        afterBind()
        afterCreate()

    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        val callback = listenerRef.get()
        if (callback != null && callback is BindingCallback) {
            callback.onEvent(this)
        }

        // Finishing is detected in onPause, because it is the earliest lifecycle callback that
        // runs when the activity leaves.
        if (isFinishing) {
            if (!isFinishHandled) {
                isFinishHandled = true
                onFinish()
            }
        }

    }
    @CallSuper
    override fun onResume() {
        super.onResume()
        val callback = listenerRef.get()
        if (callback != null && callback is BindingCallback) {
            callback.onAction(this)
        }

    }



}
