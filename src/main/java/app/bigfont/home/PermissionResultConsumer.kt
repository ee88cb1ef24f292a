/*
 * Applies a permission outcome. When it is true, true is posted to the view model's enabled
 * LiveData. When it is false, a denial toast is shown first, then an activity is started from an
 * intent whose data is a URI naming this app's package.
 */
package app.bigfont.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.text.decoder.StringDecoder2
import com.ralsaria.android.R
import io.reactivex.rxjava3.functions.Consumer
import app.binding.app.AppHolder
import app.util4.Logger
import app.util.text.codec.string.decoder.StringDecoder

/**
 * 权限结果回调
 */
class PermissionResultConsumer(val home: HomeFragment, val context: Context) :
    Consumer<Boolean> {
    override fun accept(aBoolean: Boolean) {
        if (aBoolean) {
            // postValue allows the call from any thread and delivers the value to observers on the
            // main thread.
            home.viewModel.enabled.postValue(true)
        } else {
            // 未授予时先提示，再启动跳转
            val string: String = AppHolder.application.resources.getString(R.string.permission_denied)
            Logger.toast(string)
            val intent = Intent()
            intent.action = StringDecoder2.decode(byteArrayOf(), 173)
            // fromParts builds a scheme:packageName URI with no fragment.
            intent.data = Uri.fromParts(
                StringDecoder.decode(byteArrayOf(), 253), context.packageName, null
            )
            context.startActivity(intent)
        }
    }
}
