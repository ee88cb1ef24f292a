package app.ui.progress

import androidx.lifecycle.MutableLiveData
import app.binding.viewmodel.BaseViewModel
import app.model2.Section
import app.model2.SuspendTask
import kotlinx.coroutines.delay

/**
 * The timed steps of [LottieProgressFragment] (written from its calls): [startTasks] hands the
 * playback one section of steps; each step waits its time, then counts one more attempt and moves
 * the progress (percent) on, which the page shows in its title and subtitle.
 */
class TimerViewModel : BaseViewModel() {

    val progress = MutableLiveData<Int>()
    val attempts = MutableLiveData<Int>()

    private var section: Section? = null

    fun startTasks(): Section? {
        section?.let { return it }
        val tasks = (1..STEPS).map { step ->
            SuspendTask(step.toString()) {
                delay(STEP_TIME)
                attempts.value = step
                progress.value = step * 100 / STEPS
                true
            }
        }
        return Section("", "", tasks).also { section = it }
    }

    companion object {
        private const val STEPS = 3
        private const val STEP_TIME = 700L
    }
}
