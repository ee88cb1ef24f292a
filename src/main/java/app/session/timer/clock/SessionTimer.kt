package app.session.timer.clock

import android.os.SystemClock
import app.core.runtime.AppRuntime
import com.codec.strings.StringDecoder2
import app.util.text.codec.strings.StringDecoder

/**
 * @deprecated complicated, not clear
 */
@Deprecated("complicated, not clear")
class SessionTimer private constructor() {
    
    private val fetcherLazy = lazy { HttpTimeFetcher() }
    internal val fetcher: HttpTimeFetcher get() = fetcherLazy.value
    
    private var primary: ElapsedTimer? = null
    
    private var secondary: ElapsedTimer? = null
    
    // Only the first non-null session is kept and persisted.
    private fun initPrimary(value: ElapsedTimer?) {
        if (value == null) return
        if (primary != null) return
        primary = value
        TimeRecordStore.save(StringDecoder.decode(byteArrayOf(), 153), value)
    }
    
    // Only the first non-null session is kept and persisted.
    private fun initSecondary(value: ElapsedTimer?) {
        if (value == null) return
        if (secondary != null) return
        secondary = value
        TimeRecordStore.save(StringDecoder.decode(byteArrayOf(), 2), value)
    }
    
    suspend fun syncWithServer(): Long {
        val ms = fetcher.fetch()
        if (ms > 0) {
            val p = primarySession()
            if (p != null && p.referenceTime <= 0) {
                val e = SystemClock.elapsedRealtime()
                p.referenceTime = ms - (e - p.startElapsedRealtime)
                TimeRecordStore.save(StringDecoder.decode(byteArrayOf(), 155), p)
            }
            
            val s = secondarySession()
            if (s != null && s.referenceTime <= 0) {
                val e = SystemClock.elapsedRealtime()
                s.referenceTime = ms - (e - s.startElapsedRealtime)
                TimeRecordStore.save(StringDecoder2.decode(byteArrayOf(), 160), s)
            }
        }
        return ms
    }
    
    fun ensurePrimary() {
        if (primarySession() == null) {
            initPrimary(newSession())
        }
    }
    
    /** Starts the session clock once the user has accepted the agreement (ModuleInitializer). */
    fun observeLoginState() {
        AppRuntime.getPolicyLiveData().observeForever { accepted -> if (accepted == true) ensurePrimary() }
    }

    fun ensureSecondary(): Boolean {
        if (secondarySession() == null) {
            initSecondary(newSession())
        }
        return true
    }
    
    fun primarySession(): ElapsedTimer? {
        if (primary == null || !primary!!.isFresh()) {
            var p: ElapsedTimer? =
                TimeRecordStore.load(StringDecoder2.decode(byteArrayOf(), 111))
            if (p != null) {
                if (!p.isFresh()) {
                    p = newSession()
                    TimeRecordStore.save(StringDecoder.decode(byteArrayOf(), 44), p)
                }
            }
            primary = p
        }
        return primary
    }
    
    fun secondarySession(): ElapsedTimer? {
        if (secondary == null || !secondary!!.isFresh()) {
            var session: ElapsedTimer? =
                TimeRecordStore.load(StringDecoder2.decode(byteArrayOf(), 45))
            if (session != null) {
                if (!session.isFresh()) {
                    session = newSession()
                    TimeRecordStore.save(StringDecoder.decode(byteArrayOf(), 29), session)
                }
            }
            secondary = session
        }
        return secondary
    }
    
    fun primaryElapsed(): Long = primarySession()?.getElapsedMillis() ?: 0L
    
    fun secondaryElapsed(): Long = secondarySession()?.getElapsedMillis() ?: 0L
    
    fun referenceTimeMillis(): Long = estimatedReferenceTime().takeIf { it > 0 }
        ?: System.currentTimeMillis()
    
    fun estimatedReferenceTime(): Long {
        val check = fetcher.getTimer()
        if (check != null && check.isFresh()) {
            val realNow = SystemClock.elapsedRealtime()
            val elapsedSinceCalibration = realNow - check.startElapsedRealtime
            return check.referenceTime + elapsedSinceCalibration
        }
        return 0L
    }
    
    fun newSession(): ElapsedTimer {
        val session = ElapsedTimer()
        session.referenceTime = estimatedReferenceTime()
        session.startWallClock = System.currentTimeMillis()
        session.startElapsedRealtime = SystemClock.elapsedRealtime()
        return session
    }
    
    companion object {
        private val instanceLazy = lazy { SessionTimer() }
        @JvmStatic
        val instance: SessionTimer get() = instanceLazy.value
        
        @JvmField
        val logTag = StringDecoder.decode(byteArrayOf(), 52)
    }
}
