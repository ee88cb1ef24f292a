/*
 * A result callback that stores each delivered result in a caller-held reference, replacing
 * whatever it held before.
 */
package app.events

import app.activityresult.ActivityResultCallback2
import app.activityresult.ActivityResultData
import kotlin.jvm.internal.Ref

class RefSetListener(private val target: Ref.ObjectRef<Any?>) : ActivityResultCallback2 {
    override fun attach(data: ActivityResultData): Unit {
        target.element = data.result
    }

}
