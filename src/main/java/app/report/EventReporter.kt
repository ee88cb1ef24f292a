package app.report

import app.core.runtime.ReportFacade

/** The storage-folder grant page's events, each sent with the source that opened the page. */
object EventReporter {
    private var source = ""

    fun setSource(source: String) {
        this.source = source
    }

    fun report(event: String) = ReportFacade.report(event, mapOf("source" to source))
}
