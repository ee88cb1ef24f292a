package api.retrofit

import app.base.common.text.decoder.StringDecoder
import app.binding4.LogUtils
import app.logging2.GsonSupplier
import java.util.concurrent.Callable

/**
 * The network module's settings as [RetrofitFactory] reads them (written from its callers): the key
 * that decrypts the responses (a hidden string), the app's Gson, the debug switch, and whether the
 * `Deferred` call adapter is added.
 */
object AppComponent {
    @JvmStatic
    fun getConfig(): AppComponent = this

    fun cipherKey(): String = StringDecoder.cipherKey()

    fun gsonProvider(): Callable<*> = GsonSupplier()

    fun isAdapterEnabled(): Boolean = true

    fun isDebug(): Boolean = LogUtils.debugMode
}
