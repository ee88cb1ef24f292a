/*
 * Acts on the dialog's Int result. Only 1 starts a permission request through PermissionRequester;
 * null or any other value does nothing. Each emitted result goes to WriteSettingsResultLambda
 * together with the view model and a PermissionResultConsumer. The second subscribe argument sends
 * its input to ConsumerFalseLambda with that same consumer.
 */
package app.bigfont.home

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.text.decoder.StringDecoder2
import app.permission.request.PermissionRequester
import app.permission.rx.WriteSettingsResultLambda
import app.permission.rx.Function1Consumer
import app.permission.rx.Function1ConsumerImpl
import app.permission.rx.ConsumerFalseLambda

/**
 * 权限赋予lambda
 */
class PermissionGrantLambda(val home: HomeFragment, val context: Context) :
    Function1<Int?, Unit> {
    override fun invoke(integer: Int?) {
        if (integer != null) {
            if (integer == 1) {
                val viewModel = home.viewModel
                val fragmentContext = home.requireContext()
                // The consumer keeps the clicked view's context, which it later uses to start the
                // settings activity.
                val consumer = PermissionResultConsumer(home, context)
                // The cast throws ClassCastException unless the fragment's context is a
                // FragmentActivity.
                val observable = PermissionRequester(fragmentContext as FragmentActivity)
                    .request(StringDecoder2.decode(byteArrayOf(), 96))
                observable.subscribe(
                    Function1Consumer(WriteSettingsResultLambda(viewModel, consumer) as (Any?) -> Unit),
                    Function1ConsumerImpl(ConsumerFalseLambda(consumer) as (Any?) -> Unit)
                )
            }
        }
    }
}
