package app.dispatch2

/** The gate that a [LifecycleTracker] can be attached to (`attachGate`); only its type is named. */
interface ActivityTracker
