package app.ui.loading

import androidx.fragment.app.Fragment
import app.download.model.TripleConsumer
import app.init.function.PairConsumer
import app.route.registry.RouteRegistry
import app.route.registry.TutorialStep

/** The step's page for the loading page's first step: told the page, whether shown, and whether to fall back to the ad load. */
fun TutorialStep.createFragmentWithCallback(callback: TripleConsumer<Fragment, Boolean, Boolean>): Fragment =
    createFragment(callback) ?: FragmentFactory.createFragment(callback)

/** The step's page for a later step: told the page and whether it was shown. */
fun TutorialStep.createFragment(callback: PairConsumer<Fragment, Boolean>): Fragment =
    createFragmentWithCallback { fragment, shown, _ -> callback.accept(fragment, shown) }

/** The default page (TutorialFragment), shown when the step's own pages were not. */
fun TutorialStep.createFallbackFragment(callback: PairConsumer<Fragment, Boolean>): Fragment =
    FragmentFactory.createFragment { fragment, shown, _ -> callback.accept(fragment, shown) }

/** The reminders' registry, in the form the loading page calls it. */
fun RouteRegistry.Companion.getInstance(): RouteRegistry = instance
