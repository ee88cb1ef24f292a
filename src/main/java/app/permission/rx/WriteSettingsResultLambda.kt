/*
 * Maps a permission result to a Boolean for the callback: granted stores false under a decoded
 * preference key and reports true, while denied or any other state reports false.
 */
package app.permission.rx

import app.prefs.mmkv.PreferenceStore
import app.permissions.model.PermissionResult
import com.guard.strings.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Lambda

class WriteSettingsResultLambda(
        val holder: HomeViewModel,
        val callback: Consumer<Boolean>) : Lambda<Unit>(1), Function1<PermissionResult, Unit> {

    override fun invoke(permissionResult: PermissionResult) {
        if (permissionResult.isGranted) {
            // 权限获取成功
            PreferenceStore.getInstance().putBoolean(StringDecoder.decode(byteArrayOf(), 16), false)
            callback.accept(true)

        } else if (permissionResult.isDenied) {
            // 权限获取失败
            callback.accept(false)

        } else {
            callback.accept(false)
        }
    }
}
