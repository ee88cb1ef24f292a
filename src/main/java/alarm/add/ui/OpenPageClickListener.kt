/*
 * On click, stores a preference through putPreference, using the host fragment's activity and a
 * decoded key.
 */
package alarm.add.ui

import android.view.View
import app.events.putPreference
import app.strings.StringDecoder

class OpenPageClickListener(private val fragment: HomeFragment) : View.OnClickListener{
    override fun onClick(view: View) {
        putPreference(
            fragment.requireActivity(),
            StringDecoder.decode(byteArrayOf(), 3)
        )
    }
}
