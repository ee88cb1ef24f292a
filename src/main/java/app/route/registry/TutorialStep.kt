/*
 * Base type for tutorial steps. Subclasses supply a notice through createStep, and getStep creates
 * it on first use and hands back that same instance afterwards, so changes made to it are shared.
 * The other hooks default to no group, priority 0, fixed drawables, ready, and not satisfied. The
 * fragment lookups delegate to shared helpers.
 */
package app.route.registry

import androidx.fragment.app.Fragment
import app.catalog.model.FlowNotice
import app.catalog.model.Section
import app.download.model.TripleConsumer
import app.init.function.PairConsumer
import app.lifecycle2.ActivityTracker
import app.ui.loading.FragmentFactory
import app.ui.tutorial.init.BaseFragment
import com.ralsaria.android.R

abstract class TutorialStep {

    private var notice: FlowNotice? = null

    /**
     * JvmName renames the JVM getter to currentStep, so it does not clash with getStep(). Reading
     * step also triggers creation.
     */
    val step: FlowNotice @JvmName("currentStep") get() = getStep()

    open fun findFragmentByPair(predicate: PairConsumer<Fragment, Boolean>): Fragment? =
        BaseFragment.findFragment(predicate)

    open fun findFragmentByTracker(predicate: PairConsumer<Fragment, Boolean>): Fragment? =
        ActivityTracker.findFragment(predicate)

    open fun createFragment(arg: TripleConsumer<Fragment, Boolean, Boolean>): Fragment? =
        FragmentFactory.createFragment(arg)

    /**
     * Ignores taskObj and reports ready unless overridden.
     */
    open fun isReady(taskObj: Any? = null): Boolean = true

    // Lazily created on first access and cached
    fun getStep(): FlowNotice {
        if (notice == null) notice = createStep()
        return notice!!
    }

    abstract fun createStep(): FlowNotice

    open fun getGroup(): Section? = null

    // 默认优先级：0
    open val priority2: Int get() = 0

    open fun getIconRes(): Int = R.drawable.vcn

    open fun getBackgroundRes(): Int = R.drawable.b11

    /**
     * Defaults to false, so a step counts as complete only when a subclass overrides this.
     */
    open suspend fun isSatisfied(taskObj: Any? = null): Boolean = false
}
