/*
 * Hosts a screen whose button opens a font-zoom dialog for a result. That result goes to
 * PermissionGrantLambda, which may start a permission request. The view model comes from a
 * ViewModelProvider scoped to this fragment.
 */
package app.bigfont.home

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import com.didi.drouter.annotation.Router
import com.ralsaria.android.R
import app.ui.base.BaseBindingFragment
import app.events.onThrottledClick
import app.databinding.layouts.HomeBinding
import app.permission.rx.HomeViewModel

@Router(path = "/big_font_zoom_per/home/path")
class HomeFragment : BaseBindingFragment<HomeBinding, HomeViewModel>(R.layout.sm3) {

    override fun createViewModel(): HomeViewModel =
        ViewModelProvider(this)[HomeViewModel::class.java]

    /**
     * The Disposable returned by subscribe is dropped, so the CheckResult lint warning is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    override fun initView() {
        onThrottledClick(binding.button) { view ->
            val context = view.context
            val dialog =
                FontZoomDialogFragment().showForResult(childFragmentManager, "")
            // T resolves to Int here, so the lambda's Int? parameter is never null through this
            // path.
            dialog.subscribe(ConsumerCallback(PermissionGrantLambda(this@HomeFragment, context)))
        }

    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
