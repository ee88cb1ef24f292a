/*
 * Builds a tutorial step: a notice, a section of three timed steps, and two drawable ids. The
 * first step kills background apps through ProcessManager and writes the returned value into the
 * notice from getStep.
 */
package app.alerts.cleanup

import app.route.registry.TutorialStep
import app.catalog.model.FlowNotice
import app.catalog.model.FlowStep
import app.catalog.model.Section
import app.process.ProcessManager
import app.strings.StringDecoder
import app.util2.StringHelper
import com.protect.strings.StringDecoder2
import com.ralsaria.android.R
import kotlinx.coroutines.delay

class Tutorial : TutorialStep() {
    override fun createStep(): FlowNotice = FlowNotice(
        1,
        StringDecoder.decode(byteArrayOf(), 58),
        StringDecoder.decode(byteArrayOf(), 80),
        "",
        StringDecoder.decode(byteArrayOf(), 241),
        StringDecoder.decode(byteArrayOf(), 29),
        StringDecoder2.decode(byteArrayOf(), 20),
        StringDecoder.decode(byteArrayOf(), 251),
        StringDecoder.decode(byteArrayOf(), 143)).apply {
        // position and suffix are set in apply because the constructor call does not take them.
        position = 7
        suffix = StringDecoder2.decode(byteArrayOf(), 101)
    }

    override fun getGroup(): Section {
        val group = ArrayList<FlowStep>()
        group.add(FlowStep(StringDecoder2.decode(byteArrayOf(), 162)) {
            val killedMb = ProcessManager.killAllBackgroundApps()
            // The notice is changed in place, so its detail is updated when this step runs.
            val notice = getStep()
            val builder = StringBuilder()
            // Appends decoded text plus killedMb to builder.
            StringHelper.appendDecoded(byteArrayOf(), 28, builder, killedMb)
            notice.detail = builder.append(StringDecoder2.decode(byteArrayOf(), 255)).toString()
            // delay suspends rather than blocking, so this lambda must run in a coroutine.
            delay(700)
            true
        })

        // This step and the next only wait 700 ms and then report success.
        group.add(FlowStep(StringDecoder.decode(byteArrayOf(), 23)) {
            delay(700)
            true
        })

        group.add(FlowStep(StringDecoder2.decode(byteArrayOf(), 252)) {
            delay(700)
            true
        })

        // The steps run in the order they were added.
        return Section(StringDecoder.decode(byteArrayOf(), 11), "", group)
    }

    override fun getIconRes(): Int = R.drawable.u2n
    override fun getBackgroundRes(): Int = R.drawable.q9r
}
