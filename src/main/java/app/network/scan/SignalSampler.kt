/*
 * Waits two seconds on the IO dispatcher, then returns the process manager's memoryReleaseRatio as
 * a Float.
 */
package app.network.scan

import app.process.ProcessManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SignalSampler {
    suspend fun readSignalLevel(): Float {
        return withContext(Dispatchers.IO) {
            delay(2000)
            ProcessManager.getInstance().memoryReleaseRatio
        }
    }
}
