/*
 * Hosts a child fragment in container R.id.dwy that depends on whether a runtime permission is
 * granted. onResume checks the permission and posts the result to the HomeViewModel's enabled
 * LiveData. The observer set up in initView reacts to each non-null value by loading one of two
 * fragments through FragmentLoader and showing it with FragmentNavigator.
 */
package app.bigfont.home

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.layouts.AdContainerHolder as HomeBinding
import app.binding.app.FragmentLoader
import app.binding.profile.FragmentNavigator
import app.permission.rx.HomeViewModel
import app.ui.base.BaseBindingFragment
import app.viewmodel.BaseViewModel
import com.didi.drouter.annotation.Router
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import lib.text.TextDecoder

@Router(path = "/big_font_content_01/home/path")
class BigFontHomeFragment: BaseBindingFragment<HomeBinding, BaseViewModel>(R.layout.k8b) {
    companion object {
        @JvmField
        public val START_INDEX: Int = 0
    }

    override fun onResume() {
        super.onResume()
        val context = binding.root.context
        // 动态权限
        val enabled = ((viewModel as HomeViewModel).enabled.value == true)
        // The check is skipped once enabled is true, so revoking the permission while paused does
        // not swap the child back.
        if (!enabled) {
            (viewModel as HomeViewModel).enabled.postValue(ContextCompat.checkSelfPermission(context, StringDecoder.decode(byteArrayOf(), 75)) == PackageManager.PERMISSION_GRANTED);
        }
    }

    override fun createViewModel(): BaseViewModel {
        // Every other method casts viewModel to HomeViewModel, so this must keep returning that
        // type.
        return ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun initView() {
        (viewModel as HomeViewModel).count.postValue(R.id.dwy)
        (viewModel as HomeViewModel).enabled.observe(this, ObserverCallback{
            if (it != null) {
                val context = binding.root.context
                // A true value loads the fragment for the granted case; false loads the other one.
                val fragment: Fragment? = if (it == true) {
                    // 已授权，新建Fragment
                    FragmentLoader.loadFragment(context, TextDecoder.decode(byteArrayOf(), 91))
                } else {
                    // 未授权，新建Fragment
                    FragmentLoader.loadFragment(context, TextDecoder.decode(byteArrayOf(), 240))
                }
                // When loading returns null, nothing is shown and the container keeps its previous
                // child.
                if (fragment != null) {
                    FragmentNavigator.showFragment(childFragmentManager, fragment, R.id.dwy)
                }
            }
        })
    }
}
