/*
 * Stores the result of each attached ActivityResultData in the caller's ref, so FragmentLoader can
 * read it after navigation.
 */
package app.binding.app

import app.activityresult.ActivityResultCallback2
import app.activityresult.ActivityResultData
import kotlin.jvm.internal.Ref

internal class ResultCallback(private val resultRef: Ref.ObjectRef<Any?>) : ActivityResultCallback2 {
    override fun attach(data: ActivityResultData) {
        resultRef.element = data.result
    }
}
