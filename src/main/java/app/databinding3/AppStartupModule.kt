/*
 * Runs once when the application is created and sets up shared state in a fixed order. It stores
 * the Application, runs every registered module initializer, makes sure MMKV is initialized, and
 * registers the activity tracker for both activity and process lifecycle events. It then updates
 * the stored launch record so that at most one launch is counted per local day. Finally it sets
 * the initialized flag from the debug flag store.
 */
package app.databinding3

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.binding.app.AppHolder
import app.binding.module.ModuleInitializer
import app.binding.profile.ActivityTracker
import app.binding.stats.LaunchStats
import app.core.runtime.DiskFlagStore
import app.nav.route.RouteBuilder
import app.router.init.AppInitializer
import app.util.text.TextDecoder
import com.didi.drouter.annotation.Service
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.util.TimeZone

@Service(cache = 0, function = [AppInitializer::class])
class AppStartupModule: AppInitializer {
    override fun onAppCreate(application: Application) {
        AppHolder.application = application

        //init Module
        for (module in RouteBuilder.create(ModuleInitializer::class.java).getAll()) {
            module.onCreate(application)
        }

        // MMKV has no root directory until it has been initialized
        if (MMKV.getRootDir().isNullOrEmpty()) {
            MMKV.initialize(application)
        }

        application.registerActivityLifecycleCallbacks(ActivityTracker)
        ProcessLifecycleOwner.get().lifecycle.addObserver(ActivityTracker)

        // Count launches once per local day
        val json = LaunchStats.prefs.getString(TextDecoder.decode(byteArrayOf(), 57), "")
        // Malformed JSON yields null here, so the record starts over at count 1.
        val record: LaunchStats.Record? = try {
            Gson().fromJson(json, LaunchStats.Record::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (record != null) {
            // Example in UTC with lastTime at 10:00: the modulo gives 10 h, so the threshold is
            // lastTime plus 14 h, which is the next midnight.
            val lastTime = record.timestamp
            // True once the local midnight following the stored time has passed
            if (System.currentTimeMillis()
                >= lastTime + 86400000L - (lastTime + TimeZone.getDefault().rawOffset) % 86400000L
            ) {
                record.timestamp = System.currentTimeMillis()
                record.count++
                LaunchStats.save(record)
            }
        } else {
            LaunchStats.save(LaunchStats.Record(System.currentTimeMillis(), 1))
        }

        AppHolder.initialized = DiskFlagStore.isDebug()
    }
}
