/*
 * Base description of one tab: subclasses supply the title, icon, key, position and fragment
 * creation, while the defaults mark every tab enabled and cacheable.
 */
package app.tab

import androidx.fragment.app.Fragment
import app.event.report.EventReporter
import io.reactivex.rxjava3.core.Observable

abstract class TabPage {

    abstract fun getTitleRes(): Int

    abstract fun getIconRes(): Int

    abstract fun getKey(): String

    abstract fun getPosition(): Int

    abstract fun createFragment(): Fragment

    abstract fun observeFragments(): Observable<Fragment>

    var label = ""

    var fragment: Fragment? = null
        set(value) { field = value }

    open fun applyTitle() {
        // The tab's key is reported as the action name each time the title is applied.
        EventReporter.instance.reportAction(getKey())
    }

    open fun isEnabled(): Boolean { return true }
    open fun isCacheable(): Boolean { return true }
}
