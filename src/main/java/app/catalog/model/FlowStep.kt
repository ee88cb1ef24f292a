package app.catalog.model

/** One step of a scene reminder's clean-up: its name, the work it runs, its state (2 running, 3 done) and a detail text. */
class FlowStep(val name: String, val action: suspend () -> Boolean) {
    var state: Int = 0
    var detail: String? = null
}
