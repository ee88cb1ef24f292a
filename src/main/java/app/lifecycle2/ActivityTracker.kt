package app.lifecycle2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.init.function.PairConsumer
import app.ui.loading.ItemPickerViewModel

/** A scene reminder's result page: what its clean-up reports (summary and detail) and a button that hands the page on. */
class ActivityTracker : Fragment() {

    private var callback: PairConsumer<Fragment, Boolean>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val notice = ViewModelProvider(requireActivity())[ItemPickerViewModel::class.java].tutorial().step
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = notice.summary })
            addView(TextView(context).apply { text = notice.detail })
            addView(Button(context).apply {
                setText(android.R.string.ok)
                setOnClickListener {
                    callback?.accept(this@ActivityTracker, true)
                    callback = null
                }
            })
        }
    }

    companion object {
        @JvmStatic
        fun findFragment(callback: PairConsumer<Fragment, Boolean>): Fragment =
            ActivityTracker().apply { this.callback = callback }
    }
}
