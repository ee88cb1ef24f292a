package app.common.lifecycle

/** A lifecycle observer with one callback per event: androidx's DefaultLifecycleObserver. */
typealias LifecycleCallbacks = androidx.lifecycle.DefaultLifecycleObserver
