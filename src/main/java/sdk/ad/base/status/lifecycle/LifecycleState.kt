package sdk.ad.base.status.lifecycle

/** Where an ad task's tracker stands (written from its caller, LifecycleTracker). */
enum class LifecycleState {
    IDLE, STARTED, STOPPED
}
