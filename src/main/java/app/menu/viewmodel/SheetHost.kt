package app.menu.viewmodel

import androidx.fragment.app.FragmentActivity

/** The launch screen as ActionListViewModel's steps see it. */
interface SheetHost {
    fun getActivity(): FragmentActivity?

    /** The runtime permissions the launch asks for. */
    fun getPermissions(): Array<String>

    fun onProgress(target: Long, current: Long)

    /** The privacy step: answers true once the user has agreed. */
    fun onDismissed(callback: (Boolean) -> Unit)

    fun onSelected(callback: (Boolean) -> Unit)

    fun postCount(callback: (Boolean) -> Unit)

    fun onCancelled(callback: (Boolean) -> Unit)
}
