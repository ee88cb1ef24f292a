package androidx.fragment.app

import android.os.Bundle

/** What FragmentActivity saves of its fragments, so that an activity can start without them. */
object ExposeXApp {
    /** The saved-state key of FragmentActivity's fragments (and the framework's own). */
    private val keys = listOf("android:support:fragments", "android:fragments")

    @JvmStatic
    fun removeSaveInstance(outState: Bundle) {
        outState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")?.let { registry ->
            keys.forEach { registry.remove(it) }
        }
        keys.forEach { outState.remove(it) }
    }
}
