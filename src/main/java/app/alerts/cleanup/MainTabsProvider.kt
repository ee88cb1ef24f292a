package app.alerts.cleanup

import app.catalog.model.FlowNotice
import app.catalog.model.FlowStep
import app.catalog.model.Section
import app.process.ProcessManager
import app.route.registry.TutorialStep
import app.util.text.TextDecoder
import app.util2.StringBuilderUtils
import com.q.bdo.StringDecoder
import kotlinx.coroutines.delay

/** An idle-time clean-up reminder (level 1): ends the background apps and tells how many. */
class MainTabsProvider : TutorialStep() {

    override fun createStep(): FlowNotice = FlowNotice(
        1,
        StringDecoder.decode(byteArrayOf(), 31),
        TextDecoder.decode(byteArrayOf(), 42),
        "",
        StringDecoder.decode(byteArrayOf(), 57),
        TextDecoder.decode(byteArrayOf(), 96),
        StringDecoder.decode(byteArrayOf(), 103),
        TextDecoder.decode(byteArrayOf(), 118),
        ""
    ).apply {
        position = 3
        suffix = StringDecoder.decode(byteArrayOf(), 131)
    }

    override fun getGroup(): Section {
        val steps = ArrayList<FlowStep>()
        steps.add(FlowStep(TextDecoder.decode(byteArrayOf(), 144)) {
            val count = ProcessManager.killAllBackgroundApps()
            val builder = StringBuilder()
            StringBuilderUtils.appendDecoded(byteArrayOf(), 150, builder, count)
            getStep().detail = builder.append(StringDecoder.decode(byteArrayOf(), 159)).toString()
            delay(700)
            true
        })
        steps.add(FlowStep(StringDecoder.decode(byteArrayOf(), 167)) {
            delay(700)
            true
        })
        steps.add(FlowStep(TextDecoder.decode(byteArrayOf(), 171)) {
            delay(700)
            true
        })
        return Section(StringDecoder.decode(byteArrayOf(), 178), "", steps)
    }
}
