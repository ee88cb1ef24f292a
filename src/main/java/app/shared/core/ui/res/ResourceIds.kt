package app.shared.core.ui.res

import com.ralsaria.android.R

/** Resource ids that the about list names. */
object ResourceIds {
    object Strings {
        val aboutValue: Int = R.string.about_value
    }
}
