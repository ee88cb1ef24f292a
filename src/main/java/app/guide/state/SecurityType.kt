package app.guide.state

/** The kinds of guide request (GuideStateHolder.postRequest): these two reload the status first (written from its caller). */
enum class SecurityType {
    STATUS_RELOAD,
    STATUS_UPDATE
}
