package app.container

import androidx.fragment.app.Fragment

/** A page under a title bar: the title that [RouteNavigator.RouteParams.applyTitle] gives it. */
class ToolbarFragment : Fragment() {
    @JvmField
    var title: String = ""
}
