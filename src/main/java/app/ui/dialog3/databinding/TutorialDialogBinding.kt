package app.ui.dialog3.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.ralsaria.android.R

/** The tutorial dialog's layout (TutorialDialogFragment): its two steps, title, text, animation and buttons. */
class TutorialDialogBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {
    val stepOneView: View = root.findViewById(R.id.tutorial_step_one)
    val stepTwoView: View = root.findViewById(R.id.tutorial_step_two)
    val titleView: TextView = root.findViewById(R.id.tutorial_title)
    val descriptionView: TextView = root.findViewById(R.id.tutorial_description)
    val animationView: LottieAnimationView = root.findViewById(R.id.tutorial_animation)
    val nextButton: View = root.findViewById(R.id.tutorial_next)
    val closeButton: View = root.findViewById(R.id.tutorial_close)
    val doneButton: View = root.findViewById(R.id.tutorial_done)

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TutorialDialogBinding {
            val root = inflater.inflate(R.layout.tutorial_dialog, parent, false)
            if (attachToParent) parent?.addView(root)
            return TutorialDialogBinding(root)
        }
    }
}
