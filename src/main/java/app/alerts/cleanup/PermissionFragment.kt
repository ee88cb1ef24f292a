package app.alerts.cleanup

import app.catalog.model.FlowNotice
import app.catalog.model.FlowStep
import app.catalog.model.Section
import app.process.ProcessManager
import app.route.registry.TutorialStep
import app.util.text.TextDecoder
import com.q.bdo.StringDecoder
import kotlinx.coroutines.delay

/** A scene reminder of level 7: ends the background apps. */
class PermissionFragment : TutorialStep() {

    override fun createStep(): FlowNotice = FlowNotice(
        7,
        TextDecoder.decode(byteArrayOf(), 14),
        StringDecoder.decode(byteArrayOf(), 27),
        "",
        TextDecoder.decode(byteArrayOf(), 39),
        StringDecoder.decode(byteArrayOf(), 54),
        TextDecoder.decode(byteArrayOf(), 68),
        StringDecoder.decode(byteArrayOf(), 81),
        ""
    ).apply {
        position = 21
        suffix = TextDecoder.decode(byteArrayOf(), 99)
    }

    override fun getGroup(): Section {
        val steps = ArrayList<FlowStep>()
        steps.add(FlowStep(StringDecoder.decode(byteArrayOf(), 109)) {
            ProcessManager.killAllBackgroundApps()
            delay(700)
            true
        })
        steps.add(FlowStep(TextDecoder.decode(byteArrayOf(), 122)) {
            delay(700)
            true
        })
        steps.add(FlowStep(StringDecoder.decode(byteArrayOf(), 136)) {
            delay(700)
            true
        })
        return Section(StringDecoder.decode(byteArrayOf(), 147), "", steps)
    }
}
