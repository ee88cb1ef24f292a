/*
 * Builds a tutorial step with a notice made from decoded strings and a group of three timed
 * sub-steps. The first sub-step calls ProcessManager.killAllBackgroundApps and then waits. The
 * other two only wait. Each one returns true when its 700 ms delay completes. Unlike the base
 * class, getGroup returns a non-null Section.
 */
package app.alerts.cleanup

import app.catalog.model.FlowNotice
import app.catalog.model.Section
import app.catalog.model.FlowStep
import app.process.ProcessManager
import app.route.registry.TutorialStep
import app.util.text.TextDecoder
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import kotlinx.coroutines.delay

class IntroStep : TutorialStep() {
    override fun createStep(): FlowNotice {
        return FlowNotice(
            2,
            StringDecoder.decode(byteArrayOf(), 121),
            StringDecoder.decode(byteArrayOf(), 123),
            "",
            StringDecoder.decode(byteArrayOf(), 80),
            StringDecoder.decode(byteArrayOf(), 82),
            TextDecoder.decode(byteArrayOf(), 216),
            StringDecoder.decode(byteArrayOf(), 106),
            TextDecoder.decode(byteArrayOf(), 168)).apply {
            position = 15
            suffix = TextDecoder.decode(byteArrayOf(), 187)
        }
    }

    /**
     * A new list and Section are built on every call, unlike the notice that getStep caches, so
     * two calls never return the same instance.
     */
    override fun getGroup(): Section {
        val secondList = ArrayList<FlowStep>()
        secondList.add(
            FlowStep(
                StringDecoder.decode(byteArrayOf(), 240),
                {
                    ProcessManager.killAllBackgroundApps()
                    // delay suspends rather than blocking, so these lambdas must run in a suspend
                    // context, and each sub-step lasts at least 700 ms.
                    delay(700)
                    true
                },
            )
        )
        secondList.add(
            FlowStep(
                TextDecoder.decode(byteArrayOf(), 140),
                {
                    delay(700)
                    true
                },
            )
        )

        secondList.add(
            FlowStep(
                StringDecoder.decode(byteArrayOf(), 162),
                {
                    delay(700)
                    true
                }
            )
        )
        // The list keeps insertion order, so the sub-steps run in the order they were added. The
        // second argument is empty.
        return Section(StringDecoder.decode(byteArrayOf(), 203), "", secondList)
    }

    override fun getIconRes(): Int = R.drawable.u6b
    override fun getBackgroundRes(): Int = R.drawable.ltb

}
