/*
 * Builds a tutorial step whose notice is made from decoded strings and whose isSatisfied check
 * rewrites that notice's action label with a highlighted number taken from the task object. The
 * label change lands on the notice that getStep caches, so later readers see it. It supplies no
 * group of sub-steps.
 */
package app.alerts.cleanup

import android.graphics.Color
import app.binding.util.SpanHelper
import app.catalog.model.FlowNotice
import app.catalog.model.Section
import app.route.registry.TutorialStep
import app.util.text.TextDecoder
import app.util2.StringHelper
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

class ColorStep : TutorialStep() {

    override fun createStep(): FlowNotice {
        return FlowNotice(

            9,
            StringDecoder.decode(byteArrayOf(), 55),
            "",
            "",
            TextDecoder.decode(byteArrayOf(), 209),
            TextDecoder.decode(byteArrayOf(), 113),
            TextDecoder.decode(byteArrayOf(), 65),
            "",
            "",

            false).apply {
            position = 25
            suffix = StringDecoder.decode(byteArrayOf(), 25)
        }
    }

    override suspend fun isSatisfied(taskObj: Any?): Boolean {
        val config = taskObj as? String
        // A missing or non-numeric task object falls back to 4, and the label shows index - 1: the
        // default gives 3, an input of "10" gives 9.
        val index = config?.toIntOrNull() ?: 4
        val shot = StringHelper.appendDecoded(byteArrayOf(), 51, StringBuilder().append(index - 1))
        // shot appears both inside the text and as the one word to span, so only that part is
        // colored and bolded.
        getStep().setActionLabel(
            SpanHelper.applyForegroundSpans(
                text = StringHelper.joinDecoded(byteArrayOf(), 138, StringBuilder(), shot, '\u4e86'),
                words = arrayOf(shot),
                size = Color.parseColor(StringDecoder.decode(byteArrayOf(), 59)),
                bolded = true
            )
        )
        // Always reports satisfied once the label is set.
        return true
    }

    override fun getIconRes(): Int = R.drawable.u6b
    override fun getBackgroundRes(): Int = R.drawable.der
    override fun getGroup(): Section? {

        return null
    }


}
