package app.brilalio.home.ui

import app.util.format.DurationFormatter
import io.reactivex.rxjava3.functions.Consumer

class CounterTextConsumer(private val owner: SettingFragment) : Consumer<Int> {
    override fun accept(value: Int) {
        val count = value

        // Values of 10 or less are ignored.
        if (count > 10) {
            owner.viewModel.settings().updateCount(count)
            owner.binding.counterText.text = DurationFormatter.formatDuration(count)
        }
    }
}
