/*
 * Adapts a Kotlin lambda to ActivityResultCallback, so each delivered ActivityResult is passed
 * straight to that function.
 */
package app.brilalio.home.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ActivityResultForwarder(private val callback: (ActivityResult) -> Unit) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) = callback(result)
}
