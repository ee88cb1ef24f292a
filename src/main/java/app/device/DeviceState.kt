package app.device

import android.net.Uri
import app.base.framework.AppContextHolder
import app.strings.StringDecoder

/**
 * Whether this device takes the opt-out (written from its caller, OptOutManager): it does when the
 * system provider that ProviderOptOutChecker writes to is there (the same hidden address).
 */
object DeviceState {
    @JvmStatic
    fun isSupported(): Boolean {
        val authority = Uri.parse(StringDecoder.decode(ByteArray(0), 171)).authority ?: return false
        return AppContextHolder.application.packageManager.resolveContentProvider(authority, 0) != null
    }
}
