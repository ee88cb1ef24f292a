/*
 * DialogObservable with Int results, whose default result is 0.
 */
package app.ui.dialog

import androidx.lifecycle.LifecycleOwner

class DefaultDialogObservable: DialogObservable<Int> {

    override fun defaultResult() = 0

    constructor(owner: LifecycleOwner): super(owner)
    constructor():super()

}
