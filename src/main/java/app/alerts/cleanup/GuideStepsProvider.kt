/*
 * Builds a cleanup flow for a tutorial step: a notice plus a section of three timed items.
 * createStep fills the notice from decoded text and leaves detail empty. getGroup's first item
 * stops background apps and writes the count into getStep().detail. Each of the three item actions
 * suspends for 700 ms and returns true.
 */
package app.alerts.cleanup

import app.catalog.model.FlowNotice
import app.catalog.model.FlowStep
import app.catalog.model.Section
import app.process.ProcessManager
import app.route.registry.TutorialStep
import app.util2.StringHelper
import app.util2.append.StringAppender
import com.text.codec.StringDecoder
import com.ralsaria.android.R

class GuideStepsProvider : TutorialStep() {

    /**
     * The notice starts with an empty detail, which the first section item overwrites with the
     * stopped-app count.
     */
    override fun createStep(): FlowNotice {
        return FlowNotice(
            1,
            key = StringHelper.decode(byteArrayOf(), 82),
            title = StringDecoder.decode(byteArrayOf(), 215),
            detail = "",
            primaryText = StringHelper.decode(byteArrayOf(), 152),
            secondaryText = StringDecoder.decode(byteArrayOf(), 120),
            message = StringHelper.decode(byteArrayOf(), 233),
            icon = StringHelper.decode(byteArrayOf(), 70),
            note = StringDecoder.decode(byteArrayOf(), 129)
        ).apply {
            position = 5
            suffix = StringDecoder.decode(byteArrayOf(), 123)
        }
    }

    override fun getGroup(): Section {
        // Appends the count returned by ProcessManager.killAllBackgroundApps to decoded text and
        // adds a decoded ending. It stores the result as the notice detail, then waits 700 ms.
        val step1 = FlowStep(
            name = StringDecoder.decode(byteArrayOf(), 58),
            action = {
                // Stops background apps and reports how many were stopped
                val count = ProcessManager.killAllBackgroundApps()
                val builder = StringBuilder()
                StringAppender.appendDecoded(byteArrayOf(), 112, builder, count)
                getStep().detail = builder.append(StringHelper.decode(byteArrayOf(), 248)).toString()
                kotlinx.coroutines.delay(700)
                true
            }
        )
        // Only waits 700 ms and returns true, without other work.
        val step2 = FlowStep(
            name = StringHelper.decode(byteArrayOf(), 157),
            action = {
                kotlinx.coroutines.delay(700)
                true
            }
        )
        val step3 = FlowStep(
            name = StringDecoder.decode(byteArrayOf(), 137),
            action = {
                kotlinx.coroutines.delay(700)
                true
            }
        )

        // Items are listed step1, step2, step3.
        return Section(
            title = StringDecoder.decode(byteArrayOf(), 120),
            label = "",
            items = mutableListOf(step1, step2, step3)
        )
    }

    /**
     * Drawable resources used for this step's icon and background.
     */
    override fun getIconRes(): Int = R.drawable.cnc
    override fun getBackgroundRes(): Int = R.drawable.ni2
}
