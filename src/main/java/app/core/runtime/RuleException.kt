package app.core.runtime

import android.app.Activity
import androidx.lifecycle.LiveData

/** AppRuntime's view of the app's activities (see AppRuntime.ActivityLifecycleTracker). */
interface RuleException {
    /** The number of resumed activities, as it changes. */
    fun getStateLiveData(): LiveData<Int>

    /** Activities created and not yet destroyed. */
    fun getVolume(): Int

    /** Activities resumed. */
    fun getPosition(): Int

    /** Full-screen host activities open. */
    fun getDuration(): Int

    /** The last resumed activity. */
    fun getActivity(): Activity?

    /** When an activity was last paused. */
    fun getBufferedTime(): Long

    /** Whether an activity is started. */
    fun isMuted(): Boolean
}
