/*
 * Shows a fragment in one commit, reusing it if already added or otherwise replacing the
 * container's content, optionally under a tag.
 */
package app.binding.profile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentNavigator {

    fun showFragment(fragmentManager: FragmentManager, fragment: Fragment, containerViewId: Int, tag: String = "") {
        val transaction = fragmentManager.beginTransaction()
        // An added fragment is only made visible, so it is not inserted a second time.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            // An empty tag means the fragment is added without a tag.
            if (tag.isEmpty()) {
                transaction.replace(containerViewId, fragment)
            } else {
                transaction.replace(containerViewId, fragment, tag)
            }
        }
        // Commits even after state is saved, so this change can be lost if state is restored.
        transaction.commitAllowingStateLoss()
    }
}
