/*
 * Consumes Int values from an RxJava stream and, for values above 10, stores each as the
 * fragment's lock timeout and refreshes its label.
 */
package app.brilalio.home.ui

import app.device.control.system.DeviceControl as DurationFormatter
import io.reactivex.rxjava3.functions.Consumer

class CounterTextConsumer(private val owner: SettingFragment) : Consumer<Int> {
    override fun accept(value: Int) {
        val count = value

        // Values of 10 or less are ignored.
        if (count > 10) {
            // The view model is updated before the text, so a value of 30 is saved first, then
            // formatted for display.
            owner.viewModel.binding.setLockTimeout(count)
            owner.binding.lockTimeoutText.text = DurationFormatter.formatDuration(count)
        }
    }
}
