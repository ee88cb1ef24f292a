/*
 * Shows a new IntervalPickerFragment in the fragment's child fragment manager on click, and feeds
 * what it emits to a CounterTextConsumer.
 */
package app.brilalio.home.ui

import android.view.View
import com.shield.strings.StringDecoder

internal class ShowDialogClickListener(private val fragment: SettingFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        IntervalPickerFragment()
            .showForResult(fragment.childFragmentManager, StringDecoder.decode(byteArrayOf(), 73))
            .subscribe(CounterTextConsumer(fragment))
    }
}
