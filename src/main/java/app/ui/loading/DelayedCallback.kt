/*
 * Accepts true on the callback once at least 8000 ms have passed since startTime, awaiting the
 * remainder through the view model.
 */
package app.ui.loading

import app.download.model.Callback

suspend fun Callback<Boolean>.invokeDelayedMsgLoading(
    startTime: Long, viewModel: ItemPickerViewModel
) {
    val endTime = System.currentTimeMillis()
    val t = endTime - startTime
    if (t > 8000L) {
        this.accept(true)
    } else {
        viewModel.awaitDelay(8000L - t)
        this.accept(true)
    }
}
