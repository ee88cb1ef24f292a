package base.framework.common.support.result.state.model

/** The answer to a permission request (RequestHelper): granted, not needed, refused, or refused for good. */
enum class RequestState { ACCEPTED, SKIPPED, REJECTED, BLOCKED }
