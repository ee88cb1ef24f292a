/*
 * Adapts a Kotlin function into an ActivityResultCallback, so each activity result, including
 * null, is passed to it unchanged.
 */
package app.bigfont.home

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Activity 结果的回调
 */
class ResultCallback(
    val callback: (ActivityResult?) -> Unit
) : ActivityResultCallback<ActivityResult?> {
    override fun onActivityResult(result: ActivityResult?) {
        callback(result)
    }

}
