/*
 * Guards entry to a flow behind a consent check. When the view is set up, it looks up a
 * `ConsentListener` through `RouteBuilder` and asks it for consent. If no listener is registered,
 * or the listener answers false, the fragment opens a decoded route and finishes its host
 * activity. A true answer leaves the fragment in place. The view model is a plain
 * `DefaultViewModel` obtained from `ViewModelProvider`.
 */
package app.ui.guard

import androidx.lifecycle.ViewModelProvider
import app.binding.nav.flow.ConsentListener
import app.binding.nav.flow.FlowMarker
import app.ui.base.BaseBindingFragment
import androidx.databinding.ViewDataBinding
import app.viewmodel.BaseViewModel
import app.viewmodel.DefaultViewModel
import app.router.Router2
import app.nav.route.RouteBuilder
import app.util.text.codec.strings.StringDecoder
import com.ralsaria.android.R

class AuthGuardFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>(R.layout.fragment_auth_guard),
    FlowMarker {

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(DefaultViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Resolves the consent service; null when none is registered
    private val guardService by lazy<ConsentListener?> {
        val builder = RouteBuilder.create(ConsentListener::class.java)
        if ("".isNotEmpty()) {
            builder.options.name = ""
        }
        // A null navigation result gives a null service, which `initView` treats as having no
        // consent step.
        builder.navigation() as ConsentListener?
    }


    override fun initView() {
        if (guardService==null){
            navigateAndFinish()
        } else {
            guardService?.let {
                // Only a false result triggers leaving; nothing here reacts to true.
                it.request(this) { result ->
                    if (!result) {
                        navigateAndFinish()
                    }
                }
            }
        }
    }

    fun navigateAndFinish(){
        Router2.getInstance().build(StringDecoder.decode(byteArrayOf(), 113)).navigation()
        // `requireActivity()` throws if the fragment is no longer attached, for example when the
        // consent callback arrives after detachment.
        requireActivity().finish()
    }


}
