/*
 * Base for data-bound dialog fragments that size and style their window and report a typed result
 * through a DialogObservable. createContentView inflates the subclass binding, and onCreateDialog
 * builds a BaseDialog whose onCreate applies background, size, elevation and gravity.
 * onActivityCreated then schedules onBind for the next frame. show2 and emitResult share one
 * lazily created DialogObservable, so results the fragment emits reach the subscriber of the
 * Observable that show2 returned.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Choreographer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.base.framework.DimensionCache
import app.ui.drawable.RoundRectDrawable
import app.util3.DensityConverter as DimensUtils
import io.reactivex.rxjava3.core.Observable
import kotlin.math.roundToInt

abstract class BaseDialogFragment<T : Any> : app.base.framework.BaseDialogFragment() {

    /**
     * A negative value leaves the decor view's elevation untouched; zero or more is applied as the
     * decor view elevation in pixels.
     */
    open val elevation: Int = -1
    /**
     * Width divided by height. When positive it overrides height: width 900 with ratio 1.5 gives a
     * window height of 600.
     */
    var widthRatio: Float = 0f
    open val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    private var binding: ViewDataBinding? = null

    private var observable: DialogObservable<T>? = null

    /**
     * Built on the first getBackgroundDrawable call; the 8 dp corner radius is set only if a
     * context is attached at that moment.
     */
    private val backgroundDrawable = lazy {
        RoundRectDrawable(context, -1).apply {
            context?.let {
                this.cornerRadius = DimensUtils.dpToPx(it, 8f).toFloat()
            }
        }
    }
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?,): ViewDataBinding?

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        // createBinding must not return null here, or the !! throws.
        return binding!!.root
    }
    open fun getBackgroundDrawable(): Drawable {
        return backgroundDrawable.value
    }
    open fun getDialogWidth(): Int {
        // Screen width minus a 72 dp margin, or minus a raw 72 when no context is attached. For
        // example, a 1080 px screen where dpToPx returns 216 gives 864.
        return DimensionCache.screenWidth - (context?.let { DimensUtils.dpToPx(it, 72f) } ?: 72)
    }
    open fun getGravity(): Int{
        return Gravity.NO_GRAVITY
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BaseDialog(requireContext(), theme)
    }
    inner class BaseDialog(context: Context, theme: Int) : AppCompatDialog(context, theme) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            window?.let { window ->
                window.setBackgroundDrawable(getBackgroundDrawable())
                val width = getDialogWidth()
                val height = this@BaseDialogFragment.height
                // The ratio applies only when widthRatio and width are both positive. A negative
                // width such as MATCH_PARENT falls back to height.
                window.setLayout(width, if (widthRatio > 0 && width > 0) (width / widthRatio).roundToInt() else height)
                window.setClipToOutline(true)
                if (elevation >= 0) {
                    window.decorView.elevation = elevation.toFloat()
                }
                // NO_GRAVITY is 0, so the default skips setGravity and keeps the window's current
                // gravity.
                if (getGravity() != 0){
                    window.setGravity(getGravity())
                }
                // Runs last, so overrides see, and may change, the background, size and gravity
                // set above.
                onWindowReady(window)
            }
        }

        override fun onStart() {
            super.onStart()
            // Clears decor view padding when the dialog starts, so the content fills the size set
            // in onCreate.
            window?.decorView?.let { it.setPadding(0, 0, 0, 0) }
        }
    }
    /**
     * 在 Dialog 的 onCreate 结束时调用。
     */
    open fun onWindowReady(window: Window) {
    }
    open fun onBind() {
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinds but keeps the reference; only clearBinding also sets binding to null.
        binding?.run {
            unbind()
            setLifecycleOwner(null)
        }
    }

    fun clearBinding() {
        binding?.run {
            unbind()
            setLifecycleOwner(null)
        }
        binding = null
    }
    fun scheduleBinding() {
        // onFrame attaches this fragment as lifecycle owner and then calls onBind, one frame after
        // scheduling.
        Choreographer.getInstance().postFrameCallback { frameTimeNanos ->
            onFrame(frameTimeNanos)
        }
    }
    private fun onFrame(frameTimeNanos: Long) {
        binding?.setLifecycleOwner(this)
        onBind()
    }
    open fun emitResult(result: T) {
        // Creates the DialogObservable on first use. The result reaches a subscriber only if show2
        // was called and its Observable was subscribed.
        ensureObservable()?.emit(result)
    }
    private fun ensureObservable(): DialogObservable<T>? {
        if (observable == null) {
            observable = createObservable()
        }
        return observable
    }
    abstract fun createObservable(): DialogObservable<T>

    fun show2(manager: FragmentManager, tag: String?): Observable<T> {
        // Passes this fragment as the dialog; the previous subscriber of the shared
        // DialogObservable is disposed first.
        return ensureObservable()!!.show(manager, tag, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 leaves the fragment's theme unchanged; onCreateDialog then passes that theme to
        // BaseDialog.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Starts the deferred lifecycle-owner and onBind step.
        scheduleBinding()
    }
}
