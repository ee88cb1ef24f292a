package app.ui.loading

import androidx.fragment.app.Fragment
import app.download.model.TripleConsumer
import app.ui.tutorial.view.TutorialFragment

/** A scene reminder's first page unless its step names another: TutorialFragment with the step's texts. */
object FragmentFactory {

    @JvmStatic
    fun createFragment(callback: TripleConsumer<Fragment, Boolean, Boolean>): Fragment =
        TutorialFragment.create { fragment, shown, _ -> callback.accept(fragment, shown, false) }
}
