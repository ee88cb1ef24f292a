package app.binding.ui.extra

import app.core.binding.ui.extra.ExtraMarker

/** A dialog whose texts and links are filled in once its views are bound; the service table's ExtraMarker. */
interface ContentExtra : ExtraMarker {
    fun bindContent()
}
