/*
 * Defines the welcome tutorial step. createStep builds its FlowNotice and sets its position, an
 * empty prefix and a suffix, and getGroup describes a section of three timed steps. Each step
 * suspends for 700 ms and then reports true. The middle step also rewrites the summary and detail
 * of the notice from getStep(), so that notice must already exist when that step runs.
 */
package app.alerts.cleanup

import app.catalog.model.FlowNotice
import app.catalog.model.FlowStep
import app.catalog.model.Section
import app.route.registry.TutorialStep
import app.util2.codec.strings.TextDecoder
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import kotlinx.coroutines.delay

class WelcomeGuideStep : TutorialStep() {

    override fun createStep(): FlowNotice {
        val step = FlowNotice(
                level = 3,
            key = TextDecoder.decode(byteArrayOf(), 235),
            title = TextDecoder.decode(byteArrayOf(), 120),
            detail = "",
            primaryText = TextDecoder.decode(byteArrayOf(), 136),
            secondaryText = TextDecoder.decode(byteArrayOf(), 115),
            message = StringDecoder.decode(byteArrayOf(), 111),
            icon = TextDecoder.decode(byteArrayOf(), 198),
            note = ""
        )
        step.setPosition(13)
        step.setPrefix("")
        step.setSuffix(StringDecoder.decode(byteArrayOf(), 180))
        
        return step
    }
    
    override fun getGroup(): Section {
        val steps = mutableListOf<FlowStep>()
        
        // If the steps run in list order, the whole section takes at least 2.1 seconds, 700 ms per
        // step.
        steps.add(
            FlowStep(StringDecoder.decode(byteArrayOf(), 38)) {
                delay(700)
                true
            }
        )
        
        steps.add(
            FlowStep(StringDecoder.decode(byteArrayOf(), 112)) {
                // The changes land on the notice before the 700 ms pause, not after it.
                val currentNotice = getStep()
                currentNotice.setSummary(StringDecoder.decode(byteArrayOf(), 107))
                currentNotice.setDetail(StringDecoder.decode(byteArrayOf(), 151))
                delay(700)
                true
            }
        )
        
        steps.add(
            FlowStep(StringDecoder.decode(byteArrayOf(), 108)) {
                delay(700)
                true
            }
        )
        
        // The section's label is empty and its items are the list built above, in insertion order.
        return Section(
            title = TextDecoder.decode(byteArrayOf(), 82),
            label = "",
            items = steps
        )
    }
    
    override fun getIconRes() = R.drawable.tutorial_welcome_icon
    override fun getBackgroundRes() = R.drawable.tutorial_welcome_background
}
