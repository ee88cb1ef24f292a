package app.alerts.cleanup

import app.catalog.model.FlowNotice
import app.catalog.model.FlowStep
import app.catalog.model.Section
import app.process.ProcessManager
import app.route.registry.TutorialStep
import app.util.text.TextDecoder
import com.q.bdo.StringDecoder
import kotlinx.coroutines.delay

/**
 * The battery-level reminder (level 5): its id 17 is the one whose message the reminder page follows
 * with the battery level (TutorialFragment).
 */
class OnboardingPageProvider : TutorialStep() {

    override fun createStep(): FlowNotice = FlowNotice(
        5,
        StringDecoder.decode(byteArrayOf(), 8),
        TextDecoder.decode(byteArrayOf(), 24),
        "",
        StringDecoder.decode(byteArrayOf(), 36),
        TextDecoder.decode(byteArrayOf(), 50),
        StringDecoder.decode(byteArrayOf(), 67),
        TextDecoder.decode(byteArrayOf(), 79),
        ""
    ).apply {
        position = 17
        suffix = StringDecoder.decode(byteArrayOf(), 95)
    }

    override fun getGroup(): Section {
        val steps = ArrayList<FlowStep>()
        steps.add(FlowStep(TextDecoder.decode(byteArrayOf(), 105)) {
            ProcessManager.killAllBackgroundApps()
            delay(700)
            true
        })
        steps.add(FlowStep(StringDecoder.decode(byteArrayOf(), 117)) {
            delay(700)
            true
        })
        return Section(TextDecoder.decode(byteArrayOf(), 128), "", steps)
    }
}
