package app.ui.loading

import androidx.lifecycle.ViewModel
import app.route.registry.TutorialStep
import kotlinx.coroutines.delay

/**
 * The scene reminder's state, shared by its pages through the host activity: the reminder shown
 * ([tutorialStep]), the page it is on, the source that its reports name and their parameters.
 */
class ItemPickerViewModel : ViewModel() {

    lateinit var tutorialStep: TutorialStep

    var step = 0
        private set

    private val reportInfo = ReportInfo()

    private val reportParams = mutableMapOf<String, String>()

    fun tutorial(): TutorialStep = tutorialStep

    fun setStep(value: Int) {
        step = value
    }

    fun advance() = setStep(step + 1)

    fun reportInfo(): ReportInfo = reportInfo

    fun reportParams(): Map<String, String> = reportParams

    suspend fun awaitDelay(millis: Long) = delay(millis)

    /** Where the reminder was opened from, as the reports name it. */
    class ReportInfo(private val source: String = "") {
        fun source() = source
    }
}
