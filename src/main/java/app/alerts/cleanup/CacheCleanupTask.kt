package app.alerts.cleanup

import app.catalog.model.FlowNotice
import app.catalog.model.FlowStep
import app.catalog.model.Section
import app.process.ProcessManager
import app.route.registry.TutorialStep
import app.util.text.TextDecoder
import com.q.bdo.StringDecoder
import kotlinx.coroutines.delay

/** An idle-time clean-up reminder (level 1): ends the background apps. */
class CacheCleanupTask : TutorialStep() {

    override fun createStep(): FlowNotice = FlowNotice(
        1,
        TextDecoder.decode(byteArrayOf(), 6),
        StringDecoder.decode(byteArrayOf(), 19),
        "",
        TextDecoder.decode(byteArrayOf(), 33),
        StringDecoder.decode(byteArrayOf(), 47),
        TextDecoder.decode(byteArrayOf(), 61),
        StringDecoder.decode(byteArrayOf(), 75),
        ""
    ).apply {
        position = 10
        suffix = TextDecoder.decode(byteArrayOf(), 88)
    }

    override fun getGroup(): Section {
        val steps = ArrayList<FlowStep>()
        steps.add(FlowStep(StringDecoder.decode(byteArrayOf(), 92)) {
            ProcessManager.killAllBackgroundApps()
            delay(700)
            true
        })
        steps.add(FlowStep(TextDecoder.decode(byteArrayOf(), 101)) {
            delay(700)
            true
        })
        steps.add(FlowStep(StringDecoder.decode(byteArrayOf(), 114)) {
            delay(700)
            true
        })
        return Section(TextDecoder.decode(byteArrayOf(), 125), "", steps)
    }
}
