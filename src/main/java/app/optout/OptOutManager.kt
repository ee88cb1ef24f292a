package app.optout

import android.content.Context
import app.background.scheduler.BackgroundWorker
import app.coroutine.StringHolder
import app.context.check.ConnectivityChecker
import app.context.check.NoOpOptOutChecker
import app.context.check.ProviderOptOutChecker
import app.log4.log
import app.network.model.ApiResponse
import app.session.quota.QuotaTracker as ScreenTimeRule
import app.session.monitor.SessionManager
import com.q.bdo.StringDecoder2
import app.device.DeviceState
import app.strings.StringDecoder
import java.util.concurrent.TimeUnit

private fun scheduleRefresh(response: ApiResponse<*>?) {
    val scheduler = BackgroundWorker.scheduler
    scheduler
        .schedule(
            ScreenTimeRule::class.java,
            TimeUnit.SECONDS.toMillis(5),
        )
}

class OptOutManager private constructor() {
    private val implLazy = lazy {
        if (DeviceState.isSupported()) {
            ProviderOptOutChecker()
        } else {
            NoOpOptOutChecker()
        }
    }
    private val impl: ConnectivityChecker by implLazy

    fun observeUpdates() {
        if (!DeviceState.isSupported()) {
            return
        }

        SessionManager.getInstance().getSessionData().observeForever(
            ::scheduleRefresh
        )
    }

    fun setOptOut(
        context: Context,
        optOut: Boolean,
    ): Boolean {
        // Any failure of the checker counts as "not allowed".
        val allowed = try {
            impl.checkAllowed(context, optOut)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        StringHolder
            .instance
            .log(
                StringDecoder2.decode(ByteArray(0), 212),
                StringDecoder.decode(ByteArray(0), 219) + allowed,
            )
        return allowed
    }

    fun checkStatus(context: Context): Boolean {
        val status = try {
            impl.isAvailable(context)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        StringHolder
            .instance
            .log(
                StringDecoder.decode(ByteArray(0), 8),
                StringDecoder.decode(ByteArray(0), 243) + status,
            )
        return status
    }

    companion object {
        @JvmField
        val DECODED_TEXT = StringDecoder2.decode(ByteArray(0), 156)
        private val instanceLazy = lazy { OptOutManager() }

        @JvmStatic
        fun getInstance(): OptOutManager {
            return instanceLazy.value
        }
    }
}
