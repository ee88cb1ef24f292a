package app.feature.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.empty.ViewsOnlyBinding
import com.ralsaria.android.R

/** The ad step page's binding (ContentFragment, layout content_frame): the container its ads show in. */
class BaseFragment(root: View) : ViewsOnlyBinding(null, root) {
    val frameContainer: FrameLayout = root.findViewById(R.id.frame_container)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BaseFragment {
            val view = inflater.inflate(R.layout.content_frame, parent, false)
            if (attachToParent) parent?.addView(view)
            return BaseFragment(view)
        }
    }
}
