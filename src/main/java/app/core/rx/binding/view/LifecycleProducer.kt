/*
 * Concrete LifecycleObservable whose produce always returns 0. The owner constructor disposes it
 * at ON_DESTROY, and the no-argument one leaves disposal to the caller.
 */
package app.core.rx.binding.view

import androidx.lifecycle.LifecycleOwner

class LifecycleProducer : LifecycleObservable<Any> {
    constructor(owner: LifecycleOwner) : super() {
        val disposable = LifecycleDisposer(this)
        owner.lifecycle.addObserver(disposable)
    }

    constructor() : super()

    override fun produce(): Any {
        return 0
    }
}
