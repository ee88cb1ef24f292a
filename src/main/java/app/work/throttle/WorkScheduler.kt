package app.work.throttle

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.core.runtime2.AppCore
import app.data.database.AppDatabaseHolder
import app.session.check.prefs.PrefsStore
import app.util2.StringHelper
import com.q.decoder.StringDecoder2
import java.util.concurrent.TimeUnit
import app.text.decode.StringDecoder
import app.work.throttle.RunState as AppSession

object WorkScheduler {
    private val tag = StringDecoder2.decode(byteArrayOf(), 93)
    val workNamePrefix = StringDecoder.decode(byteArrayOf(), 230)

    fun cancelWork(c: Class<out ThrottledWorker>) {
        val workName = c.name
        AppCore.sendMessage(
            msg = StringDecoder2.decode(byteArrayOf(), 14),
            type = "${StringDecoder.decode(byteArrayOf(), 129)}$workName"
        )
        WorkManager.getInstance(AppCore.application).cancelUniqueWork(workName)
    }

    fun parseState(s : String): AppSession? {
        val o: AppSession? = try {
            val string = PrefsStore.getString(s, "")
            AppDatabaseHolder.gson.fromJson(string, AppSession::class.java)
        } catch (_: Exception) {
            null
        }
        return o
    }

    fun loadState(c: Class<out ThrottledWorker>): AppSession? {
        val o: AppSession? = try {
            val key = c.name
            val string = PrefsStore.getString(key, "")
            AppDatabaseHolder.gson.fromJson(string, AppSession::class.java)
        } catch (_: Exception) {
            null
        }
        return o
    }

    fun saveState(c: Class<out ThrottledWorker>, z: Boolean) {
        val key = c.name
        val json = AppDatabaseHolder.gson.toJson(AppSession(System.currentTimeMillis(), z))
        PrefsStore.putString(key, json)
    }

    fun enqueueWork(
        c: Class<out ThrottledWorker>,
        l: Long = 0L,
        policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
        function1: ((Constraints.Builder) -> Unit)? = null) {


        val build = Constraints.Builder().also { function1?.invoke(it) }.build()
        val workName = c.name

        AppCore.sendMessage(
            msg = StringDecoder2.decode(byteArrayOf(), 24),
            type = buildString {
                StringHelper.appendDecodedString(byteArrayOf(), 69, this, workName)
                append(StringDecoder2.decode(byteArrayOf(), 13))
                append(l)
            }
        )
        val build1 = Data.Builder()
            .putString(StringDecoder.decode(byteArrayOf(), 7), workName)
            .build()

        val build2 = OneTimeWorkRequest.Builder(c)
            .setConstraints(build)
            .setInitialDelay(l, TimeUnit.MILLISECONDS)
            .setInputData(build1)
            .build()

        WorkManager.getInstance(AppCore.application).enqueueUniqueWork(workName, policy, build2)

    }

}
