package app.base.framework.ui.common.fragment

import androidx.fragment.app.Fragment

/** Told when a BaseFragment it is attached to resumes or pauses. */
interface FragmentListener {
    fun onFragmentResumed(fragment: Fragment)

    fun onFragmentPaused(fragment: Fragment)
}
