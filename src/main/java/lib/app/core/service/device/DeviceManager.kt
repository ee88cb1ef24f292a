package lib.app.core.service.device

import android.os.Build
import androidx.lifecycle.LiveData
import app.analytics2.UserSession
import app.core.runtime.AppRuntime

/**
 * The device's facts as the SDK initializers ask for them (written from SdkInitializer): the build's
 * brand, model and Android version, and the ids, which are known once the runtime is ready.
 */
object DeviceManager {
    @JvmStatic
    fun brand(): String = Build.BRAND

    @JvmStatic
    fun model(): String = Build.MODEL

    @JvmStatic
    fun osVersion(): String = Build.VERSION.RELEASE

    /** Tells when the ids are there: the runtime's ready state. */
    @JvmStatic
    fun idInfo(): LiveData<Boolean> = AppRuntime.getReadyLiveData()

    @JvmStatic
    fun isReady(): Boolean = AppRuntime.isReady()

    @JvmStatic
    fun userId(): String = UserSession.userId
}
