package androidx.lifecycle

import java.io.Closeable

/** Closes [closeable] (a view model's Rx lifecycle trigger) when the view model is cleared. */
fun ViewModel.bindRxLifecycleTrigger(closeable: Closeable) = addCloseable(closeable)
