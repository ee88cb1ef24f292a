/*
 * Reports device and per-app network traffic, checks and requests usage access, and lists
 * installed apps. Each NetworkStatsManager query first asks getActiveTransport for the current
 * transport, with cellular preferred over Wi‑Fi. It returns a two-element array of received and
 * transmitted bytes, or [0, 0] when no transport is active; the TrafficStats wrappers read raw
 * counters without that check. The system services are fetched once, when the object is first
 * touched. refreshAppList fills the shared appList in the background through getInstalledApps,
 * getAppList hands out that same list, and formatBytes turns counts into readable sizes.
 */
package app.util3

import android.app.AppOpsManager
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.TrafficStats
import android.os.Build
import android.os.Process
import android.os.RemoteException

import androidx.annotation.RequiresApi

import com.q.bdo.StringDecoder as StringDecoder2

import app.base.framework.AppContextHolder
import app.image.cache.entry.CachedDrawable
import app.util2.StringBuilderUtils
import app.util2.text.StringDecoder

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TrafficUsage {

    private val networkStatsManager: NetworkStatsManager =
        AppContextHolder.getApplication().getSystemService(StringDecoder2.decode(byteArrayOf(), 243)) as NetworkStatsManager

    private val connectivityManager: ConnectivityManager =
        AppContextHolder.getApplication()
            .getSystemService(StringDecoder2.decode(byteArrayOf(), 203)) as ConnectivityManager

    /**
     * The scope has no dispatcher of its own, so coroutines launched on it run on
     * Dispatchers.Default.
     */
    private val job = Job()
    private val scope = CoroutineScope(job)
    /**
     * Shared result of refreshAppList; getAppList returns this instance itself, so callers see
     * later clears and additions.
     */
    private val appList = arrayListOf<CachedDrawable>()
    @RequiresApi(Build.VERSION_CODES.M)
    private fun getActiveTransport(): Int {
        // If the capabilities come back null, both transport checks below fail and NO_TRANSPORT is
        // returned.
        val activeNetwork: Network? = connectivityManager.activeNetwork
        val capabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(activeNetwork)

        // Cellular is tested first, so a network reporting both cellular and Wi‑Fi is treated as
        // cellular.
        return when {
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> NetworkCapabilities.TRANSPORT_CELLULAR
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> NetworkCapabilities.TRANSPORT_WIFI
            else -> NO_TRANSPORT
        }
    }

    /**
     * -1 lies outside the non-negative TRANSPORT_* constants, so it cannot clash with a real
     * transport.
     */
    private const val NO_TRANSPORT = -1

    @RequiresApi(Build.VERSION_CODES.M)
    fun getActiveTransportName(): String {
        // Maps each value from getActiveTransport to a fixed display string.
        return when (getActiveTransport()) {
            NO_TRANSPORT -> StringDecoder.decode(byteArrayOf(), 81)
            NetworkCapabilities.TRANSPORT_CELLULAR -> StringDecoder2.decode(byteArrayOf(), 244)
            NetworkCapabilities.TRANSPORT_WIFI -> StringDecoder.decode(byteArrayOf(), 103)
            else -> StringDecoder2.decode(byteArrayOf(), 23)
        }
    }

    fun createUsageAccessIntent(): Intent {
        return Intent(StringDecoder2.decode(byteArrayOf(), 46))
    }

    /**
     * Returns false when AppOpsManager is unavailable, because the null mode never equals
     * MODE_ALLOWED; otherwise it checks the op for this app's own uid and package.
     */
    fun hasUsageAccess(context: Context): Boolean {
        val appOps = context.getSystemService(StringDecoder2.decode(byteArrayOf(), 248)) as AppOpsManager?
        val mode = appOps?.checkOpNoThrow(
            StringDecoder2.decode(byteArrayOf(), 251),
            Process.myUid(), context.packageName
        )
        return mode == AppOpsManager.MODE_ALLOWED
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @Throws(RemoteException::class)
    fun getTodayTotalBytes(): Array<Long> {
        // Only the active transport is queried, so today's traffic on the other transport is not
        // counted.
        val transportType = getActiveTransport()
        if (transportType == NO_TRANSPORT) {
            return arrayOf(0L, 0L)
        }

        val nowTimestamp = System.currentTimeMillis()

        // With a null subscriber id, querySummaryForUser sums the device's traffic from local
        // midnight until now into one bucket.
        val bucket = networkStatsManager.querySummaryForUser(
            transportType,
            null,
            getTodayStartMillis(),
            nowTimestamp
        )

        return arrayOf(bucket.rxBytes, bucket.txBytes)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun getUidTotalBytes(uid: Int): Array<Long> {
        val transportType = getActiveTransport()
        if (transportType == NO_TRANSPORT) {
            return arrayOf(0L, 0L)
        }

        val nowTimestamp = System.currentTimeMillis()

        // The window starts at epoch 0, so the sum covers all history the system keeps for this
        // transport.
        val result = networkStatsManager.querySummary(
            transportType,
            null,
            0L,
            nowTimestamp
        )
        var uidRx = 0L
        var uidTx = 0L
        // Each pass reads into a fresh bucket, and only buckets whose uid matches add to the
        // totals; for example, buckets of 100/20 and 50/5 bytes for that uid give [150, 25].
        do {
            val bucket = NetworkStats.Bucket()
            result.getNextBucket(bucket)

            if (bucket.uid == uid) {
                uidRx += bucket.rxBytes
                uidTx += bucket.txBytes
            }
        } while (result.hasNextBucket())

        return arrayOf(uidRx, uidTx)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    @Throws(RemoteException::class)
    fun getUidTotalBytesV24(uid: Int = 10932): Array<Long> {
        val transportType = getActiveTransport()
        if (transportType == NO_TRANSPORT) {
            return arrayOf(0L, 0L)
        }

        val nowTimestamp = System.currentTimeMillis()

        val result = networkStatsManager.querySummary(
            transportType,
            null,
            0L,
            nowTimestamp
        )
        var uidRx = 0L
        var uidTx = 0L
        do {
            val bucket = NetworkStats.Bucket()
            result.getNextBucket(bucket)

            if (bucket.uid == uid) {
                uidRx += bucket.rxBytes
                uidTx += bucket.txBytes
            }
        } while (result.hasNextBucket())

        return arrayOf(uidRx, uidTx)
    }

    /**
     * Clearing hour, minute, second and millisecond in the default time zone gives local midnight
     * of the current day; for example, 14:35:12.250 becomes 00:00:00.000.
     */
    private fun getTodayStartMillis(): Long {
        Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.MILLISECOND, 0)
            return timeInMillis
        }
    }

    /**
     * Keeps today's date with the time set to 00:00:00, then moves to the smallest day of the
     * month, which is day 1.
     */
    private fun getMonthStartMillis(): Long {
        return Calendar.getInstance().apply {
            set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DATE), 0, 0, 0)
            set(Calendar.DAY_OF_MONTH, getActualMinimum(Calendar.DAY_OF_MONTH))
        }.timeInMillis
    }

    /**
     * Unlike the NetworkStatsManager queries, these read TrafficStats counters directly, without
     * checking the active transport.
     */
    fun getTotalRxBytes(): Long {
        return TrafficStats.getTotalRxBytes()
    }

    fun getTotalTxBytes(): Long {
        return TrafficStats.getTotalTxBytes()
    }

    fun getUidRxBytes(uid: Int): Long {
        return TrafficStats.getUidRxBytes(uid)
    }

    fun getUidTxBytes(uid: Int): Long {
        return TrafficStats.getUidTxBytes(uid)
    }

    /** Readies the usage services (asked for when the object is first used), as the traffic page calls it. */
    fun prepare() = Unit

    fun refreshAppList() {
        // The list is emptied at once and refilled only when the coroutine finishes, so getAppList
        // calls made in between see an empty list.
        appList.clear()
        scope.launch {
            val list = withContext(Dispatchers.Default) {
                // Passing filterSystemApp = true keeps system apps; the app itself is still
                // skipped, because filterSelfApp defaults to false.
                TrafficUsage.getInstalledApps(
                    context = AppContextHolder.getApplication(),
                    filterSystemApp = true
                )
            }
            appList.addAll(list)
        }
    }

    fun getAppList(): ArrayList<CachedDrawable> {
        return appList
    }

    /**
     * The pattern is a decoded string, applied to the value with String.format.
     */
    fun formatFloat(speed: Float): String {
        return StringDecoder.decode(byteArrayOf(), 107).format(speed)
    }
    fun formatBytes(bytes: Long): String {
        // Zero or negative counts return a fixed string. The thresholds are strict, so exactly
        // 1024 bytes falls to the plain byte branch, while 1536 bytes takes the third branch as
        // 1536 / 1024 = 1.5 before formatting.
        return if (bytes > 0) {
            val size = bytes.toDouble()
            when {
                size > 1024.0 * 1024 * 1024 -> {
                    "${formatFloat((size / (1024.0 * 1024 * 1024)).toFloat())}" + StringDecoder.decode(byteArrayOf(), 202)
                }
                size > 1024.0 * 1024 -> {
                    formatFloat((size / (1024.0 * 1024)).toFloat()) + StringDecoder2.decode(byteArrayOf(), 74)
                }
                bytes.toFloat() > 1024f -> {
                    formatFloat(bytes.toFloat() / 1024f) + StringDecoder2.decode(byteArrayOf(), 157)
                }
                else -> {
                    // Appends a decoded suffix after the raw byte count.
                    StringBuilderUtils.appendDecoded(byteArrayOf(), 238, StringBuilder().append(bytes))
                }
            }
        } else {
            StringDecoder2.decode(byteArrayOf(), 248)
        }
    }

    fun getInstalledApps(
        context: Context,
        filterSelfApp: Boolean = false,
        filterSystemApp: Boolean = false
    ): List<CachedDrawable> {
        val appList: ArrayList<CachedDrawable> = arrayListOf()
        val packageManager: PackageManager = context.packageManager
        // Flags 0 asks for no extra package details; entries whose applicationInfo is null are
        // skipped below.
        val packageList: List<PackageInfo?> = packageManager.getInstalledPackages(0)

        packageList.forEach {
            if (it?.applicationInfo != null) {
                // the own app is skipped unless filterSelfApp is set
                if (!filterSelfApp && it.packageName == context.packageName) {
                    return@forEach
                }
                // system apps are skipped unless filterSystemApp is set
                if (!filterSystemApp && (it.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0) {
                    return@forEach
                }
                val name = it.applicationInfo.loadLabel(packageManager).toString()
                val uid = it.applicationInfo.uid
                val icon = it.applicationInfo.loadIcon(packageManager)
                // Each kept package becomes a CachedDrawable holding its label, icon and uid;
                // refreshAppList runs this loading on Dispatchers.Default.
                appList.add(CachedDrawable(name, icon, uid))
            }
        }
        return appList
    }

}
