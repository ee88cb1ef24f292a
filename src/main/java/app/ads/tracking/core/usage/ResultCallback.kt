package app.ads.tracking.core.usage

import app.attribution.sync.Batch

/** Takes each ad event as it is recorded (UsageRecorder). */
abstract class ResultCallback {
    abstract fun onResult(batch: Batch)
}
